/*
 * Holds the title, size, time and icon views of a chapter row, each tagged with its @BindView id;
 * CourseChapterAdapter$ViewHolder1_ViewBinding assigns them from the row view.
 */
package com.qd.onlineschool.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qd.onlineschool.R;

public class CourseChapterAdapter$ViewHolder1 extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    protected CourseChapterAdapter$ViewHolder1() {
        super(null);
    }
}
