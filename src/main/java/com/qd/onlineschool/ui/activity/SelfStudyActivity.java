/*
 * Hosts a SelfStudyFragment in R.id.frame, built from the "key" extra when one is given and from
 * the integer "id" extra otherwise. f returns null, and initListener adds nothing.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.ui.fragment.SelfStudyFragment;

public class SelfStudyActivity extends e_2 {

    private int studyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_study;
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        studyId = getIntent().getIntExtra("id", 0);
        String key = getIntent().getStringExtra("key");
        // On recreation the fragment manager brings back the fragment added earlier, so adding
        // another here would stack a second copy in the frame.
        if (savedInstanceState != null) {
            // The restored fragment stays.
        } else if(!TextUtils.isEmpty(key)){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame, SelfStudyFragment.newInstanceWithKey(key));
            transaction.commit();
        }else{
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frame, SelfStudyFragment.newInstanceWithId(studyId));
            transaction.commit();
        }
    }

    @Override
    public void initListener() {

    }
}
