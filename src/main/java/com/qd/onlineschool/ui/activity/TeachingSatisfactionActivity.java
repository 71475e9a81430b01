/*
 * Shows a teaching-satisfaction survey for one class and submits the answers; the survey arrives
 * in the intent as a serialized TeachingSatisfactionBean under "teaching". g binds the course,
 * class and teacher titles and the question list once, a 0–10 seek bar sets the score, and a
 * PayEvent callback re-runs collectAnswers to mark tv_next selected when it returns true.
 * collectAnswers rebuilds the shared answers list, labels and remark. onSubmitClicked later
 * serializes these with Gson and sends them with the score and two ServerTimeSync times.
 * satisfaction must be set before bindData or collectAnswers run.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.baijiayun.live.ui.R;
import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.adapter.SeekBarAdapter;
import com.qd.onlineschool.adapter.TeachingSatisfactionAdapter;
import com.qd.onlineschool.event.PayEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.model.AnswersBean;
import com.qd.onlineschool.model.TeachingSatisfactionBean;
import com.qd.onlineschool.presenter.TeachingSatisfactionPresenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TeachingSatisfactionActivity extends e_2<TeachingSatisfactionPresenter> {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(com.qd.onlineschool.R.id.tv_title)
    TextView tv_title;
    @BindView(com.qd.onlineschool.R.id.tv_desc)
    TextView tv_desc;
    @BindView(com.qd.onlineschool.R.id.tv_next)
    TextView tv_next;
    @BindView(com.qd.onlineschool.R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(com.qd.onlineschool.R.id.recycler)
    RecyclerView recycler;
    @BindView(com.qd.onlineschool.R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(com.qd.onlineschool.R.id.recycler_tip)
    RecyclerView recycler_tip;

    /**
     * Draws the 0–10 tick labels under the seek bar and is given the current level on every
     * progress change.
     */
    SeekBarAdapter tipAdapter;

    TeachingSatisfactionAdapter satisfactionAdapter;

    /**
     * Survey data from the intent, read by bindData, collectAnswers and onSubmitClicked, which all
     * dereference it without a null check.
     */
    TeachingSatisfactionBean satisfaction;

    /**
     * Last seek bar progress; it stays 0 if the bar is never moved, and that 0 is what gets
     * submitted.
     */
    private int score;

    /**
     * Answer records, cleared and rebuilt by each collectAnswers call and sent as JSON on submit.
     */
    List<AnswersBean.Answers> answers;

    /**
     * Comma-joined Label values of the selected options, reset to empty at the start of each
     * collectAnswers call.
     */
    private String labels;

    /**
     * Text of the remark question; unlike labels it is not reset by collectAnswers, so a value
     * from an earlier call can remain.
     */
    private String remark;

    /**
     * Holds a ServerTimeSync time taken in g; on submit it is passed through a_2.k next to the
     * submit-time value.
     */
    private long userId;

    @Override
    public void g(Bundle savedInstanceState) {
        // This is read before any binding; without a "teaching" extra it stays null and bindData
        // throws on the first title.
        satisfaction = (TeachingSatisfactionBean) getIntent().getSerializableExtra("teaching");
        // Eleven columns put the eleven tip values, 0 through 10, in a single row.
        recycler_tip.setLayoutManager(new GridLayoutManager(this.d, 11));
        tipAdapter = new SeekBarAdapter(this.d);
        recycler_tip.setAdapter(tipAdapter);
        Integer[] tips = new Integer[11];
        for (int i = 0; i <= 10; i++) {
            tips[i] = i;
        }
        tipAdapter.f(tips);
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps the tip highlight and the submitted score in step with the bar, using the
                // progress value i.
                tipAdapter.setLevel(i);
                score = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        userId = ServerTimeSync.getInstance().getAdjustedTime();
        answers = new ArrayList<>();
        // Each PayEvent delivered here re-checks the answers, but the result only toggles the
        // selected state of tv_next.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<PayEvent>() {
            @Override
            public void onEvent(PayEvent event) {
                if (collectAnswers()){
                    tv_next.setSelected(true);
                }else{
                    tv_next.setSelected(false);
                }
            }
        });
        bindData();
    }

    @Override
    public TeachingSatisfactionPresenter f() {
        return new TeachingSatisfactionPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_teaching_satisfaction;
    }

    @Override
    public boolean n() {
        return true;
    }

    public void exit() {
        finish();
    }

    @Override
    public void initListener() {
        // throttleFirst passes the first click and drops further clicks within one second, so a
        // double tap does not submit twice.
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onBackClicked);
        RxView.clicks(tv_next).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSubmitClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a learning record every time the screen returns to the foreground, not only on
        // creation.
        LearningRecordUploader.getInstance().uploadLearningRecord(this.d, 225, 263);
    }

    private void onBackClicked(Unit unit) throws Throwable {
        finish();
    }

    /**
     * Sends whatever answers, labels and remark the last collectAnswers call left and does not
     * call it itself, so before any PayEvent answers is empty and serializes as [].
     */
    private void onSubmitClicked(Unit unit) throws Throwable {
        k().submitSatisfaction(
                satisfaction.OrderNumber,
                satisfaction.CourseId,
                satisfaction.ClassId,
                satisfaction.Id,
                score,
                cn.droidlover.xdroidmvp.f.a_2.k(userId),
                cn.droidlover.xdroidmvp.f.a_2.k(ServerTimeSync.getInstance().getAdjustedTime()),
                remark,
                labels,
                new Gson().toJson(answers));
    }

    public void bindData() {
        tv_title.setText(satisfaction.CourseTitle);
        tv_desc.setText(satisfaction.ClassTitle);
        tv_teacher.setText(satisfaction.TeacherName);
        //满意度
        recycler.setLayoutManager(new LinearLayoutManager(this.d));
        satisfactionAdapter = new TeachingSatisfactionAdapter(this.d);
        recycler.setAdapter(satisfactionAdapter);
        satisfactionAdapter.setData(satisfaction.questions);
    }

    /**
     * Walks the questions in order and returns false at the first unanswered one: a type 189 or
     * 188 question with empty edit text, or a question with options but none selected. An early
     * false leaves answers and labels holding only what was gathered before that question. A
     * question can pass both the type check and the option check and add records for each.
     */
    public boolean collectAnswers() {
        answers.clear();
        labels = "";
        for (TeachingSatisfactionBean.Questions questions : satisfaction.questions) {
            // free-text remark question
            if (questions.Type == 189) {
                if (TextUtils.isEmpty(questions.edit)) {
                    return false;
                }
                remark = questions.edit;
            }
            // free-text answer question
            if (questions.Type == 188) {
                if (TextUtils.isEmpty(questions.edit)) {
                    return false;
                }
                // Free-text answers carry only QuestionId and the typed text, with no OptionId.
                AnswersBean.Answers answers1 = new AnswersBean.Answers();
                answers1.QuestionId = questions.Id;
                answers1.OptionValue = questions.edit;
                answers.add(answers1);
            }
            if (questions.Options != null && questions.Options.size() > 0) {
                boolean isSelect = false;
                // Each selected option becomes its own record, so a question with several
                // selections adds several entries with the same QuestionId.
                for (TeachingSatisfactionBean.Questions.Options option : questions.Options) {
                    if (option.isSelect) {
                        isSelect = true;
                        AnswersBean.Answers answers1 = new AnswersBean.Answers();
                        answers1.OptionId = option.Id;
                        answers1.QuestionId = questions.Id;
                        answers1.OptionValue = option.Option;
                        // Text typed on an option replaces the option's own text as the submitted
                        // value.
                        if (!TextUtils.isEmpty(option.edit)) {
                            answers1.OptionValue = option.edit;
                        }
                        answers.add(answers1);
                        if (!TextUtils.isEmpty(option.Label)) {
                            // Labels are joined with commas and no leading separator: selecting
                            // options labelled A and then B gives "A,B".
                            if (TextUtils.isEmpty(labels)){
                                labels = option.Label;
                            }else{
                                labels = labels + "," + option.Label;
                            }

                        }
                    }
                }
                if (!isSelect) {
                    return false;
                }
            }
        }
        return true;
    }
}
