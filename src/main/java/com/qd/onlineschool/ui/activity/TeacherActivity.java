/*
 * Hosts a TeacherFragment in the fl_container view, built from the intent's "id" string and "type"
 * int, with type 0 when that extra is missing.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.ui.fragment.TeacherFragment;

public class TeacherActivity extends e_2 {

    private int type;
    private String teacherId;

    @Override
    public Object f() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        teacherId = getIntent().getStringExtra("id");
        // On recreation the fragment manager restores the fragment already added, so adding only
        // without saved state keeps a single copy.
        if (savedInstanceState == null) {
            FragmentTransaction _ft = getSupportFragmentManager().beginTransaction();
            _ft.add(R.id.fl_container, TeacherFragment.newInstance(teacherId, type));
            _ft.commit();
        }
    }

    @Override
    public void initListener() {

    }
}
