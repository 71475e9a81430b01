/*
 * Lists TaskBean tasks as item_task rows with a title, a completion count, a score and an action
 * button, tv_go. onBindViewHolder chooses the button's label and styling from RedeemScore,
 * CompletedCount and Type. It also stores in the button's selected state whether RedeemScore is
 * positive. handleItemClick reads that state to choose between calling d().a(...) and opening an
 * activity picked by the task's JumpUrl code.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.TaskBean;
import com.qd.onlineschool.ui.activity.CourseActivity;
import com.qd.onlineschool.ui.activity.GoodActivity;
import com.qd.onlineschool.ui.activity.LanguageTestingStyleActivity;
import com.qd.onlineschool.ui.activity.LearningTaskCenterActivity;
import com.qd.onlineschool.ui.activity.MainActivity;
import com.qd.onlineschool.ui.activity.MyOrderActivity;
import com.qd.onlineschool.ui.activity.PublicCourseActivity;
import com.qd.onlineschool.ui.activity.SelfStudyActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TaskAdapter extends b_2<TaskBean, TaskAdapter.ViewHolder> {
    public TaskAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_task;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final TaskBean data = b.get(position);
        viewHolder.tv_title.setText(data.Title);
        viewHolder.tv_size.setText("完成次数：" + data.CompletedCount);
        // A Value of 5 shows as "+5".
        viewHolder.tv_score.setText("+" + data.Value);
        // Any positive RedeemScore marks the button selected, and handleItemClick checks that same
        // flag, so the label and the click behaviour stay in step.
        if (data.RedeemScore > 0) {
            viewHolder.tv_go.setSelected(true);
            viewHolder.tv_go.setText("点击领取");
        } else {
            viewHolder.tv_go.setSelected(false);
            viewHolder.tv_go.setText("去完成");
        }
        // This check runs after the one above and overrides its label. A Type 111 task completed
        // once with nothing to redeem reads 已完成, with muted colour and the done background. It
        // stays unselected, so a tap still follows its JumpUrl.
        if (data.Type == 111 && data.CompletedCount == 1 && data.RedeemScore == 0) {
            viewHolder.tv_go.setText("已完成");
            viewHolder.tv_go.setTextColor(a(R.color.c_text_muted));
            viewHolder.tv_go.setBackground(b(R.drawable.task_go_done));
        } else {
            viewHolder.tv_go.setTextColor(a(R.color.theme_highlight));
            viewHolder.tv_go.setBackground(b(R.drawable.round_go_normal));
        }
        // The lambda captures position and data from this bind, so a click refers to the item
        // bound at that moment.
        RxView.clicks(viewHolder.tv_go)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    handleItemClick(viewHolder, position, data, v);
                });
    }

    private void handleItemClick(TaskAdapter.ViewHolder viewHolder, int i, TaskBean data, Unit v) throws Throwable {
        // A reward is waiting: hand the click to the item listener
        if (viewHolder.tv_go.isSelected()) {
            if (d() != null) {
                // Receives the position, the bean, the constant 0 and the holder. When d() returns
                // null, the tap is ignored.
                d().a(i, data, 0, viewHolder);
            }
        } else {
            // Otherwise open the screen that belongs to the task's jump code
            switch (data.JumpUrl) {
                case 205: {
                    a_2 router = a_2.c((Activity) a);
                    router.h(MainActivity.class);
                    router.b();
                    break;
                }
                case 206: {
                    a_2 router = a_2.c((Activity) a);
                    router.h(PublicCourseActivity.class);
                    router.b();
                    break;
                }
                case 207: {
                    a_2 router = a_2.c((Activity) a);
                    router.h(LearningTaskCenterActivity.class);
                    router.b();
                    break;
                }
                case 208: {
                    a_2 router = a_2.c((Activity) a);
                    router.h(SelfStudyActivity.class);
                    router.b();
                    break;
                }
                case 209: {
                    a_2 router = a_2.c((Activity) a);
                    router.h(LanguageTestingStyleActivity.class);
                    router.b();
                    break;
                }
                case 210: {
                    a_2 router = a_2.c((Activity) a);
                    router.h(CourseActivity.class);
                    router.b();
                    break;
                }
                case 211: {
                    a_2 router = a_2.c((Activity) a);
                    router.h(MyOrderActivity.class);
                    router.b();
                    break;
                }
                case 212: {
                    a_2 router = a_2.c((Activity) a);
                    router.h(GoodActivity.class);
                    router.b();
                    break;
                }
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;
        @BindView
        TextView tv_score;
        @BindView
        TextView tv_size;
        @BindView
        TextView tv_go;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}
