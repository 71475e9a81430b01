/*
 * Shows VideoIntroBean entries from R.layout.item_video_intro as a title above a MyJzvdStd player.
 * Each bind sets the title and hands CoverImg with the player's posterImageView to b_2. It then
 * calls setUp, fixes the ratio at 16 by 9 and passes VideoTime to setTime.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.App;
import com.qd.onlineschool.R;
import com.qd.onlineschool.model.VideoIntroBean;
import com.qd.onlineschool.widget.MyJzvdStd;

public class VideoIntroAdapter extends b_2<VideoIntroBean, VideoIntroAdapter.ViewHolder> {

    public VideoIntroAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int h() {
        return R.layout.item_video_intro;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VideoIntroBean videoIntroBean = b.get(position);

        holder.tv_title.setText(videoIntroBean.Title);
        // Fully qualified because this file already extends the other b_2 class, from the b
        // package.
        cn.droidlover.xdroidmvp.e.b_2.a().c(videoIntroBean.CoverImg, holder.jz_video.posterImageView, 20, null);

        // The player is given the string App.getHelper(a).j returns for VideoUrl, not VideoUrl
        // itself.
        String proxyUrl = App.getHelper(a).j(videoIntroBean.VideoUrl);
        // The empty second argument and the 0 are the same for every item; only the URL varies.
        holder.jz_video.setUp(proxyUrl, "", 0);
        // Set again on every bind, right after setUp, so recycled holders always carry 16 and 9.
        holder.jz_video.widthRatio = 16;
        holder.jz_video.heightRatio = 9;
        holder.jz_video.setTime(videoIntroBean.VideoTime);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.jz_video)
        MyJzvdStd jz_video;

        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}
