/*
 * Detail page for one public live course. g reads the "id" extra and calls loadCourseDetail.
 * bindCourse fills the page and uses server-adjusted time to decide whether the course has not
 * started, is live or has ended. onEnrollmentChecked then turns the bottom button into a booking
 * mark, an enter-room action or a replay action. Before the start, a CountdownTimer redraws the
 * day, hour, minute and second fields through refreshCountdown until it stops and offers the live
 * room. The pay button sends guests to login, free courses to an enrollment check and paid courses
 * to order confirmation.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.rxbus.RxBus;
import com.jakewharton.rxbinding4.view.RxView;
import com.qd.onlineschool.R;
import com.qd.onlineschool.App;
import com.qd.onlineschool.adapter.StudentAdapter;
import com.qd.onlineschool.adapter.TeacherAdapter;
import com.qd.onlineschool.event.RefreshEvent;
import com.qd.onlineschool.helper.CountdownTimer;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LiveRoomLauncher;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.presenter.PublicCourseDetailsPresenter;
import com.qd.onlineschool.dialog.ResultDialog;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PublicCourseDetailsActivity extends e_2<PublicCourseDetailsPresenter> {
    @BindView
    ImageView iv_back;
    @BindView
    ImageView iv_image;
    @BindView
    LinearLayout ll_intro;
    @BindView
    TextView tv_title;
    @BindView
    RecyclerView rv_teacher;
    @BindView
    TextView tv_course_style;
    @BindView
    TextView tv_pay;
    @BindView
    TextView tv_day;
    @BindView
    TextView tv_hours;
    @BindView
    TextView tv_minute;
    @BindView
    TextView tv_second;
    @BindView
    LinearLayout ll_time;
    @BindView
    TextView tv_go;
    @BindView
    TextView tv_status;
    @BindView
    TextView tv_status_info;
    @BindView
    TextView tv_price;
    @BindView
    TextView tv_price_1;
    @BindView
    RecyclerView recycler_student;
    @BindView
    RelativeLayout rl_no_start;
    @BindView
    RelativeLayout rl_go;
    @BindView
    JzvdStd jz_video;
    @BindView
    WebView wv_intro;

    /**
     * Created in g before the first load, because bindCourse pushes the student types into it.
     */
    private StudentAdapter studentAdapter;

    /**
     * course stays null until bindCourse runs. onEnrollmentChecked reads it, so it relies on
     * bindCourse having run first; onPayClick ignores taps until then.
     */
    String courseId;
    CourseBean course;
    /**
     * Cancelled and replaced by startCountdown and cancelled in onDestroy, so only one timer
     * drives the countdown fields.
     */
    private CountdownTimer countdown;
    /**
     * Milliseconds from the adjusted server time to BeginTime, set by bindCourse. A positive value
     * means the course has not started. It stays 0 before bindCourse runs, which
     * onEnrollmentChecked treats as already started.
     */
    long untilStartMillis;
    /**
     * Set only by onEnrollmentChecked. While true, onPayClick ignores logged-in taps.
     */
    private boolean enrolled;

    @Override
    public PublicCourseDetailsPresenter f() {
        return new PublicCourseDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_course_details;
    }

    /**
     * Shows the booking-success dialog, which says an SMS reminder arrives 30 minutes before the
     * start. It then reloads the detail so the page is rebuilt with the new state.
     */
    public void showBookingSuccess() {
        new ResultDialog(d,
                "预约成功",
                "课程开始前30分钟我们会短信提醒您。\n您可以到个人中心查询或取消该预约。",
                R.mipmap.yuyue_success).show();
        k().loadCourseDetail(courseId);
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // On each RefreshEvent delivered to this callback, the page finishes.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<RefreshEvent>() {
            @Override
            public void onEvent(RefreshEvent refreshEvent) {
                finish();
            }
        });
        courseId = getIntent().getStringExtra("id");

        studentAdapter = new StudentAdapter(d);
        // Student types are laid out two per row.
        recycler_student.setLayoutManager(new GridLayoutManager(d, 2));
        recycler_student.setAdapter(studentAdapter);
        k().loadCourseDetail(courseId);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            closeActivity(unit);
        });
        RxView.clicks(tv_pay).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            onPayClick(unit);
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player has used the press itself, and then the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further ticks touch the destroyed views.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    private void closeActivity(Unit unit) throws Throwable {
        finish();
    }

    private void onPayClick(Unit unit) throws Throwable {
        // Guests are routed to LoginMainActivity with "type" 1. Logged-in users act only if not
        // yet enrolled and the course has loaded. Price exactly 0 triggers checkEnrollment. Any
        // other price routes to CourseConfirmOrderActivity with the course Id and "type" 2.
        if (!UserSession.getInstance().isLoggedIn()) {
            cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
            router.h(LoginMainActivity.class);
            router.d("type", 1);
            router.b();
        } else if (!enrolled && course != null) {
            if (course.Price == 0) {
                k().checkEnrollment(course.Id);
            } else {
                cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
                router.h(CourseConfirmOrderActivity.class);
                router.f("id", course.Id);
                router.d("type", 2);
                router.b();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player on pause so the cover video does not keep playing behind another
        // screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 222, 232);
    }

    /**
     * Nothing beyond the flag changes when isEnrolled is false, and a null argument fails on
     * unboxing. If enrolled before the start, tv_pay reads "预约成功" and is selected. Otherwise the
     * bottom panel switches to rl_go. Before EndTime it offers the live room. After EndTime it
     * offers "观看回放" (watch replay) when VideoId is set, or a disabled "回放视频制作中" (replay in
     * production) when it is not.
     */
    public void onEnrollmentChecked(Boolean isEnrolled) {
        enrolled = isEnrolled;
        if (isEnrolled) {
            if (untilStartMillis > 0) {
                tv_pay.setText("预约成功");
                tv_pay.setSelected(true);
            } else {
                rl_no_start.setVisibility(View.GONE);
                rl_go.setVisibility(View.VISIBLE);
                long endTime = cn.droidlover.xdroidmvp.f.a_2.b(course.EndTime).getTime();
                long stopMillis = endTime - ServerTimeSync.getInstance().getAdjustedTime();
                if (stopMillis > 0) {
                    tv_go.setText("立即进入直播间");
                    tv_go.setSelected(true);
                    // RxView.clicks installs tv_go's click listener, so the latest subscription
                    // made here, in bindCourse or in onStop is the one that fires.
                    RxView.clicks(tv_go).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                        enterLiveRoom(unit);
                    });
                } else {
                    if (TextUtils.isEmpty(course.VideoId)) {
                        tv_go.setText("回放视频制作中");
                        tv_go.setSelected(false);
                    } else {
                        tv_go.setText("观看回放");
                        tv_go.setSelected(true);
                        RxView.clicks(tv_go).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                            playReplay(unit);
                        });
                    }
                }
            }
        }
    }

    public void bindCourse(CourseBean course) {
        this.course = course;
        tv_title.setText(course.Title);
        tv_course_style.setText("课程类型：" + course.CourseTypeName + "-" + course.SubjectTypeName);
        TeacherAdapter teacherAdapter = new TeacherAdapter(d);
        LinearLayoutManager layoutManager = new LinearLayoutManager(d);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_teacher.setLayoutManager(layoutManager);
        rv_teacher.setAdapter(teacherAdapter);
        teacherAdapter.setData(course.Staff);
        if (TextUtils.isEmpty(course.CoverVideo)) {
            jz_video.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            // Keeps a 16:10 cover from the current width. For example, a width of 1080 gives a
            // height of 1080 * 10 / 16 = 675.
            iv_image.getLayoutParams().height = iv_image.getWidth() * 10 / 16;
            cn.droidlover.xdroidmvp.e.b_2.a().a(iv_image, course.CoverImg, null);
        } else {
            jz_video.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
            cn.droidlover.xdroidmvp.e.b_2.a().a(jz_video.posterImageView, course.CoverImg, null);
            // The cover video URL is played through the helper's proxy URL rather than directly,
            // at a 16:9 ratio.
            String proxyUrl = App.getHelper(d).getProxyUrl(course.CoverVideo);
            jz_video.setUp(proxyUrl, "");
            jz_video.widthRatio = 16;
            jz_video.heightRatio = 9;
        }
        tv_price.setText("¥" + course.getPrice());
        tv_price_1.setText("¥" + course.getPrice());
        // The comma-separated types become an array; for example, "A,B" becomes ["A", "B"].
        studentAdapter.f(course.ApplyStudentType.split(","));

        // The synopsis is wrapped by buildHtml and loaded with no base URL.
        wv_intro.loadDataWithBaseURL(null, buildHtml(course.Synopsis), "text/html", "utf-8", null);

        k().favoriteCourse(courseId);

        // BeginTime in epoch milliseconds minus the adjusted now. For example, a begin time of
        // 10:00:00 and a current time of 09:58:30 give 90000, so the countdown is shown.
        untilStartMillis = cn.droidlover.xdroidmvp.f.a_2.b(course.BeginTime).getTime() - ServerTimeSync.getInstance().getAdjustedTime();
        if (untilStartMillis > 0) {
            tv_status.setText("开课倒计时： ");
            ll_time.setVisibility(View.VISIBLE);
            startCountdown(untilStartMillis);
        } else {
            tv_status.setText("当前状态: ");
            tv_status_info.setVisibility(View.VISIBLE);
            long endTime = cn.droidlover.xdroidmvp.f.a_2.b(course.EndTime).getTime();
            long stopMillis = endTime - ServerTimeSync.getInstance().getAdjustedTime();
            // Once started, the same EndTime check picks "直播进行中" (live) with a join action on
            // tv_go, or "直播已结束" (ended) in dark text.
            if (stopMillis > 0) {
                tv_status_info.setText("直播进行中");
                RxView.clicks(tv_go).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                    enterLiveRoomFromCourse(course, unit);
                });
            } else {
                tv_status_info.setText("直播已结束");
                tv_status_info.setTextColor(getResources().getColor(R.color.c_text_dark));
            }
        }

    }

    /**
     * The viewport tag fits the page to the device width without user zoom. The style caps images
     * at the view width with automatic height, so wide images do not force horizontal scrolling.
     * The synopsis is inserted as is.
     */
    private String buildHtml(String html) {
        StringBuilder builder = new StringBuilder();
        builder.append("<html><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">")
                .append(" <style>img{max-width: 100%; width:auto; height:auto!important;}</style>")
                .append("</head><body>")
                .append(html)
                .append("</body></html>");
        return builder.toString();
    }

    private void startCountdown(long untilStart) {
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = new CountdownTimer(d);
        countdown.postTickToMain = true;
        countdown.postStopToMain = true;
        // Whole seconds are passed, so 90500 ms becomes 90. Each tick recomputes the display from
        // the clock in refreshCountdown instead of counting ticks down. onStop switches to the
        // enter-room panel whatever the enrollment state.
        countdown.start(untilStart / 1000, 1, new CountdownTimer.CountdownListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onTick() {
                refreshCountdown();
            }

            @Override
            public void onStop() {
                rl_go.setVisibility(View.VISIBLE);
                rl_no_start.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                tv_go.setText("立即进入直播间");
                tv_go.setSelected(true);
                RxView.clicks(tv_go).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                    enterLiveRoom(unit);
                });
            }
        });
    }

    /**
     * Example: countDown = 90061000 gives day 1, hour 25 % 24 = 1, minute 1501 % 60 = 1 and second
     * (90061000 % 60000) / 1000 = 1. Values below 10 get a leading zero, so the fields show 01 01
     * 01 01.
     */
    public void refreshCountdown() {
        long countDown = cn.droidlover.xdroidmvp.f.a_2.b(course.BeginTime).getTime() - ServerTimeSync.getInstance().getAdjustedTime();
        long day = countDown / (24 * 60 * 60 * 1000);
        long hour = (countDown / (60 * 60 * 1000));
        if (hour > 0) {
            hour = Math.round(hour % 24f);
        }
        long min = ((countDown / (60 * 1000)));
        if (min > 0) {
            min = Math.round(min % 60f);
        }
        long s = (countDown % (60 * 1000)) / 1000;
        if (day < 10) {
            tv_day.setText("0" + day);
        } else {
            tv_day.setText("" + day);
        }
        if (hour < 10) {
            tv_hours.setText("0" + hour);
        } else {
            tv_hours.setText("" + hour);
        }
        if (min < 10) {
            tv_minute.setText("0" + min);
        } else {
            tv_minute.setText("" + min);
        }
        if (s < 10) {
            tv_second.setText("0" + s);
        } else {
            tv_second.setText("" + s);
        }
    }

    private void enterLiveRoom(Unit unit) throws Throwable {
        // The fixed 183 and 1 are passed as they stand, together with the loaded course's Id and
        // RoomId.
        LiveRoomLauncher.getInstance().joinClass(d, course.Id, 183, course.RoomId, 1);
    }

    private void playReplay(Unit unit) throws Throwable {
        // Mixes the intent's courseId with the loaded course's Id, RoomId and VideoToken.
        LiveRoomLauncher.getInstance().openPlaybackRoom(d, courseId, course.Id, course.RoomId, course.VideoToken);
    }

    private void enterLiveRoomFromCourse(CourseBean course, Unit unit) throws Throwable {
        // Uses the course captured when bindCourse subscribed, not the field, so a later reload
        // does not change which room this listener opens.
        LiveRoomLauncher.getInstance().joinClass(d, course.Id, 183, course.RoomId, 1);
    }
}
