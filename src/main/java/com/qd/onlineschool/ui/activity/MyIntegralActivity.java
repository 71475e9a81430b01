/*
 * Shows the user's integral balance above two lists that share one screen: a task list and an
 * integral record list. selectTab marks one tab's icon and text as selected and asks the object
 * returned by k() to load either tasks or integrals. showTaskList and showReportData then make
 * their own RecyclerView visible and hide the other one. Tapping a task row passes that task's Id
 * to redeem. loadUserInfo fetches the user again, stores it in UserSession and refreshes the
 * balance text.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.adapter.TaskAdapter;
import com.qd.onlineschool.adapter.TaskReportAdapter;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.IntegralBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.TaskBean;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.presenter.MyIntegralPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * Typed on MyIntegralPresenter, and f() supplies a new instance of it.
 */
public class MyIntegralActivity extends e_2<MyIntegralPresenter> {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_report)
    RecyclerView recycler_report;
    @BindView(R.id.ll_get_score)
    LinearLayout ll_get_score;
    @BindView(R.id.ll_integral_report)
    LinearLayout ll_integral_report;
    @BindView(R.id.iv_get_score)
    ImageView iv_get_score;
    @BindView(R.id.iv_score_report)
    ImageView iv_score_report;
    @BindView(R.id.tv_score_title)
    TextView tv_score_title;
    @BindView(R.id.tv_get_score)
    TextView tv_get_score;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    /**
     * Holds TaskBean rows. Its row callback in g turns a tap into a redeem call.
     */
    TaskAdapter taskAdapter;
    /**
     * Holds IntegralBean rows for the report tab.
     */
    TaskReportAdapter reportAdapter;

    /**
     * Type 1 selects the get-score tab. Any other value, including 2, selects the report tab. The
     * click handlers read tv_get_score and tv_score_title to decide whether a tab is already
     * active, so each icon must stay in step with its text.
     */
    private void selectTab(int type) {
        if (type == 1) {
            iv_get_score.setSelected(true);
            tv_get_score.setSelected(true);
            iv_score_report.setSelected(false);
            tv_score_title.setSelected(false);
            k().loadTasks();
        } else {
            iv_get_score.setSelected(false);
            tv_get_score.setSelected(false);
            iv_score_report.setSelected(true);
            tv_score_title.setSelected(true);
            k().loadIntegrals();
        }
    }

    private void onBackClicked(Unit t) throws Throwable {
        finish();
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_my_integral;
    }

    private void onIntegralClicked(Unit t) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(IntegralRuleActivity.class);
        router.b();
    }

    @Override
    public MyIntegralPresenter f() {
        return new MyIntegralPresenter();
    }


    /**
     * Does nothing when the tab is already selected, so repeated taps do not reload the task list.
     */
    private void onGetScoreClicked(Unit t) throws Throwable {
        if (!tv_get_score.isSelected()) {
            selectTab(1);
        }
    }

    /**
     * Always reloads tasks, whichever tab is selected, and leaves the tabs' selected state as it
     * is. It then refreshes the balance.
     */
    public void reload() {
        k().loadTasks();
        loadUserInfo();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // Shows the cached balance from UserSession right away. A later successful loadUserInfo
        // overwrites it.
        tv_score.setText(UserSession.getInstance().getUser().Integral + "");
        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler_report.setLayoutManager(new LinearLayoutManager(d));
        taskAdapter = new TaskAdapter(d);
        reportAdapter = new TaskReportAdapter(d);
        // Whatever action value the adapter reports, the tapped row's TaskBean Id is passed to
        // redeem.
        taskAdapter.g(new cn.droidlover.xrecyclerview.b_2<TaskBean, TaskAdapter.ViewHolder>() {
            @Override
            public void a(int position, TaskBean taskBean, int action, TaskAdapter.ViewHolder viewHolder) {
                super.a(position, taskBean, action, viewHolder);
                MyIntegralActivity.this.k().redeem(taskBean.Id);
            }
        });

        // Both adapters are attached before selectTab(1), so the first list that arrives has
        // somewhere to go.
        recycler.setAdapter(taskAdapter);
        recycler_report.setAdapter(reportAdapter);

        // Opens on the task tab, which also triggers the first loadTasks.
        selectTab(1);

    }

    /**
     * Same guard as onGetScoreClicked: tapping the active report tab does not reload it.
     */
    private void onReportClicked(Unit t) throws Throwable {
        if (!tv_score_title.isSelected()) {
            selectTab(2);
        }
    }

    /**
     * throttleFirst passes the first click and drops any further clicks within the next second. A
     * double tap on back or on a tab therefore acts once.
     */
    @Override
    public void initListener() {
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onBackClicked(t));
        RxView.clicks(ll_integral).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onIntegralClicked(t));
        RxView.clicks(ll_get_score)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onGetScoreClicked(t));
        RxView.clicks(ll_integral_report)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onReportClicked(t));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with this screen's fixed pair of codes.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 247);

    }

    /**
     * The visible list switches even when the list is null or empty. In that case the adapter
     * keeps its previous rows.
     */
    public void showReportData(List<IntegralBean> list) {
        recycler_report.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
        if (list != null) {
            if (list.size() > 0)
                reportAdapter.setData(list);
        }
    }

    /**
     * Mirrors showReportData: a null or empty list shows the task RecyclerView with whatever rows
     * it already had.
     */
    public void showTaskList(List<TaskBean> list) {
        recycler_report.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        if (list != null) {
            if (list.size() > 0)
                taskAdapter.setData(list);
        }
    }

    /**
     * Uses the token saved in UserSession for the request.
     */
    public void loadUserInfo() {
        ApiClient.getService()
                .getUserInfo(UserSession.getInstance().getToken())
                .h(g_2.b())
                .h(g_2.h())
                .h(h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<UserInfo>>() {
                    @Override
                    protected void c(d_2 error) {
                        // The message is the fixed prefix followed by the error's own message.
                        MyIntegralActivity.this.m().a("请求错误" + error.getMessage());
                    }

                    @Override
                    public void onNext(OKResponse<UserInfo> response) {
                        // On success, the session user is replaced before the ReservationEvent is
                        // posted, so anything reacting to the event sees the new user. When succ
                        // is false, the server's msg is shown instead.
                        if (response.succ) {
                            UserSession.getInstance().setUser(response.results);
                            cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
                            // Reads the balance back from UserSession, which now holds
                            // response.results.
                            tv_score.setText(UserSession.getInstance().getUser().Integral + "");
                        } else {
                            MyIntegralActivity.this.m().a(response.msg);
                        }
                    }
                });
    }
}
