/*
 * Binds each test row in three steps: the title, then a time range shown only when both BeginTime
 * and EndTime are present, then a status chosen from TestType, server time and ResultReport. The
 * status step also sets an action code. Code 0 hides tv_go_tv; any other code shows it and passes
 * that code to d().a on a tap.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.a_2;

import com.jakewharton.rxbinding4.view.RxView;
import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.model.CourseBean;

import java.util.concurrent.TimeUnit;

/**
 * The user's language tests. TestType is the kind of test, as LanguageTestingStyleBean.type: 1
 * submitted scores, 2 Prepsmith mock exam, 3 1-on-1 live test. The button reports code 1 (open
 * ResultReport), 2 (enter the live test, while BeginTime to EndTime holds by server time) or 3 (ask
 * for the mock exam's report).
 */
public class LanguageTestAdapter extends b_2<CourseBean, LanguageTestAdapter.ViewHolder> {

    public LanguageTestAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_language_test;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseBean bean = b.get(position);
        holder.tv_title.setText(bean.Title);
        // TextUtils.isEmpty covers both null and "", so one missing time hides the whole range.
        if (TextUtils.isEmpty(bean.BeginTime) || TextUtils.isEmpty(bean.EndTime)) {
            holder.tv_time.setVisibility(View.GONE);
        } else {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_time.setText(a_2.j(a_2.b(bean.BeginTime).getTime()) + "-" + a_2.d(a_2.b(bean.EndTime).getTime()));
        }

        // The branches are tried in order and the first match wins. A TestType 3 row shows no
        // button before BeginTime; from BeginTime up to and including EndTime it gets action 2;
        // after EndTime it falls through to the report checks. Example: an adjusted time equal to
        // EndTime still gives action 2.
        int action = 0;
        if (bean.TestType == 2) {
            holder.tv_status.setText("模考已完成");
            holder.tv_go_tv.setText("查看报告");
            action = 3;
        } else if (bean.TestType == 3 && ServerTimeSync.getInstance().getAdjustedTime() < a_2.b(bean.BeginTime).getTime()) {
            holder.tv_status.setText("待开始");
        } else if (bean.TestType == 3 && ServerTimeSync.getInstance().getAdjustedTime() <= a_2.b(bean.EndTime).getTime()) {
            holder.tv_status.setText("测试进行中");
            holder.tv_go_tv.setText("进入直播间");
            action = 2;
        } else if (TextUtils.isEmpty(bean.ResultReport)) {
            holder.tv_status.setText("报告生成中");
        } else {
            holder.tv_status.setText("已出报告");
            holder.tv_go_tv.setText("查看报告");
            action = 1;
        }

        // Visibility is set in both branches because holders are reused: a button shown for one
        // row would otherwise stay visible on a row that has nothing to do.
        if (action == 0) {
            holder.tv_go_tv.setVisibility(View.GONE);
        } else {
            holder.tv_go_tv.setVisibility(View.VISIBLE);
            // action is reassigned above, so the lambda needs this final copy.
            final int code = action;
            RxView.clicks(holder.tv_go_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                if (d() != null) {
                    d().a(position, bean, code, holder);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_go_tv)
        TextView tv_go_tv;

        public ViewHolder(View view) {
            super(view);
            cn.droidlover.xdroidmvp.f.c.b(this, view);
        }
    }
}
