/*
 * Shows a course's classes as a vertical list and passes the chosen class back through k(). g
 * reads the course id from the launching intent and calls loadCourse, and showCourse then fills
 * the title and the list. Tapping a row calls selectClass with the stored courseId and that row's
 * Id. returnHome posts a TimeEvent before finishing, while the back icon only finishes.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CourseClassAdapter;
import com.qd.onlineschool.event.TimeEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.presenter.SelectClassPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SelectClassActivity extends e_2<SelectClassPresenter> {

    @BindView
    ImageView iv_back;
    @BindView
    RecyclerView recycler;

    @BindView
    TextView tv_title;

    private String courseId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_class;
    }

    @Override
    public SelectClassPresenter f() {
        return new SelectClassPresenter();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // courseId is kept in a field because the row click listener built in showCourse reads it
        // later; a missing "id" extra leaves it null, and that null goes to loadCourse.
        courseId = getIntent().getStringExtra("id");
        int type = getIntent().getIntExtra("type", 0);
        k().loadCourse(courseId);
    }

    @Override
    public void initListener() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap calls finish only once.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sits in onResume, so the record is uploaded every time this screen comes back to the
        // foreground, not just on first open.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 256);
    }

    public void showCourse(CourseBean course) {
        // A new adapter and layout manager are built on each call, so calling showCourse again
        // replaces the list rather than appending to it.
        cn.droidlover.xdroidmvp.b.a_2<CourseBean.CourseClasses, CourseClassAdapter.ViewHolder> adapter = new CourseClassAdapter(d);
        tv_title.setText(course.Title);
        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler.setAdapter(adapter);
        adapter.setData(course.CourseClasses);
        // The listener calls super.a first, then sends the activity's courseId together with the
        // tapped class's Id to selectClass.
        adapter.g(new cn.droidlover.xrecyclerview.b_2<CourseBean.CourseClasses, CourseClassAdapter.ViewHolder>(){
            @Override
            public void a(int position, CourseBean.CourseClasses model, int tag, CourseClassAdapter.ViewHolder holder) {
                super.a(position, model, tag, holder);
                SelectClassActivity.this.k().selectClass(courseId, model.Id);
            }
        });
    }

    public void returnHome(){
        // The TimeEvent is posted before finish(), so it goes out while this screen is still
        // alive.
        cn.droidlover.xdroidmvp.d.a_2.a().b(new TimeEvent());
        finish();
    }

    private void onBackClicked(Unit event) throws Throwable {
        finish();
    }

}
