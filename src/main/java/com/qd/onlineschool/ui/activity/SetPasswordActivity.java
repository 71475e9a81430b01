/*
 * Takes a new password after phone verification and submits it with the phone, area code and code
 * passed in the intent. A type of 2 turns the screen into password reset and sends the values to
 * resetPassword; any other type sends the same four values to login. The next button is selected
 * only while the input is 6 to 18 characters long, and taps count only when it is selected. The
 * eye icon switches the field between masked and plain text.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.presenter.SetPasswordPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SetPasswordActivity extends e_2<SetPasswordPresenter> {

    @BindView
    ImageView iv_back;
    @BindView
    ImageView iv_eye;
    @BindView
    TextView et_password;
    @BindView
    TextView tv_next;
    @BindView
    TextView tv_title;
    @BindView
    TextView tv_tip;

    /**
     * Defaults to 0; only the value 2 changes behavior on this screen.
     */
    private int type;

    private String phone;
    private String areaCode;
    private String verifyCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public SetPasswordPresenter f() {
        return new SetPasswordPresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("code");
        areaCode = getIntent().getStringExtra("areaCode");
        type = getIntent().getIntExtra("type", 0);
        // Reset mode changes only the title and button text; the masking set below applies in both
        // modes.
        if(type == 2){
            tv_title.setText("重置密码");
            tv_next.setText("确认修改");
        }
        // Starting masked matches an unselected iv_eye, which onEyeClicked reads to choose the
        // next mode.
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void initListener() {
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both bounds are inclusive: 5 characters leaves the button unselected, 6 and 18
                // select it, and 19 clears it again.
                if (s.length() >= 6 && s.length() <= 18) {
                    tv_next.setSelected(true);
                }else{
                    tv_next.setSelected(false);
                }
            }
        });
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClicked);
        RxView.clicks(tv_next).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onNextClicked);
        RxView.clicks(iv_eye).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onEyeClicked);
    }

    public void gotoLogin(){
        // The ReservationEvent is posted first; then LoginMainActivity is passed to the launcher
        // from c(d), and finally this screen closes.
        cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
        cn.droidlover.xdroidmvp.j.a_2 launcher = cn.droidlover.xdroidmvp.j.a_2.c(d);
        launcher.h(LoginMainActivity.class);
        launcher.b();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 276);
    }

    private void onBackClicked(Unit event) throws Throwable {
        finish();
    }

    private void onNextClicked(Unit event) throws Throwable {
        // The selection set by the text watcher acts as the enable check, so taps with a too-short
        // or too-long password do nothing.
        if(tv_next.isSelected()){
            if(type == 2){
                k().resetPassword(phone, areaCode, et_password.getText().toString(), verifyCode);
            }else{
                k().login(phone, areaCode, et_password.getText().toString(), verifyCode);
            }
        }
    }

    private void onEyeClicked(Unit event) throws Throwable {
        // Selected means the text is shown plain; each tap flips the selection and the
        // transformation together so the icon and the field stay in step.
        if(iv_eye.isSelected()){
            iv_eye.setSelected(false);
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            iv_eye.setSelected(true);
            // HideReturnsTransformationMethod shows the typed characters and only hides carriage
            // returns.
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    public void onClose() {
        finish();
    }
}
