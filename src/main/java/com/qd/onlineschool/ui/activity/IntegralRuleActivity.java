/*
 * Shows the activity_integral_rule layout with no data loading: f returns null and g is empty. The
 * only behavior is a back button that finishes the activity, ignoring repeat taps within one
 * second, and a learning-record upload with 225 and 248 on each resume.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.LearningRecordUploader;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class IntegralRuleActivity extends e_2 {

    @BindView
    ImageView iv_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public void g(Bundle bundle) {
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
    }

    private void onBackClick(Unit t) throws Throwable {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 248);
    }
}
