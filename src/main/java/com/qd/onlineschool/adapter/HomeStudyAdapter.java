/*
 * Shows HomeStudyBean entries, a name plus a drawable resource id, as rows from item_home_study. A
 * tap passes SelfStudyActivity and the id that EnumRepository maps to the row's name through a_2.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.model.HomeStudyBean;
import com.qd.onlineschool.ui.activity.SelfStudyActivity;

public class HomeStudyAdapter extends b_2<HomeStudyBean, HomeStudyAdapter.ViewHolder> {

    public HomeStudyAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_home_study;
    }

    @Override
    public ViewHolder i(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeStudyBean homeStudyBean = b.get(position);
        holder.tv_title.setText(homeStudyBean.name);
        // icon is a drawable resource id, set directly on the image view.
        holder.iv_icon.setImageResource(homeStudyBean.icon);

        // Uses a plain click listener, so unlike the other adapters repeated taps are not
        // throttled; each call replaces the row's previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a_2 r = a_2.c((Activity) a);
                r.h(SelfStudyActivity.class);
                // The looked-up id is passed as is through d, whereas HomeCourseAdapter turns it
                // into a String and passes it through f.
                r.d("id", EnumRepository.getInstance().getIdByName(homeStudyBean.name));
                r.b();
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}
