/*
 * Registration screen that collects a phone number and an area code, requires the agreement box to
 * be ticked, and then calls sendSmsCode with both. The phone field reformats itself as the user
 * types, splitting the digits into groups with spaces. afterTextChanged keeps the space-free copy
 * in phone, and onNextClick and navigateToCheckCode read it from there. The agreement text carries
 * two clickable links that work only while the box is unticked, because ticking replaces the
 * spanned text with plain text. The go-home button passes a ReservationEvent to the same object
 * whose callback finishes this screen.
 */
package com.qd.onlineschool.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.baijiayun.live.ui.R;
import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.CountryCodePicker;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.presenter.RegisterPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/*
* 用户注册
* */
public class RegisterActivity extends e_2<RegisterPresenter> {

    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.tv_next)
    TextView tv_next;//下一步
    @BindView(R.id.tv_go_home)
    TextView tv_go_home;//回到首页
    @BindView(R.id.et_phone)
    EditText et_phone;//手机号码输入
    @BindView(R.id.iv_close)
    ImageView iv_close;//删除手机号码
    @BindView(R.id.tv_user_agree)
    TextView tv_user_agree;//用户协议

    @BindView(R.id.iv_user_agree)
    ImageView iv_user_agree;//勾选用户协议
    @BindView(R.id.tv_phone_head)
    TextView tv_phone_head;//区号选择
    /**
     * The agreement text with both link spans, kept so onAgreeClick can put it back when the box
     * is unticked.
     */
    private SpannableString ss;
    /**
     * The phone number with the formatting spaces removed; it is refreshed on every edit in
     * afterTextChanged and stays null until the first edit.
     */
    private String phone;

    @Override
    public RegisterPresenter f() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_register;
    }


    @Override
    public void g(Bundle savedInstanceState) {

        // Finishes this screen when a ReservationEvent arrives through this RxBus callback; the
        // go-home click in initListener passes a new ReservationEvent to the same object.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent o) {
                finish();
            }
        });


        // Link span for the privacy policy: on click it clears the view's background, passes
        // WebActivity plus a title and a url extra to a_2, and calls b(). updateDrawState draws
        // the link in the link color without an underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                view.setBackgroundColor(Color.TRANSPARENT);
                a_2 router = a_2.c(d);
                router.h(WebActivity.class);
                router.f("title", "明远教育平台隐私保护政策");
                router.f("url", "https://m.school.example/mspecial/kpwxapp/ysbh.html");
                router.b();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(com.qd.onlineschool.R.color.c_text_link));    //设置文字颜色
                ds.setUnderlineText(false);      //不显示下划线
            }
        };
        // Same pattern for the second link, with the registration agreement's title and url.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                view.setBackgroundColor(Color.TRANSPARENT);
                a_2 router = a_2.c(d);
                router.h(WebActivity.class);
                router.f("title", "明远教育平台用户注册协议");
                router.f("url", "https://m.school.example/mspecial/kpwxapp/yhxy.html");
                router.b();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(com.qd.onlineschool.R.color.c_text_link));    //设置文字颜色
                ds.setUnderlineText(false);      //不显示下划线
            }
        };

        ss = new SpannableString("我已阅读并接受《明远教育平台隐私保护政策》《明远教育平台用户协议》");

        // The offsets are character indices into the 33-character string: 7 to 21 covers the first
        // bracketed title including both brackets, and 21 to 33 covers the second, so the two
        // spans touch but share no character.
        ss.setSpan(clickableSpan, 7, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(clickableSpan2, 21, 33, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_user_agree.setText(ss);
        // Without LinkMovementMethod the ClickableSpans are still drawn, but taps on them do
        // nothing.
        tv_user_agree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another one uploads again.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 274);
    }

    @Override
    public void initListener() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap on any
        // of these views runs its handler once.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onBackClick(click));
        RxView.clicks(tv_go_home).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
        });
        RxView.clicks(iv_close).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onClearPhoneClick(click));
        RxView.clicks(tv_phone_head).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onPhoneHeadClick(click));
        RxView.clicks(iv_user_agree).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onAgreeClick(click));
        RxView.clicks(tv_next).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onNextClick(click));
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //文字发生改变的时候会走这个方法
            @Override
            public void onTextChanged(CharSequence inputText, int start, int before, int count) {
//每输入一个字就会调用一次这个方法，这里过滤了空格
                if (inputText == null || inputText.length() == 0) return;

                // Rebuilds the text, keeping every non-space character plus whatever sits at index
                // 3 or 8, and inserts a space whenever the builder reaches length 4 or 9 with a
                // non-space last character. Example: typing a fourth digit after "138" gives
                // "1381"; at length 4 a space goes in before the last digit, giving "138 1".
                StringBuilder restoreSpace = new StringBuilder();
                for (int i = 0; i < inputText.length(); i++) {
                    if (i == 3 || i == 8 || inputText.charAt(i) != ' ') {
                        restoreSpace.append(inputText.charAt(i));
//                第4和9位自动填充一个空格
                        if (restoreSpace.length() == 4 || restoreSpace.length() == 9) {
                            if (restoreSpace.charAt(restoreSpace.length() - 1) != ' ') {
                                restoreSpace.insert(restoreSpace.length() - 1, ' ');
                            }
                        }
                    }
                }
//                不相等才去赋值，避免进入死循环
                if (!restoreSpace.toString().equals(inputText.toString())) {
//                    光标的位置，默认为start + 1
                    int position = start + 1;
//                    start处是空格时，输入则光标后移，删除则前移
                    if (start < restoreSpace.length() && restoreSpace.charAt(start) == ' ') {
                        // In the example, start is 3 and restoreSpace.charAt(3) is the inserted
                        // space with before 0, so position goes from 4 to 5 and the cursor lands
                        // after the new digit in "138 1". The later Math.min keeps the selection
                        // inside the rebuilt text, which can be shorter than start + 1 after
                        // spaces are dropped.
                        if (before == 0) {
                            position++;
                        } else {
                            position--;
                        }
                    } else {
//                      删除了一个字符，光标前移
                        if (before == 1) {
                            // A one-character deletion that is not at a space moves the cursor
                            // back one; any other edit keeps start + 1.
                            position--;
                        }
                    }
//                    设置内容
                    et_phone.setText(restoreSpace.toString());
//                    设置光标
                    et_phone.setSelection(Math.min(position, restoreSpace.length()));
                }
            }

            //文字改变后会走这个方法
            @Override
            public void afterTextChanged(Editable s) {
                // Strips the formatting spaces so that "138 1234 5678" becomes "13812345678".
                phone = et_phone.getText().toString().replace(" ", "");

                // The larger text and the clear icon show only while the field holds anything.
                if (s.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                    et_phone.setTextSize(20);
                } else {
                    iv_close.setVisibility(View.GONE);
                    et_phone.setTextSize(14);
                }

                if (phone.length() > 0) {
                    // tv_next's selected state doubles as the "number entered" flag that
                    // onNextClick checks.
                    tv_next.setSelected(true);
                } else {
                    tv_next.setSelected(false);
                }
            }
        });
    }

    /**
     * 点击下一步
     */
    private void onNextClick(Unit click) throws Throwable {
        // Does nothing while no number is entered; if there is a number but the box is unticked,
        // it passes a prompt to m().a and returns without sending.
        if (tv_next.isSelected()) {
            if (!iv_user_agree.isSelected()) {
                m().a("请接受隐私政策和用户协议");
                return;
            }
            // The area code is sent without its plus sign; for example, "+86" becomes "86".
            k().sendSmsCode(phone, tv_phone_head.getText().toString().replace("+", ""));
        }
    }

    /**
     * Passes CheckCodeActivity with the space-free phone and the plus-free area code, as "phone"
     * and "areaCode" extras, to a_2 and then calls b(). The area code is read from the label again
     * here rather than stored when the code was sent.
     */
    public void navigateToCheckCode() {
        a_2 router = a_2.c(d);
        router.h(CheckCodeActivity.class);
        router.f("phone", phone);
        router.f("areaCode", tv_phone_head.getText().toString().replace("+", ""));
        router.b();
    }

    /**
     * 点击返回
     */
    private void onBackClick(Unit click) throws Throwable {
        finish();
    }

    /**
     * 点击删除
     */
    private void onClearPhoneClick(Unit click) throws Throwable {
        // Clearing the text fires the TextWatcher, which hides this icon, sets phone to empty and
        // unselects tv_next.
        et_phone.setText("");
    }

    /**
     * 点击区号选择
     */
    private void onPhoneHeadClick(Unit click) throws Throwable {
        // tv_phone_head's text is what onNextClick and navigateToCheckCode read as the area code.
        CountryCodePicker.getInstance().showCountryCodes(tv_phone_head);
    }


    /**
     * 点击选择
     */
    private void onAgreeClick(Unit click) throws Throwable {
        // Ticking swaps in the plain string, dropping both link spans, and sets the dark color;
        // unticking restores ss, so the links are tappable only while the box is unticked.
        // onNextClick checks iv_user_agree's selected state.
        if (iv_user_agree.isSelected()) {
            iv_user_agree.setSelected(false);
            tv_user_agree.setTextColor(getResources().getColor(com.qd.onlineschool.R.color.c_text_muted));
            tv_user_agree.setText(ss);
        } else {
            iv_user_agree.setSelected(true);
            tv_user_agree.setText("我已阅读并接受《明远教育平台隐私保护政策》《明远教育平台用户协议》");
            tv_user_agree.setTextColor(getResources().getColor(com.qd.onlineschool.R.color.c_text_dark));
        }
    }
}
