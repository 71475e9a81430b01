/*
 * Assigns all eleven view fields of MyIntegralActivity by looking up their ids inside the given
 * root view. findRequiredViewAsType fails when an id is absent or the view has another type, and
 * its message names the field. Layout ids and field types must therefore match the activity's
 * declarations.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Every field stays null until this constructor runs. The activity's g and initListener
     * dereference these fields, so binding must come first.
     */
    public MyIntegralActivity_ViewBinding(MyIntegralActivity activity, View view) {
        activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.ll_integral = Utils.findRequiredViewAsType(view, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
        activity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        activity.recycler_report = Utils.findRequiredViewAsType(view, R.id.recycler_report, "field 'recycler_report'", RecyclerView.class);
        activity.ll_get_score = Utils.findRequiredViewAsType(view, R.id.ll_get_score, "field 'll_get_score'", LinearLayout.class);
        activity.ll_integral_report = Utils.findRequiredViewAsType(view, R.id.ll_integral_report, "field 'll_integral_report'", LinearLayout.class);
        activity.iv_get_score = Utils.findRequiredViewAsType(view, R.id.iv_get_score, "field 'iv_get_score'", ImageView.class);
        activity.iv_score_report = Utils.findRequiredViewAsType(view, R.id.iv_score_report, "field 'iv_score_report'", ImageView.class);
        activity.tv_score_title = Utils.findRequiredViewAsType(view, R.id.tv_score_title, "field 'tv_score_title'", TextView.class);
        activity.tv_get_score = Utils.findRequiredViewAsType(view, R.id.tv_get_score, "field 'tv_get_score'", TextView.class);
        activity.tv_score = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tv_score'", TextView.class);
    }
}
