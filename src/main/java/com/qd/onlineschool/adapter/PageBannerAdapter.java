/*
 * Feeds PageInfoBean items into a banner: each page is a full-size, center-cropped ImageView
 * filled from the item's ImageArrays, and a click on it opens a screen chosen by the item's
 * ContentType. onCreateHolder builds the view, and onBindView fills it and subscribes to its
 * clicks. navigateToDetail makes the choice, using the activity given to the constructor.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.model.PageInfoBean;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;
import com.qd.onlineschool.ui.activity.SelfStudyDetailsActivity;
import com.qd.onlineschool.ui.activity.WebActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class PageBannerAdapter extends BannerAdapter<PageInfoBean, PageBannerAdapter.PageBannerViewHolder> {

    /**
     * Activity passed to a_2.c on every click; the adapter keeps it for its whole life.
     */
    private Activity activity;

    public PageBannerAdapter(Activity activity, List<PageInfoBean> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public void onBindView(PageBannerViewHolder holder, PageInfoBean data, int position, int size) {
        b_2.a().a(holder.imageView, data.ImageArrays, null);

        // Clicks are throttled so only the first in each one-second window passes: taps at 0 ms,
        // 400 ms and 1200 ms reach navigateToDetail twice, not three times.
        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(t -> navigateToDetail(data, t));
    }

    private void navigateToDetail(PageInfoBean data, Unit t) throws Throwable {
        // ContentType 48, 49 and 183 open course, self-study or public-course details with JumpUrl
        // under key id. 50 opens WebActivity with Title and with JumpUrl as url. Any other value
        // does nothing.
        if (data.ContentType == 48) {
            a_2 jumper = a_2.c(activity);
            jumper.h(CourseDetailsActivity.class);
            jumper.f("id", data.JumpUrl);
            jumper.b();
        } else if (data.ContentType == 49) {
            a_2 jumper = a_2.c(activity);
            jumper.h(SelfStudyDetailsActivity.class);
            jumper.f("id", data.JumpUrl);
            jumper.b();
        } else if (data.ContentType == 183) {
            a_2 jumper = a_2.c(activity);
            jumper.h(PublicCourseDetailsActivity.class);
            jumper.f("id", data.JumpUrl);
            jumper.b();
        } else if (data.ContentType == 50) {
            a_2 jumper = a_2.c(activity);
            jumper.h(WebActivity.class);
            jumper.f("title", data.Title);
            jumper.f("url", data.JumpUrl);
            jumper.b();
        }
    }

    @Override
    public PageBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated, so the holder's root view and its
        // imageView are the same object.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PageBannerViewHolder(imageView);
    }

    class PageBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public PageBannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
