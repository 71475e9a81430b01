/*
 * Runs the password login screen and the entry points to the other sign-in routes. The phone field
 * is reformatted as the user types. The afterTextChanged of both fields keeps tv_next's selected
 * state as the enable flag that onNextClicked checks before calling loginByPhone. WeChat login
 * sends a SendAuth request and reads the answer in the WxPayEvent callback registered in g. QQ
 * login goes through Tencent.login, with results forwarded from onActivityResult to qqListener. A
 * ReservationEvent callback closes the screen, and the openLoginPhone methods pass "type", "id"
 * and "unionid" values that LoginPhoneActivity reads in its own g.
 */
package com.qd.onlineschool.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.App;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.event.WxPayEvent;
import com.qd.onlineschool.helper.CountryCodePicker;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.presenter.LoginPresenter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import com.jakewharton.rxbinding4.view.RxView;
import org.json.JSONObject;

public class LoginMainActivity extends e_2<LoginPresenter> {

    @BindView
    ImageView iv_back;

    @BindView
    TextView tv_register;

    @BindView
    EditText et_phone;

    @BindView
    EditText et_password;

    @BindView
    ImageView iv_close;

    @BindView
    TextView tv_forgot_pass;

    @BindView
    TextView tv_no_pass;

    @BindView
    TextView tv_go_home;


    @BindView
    ImageView iv_eye;

    @BindView
    ImageView iv_wx_login;

    @BindView
    ImageView iv_qq_login;

    @BindView
    TextView tv_next;

    @BindView
    TextView tv_phone_head;


    /**
     * Phone digits with the spaces stripped. It is null until et_phone is first edited, and the
     * phone watcher refreshes it on each edit after that.
     */
    private String phone;

    /**
     * Holds the "type" extra, which is 0 when absent. A value of 1 shows iv_back and makes the
     * ReservationEvent callback finish without opening MainActivity.
     */
    private int loginType;

    /**
     * 腾讯
     */
    private Tencent tencent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_main;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public LoginPresenter f() {
        return new LoginPresenter(d);
    }

    @Override
    public void g(Bundle savedInstanceState) {
        loginType = getIntent().getIntExtra("type", 0);

        // LoginPhoneActivity's tv_go_home hands a new ReservationEvent to the same object this
        // callback is registered with. Unless this screen was opened with type 1, MainActivity is
        // opened before closing.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent reservationEvent) {
                if (loginType != 1) {
                    openMainActivity();
                }
                finish();
            }
        });
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<WxPayEvent>() {
            @Override
            public void onEvent(WxPayEvent wxPayEvent) {
                // A successful response is cast to SendAuth.Resp, so only WeChat auth responses
                // are expected on this event. Its code goes to loginWithWeChat, and any failure
                // shows errStr.
                BaseResp resp = wxPayEvent.response;
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    String code = resp1.code;

                    k().loginWithWeChat(code);
                } else
                    m().a(wxPayEvent.response.errStr);
            }
        });


        // An existing session skips the form. finish() does not return from g, so the view setup
        // below still runs on the closing activity.
        if (UserSession.getInstance().getUser() != null) {
            openMainActivity();
            finish();
        }

        tv_forgot_pass.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (loginType == 1) {
            iv_back.setVisibility(View.VISIBLE);
        }
        // Starts masked to match iv_eye's initial unselected state; onEyeClicked flips both
        // together.
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    public void initListener() {
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap on tv_next sends a single login request.
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onBackClicked);
        RxView.clicks(tv_register).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onRegisterClicked);
        RxView.clicks(tv_phone_head).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onPhoneHeadClicked);
        RxView.clicks(iv_eye).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onEyeClicked);
        RxView.clicks(tv_forgot_pass).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onForgotPassClicked);
        RxView.clicks(tv_no_pass).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onNoPassClicked);
        RxView.clicks(tv_go_home).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onGoHomeClicked);
        RxView.clicks(iv_close).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCloseClicked);
        RxView.clicks(iv_qq_login).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onQqLoginClicked);
        // The answer to this request is expected in the WxPayEvent callback registered in g, which
        // casts it to SendAuth.Resp.
        RxView.clicks(iv_wx_login).throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            App.getWxApi().sendReq(req);
        });
        RxView.clicks(tv_next).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onNextClicked);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 手机号按 3 4 4 分段插入空格
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field needs no formatting; afterTextChanged still hides iv_close.
                if (s == null || s.length() == 0) return;

                // Rebuilds the text, dropping any space except one at index 3 or 8, and inserting
                // a space before the character that makes the builder 4 or 9 long. Example:
                // pasting 12345678901 gives 123 4567 8901, with spaces at index 3 and 8.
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

                // This check ends the recursion: setText below fires this watcher again, the
                // rebuilt text then equals the input, and nothing more is set.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor guess assumes one character was typed or deleted at start. Typing
                    // the 4th digit of 1234 gives start 3 and before 0, and the new text 123 4 has
                    // a space at 3, so index goes from 4 to 5, just after the 4. A deletion next
                    // to a space moves back past it instead, and deleting a digit elsewhere lands
                    // at start.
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
                    // Math.min keeps the cursor inside the text when the guess runs past its end.
                    et_phone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // phone holds the digits without spaces, and it is what loginByPhone receives.
                phone = et_phone.getText().toString().replace(" ", "");
                if (s.length() > 0) {
                    iv_close.setVisibility(View.VISIBLE);
                    et_phone.setTextSize(20f);
                } else {
                    iv_close.setVisibility(View.GONE);
                    et_phone.setTextSize(14f);
                }


                // Uses the same rule as the password watcher: a non-empty phone and 6 to 18
                // password characters inclusive. Both watchers test it, so whichever field changes
                // last sets tv_next; a 5-character password leaves it unselected.
                if (phone.length() > 0 && et_password.getEditableText().toString().length() >= 6 && et_password.getEditableText().toString().length() <= 18) {
                    tv_next.setSelected(true);
                } else {
                    tv_next.setSelected(false);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty also covers phone being null before et_phone was ever edited.
                if (s.length() >= 6 && s.length() <= 18 && !TextUtils.isEmpty(phone) && phone.length() > 0) {
                    tv_next.setSelected(true);
                } else {
                    tv_next.setSelected(false);
                }
            }
        });

    }

    private void onCloseClicked(Unit click) throws Throwable {
        et_phone.setText("");
    }

    private void onForgotPassClicked(Unit click) throws Throwable {
        // A "type" of 2 matches LoginPhoneActivity's branch that titles its screen 找回密码.
        a_2 intent = a_2.c(d);
        intent.h(LoginPhoneActivity.class);
        intent.d("type", 2);
        intent.b();
    }

    private void onNoPassClicked(Unit click) throws Throwable {
        a_2 intent = a_2.c(d);
        intent.h(LoginPhoneActivity.class);
        // With type 1, LoginPhoneActivity keeps its layout's title texts, since its g changes them
        // only for types 2 to 5.
        intent.d("type", 1);
        intent.b();
    }

    private void onEyeClicked(Unit click) throws Throwable {
        // Selected means the password is shown in plain text.
        if (iv_eye.isSelected()) {
            iv_eye.setSelected(false);
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            iv_eye.setSelected(true);
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    private void onPhoneHeadClicked(Unit click) throws Throwable {
        CountryCodePicker.getInstance().showCountryCodes(tv_phone_head);
    }

    private void onNextClicked(Unit click) throws Throwable {
        // tv_next's selected state is the enable flag set by the two watchers. The area code is
        // tv_phone_head's text minus any "+", so "+44" becomes "44".
        if (tv_next.isSelected()) {
            k().loginByPhone(phone, tv_phone_head.getText().toString().replace("+", ""), et_password.getText().toString());
        }
    }


    private void onGoHomeClicked(Unit click) throws Throwable {
        openMainActivity();
    }

    private void onQqLoginClicked(Unit click) throws Throwable {

        loginQq();
    }


    private void onBackClicked(Unit click) throws Throwable {
        finish();
    }

    private void onRegisterClicked(Unit click) throws Throwable {
        a_2 intent = a_2.c(d);
        intent.h(RegisterActivity.class);
        intent.b();
    }


    /**
     * qq登录
     */
    public void loginQq() {

        // A new Tencent instance is made on each call and kept in tencent, which
        // qqListener.onComplete uses. With a valid session the stored open id goes straight to
        // loginByUnionId; otherwise login runs, and its result reaches qqListener through
        // onActivityResult.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        if (!tencent.isSessionValid()) {
            tencent.login(this, "all", qqListener);
        } else {
            k().loginByUnionId(tencent.getOpenId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录回调的请求码
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Only these two request codes go to the Tencent SDK; super still runs for every code.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives QQ login results. On success it stores the open id and token in tencent, which
     * loginQq must already have set, and then calls loginByUnionId with the open id.
     */
    IUiListener qqListener = new IUiListener() {
        @Override
        public void onCancel() {
            m().a("登录取消");
        }

        @Override
        public void onComplete(Object response) {
            // A null or empty JSON response is dropped without any message.
            if (null == response) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            try {

                // getString throws JSONException when a key is missing, so a response lacking
                // openid, access_token or expires_in is only logged and no login call is made.
                String openID = jsonResponse.getString("openid");
                String accessToken = jsonResponse.getString("access_token");
                String expires = jsonResponse.getString("expires_in");


                tencent.setOpenId(openID);
                tencent.setAccessToken(accessToken, expires);

                k().loginByUnionId(openID);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            m().a("登录错误");
        }

        @Override
        public void onWarning(int i) {
            m().a("登录警告" + i);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including returns from screens opened here; the last number is 273
        // here and 274 in LoginPhoneActivity.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 273);

    }


    /**
     * 打开主页
     */
    public void openMainActivity() {
        // Used by the ReservationEvent callback, the existing-session check in g and tv_go_home;
        // only the first two also finish this screen.
        a_2 intent = a_2.c(d);
        intent.h(MainActivity.class);
        intent.b();
    }

    /**
     * LoginPhoneActivity reads the "id" extra only for types 4 and 5, and forwards it from there
     * to CheckCodeActivity.
     */
    public void openLoginPhone(int type, String unionid) {
        a_2 intent = a_2.c(d);
        intent.h(LoginPhoneActivity.class);
        intent.d("type", type);
        intent.f("id", unionid);
        intent.b();
    }

    /**
     * bindType travels under the "unionid" key, which LoginPhoneActivity reads only when type is
     * 5; with type 4 it is ignored.
     */
    public void openLoginPhoneWithUnionId(int type, String unionid, String bindType) {
        a_2 intent = a_2.c(d);
        intent.h(LoginPhoneActivity.class);
        intent.d("type", type);
        intent.f("id", unionid);
        intent.f("unionid", bindType);
        intent.b();
    }
}
