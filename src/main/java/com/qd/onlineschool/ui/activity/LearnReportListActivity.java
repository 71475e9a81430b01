/*
 * Lists the learning reports for one id taken from the intent. g sets up a vertical RecyclerView
 * with a LearnReportAdapter and requests the reports for that id through loadLearnReports.
 * showReports hands any non-empty result to the adapter. The back button closes the screen, and
 * each resume uploads a learning record.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.adapter.LearnReportAdapter;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.LearnReportBean;
import com.qd.onlineschool.presenter.LearnReportPresenter;


import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LearnReportListActivity extends e_2<LearnReportPresenter> {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    LearnReportAdapter adapter;
    String listId;
    @Override
    public LearnReportPresenter f() {
        return new LearnReportPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_learn_report_list;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // A missing "id" extra leaves listId null, and that null is passed on to loadLearnReports
        // unchanged.
        listId = getIntent().getStringExtra("id");
        recycler.setLayoutManager(new LinearLayoutManager(d));
        adapter = new LearnReportAdapter(d);
        recycler.setAdapter(adapter);

        k().loadLearnReports(listId);
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
    }


    private void onBackClick(Unit event) throws Throwable {
        finish();
    }

    public void showReports(List<LearnReportBean> beanList) {
        // Null or empty results return early, so the adapter keeps whatever rows it already shows.
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        adapter.setData(beanList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d,225,251);
    }
}
