/*
 * Binds course chapters to a RecyclerView list of heading rows and video rows, chosen per item by
 * Type. A video row shows title, index, duration, watch count, a homework label and a video button
 * whose look depends on VideoId. Button taps go through playVideo to d().a with action code 0, and
 * homework taps either post the exam request, which opens PrepsmithActivity on success, or open
 * HomeworkReviewDialog.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ChapterDetailVideoAdapter extends a_2<CourseBean.Catalogues.Chapter, RecyclerView.ViewHolder> {

    public ChapterDetailVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 becomes a heading row in onCreateViewHolder; any other value becomes a video row.
        return b.get(position).Type;
    }

    /**
     * Only a response whose succ flag is true opens PrepsmithActivity with the returned ExamUrl;
     * failures show a toast and a false succ is dropped silently.
     */
    public void requestExam(int jobId, String chapterId, String sourceId) {
        ApiClient.getService()
                .postSmithExam(UserSession.getInstance().getToken(), jobId, chapterId, sourceId)
                .h(g_2.b())
                .h(g_2.h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<SmithExamBean>>() {
                    @Override
                    protected void c(d_2 e) {
                        // Only the second message gets e.getMessage() appended, because + binds
                        // tighter than ?:.
                        Toast.makeText(a, e.a() == 1 ? "无网络连接" : "请求错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OKResponse<SmithExamBean> babianFrameInfoBeanOKResponse) {
                        // 处理服务器响应
                        if (babianFrameInfoBeanOKResponse.succ) {

                            // Needs a to be an Activity at run time, or the cast throws
                            // ClassCastException.
                            cn.droidlover.xdroidmvp.j.a_2 router =
                                    cn.droidlover.xdroidmvp.j.a_2.c((Activity) ChapterDetailVideoAdapter.this.a);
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

            // Each listed status also sets the label's selected state, so 194 highlights it; a
            // status outside 0 and 194 to 196 keeps text and selection from the previous bind.
            viewHolder.tv_task.setVisibility(View.VISIBLE);
            if (chapter.JobStatus == 0) {
                viewHolder.tv_task.setText("没有作业");
                viewHolder.tv_task.setVisibility(View.GONE);
            } else if (chapter.JobStatus == 194) {
                viewHolder.tv_task.setText("去做作业");
                viewHolder.tv_task.setSelected(true);
            } else if (chapter.JobStatus == 195) {
                viewHolder.tv_task.setText("等待打分");
                viewHolder.tv_task.setSelected(false);
            } else if (chapter.JobStatus == 196) {
                viewHolder.tv_task.setText("查看成绩");
                viewHolder.tv_task.setSelected(false);
            }

            // Duration is shown as given, with no parsing, and the count gets the suffix 次
            // (times), so a WatchNum of 5 reads 5次.
            viewHolder.tv_time.setText(chapter.Duration);

            viewHolder.tv_count.setText(chapter.WatchNum + "次");

            // A non-empty VideoId selects the button, labels it 查看视频 (watch video) and shows the
            // duration block; an empty one shows 暂无视频 (no video) unselected and removes that block
            // with GONE.
            if (!TextUtils.isEmpty(chapter.VideoId)) {
                viewHolder.tv_go_tv.setText("查看视频");
                viewHolder.tv_go_tv.setSelected(true);
                viewHolder.ll_time.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_go_tv.setText("暂无视频");
                viewHolder.tv_go_tv.setSelected(false);
                viewHolder.ll_time.setVisibility(View.GONE);
            }

            RxView.clicks(viewHolder.tv_task)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(click -> onTaskClick(chapter, click));

            // The button is wired even without a video, where playVideo returns early; each
            // subscription replaces the listener from the previous bind, and throttleFirst lets
            // one tap through per second.
            RxView.clicks(viewHolder.tv_go_tv)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(click -> playVideo(chapter, position, viewHolder, click));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 inflates the empty layout as an EmptyHolder; all others inflate the video
        // layout as a ViewHolder.
        if (viewType == 1) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_empty, parent, false);
            return new EmptyHolder(contentView);
        } else {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_chapter_detail_video, parent, false);
            return new ViewHolder(contentView);
        }
    }

    /**
     * Returns when VideoId is empty; otherwise hands position, chapter, action code 0 and the
     * holder to d().a if d() is not null.
     */
    private void playVideo(CourseBean.Catalogues.Chapter chapter, int position, ViewHolder viewHolder, Unit click) throws Throwable {

        if (TextUtils.isEmpty(chapter.VideoId)) {
            return;
        }
        if (d() != null) {
            d().a(position, chapter, 0, viewHolder);
        }
    }

    /**
     * Status 194 posts the exam request with the fixed source id "31" instead of a course id; 196
     * opens HomeworkReviewDialog with the counts as strings and the chapter id; other statuses do
     * nothing.
     */
    private void onTaskClick(CourseBean.Catalogues.Chapter chapter, Unit click) throws Throwable {

        if (chapter.JobStatus == 194) {
            requestExam(chapter.JobId, chapter.Id, "31");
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
        @BindView(com.baijiayun.live.ui.R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_go_tv)
        TextView tv_go_tv;
        @BindView(R.id.tv_task)
        TextView tv_task;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.ll_time)
        LinearLayout ll_time;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }

    }
}
