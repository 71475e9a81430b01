/*
 * Draws a scale of Integer steps, one row each, and highlights every step up to the current level.
 * setLevel stores the level and redraws the rows. onBindViewHolder compares each step with the
 * level to set the selected state of both texts.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;

public class SeekBarAdapter extends b_2<Integer, SeekBarAdapter.ViewHolder> {


    /**
     * Starts at 0, so until setLevel is called only steps at or below 0 are highlighted.
     */
    private int level;

    public SeekBarAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public int h() {
        return R.layout.item_seek_bar;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Integer index = b.get(position);
        holder.tv_title.setText("" + index);

        // Only inner steps show a tip. Steps 0 and 10 use INVISIBLE rather than GONE, so the tip
        // still takes its space in the row.
        if (index != 0 && index != 10) {
            holder.tv_tips.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tips.setVisibility(View.INVISIBLE);
        }

        // For example, with level 3, steps 0 to 3 are selected and steps 4 and above are not. A
        // null step would already fail when unboxed in the check above.
        if (index <= level) {
            holder.tv_tips.setSelected(true);
            holder.tv_title.setSelected(true);
        } else {
            holder.tv_tips.setSelected(false);
            holder.tv_title.setSelected(false);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_tips)
        TextView tv_tips;

        public ViewHolder(View v) {
            super(v);
            c.b(this, v);
        }
    }

    public void setLevel(int level) {
        this.level = level;

        // Every row is rebound, because a change of level can change any step's selection.
        notifyDataSetChanged();
    }
}
