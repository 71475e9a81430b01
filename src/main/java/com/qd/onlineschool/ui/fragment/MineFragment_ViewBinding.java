/*
 * Fills each @BindView field of MineFragment by looking up its id in the inflated source view with
 * ButterKnife's Utils.findRequiredViewAsType. That call checks that the view exists and has the
 * expected class, and otherwise throws an IllegalStateException naming the field. The fields are
 * package-private, which lets this class in the same package assign them directly.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.live.ui.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * All sixteen bound fields are set here. Each quoted description is used only in the exception
     * message. A missing or wrongly typed view stops the constructor at that line, which leaves
     * the later fields unset.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
        target.tv_calendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tv_mouth'", TextView.class);
        target.tv_no_view = Utils.findRequiredViewAsType(source, R.id.tv_no_view, "field 'tv_no_view'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
        target.tv_today_task = Utils.findRequiredViewAsType(source, R.id.tv_today_task, "field 'tv_today_task'", TextView.class);
        target.recycler_today_task = Utils.findRequiredViewAsType(source, R.id.recycler_today_task, "field 'recycler_today_task'", RecyclerView.class);
        target.rv_tool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rv_tool'", RecyclerView.class);
        target.ll_today_task = Utils.findRequiredViewAsType(source, R.id.ll_today_task, "field 'll_today_task'", LinearLayout.class);
        target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
        target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
        target.ll_good = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'll_good'", LinearLayout.class);
    }

    @Override
    public  void unbind() {

    }


}
