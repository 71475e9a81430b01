/*
 * Screen with a back button and a RecyclerView bound through ButterKnife. Only the back button
 * gets behaviour, which finishes the activity, while f returns null and g does nothing.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TestActivity extends e_2 {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Ignores the click event. It is declared to throw Throwable so it fits the RxJava consumer
     * passed to subscribe.
     */
    private void onBackClicked(Unit event) throws Throwable {
        finish();
    }

    /**
     * throttleFirst lets the first click through and drops the rest for one second, so a double
     * tap calls finish only once.
     */
    @Override
    public void initListener() {
        // throttle back clicks to one per second
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> onBackClicked(event));
    }

    @Override
    public int getLayoutId() {
        // It must be the layout that provides iv_back and recycler.
        return R.layout.activity_test;
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public void g(Bundle savedInstanceState) {

    }
}
