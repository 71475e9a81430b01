/*
 * Fills a learning-report screen from a LearnReportBean passed in the intent: g writes the user's
 * greeting and avatar, course details, attendance, listening time, interaction counts and two
 * homework rings into the bound views. formatDuration turns second counts into hh:mm:ss text for
 * the listening line. The back button closes the screen, and every onResume uploads a learning
 * record.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.c;
import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.LearnReportBean;
import com.qd.onlineschool.widget.SimpleRoundProgress;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class LearnReportActivity extends e_2 {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;

    @BindView(R.id.tv_attend)
    TextView tv_attend;
    @BindView(R.id.tv_listen_size)
    TextView tv_listen_size;
    @BindView(R.id.tv_listen_all)
    TextView tv_listen_all;
    @BindView(R.id.tv_late)
    TextView tv_late;
    @BindView(R.id.tv_listen_time)
    TextView tv_listen_time;
    @BindView(R.id.tv_hands_up)
    TextView tv_hands_up;
    @BindView(R.id.tv_give_like)
    TextView tv_give_like;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.seek_bar)
    SimpleRoundProgress seek_bar;
    @BindView(R.id.seek_bar_result)
    SimpleRoundProgress seek_bar_result;


    LearnReportBean report;
    @Override
    public Object f() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_learn_report;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // The intent must carry a LearnReportBean under "report"; every later line reads its
        // fields without a null check.
        report = (LearnReportBean) getIntent().getSerializableExtra("report");
        tv_nickname.setText("HI!,"+UserSession.getInstance().getUser().NickName);
        b_2.a().b(UserSession.getInstance().getUser().HeadUrl,iv_icon,new c.a_2(0, com.qd.onlineschool.R.mipmap.avatar_default));

        tv_time.setText(report.Title);
        tv_teacher.setText(report.CourseTitle+" | "+report.TeacherNames);

        // Count and total go to two separate views, e.g. ListenCount 3 and ClassHour 10 show "3"
        // and "/10".
        tv_listen_size.setText(report.ListenCount+"");
        tv_listen_all.setText("/"+report.ClassHour);

        tv_attend.setText(report.AttendCount+"/"+report.ClassHour);
        tv_late.setText(report.LateCount+"");
        // ListenTime and Duration are in seconds, e.g. 3725 and 7200 give "01:02:05/02:00:00".
        tv_listen_time.setText(formatDuration(report.ListenTime)+"/"+formatDuration(report.Duration));

        // The total sums three counts, e.g. 2 answers, 3 hands-up and 4 likes show "9".
        tv_all.setText((report.AnswerCount+report.HandsUpCount+report.GiveLikeCount)+"");
        tv_answer.setText(report.AnswerCount+"");
        tv_give_like.setText(report.GiveLikeCount+"");
        tv_hands_up.setText(report.HandsUpCount+"");

        // The outer ring is finished over assigned homework, but the inner ring below uses
        // finished, not assigned, as its maximum: 10 assigned, 8 finished and 6 correct give 8/10
        // and 6/8.
        seek_bar.setMax(report.HomeWork);
        seek_bar.setProgress(report.FinishHomeWork);

        seek_bar_result.setMax(report.FinishHomeWork);
        seek_bar_result.setProgress(report.CorrectHomeWork);

        seek_bar.setClickable(false);
        seek_bar_result.setClickable(false);

        tv_finish.setText(report.FinishHomeWork+"/"+report.HomeWork);
        tv_result.setText(report.CorrectHomeWork+"/"+report.FinishHomeWork);


    }

    @Override
    public void initListener() {
        // throttleFirst lets only the first tap in each one-second window through, so rapid taps
        // call finish once.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
    }


    private void onBackClick(Unit event) throws Throwable {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen uploads again; the list
        // screen sends 251 where this one sends 252.
        LearningRecordUploader.getInstance().uploadLearningRecord(d,225,252);
    }

    /**
     * Splits a second count into hours, minutes and seconds, each padded to two digits. Hours are
     * not wrapped, so 90000 gives "25:00:00", and negative input gives "00:00:00".
     */
    public String formatDuration(long duration) {
        if (duration < 0) {
            return "00:00:00";
        }
        long hour = duration/3600;
        if (hour > 0){
            hour = Math.round(hour);
        }
        long minute = duration / 60;
        if (minute > 0){
            // minute holds total minutes, so the modulo keeps only the part under an hour, e.g.
            // 3725 / 60 = 62 and 62 % 60 = 2.
            minute = Math.round(minute%60.0F);
        }
        long second = Math.round(duration%60);

        String time = "";
        if (hour < 10){
            time += "0"+hour+":";
        }else{
            time += hour+":";
        }
        if (minute < 10){
            time += "0"+minute+":";
        }else{
            time += minute+":";
        }
        if (second < 10){
            time += "0"+second;
        }else{
            time += second;
        }
        return time;
    }
}
