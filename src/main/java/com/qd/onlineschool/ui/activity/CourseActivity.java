/*
 * Shows a CourseFragment built from the launching intent's id and type extras, adding it to the
 * container view only on first creation; when the activity is recreated with saved state, no
 * second fragment is added on top of the restored one.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.ui.fragment.CourseFragment;

public class CourseActivity extends e_2 {
    private int courseType;
    private String courseId;

    @Override
    public void g(Bundle savedInstanceState) {
        // The type extra falls back to 0 when the intent does not carry it, and courseId is null
        // if there is no id extra.
        courseType = getIntent().getIntExtra("type", 0);
        courseId = getIntent().getStringExtra("id");
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, CourseFragment.newInstance(courseId, courseType));
            transaction.commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public void initListener() {

    }
}
