/*
 * Runs a verification-code entry screen: it shows the target number, starts a 60-second resend
 * countdown, lets the user type a code, and on the next button sends the phone, area code and code
 * onward according to the integer type extra. The countdown callbacks and the resend handler share
 * canResend and secondsLeft, so resend taps are ignored until the countdown has stopped. The next
 * button's selected state, set by the code listener, gates submission. A ReservationEvent closes
 * the screen.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.CountdownTimer;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.presenter.CheckCodePresenter;
import com.qd.onlineschool.widget.VerificationCodeView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CheckCodeActivity extends e_2<CheckCodePresenter> {

    @BindView
    ImageView iv_back;
    @BindView
    TextView tv_header_title;
    @BindView
    TextView tv_phone;
    @BindView
    VerificationCodeView et_code;
    @BindView
    TextView tv_time;
    @BindView
    TextView tv_next;

    private CountdownTimer countdown;
    private int type;
    private String areaCode, phone, code, goodId, unionId;
    /**
     * Value shown on the next tick; onTick shows it and then decrements it, so successive ticks
     * read 60, 59, 58 and so on. onStop puts it back to 60 for the next run.
     */
    private int secondsLeft = 60;
    /**
     * False while a countdown runs; only onStop sets it true, and onResendClicked does nothing
     * until then.
     */
    private boolean canResend = false;

    @Override
    public CheckCodePresenter f() {
        return new CheckCodePresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent event) {
                finish();
            }
        });
        phone = getIntent().getStringExtra("phone");
        areaCode = getIntent().getStringExtra("areaCode");
        type = getIntent().getIntExtra("type", 0);
        // Joins the raw extras, so areaCode 86 and phone 123 show as +86123; a missing extra
        // appears as the text null.
        tv_phone.setText("+" + areaCode + phone);

        // Types 1, 4 and 5 relabel the next button. Types 4 and 5 also read the good id, and type
        // 5 reads the unionid as well; onNextClicked passes these to register.
        if (type == 1) {
            tv_next.setText("完成");
        }
        if (type == 4) {
            tv_next.setText("完成");
            goodId = getIntent().getStringExtra("id");
        }
        if (type == 5) {
            tv_next.setText("完成");
            goodId = getIntent().getStringExtra("id");
            unionId = getIntent().getStringExtra("unionid");
        }

        if (type == 3) {
            tv_header_title.setText("更换手机号");
        }

        startCountdown();
    }

    private void startCountdown() {
        countdown = new CountdownTimer(this);
        countdown.postTickToMain = true;
        countdown.postStopToMain = true;
        countdown.start(60, 1, new CountdownCallback());
    }

    private class CountdownCallback implements CountdownTimer.CountdownListener {
        @Override
        public void onTick() {
            tv_time.setText((secondsLeft--) + "秒后可重新获取验证码");
        }

        @Override
        public void onStart() {
            canResend = false;
            tv_time.setText("60秒后可重新获取验证码");
            tv_time.setTextColor(getResources().getColor(R.color.c_text_muted));
        }

        @Override
        public void onStop() {
            canResend = true;
            secondsLeft = 60;
            tv_time.setText("重新获取验证码");
            tv_time.setTextColor(getResources().getColor(R.color.c_text_resend));
            // The null check covers a stop arriving when no timer has been assigned; the state
            // above is reset either way.
            if (countdown != null) {
                countdown.cancel();
            }
        }
    }

    /**
     * Builds a fresh CountdownTimer rather than reusing the old one; secondsLeft is not reset
     * here, only in onStop.
     */
    public void restartCountdown() {
        startCountdown();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        // throttleFirst passes the first click and drops further clicks within the next second, so
        // a double tap cannot fire a handler twice.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onBackClicked(click));
        RxView.clicks(tv_time).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onResendClicked(click));
        RxView.clicks(tv_next).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onNextClicked(click));
        et_code.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

            @Override
            public void onCodeFinish(View view, String content) {
                // Only a six-character code is stored and selects the next button; any other
                // length clears the selection. code keeps its last six-character value, but
                // onNextClicked does not read it while the button is unselected.
                if (content.length() == 6) {
                    code = content;
                    tv_next.setSelected(true);
                } else {
                    tv_next.setSelected(false);
                }
            }

            @Override
            public void onCodeChanged(View view, String content) {

            }
        });
    }

    private void onBackClicked(Unit click) throws Throwable {
        finish();
    }

    private void onResendClicked(Unit click) throws Throwable {
        if (canResend) {
            k().requestCheckCode(phone, areaCode);
        }
    }

    /**
     * Does nothing until a six-character code has selected tv_next. Types 1 and 3 each go to their
     * own call, and types 4 and 5 register with 1 or 2 plus an empty or real unionid. Any other
     * type, including the default 0, passes the entered data toward SetPasswordActivity.
     */
    private void onNextClicked(Unit click) throws Throwable {
        if (tv_next.isSelected()) {
            if (type == 1) {
                k().loginWithPassword(phone, areaCode, code);
            } else if (type == 3) {
                k().verifyCheckCode(phone, areaCode, code);
            } else if (type == 4) {
                k().register(phone, areaCode, code, 1, goodId, "");
            } else if (type == 5) {
                k().register(phone, areaCode, code, 2, goodId, unionId);
            } else {
                cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
                router.h(SetPasswordActivity.class);
                router.f("phone", phone);
                router.f("code", code);
                router.f("areaCode", areaCode);
                router.d("type", type);
                router.b();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_code;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d,
                225, 275);
    }
}
