/*
 * Shows each CourseSelectBean.Child as a title plus an edit box, and writes whatever the user
 * types back into that child's edit field. Each ViewHolder keeps the TextWatcher currently
 * attached to its box. A bind therefore removes the old watcher, sets the stored text, and only
 * then attaches a new watcher tied to the newly bound child.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseSelectBean;

public class CourseChildSelectAdapter extends b_2<CourseSelectBean.Child, CourseChildSelectAdapter.ViewHolder> {

    public CourseChildSelectAdapter(Context context) {
        super(context);
    }

    // layout resource of one item
    @Override
    public int h() {
        return R.layout.item_course_child_select;
    }

    @Override
    public CourseChildSelectAdapter.ViewHolder i(View view) {
        return new CourseChildSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseChildSelectAdapter.ViewHolder holder, int position) {
        final CourseSelectBean.Child child = b.get(position);
        holder.tv_title.setText(child.name);
        // The old watcher has to be removed first. Otherwise setText below would fire it and copy
        // this child's text into the child the recycled row showed before, and watchers would pile
        // up on the box.
        if (holder.watcher != null) {
            holder.et_info.removeTextChangedListener(holder.watcher);
        }
        holder.et_info.setText(child.edit);
        holder.et_info.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text on every change, so reading child.edit later gives the latest
                // typed value without a separate save step.
                child.edit = s.toString();
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.et_info)
        EditText et_info;
        /**
         * Null until the first bind; it keeps the watcher attached to et_info so the next bind can
         * detach it.
         */
        TextWatcher watcher;
        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}
