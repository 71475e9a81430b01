/*
 * Binds each LanguageTestingStyleBean to its row: the icon by drawable resource id, then the title
 * and the tip. Each bind also subscribes to the row's clicks. The lambda holds the bean of that
 * bind, and that bean is passed on when the row is tapped.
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
import com.qd.onlineschool.model.LanguageTestingStyleBean;
import com.qd.onlineschool.ui.activity.LanguageTestingDetailsActivity;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * The kinds of language test: icon, title and tip. A row tap opens LanguageTestingDetailsActivity
 * with the chosen style under "item".
 */
public class LanguageTestingStyleAdapter extends b_2<LanguageTestingStyleBean, LanguageTestingStyleAdapter.ViewHolder> {

    public LanguageTestingStyleAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_language_testing_style;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LanguageTestingStyleBean style = b.get(position);
        holder.iv_icon.setImageResource(style.icon);
        holder.tv_title.setText(style.title);
        holder.tv_tip.setText(style.tip);
        // Taps are throttled to the first one in each second, so a double tap starts the
        // navigation only once.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            // a must hold an Activity when a row is tapped; otherwise this cast throws
            // ClassCastException. A new a_2 is made for every tap.
            a_2 router = a_2.c((Activity) a);
            router.h(LanguageTestingDetailsActivity.class);
            router.e("item", style);
            router.b();
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_tip)
        TextView tv_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            c.b(this, itemView);
        }
    }
}
