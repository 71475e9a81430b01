/*
 * Shows a fixed set of study-tool cards in a grid of three columns on tablets and two on other
 * devices. g picks the layout manager, attaches a FreeStudyToolAdapter and hands it five
 * FreeStudyToolBean entries built in code. Each entry has two image resources, a title, a
 * subtitle, a multi-line description and an id string. f returns null, so there is no object
 * behind k() here, and the back icon only finishes.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.FreeStudyToolAdapter;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.FreeStudyToolBean;
import com.qd.onlineschool.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SelfToolActivity extends e_2 {

    @BindView
    RecyclerView recycler;
    @BindView
    ImageView iv_back;

    FreeStudyToolAdapter adapter;

    List<FreeStudyToolBean> tools;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_tool;
    }

    @Override
    public Object f() {
        return null;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // The column count is chosen once, before the adapter is attached, so the grid shape stays
        // fixed for this screen instance.
        if(CommonUtils.isTablet(d)){
            recycler.setLayoutManager(new GridLayoutManager(d, 3));
        }else{
            recycler.setLayoutManager(new GridLayoutManager(d,2));
        }
        adapter = new FreeStudyToolAdapter(d);
        recycler.setAdapter(adapter);

        // The list is rebuilt in code on each g call, and entries reach the adapter in the order
        // they are added here; "\n" splits each description into its numbered points.
        tools = new ArrayList<>();
        tools.add(new FreeStudyToolBean(R.mipmap.toolicon_1, R.mipmap.tool_jijing_ielts, "晨星雅思机经小程序", "用碎片时间（练真题）", "1.答案当天上线快速估分，心中更有底\n" +
                "2.同步考官范文，趁热教你把握考试采分点\n" +
                "3.每月考试预测，提前预知考试范围", "YOUR_MINI_PROGRAM_ID_1"));
        tools.add(new FreeStudyToolBean(R.mipmap.toolicon_2, R.mipmap.tool_test_ielts, "晨星雅思能力测评小程序", "一分钟为你测出雅思分数", "1.词汇来源：雅思核心词库，测试分数更真实\n" +
                "2.测评方式：题库智能调整，测试水平更精准\n" +
                "3.测评系数：综合考生大数据，测试结果更...", "YOUR_MINI_PROGRAM_ID_2"));
        tools.add(new FreeStudyToolBean(R.mipmap.toolicon_3, R.mipmap.tool_wenku_books, "留学考试书籍小程序", "一站式留学考试书籍大全", "1.在线阅读：随时随地获得最佳阅读体验\n" +
                "2.阅读进度：贴心进度记录，便于下次继续阅读", "YOUR_MINI_PROGRAM_ID_3"));
        tools.add(new FreeStudyToolBean(R.mipmap.toolicon_4, R.mipmap.tool_jijing_toefl, "晨星托福机经小程序", "机经、范文、预测一站式真题…", "1.快如闪电的题目更新当日考情，6小时更新（当日考题总结、当天闪电速递）\n" +
                "2.超有范儿的高分范文考官亲录9分范文...", "YOUR_MINI_PROGRAM_ID_4"));
        tools.add(new FreeStudyToolBean(R.mipmap.toolicon_5, R.mipmap.tool_test_toefl, "托福能力测评小程序", "AI精选托福核心词汇", "1.按照科目搭建词汇模型，历年真题词汇汇总\n" +
                "2.智能AI精选高频词汇，测评准确率提升1.7倍", "YOUR_MINI_PROGRAM_ID_5"));

        // The adapter gets the complete list once; nothing here changes tools afterwards.
        adapter.setData(tools);
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the record is uploaded each time this screen returns to the
        // foreground.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 266);
    }

    private void onBackClicked(Unit event) throws Throwable {
        finish();
    }
}
