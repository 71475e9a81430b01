/*
 * Lists course catalogues, each row showing an optional title followed by a nested vertical list
 * of that catalogue's chapters. Binding a row creates a new ChapterAdapter, attaches it with a
 * LinearLayoutManager and feeds it the catalogue's own Catalogues list. Because of this, each
 * row's lesson numbering starts from a fresh adapter whose counter is zero. The title, with ":"
 * appended, shows only when layoutStyle is 2.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseBean;

public class CatalogAdapter extends b_2<CourseBean.Catalogues, CatalogAdapter.ViewHolder> {
    /**
     * Holds only the adapter created by the most recent bind; earlier rows keep theirs through
     * their own RecyclerView.
     */
    ChapterAdapter chapterAdapter;
    int layoutStyle;
    String courseType;
    String courseId;
    private boolean purchased;

    public CatalogAdapter(Context context, String courseType, String courseId, boolean purchased, int layoutStyle) {
        super(context);
        this.courseType = courseType;
        this.courseId = courseId;
        this.purchased = purchased;
        this.layoutStyle = layoutStyle;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int h() {
        return R.layout.item_catalog;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        CourseBean.Catalogues catalogues = b.get(position);

        viewHolder.tv_course_package_title.setText(catalogues.Title + ":");
        // Arguments go by position: ClassType fills ChapterAdapter's courseType, this adapter's
        // courseType fills its courseId, and courseId fills its sessionId.
        chapterAdapter = new ChapterAdapter(a, catalogues.ClassType, courseType, courseId, purchased);
        viewHolder.recycler.setLayoutManager(new LinearLayoutManager(a));
        viewHolder.recycler.setAdapter(chapterAdapter);
        chapterAdapter.setData(catalogues.Catalogues);

        if (layoutStyle == 2) {
            viewHolder.tv_course_package_title.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_course_package_title.setVisibility(View.GONE);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_package_title)
        TextView tv_course_package_title;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}
