/*
 * Shows a list of comments, each row with nickname, feedback text, time, an image tied to HeadUrl,
 * a score on a RatingBar and a list of labels. Every bind builds a fresh LabelAdapter with a
 * FlexboxLayoutManager for the row's nested list and fills it from the comma-separated Label
 * string. Row taps are throttled and forwarded to d().a with action code 0.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CommentsBean;


import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CommentAdapter extends b_2<CommentsBean, CommentAdapter.ViewHolder> {

    /**
     * Holds only the LabelAdapter from the most recent bind; each row's nested list keeps its own
     * adapter instance.
     */
    LabelAdapter labelAdapter;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.layout_item_commit;
    }

    @Override
    public ViewHolder i(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentsBean bean = b.get(position);
        holder.tv_name.setText(bean.NickName);
        holder.tv_comment.setText(bean.FeedBack);
        holder.tv_time.setText(bean.AddTime);
        cn.droidlover.xdroidmvp.e.b_2.a().b(bean.HeadUrl, holder.iv_icon, null);
        holder.rb_score.setRating(bean.Score);
        // A new adapter and layout manager are made on every bind, so a recycled row never shows
        // labels from its previous comment.
        labelAdapter = new LabelAdapter(a);
        holder.rv_label.setLayoutManager(new FlexboxLayoutManager(a));
        holder.rv_label.setAdapter(labelAdapter);
        // Label must be non-null; "a,b" gives two labels, and an empty string gives one empty
        // label.
        String labels[] = bean.Label.split(",");
        labelAdapter.f(labels);

        // Subscribing replaces the row's earlier click listener, and throttleFirst passes at most
        // one tap per second.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onItemClick(position, bean, holder, click));
    }

    private void onItemClick(int position, CommentsBean bean, ViewHolder holder, Unit click) throws Throwable {
        if (d() != null) {
            d().a(position, bean, 0, holder);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.baijiayun.live.ui.R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.rb_score)
        RatingBar rb_score;
        @BindView(R.id.rv_label)
        RecyclerView rv_label;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }

    }
}
