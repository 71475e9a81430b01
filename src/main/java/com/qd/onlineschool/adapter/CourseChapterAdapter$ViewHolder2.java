/*
 * Holds a single title text view, tagged with R.id.tv_title, which ViewHolder2_ViewBinding assigns
 * from the row view.
 */
package com.qd.onlineschool.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qd.onlineschool.R;

public class CourseChapterAdapter$ViewHolder2 extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tv_title;

    protected CourseChapterAdapter$ViewHolder2() {
        super(null);
    }
}
