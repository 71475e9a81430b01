/*
 * Fills TaskCenterActivity's seven view fields, the two arrow icons, back icon, both text labels
 * and both RecyclerViews, by looking each id up in the given root view and casting it to the
 * field's type. Utils.findRequiredViewAsType throws an IllegalStateException naming the field when
 * the id is absent or the view has another type, so the layout must hold all seven ids with
 * matching classes.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
    public TaskCenterActivity_ViewBinding(TaskCenterActivity taskCenterActivity, View view) {
        taskCenterActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        taskCenterActivity.iv_remove = Utils.findRequiredViewAsType(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
        taskCenterActivity.iv_add = Utils.findRequiredViewAsType(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        taskCenterActivity.tv_data = Utils.findRequiredViewAsType(view, R.id.tv_data, "field 'tv_data'", TextView.class);
        taskCenterActivity.tv_task_time = Utils.findRequiredViewAsType(view, R.id.tv_task_time, "field 'tv_task_time'", TextView.class);
        taskCenterActivity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        taskCenterActivity.recycler_calender = Utils.findRequiredViewAsType(view, R.id.recycler_calender, "field 'recycler_calender'", RecyclerView.class);
    }
}
