/*
 * Binds course chapters to a RecyclerView list that mixes heading rows and live-lesson rows,
 * chosen per item by its Type. A lesson row shows title, index, time range, a homework label and a
 * live status worked out by comparing ServerTimeSync's adjusted time with the chapter's start and
 * end times. Taps on the action and homework labels are throttled and routed to private handlers,
 * which either call d().a with an action code or post the exam request that opens
 * PrepsmithActivity on success.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.a_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.ChineseNumeralFormatter;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.SmithExamBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.PrepsmithActivity;
import com.qd.onlineschool.dialog.HomeworkReviewDialog;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ChapterDetailAdapter extends a_2<CourseBean.Catalogues.Chapter, RecyclerView.ViewHolder> {

    /**
     * Sent as the sourceId of every exam request made from a homework tap.
     */
    private String courseId;

    public ChapterDetailAdapter(Context context, String courseId) {
        super(context);
        this.courseId = courseId;
    }

    /**
     * Reads Type from the chapter at this position; onCreateViewHolder turns 1 into a heading row
     * and any other value into a lesson row.
     */
    @Override
    public int getItemViewType(int position) {
        return b.get(position).Type;
    }

    /**
     * Posts the request with the session token, job id, chapter id and source id, passes it
     * through two h calls and hands it to W with a callback; a response whose succ flag is false
     * is dropped without a message.
     */
    public void requestExam(int jobId, String chapterId, String sourceId) {
    ApiClient.getService()
            .postSmithExam(UserSession.getInstance().getToken(), jobId, chapterId, sourceId)
            .h(g_2.b())
            .h(g_2.h())
            .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<SmithExamBean>>() {
                @Override
                protected void c(d_2 e) {
                    // Because + binds tighter than ?:, the error text is appended only in the
                    // second case: when e.a() returns 1 the toast reads 无网络连接 (no network
                    // connection), otherwise 请求错误 (request error) followed by the message.
                    Toast.makeText(a, e.a() == 1 ? "无网络连接" : "请求错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(OKResponse<SmithExamBean> babianFrameInfoBeanOKResponse) {
                    // 处理服务器响应
                    if (babianFrameInfoBeanOKResponse.succ) {

                        // The cast needs a to be an Activity at run time; with any other Context
                        // it throws ClassCastException.
                        cn.droidlover.xdroidmvp.j.a_2 router =
                                cn.droidlover.xdroidmvp.j.a_2.c((Activity) ChapterDetailAdapter.this.a);
                        router.h(PrepsmithActivity.class);
                        router.f("title", "Prepsmith");
                        router.f("url", babianFrameInfoBeanOKResponse.results.ExamUrl);
                        router.b();

                    }
                }
            });
}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseBean.Catalogues.Chapter chapter = b.get(position);
        if (holder instanceof EmptyHolder) {
            EmptyHolder viewHolder = (EmptyHolder) holder;
            viewHolder.tv_title.setText("第" + ChineseNumeralFormatter.convertToChinese(chapter.index) + "章" + "  " + chapter.Title);
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_title.setText(chapter.Title);
            viewHolder.tv_index.setText(ChineseNumeralFormatter.formatTwoDigits(chapter.index));

            // Visibility is restored first because a recycled row may arrive hidden from a
            // status-0 chapter; a JobStatus outside 0, 194, 195 and 196 leaves the label visible
            // with the previous bind's text.
            viewHolder.tv_task.setVisibility(View.VISIBLE);
            if (chapter.JobStatus == 0) {
                viewHolder.tv_task.setText("没有作业");
                viewHolder.tv_task.setVisibility(View.GONE);
            } else if (chapter.JobStatus == 194) {
                viewHolder.tv_task.setText("去做作业");
            } else if (chapter.JobStatus == 195) {
                viewHolder.tv_task.setText("等待打分");
            } else if (chapter.JobStatus == 196) {
                viewHolder.tv_task.setText("查看成绩");
            }

            viewHolder.tv_time.setText(
                    cn.droidlover.xdroidmvp.f.a_2.g(cn.droidlover.xdroidmvp.f.a_2.b(chapter.SchoolTime).getTime()) +
                            "-" + cn.droidlover.xdroidmvp.f.a_2.d(cn.droidlover.xdroidmvp.f.a_2.b(chapter.QuittingTime).getTime())
            );

            // Visibility and selection are reset before branching because rows are recycled and
            // the branches below set only the states they need.
            viewHolder.ll_status.setVisibility(View.VISIBLE);
            viewHolder.tv_go_tv.setVisibility(View.VISIBLE);

            viewHolder.ll_status.setSelected(false);
            viewHolder.tv_status.setSelected(false);
            viewHolder.tv_go_tv.setSelected(true);

            // Both bounds are exclusive: a time strictly inside shows LIVE, one after the end
            // shows END, and anything else, including a time exactly equal to either bound, hides
            // the status and action views.
            if (ServerTimeSync.getInstance().getAdjustedTime() > cn.droidlover.xdroidmvp.f.a_2.b(chapter.SchoolTime).getTime()
                    && ServerTimeSync.getInstance().getAdjustedTime() < cn.droidlover.xdroidmvp.f.a_2.b(chapter.QuittingTime).getTime()) {

                viewHolder.iv_icon.setImageResource(R.drawable.show_start);
                viewHolder.tv_status.setText("LIVE");
                viewHolder.tv_status.setSelected(true);
                viewHolder.ll_status.setSelected(true);
                viewHolder.tv_go_tv.setText("进直播间");

                // Subscribing installs a new click listener on tv_go_tv, replacing the one from an
                // earlier bind; throttleFirst passes taps at 0 ms and 1200 ms but drops one at 400
                // ms.
                RxView.clicks(viewHolder.tv_go_tv)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(click -> enterLiveRoom(chapter, position, viewHolder, click));
            } else if (ServerTimeSync.getInstance().getAdjustedTime() > cn.droidlover.xdroidmvp.f.a_2.b(chapter.QuittingTime).getTime()) {

                // After the end, a non-empty VideoToken gives a 查看回放 (view replay) button;
                // playReplay itself checks only RoomId before acting.
                if (!TextUtils.isEmpty(chapter.VideoToken)) {
                    viewHolder.iv_icon.setImageResource(R.drawable.show_over);
                    viewHolder.tv_status.setText("END");
                    viewHolder.tv_go_tv.setText("查看回放");
                    RxView.clicks(viewHolder.tv_go_tv)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(click -> playReplay(chapter, position, viewHolder, click));
                } else {
                    viewHolder.iv_icon.setImageResource(R.drawable.show_over);
                    viewHolder.tv_status.setText("END");
                    viewHolder.tv_go_tv.setSelected(false);
                    viewHolder.tv_go_tv.setText("暂无回放");
                    // Clears any listener a previous bind installed through RxView, so this
                    // recycled row ignores taps.
                    viewHolder.tv_go_tv.setOnClickListener(null);
                }
            } else {
                // Before the start, the status and action views are hidden but keep their layout
                // space, since INVISIBLE is used rather than GONE.
                viewHolder.ll_status.setVisibility(View.INVISIBLE);
                viewHolder.tv_go_tv.setVisibility(View.INVISIBLE);
            }


            // The homework label is wired on every lesson row, even when hidden for status 0;
            // onTaskClick ignores statuses other than 194 and 196.
            RxView.clicks(viewHolder.tv_task)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(click -> onTaskClick(chapter, click));


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the empty layout and an EmptyHolder; any other value gets the chapter-detail
        // layout and a ViewHolder, which onBindViewHolder tells apart with instanceof.
        if (viewType == 1) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_empty, parent, false);
            return new EmptyHolder(contentView);
        } else {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_chapter_detail, parent, false);
            return new ViewHolder(contentView);
        }
    }

    /**
     * Does nothing when RoomId is empty; otherwise passes position, chapter, action code 1 and the
     * holder to d().a, provided d() is not null.
     */
    private void enterLiveRoom(CourseBean.Catalogues.Chapter chapter, int position, ViewHolder viewHolder, Unit click) throws Throwable {
        if (TextUtils.isEmpty(chapter.RoomId)) {
            return;
        }
        if (d() != null) {
            d().a(position, chapter, 1, viewHolder);
        }
    }

    /**
     * Same RoomId guard as enterLiveRoom, but sends action code 2 instead of 1.
     */
    private void playReplay(CourseBean.Catalogues.Chapter chapter, int position, ViewHolder viewHolder, Unit click) throws Throwable {

        if (TextUtils.isEmpty(chapter.RoomId)) {
            return;
        }
        if (d() != null) {
            d().a(position, chapter, 2, viewHolder);
        }
    }

    /**
     * Status 194 posts the exam request for this chapter and courseId; 196 opens
     * HomeworkReviewDialog with the three counts as strings plus the chapter id; any other status
     * does nothing.
     */
    private void onTaskClick(CourseBean.Catalogues.Chapter chapter, Unit click) throws Throwable {

        if (chapter.JobStatus == 194) {
            requestExam(chapter.JobId, chapter.Id, courseId);
        } else if (chapter.JobStatus == 196) {
            HomeworkReviewDialog dialog = new HomeworkReviewDialog(a,
                    chapter.QuestionCount + "", chapter.SubmmitCount + "", chapter.CorrectCount + "", chapter.Id);
            dialog.show();
        }

    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public EmptyHolder(View view) {
            super(view);
            c.b(this, view);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_go_tv)
        TextView tv_go_tv;
        @BindView(R.id.tv_task)
        TextView tv_task;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.ll_status)
        LinearLayout ll_status;

        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }

    }
}
