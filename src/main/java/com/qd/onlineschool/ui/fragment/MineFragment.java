/*
 * Builds the account screen. It shows the signed-in user's avatar, name, account, points and
 * today's tasks, or a sign-in prompt when UserSession holds no user, and it offers a grid of eight
 * tools and several header links. g hands over a ReservationEvent callback that reruns
 * updateUserInfo, asks i() to loadUserInfo, and then builds the tool grid. updateUserInfo rebuilds
 * the task adapter and calls loadTasks, and the list is expected back through showTodayTasks.
 * Links that need an account check UserSession first and build an a_2 for LoginMainActivity with
 * "type" 1 in place of their own target.
 */
package com.qd.onlineschool.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.e.c;
import cn.droidlover.xdroidmvp.j.a_2;
import cn.droidlover.xrecyclerview.b_2;

import com.baijiayun.live.ui.R;
import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.adapter.TodayLiveAdapter;
import com.qd.onlineschool.adapter.ToolAdapter;
import com.qd.onlineschool.dialog.ConfirmDialog;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.helper.ChineseNumeralFormatter;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LiveRoomLauncher;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.TaskCenterBean;
import com.qd.onlineschool.model.ToolBean;
import com.qd.onlineschool.presenter.MinePresenter;
import com.qd.onlineschool.ui.activity.AttentionActivity;
import com.qd.onlineschool.ui.activity.CouponActivity;
import com.qd.onlineschool.ui.activity.GoodActivity;
import com.qd.onlineschool.ui.activity.LearningTaskCenterActivity;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.MessageActivity;
import com.qd.onlineschool.ui.activity.MyIntegralActivity;
import com.qd.onlineschool.ui.activity.MyOrderActivity;
import com.qd.onlineschool.ui.activity.PersonalInfoActivity;
import com.qd.onlineschool.ui.activity.SelfToolActivity;
import com.qd.onlineschool.ui.activity.SettingActivity;
import com.qd.onlineschool.ui.activity.TaskCenterActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class MineFragment extends cn.droidlover.xdroidmvp.h.f_2<MinePresenter> {

    @BindView(com.qd.onlineschool.R.id.iv_icon)
    ImageView iv_icon;
    @BindView(com.qd.onlineschool.R.id.iv_message)
    ImageView iv_message;

    @BindView(com.qd.onlineschool.R.id.ll_good)
    LinearLayout ll_good;

    @BindView(com.qd.onlineschool.R.id.ll_integral)
    LinearLayout ll_integral;

    @BindView(com.qd.onlineschool.R.id.ll_login)
    LinearLayout ll_login;
    @BindView(com.qd.onlineschool.R.id.ll_today_task)
    LinearLayout ll_today_task;

    @BindView(com.qd.onlineschool.R.id.recycler_today_task)
    RecyclerView recycler_today_task;

    @BindView(com.qd.onlineschool.R.id.rv_tool)
    RecyclerView rv_tool;
    @BindView(com.qd.onlineschool.R.id.tv_calendar)
    TextView tv_calendar;

    @BindView(com.qd.onlineschool.R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(com.qd.onlineschool.R.id.tv_mouth)
    TextView tv_mouth;
    @BindView(com.qd.onlineschool.R.id.tv_no_view)
    TextView tv_no_view;
    @BindView(com.qd.onlineschool.R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(com.qd.onlineschool.R.id.tv_points)
    TextView tv_points;
    @BindView(com.qd.onlineschool.R.id.tv_today_task)
    TextView tv_today_task;
    /**
     * Replaced by updateUserInfo on every signed-in refresh and assigned nowhere else, so it stays
     * null until the first signed-in refresh; showTodayTasks writes into whichever instance is
     * current.
     */
    private TodayLiveAdapter todayLiveAdapter;

    private ToolAdapter toolAdapter;

    /**
     * Filled by initTools with eight entries, ids 1 to 8. Each id selects a branch of the click
     * switch, and needLogin decides whether the login gate runs first. Entries are appended to
     * what the list already holds.
     */
    private List<ToolBean> tools = new ArrayList<>();

    /**
     * Lays the tools out in a four-column grid, so the eight entries form two rows of four, then
     * attaches one click listener that gates on needLogin and dispatches on item.id.
     */
    private void initTools() {
        toolAdapter = new ToolAdapter(d);
        rv_tool.setLayoutManager(new GridLayoutManager(d, 4));
        rv_tool.setAdapter(toolAdapter);

        tools.add(new ToolBean(com.qd.onlineschool.R.mipmap.icon_tool_task, "学习任务中心",1,true));
        tools.add(new ToolBean(com.qd.onlineschool.R.mipmap.icon_free_tool, "免费备考工具",2,false));
        tools.add(new ToolBean(com.qd.onlineschool.R.mipmap.icon_tool_star, "我的关注",3,true));
        tools.add(new ToolBean(com.qd.onlineschool.R.mipmap.list_order, "我的订单",4,true));
        tools.add(new ToolBean(com.qd.onlineschool.R.mipmap.icon_tool_coupon, "我的优惠券",5,true));
        tools.add(new ToolBean(com.qd.onlineschool.R.mipmap.list_message, "我的消息",6,true));
        tools.add(new ToolBean(com.qd.onlineschool.R.mipmap.icon_tool_service, "客服在线",7,false));
        tools.add(new ToolBean(com.qd.onlineschool.R.mipmap.gear_setting, "设置",8,false));

        toolAdapter.setData(tools);
        toolAdapter.g(new b_2<ToolBean, ToolAdapter.ViewHolder>() {
            @Override
            public void a(int position, ToolBean item, int tag, ToolAdapter.ViewHolder holder) {
                super.a(position, item, tag, holder);
                // Ids 1 and 3 to 6 carry needLogin true, so a signed-out tap on them goes to
                // LoginMainActivity with "type" 1 and returns before the switch. Ids 2, 7 and 8
                // reach their case whether or not a user is signed in.
                if (item.needLogin && !UserSession.getInstance().isLoggedIn()) {
                    a_2 routerActivity = a_2.c(d);
                    routerActivity.h(LoginMainActivity.class);
                    routerActivity.d("type", 1);
                    routerActivity.b();
                    return;
                }
                switch (item.id) {
                    case 1:
                        a_2 routerActivity2 = a_2.c(d);
                        routerActivity2.h(LearningTaskCenterActivity.class);
                        routerActivity2.b();
                        break;
                    case 2:
                        a_2 routerActivity3 = a_2.c(d);
                        routerActivity3.h(SelfToolActivity.class);
                        routerActivity3.b();
                        break;
                    case 3:
                        a_2 routerActivity4 = a_2.c(d);
                        routerActivity4.h(AttentionActivity.class);
                        routerActivity4.b();
                        break;
                    case 4:
                        a_2 routerActivity5 = a_2.c(d);
                        routerActivity5.h(MyOrderActivity.class);
                        routerActivity5.b();
                        break;
                    case 5:
                        a_2 routerActivity6 = a_2.c(d);
                        routerActivity6.h(CouponActivity.class);
                        routerActivity6.b();
                        break;
                    case 6:
                        a_2 routerActivity7 = a_2.c(d);
                        routerActivity7.h(MessageActivity.class);
                        routerActivity7.b();
                        break;
                    // The permission request and the call run only from onConfirm, after the user
                    // accepts the ConfirmDialog.
                    case 7:
                        //客服在线

                        final ConfirmDialog confirmDialog = new ConfirmDialog(d);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // ACTION_CALL dials without a dialer step, and Android requires
                                // the runtime CALL_PHONE permission for it, so the request happens
                                // here before the intent is built. A false result passes a prompt
                                // text to k().a and no call is started.
                                j().l(Manifest.permission.CALL_PHONE)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                Intent intent = new Intent(Intent.ACTION_CALL);
                                                Uri data = Uri.parse("tel:" + "4000000000");
                                                intent.setData(data);
                                                startActivity(intent);
                                            } else {
                                                k().a("请开启权限！");
                                            }
                                        });

                            }
                        });
                        confirmDialog.show();
                        break;
                    case 8:
                        //设置
                        a_2 routerActivity8 = a_2.c(d);
                        routerActivity8.h(SettingActivity.class);
                        routerActivity8.b();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.screen_mine;
    }

    @Override
    public boolean l() {
        return true;
    }

    @Override
    public MinePresenter f() {
        return new MinePresenter();
    }

    /**
     * Switches the header between its signed-in and signed-out states, depending on whether
     * UserSession holds a user. The signed-in branch also rebuilds today's task list and starts
     * loading it, so each call refreshes both.
     */
    public void updateUserInfo() {
        if (UserSession.getInstance().getUser() != null) {
            c.a_2 option = new c.a_2(0, com.qd.onlineschool.R.mipmap.avatar_default);
            cn.droidlover.xdroidmvp.e.b_2.a().a(iv_icon, UserSession.getInstance().getUser().HeadUrl, option);
            ll_login.setVisibility(View.VISIBLE);
            ll_today_task.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            tv_name.setText("HI!," + UserSession.getInstance().getUser().NickName);
            tv_user_name.setText("账号:" + UserSession.getInstance().getUser().getMobile());
            tv_points.setText(UserSession.getInstance().getUser().Integral + "积分>>");
            // DAY_OF_MONTH is already one-based and is shown as is. MONTH counts from 0 and needs
            // +1 before conversion: January gives MONTH 0, so 1 is passed to convertToChinese, and
            // 月 is appended.
            tv_calendar.setText(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "");
            tv_mouth.setText(ChineseNumeralFormatter.convertToChinese(Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
            // A fresh adapter is attached on each signed-in refresh. The results of loadTasks
            // below go into this one through showTodayTasks.
            todayLiveAdapter = new TodayLiveAdapter(d);
            todayLiveAdapter.g(new b_2<TaskCenterBean, TodayLiveAdapter.ViewHolder>() {
                @Override
                public void a(int position, TaskCenterBean item, int tag, TodayLiveAdapter.ViewHolder holder) {
                    // The last argument is 2 when ClassType equals "29" or "30", ignoring case,
                    // and 1 otherwise. For example, "30" gives 2 and "12" gives 1. A null
                    // ClassType also gives 1, because the literal is the receiver and
                    // equalsIgnoreCase returns false for null.
                    LiveRoomLauncher.getInstance().joinClass(d, item.Id, item.ContentType, item.RoomId, ("29".equalsIgnoreCase(item.ClassType) || "30".equalsIgnoreCase(item.ClassType)) ? 2 : 1);

                }
            });
            recycler_today_task.setLayoutManager(new LinearLayoutManager(d));
            recycler_today_task.setAdapter(todayLiveAdapter);
            // Month and day are not zero-padded, so month 3 and day 5 end each argument with "-3-5
            // 00:00:00". Both loadTasks arguments are the same midnight string.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            i().loadTasks(year + "-" + month + "-" + day + " 00:00:00", year + "-" + month + "-" + day + " 00:00:00");

            // A positive unread count selects icon_unread_some; a count of zero or below shows
            // icon_unread_none.
            if (UserSession.getInstance().getUser().NoReadMessageCount > 0) {
                iv_message.setImageResource(com.qd.onlineschool.R.mipmap.icon_unread_some);
            } else {
                iv_message.setImageResource(com.qd.onlineschool.R.mipmap.icon_unread_none);
            }
        } else {
            // Signed-out state: hides the account and task rows, restores the sign-in text, clears
            // the points, and reruns the avatar load with an empty URL and the avatar_default
            // option.
            tv_login.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
            ll_today_task.setVisibility(View.GONE);

            c.a_2 option = new c.a_2(0, com.qd.onlineschool.R.mipmap.avatar_default);
            cn.droidlover.xdroidmvp.e.b_2.a().a(iv_icon, "", option);
            tv_login.setText("登录/注册");
            tv_points.setText("");
            iv_message.setImageResource(com.qd.onlineschool.R.mipmap.icon_unread_none);
        }
    }


    @Override
    public void g(Bundle savedInstanceState) {
        // The callback passed here calls updateUserInfo on each ReservationEvent it receives.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<ReservationEvent>() {
            @Override
            public void onEvent(ReservationEvent event) {
                updateUserInfo();
            }
        });
        i().loadUserInfo();
        initTools();
    }

    /**
     * 用户信息
     */
    private void onIconClick(Unit click) throws Throwable {
        // Signed-in users get PersonalInfoActivity, and everyone else gets LoginMainActivity with
        // "type" 1. onLoginClick, onIntegralClick, onMessageClick and onCalendarClick use the same
        // gate.
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 routerActivity = a_2.c(d);
            routerActivity.h(LoginMainActivity.class);
            routerActivity.d("type", 1);
            routerActivity.b();
            return;
        }
        a_2 routerActivity = a_2.c(d);
        routerActivity.h(PersonalInfoActivity.class);
        routerActivity.b();
    }

    /**
     * GoodActivity is the only header target with no login check.
     */
    private void onGoodClick(Unit click) throws Throwable {
        a_2 routerActivity = a_2.c(d);
        routerActivity.h(GoodActivity.class);
        routerActivity.b();
    }

    public void showTodayTasks(List<TaskCenterBean> taskCenterBeans) {
        // A null or empty list shows tv_no_view, marks it selected and leaves the adapter's data
        // unchanged. A non-empty list hides tv_no_view and replaces the adapter data. It writes to
        // todayLiveAdapter, so the signed-in branch of updateUserInfo must have run first.
        if (taskCenterBeans == null || taskCenterBeans.size() == 0) {
            tv_no_view.setVisibility(View.VISIBLE);
            tv_no_view.setSelected(true);
        } else {
            tv_no_view.setVisibility(View.GONE);
            todayLiveAdapter.setData(taskCenterBeans);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the fragment becomes visible again is the user info reloaded and
        // LearningRecordUploader called with the fixed values 225 and 243.
        if (!hidden) {
            i().loadUserInfo();
            LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 243);
        }
    }

    /**
     * 我的积分
     */
    private void onIntegralClick(Unit click) throws Throwable {
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 routerActivity = a_2.c(d);
            routerActivity.h(LoginMainActivity.class);
            routerActivity.d("type", 1);
            routerActivity.b();
            return;
        }
        a_2 routerActivity = a_2.c(d);
        routerActivity.h(MyIntegralActivity.class);
        routerActivity.b();
    }

    /**
     * 消息路由
     */
    private void onMessageClick(Unit click) throws Throwable {
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 routerActivity = a_2.c(d);
            routerActivity.h(LoginMainActivity.class);
            routerActivity.d("type", 1);
            routerActivity.b();
            return;
        }
        a_2 routerActivity = a_2.c(d);
        routerActivity.h(MessageActivity.class);
        routerActivity.b();
    }

    /**
     * 登录路由
     */
    private void onLoginClick(Unit click) throws Throwable {
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 routerActivity = a_2.c(d);
            routerActivity.h(LoginMainActivity.class);
            routerActivity.d("type", 1);
            routerActivity.b();
            return;
        }
        a_2 routerActivity = a_2.c(d);
        routerActivity.h(PersonalInfoActivity.class);
        routerActivity.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so that each resume and
        // pause pair is counted as one page visit.
        MobclickAgent.onPageStart("mine");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("mine");
    }

    /**
     * 日历路由
     */
    private void onCalendarClick(Unit click) throws Throwable {
        if (!UserSession.getInstance().isLoggedIn()) {
            a_2 routerActivity = a_2.c(d);
            routerActivity.h(LoginMainActivity.class);
            routerActivity.d("type", 1);
            routerActivity.b();
            return;
        }
        a_2 routerActivity = a_2.c(d);
        routerActivity.h(TaskCenterActivity.class);
        routerActivity.b();
    }

    /**
     * The Disposables returned by subscribe are not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        // throttleFirst lets the first click through and drops any others within the next second,
        // so a double tap 300 ms apart leads to one handler call. The handlers may declare
        // Throwable because RxJava 3 consumers allow checked exceptions.
        RxView.clicks(iv_icon).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onIconClick(click));
        RxView.clicks(tv_login).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onLoginClick(click));
        RxView.clicks(ll_good).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onGoodClick(click));
        RxView.clicks(ll_integral).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onIntegralClick(click));
        RxView.clicks(iv_message).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onMessageClick(click));
        RxView.clicks(tv_calendar).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onCalendarClick(click));
    }
}
