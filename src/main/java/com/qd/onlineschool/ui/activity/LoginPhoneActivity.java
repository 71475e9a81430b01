/*
 * Collects a phone number, sends a code for it, and passes the collected values on to
 * CheckCodeActivity. g reads "type" and, for types 2 to 5, retitles the screen; types 4 and 5 also
 * load the "id" and "unionid" extras. Type 1 keeps the layout's text. The phone field uses the
 * same 3-4-4 formatting as LoginMainActivity, and onNextClicked calls sendCode once tv_next is
 * selected.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.CountryCodePicker;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.presenter.LoginPhonePresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LoginPhoneActivity extends e_2<LoginPhonePresenter> {

    @BindView
    ImageView iv_back;

    @BindView
    EditText et_phone;

    @BindView
    TextView tv_title;
    @BindView
    TextView tv_title_tip;
    @BindView
    TextView tv_header_title;
    @BindView
    TextView tv_go_home;


    @BindView
    ImageView iv_close;

    @BindView
    TextView tv_next;

    @BindView
    TextView tv_phone_head;


    /**
     * Digits of et_phone without spaces, null until the first edit; sendCode and openCheckCode
     * both send it.
     */
    private String phone;

    /**
     * 1免密登录
     * 2找回密码
     * 3更换手机号
     * 4、5第三方账号关联
     */
    private int type;

    /**
     * Filled only for types 4 and 5, null otherwise, and forwarded as "id" to CheckCodeActivity.
     */
    private String id;
    /**
     * Filled from the "unionid" extra only for type 5.
     */
    private String unionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public LoginPhonePresenter f() {
        return new LoginPhonePresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);


        // LoginMainActivity registers a ReservationEvent callback too, which may also open
        // MainActivity before it finishes.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent reservationEvent) {
                finish();
            }
        });


        if (type == 2) {
            tv_title.setText("找回密码");
        }
        if (type == 3) {
            tv_header_title.setText("更换手机号");
            tv_title.setText("请输入新的手机号");
            tv_title_tip.setText("");
            tv_go_home.setVisibility(View.GONE);
        }
        if (type == 4) {
            tv_title.setText("关联账号");
            tv_title_tip.setText("快速关联账号,可领取新人福利哦!");
            tv_go_home.setVisibility(View.GONE);
            id = getIntent().getStringExtra("id");
        }
        // Type 5 differs from type 4 only in also reading "unionid".
        if (type == 5) {
            tv_title.setText("关联账号");
            tv_title_tip.setText("快速关联账号,可领取新人福利哦!");
            tv_go_home.setVisibility(View.GONE);
            id = getIntent().getStringExtra("id");
            unionId = getIntent().getStringExtra("unionid");
        }

    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onBackClicked);
        // tv_go_home opens nothing directly. It hands a new ReservationEvent to the object with
        // which this class and LoginMainActivity register ReservationEvent callbacks that call
        // finish.
        RxView.clicks(tv_go_home).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
          cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
        });
        RxView.clicks(iv_close).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCloseClicked);
        RxView.clicks(tv_phone_head).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onPhoneHeadClicked);
        RxView.clicks(tv_next).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onNextClicked);


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 手机号按 3 4 4 分段插入空格
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;

                // Uses the same spacing and cursor logic as LoginMainActivity's et_phone watcher,
                // where the steps are traced.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }

                // This check stops the re-entry that setText below triggers.
                if (!sb.toString().equals(s.toString())) {
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    et_phone.setText(sb.toString());
                    et_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = et_phone.getText().toString().replace(" ", "");
                if (s.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                    et_phone.setTextSize(20f);
                } else {
                    iv_close.setVisibility(View.GONE);
                    et_phone.setTextSize(14f);

                }


                // There is no password rule on this screen, so any non-empty number selects
                // tv_next.
                if (phone.length() > 0) {
                    tv_next.setSelected(true);
                } else {
                    tv_next.setSelected(false);
                }
            }
        });

    }

    private void onBackClicked(Unit click) throws Throwable {
        finish();
    }

    private void onCloseClicked(Unit click) throws Throwable {
        et_phone.setText("");
    }

    private void onPhoneHeadClicked(Unit click) throws Throwable {
        CountryCodePicker.getInstance().showCountryCodes(tv_phone_head);
    }

    private void onNextClicked(Unit click) throws Throwable {
        if (tv_next.isSelected()) {
            // Acts only when tv_next is selected, and a "+" prefix on the area code is removed.
            k().sendCode(phone, tv_phone_head.getText().toString().replace("+", ""));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each resume, with 274 where LoginMainActivity passes 273.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 274);
    }


    /**
     * id and unionId stay null unless type was 4 or 5, with unionId set only for 5, and they are
     * sent as they are.
     */
    public void openCheckCode() {
        a_2 intent = a_2.c(d);
        intent.h(CheckCodeActivity.class);
        intent.f("phone", phone);
        intent.f("areaCode", tv_phone_head.getText().toString().replace("+", ""));
        intent.d("type", type);
        intent.f("id", id);
        intent.f("unionid", unionId);
        intent.b();
    }
}
