/*
 * Binds each @BindView field of TeacherFragment to the view with the matching id inside the given
 * root view. Each lookup goes through Utils.findRequiredViewAsType, so a view that is missing or
 * of the wrong type makes binding fail. The field description string is used in that error
 * message. unbind does nothing, so the fields stay set after unbinding.
 */
package com.qd.onlineschool.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;
import com.qd.onlineschool.widget.NoDataView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TeacherFragment_ViewBinding implements Unbinder {

    /**
     * Requires that source already holds the inflated screen_teacher layout, because every view
     * here is looked up as required.
     */
    public TeacherFragment_ViewBinding(final TeacherFragment fragment, View source) {
        fragment.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", android.widget.ImageView.class);
        fragment.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", android.widget.ImageView.class);
        fragment.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", androidx.recyclerview.widget.RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        fragment.rl_title_show = Utils.findRequiredViewAsType(source, R.id.rl_title_show, "field 'rl_title_show'", RelativeLayout.class);
        fragment.rl_title_onclick = Utils.findRequiredViewAsType(source, R.id.rl_title_onclick, "field 'rl_title_onclick'", RelativeLayout.class);
        fragment.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        fragment.iv_close_search = Utils.findRequiredViewAsType(source, R.id.iv_close_search, "field 'iv_close_search'", ImageView.class);
        fragment.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        fragment.ll_hide_show = Utils.findRequiredViewAsType(source, R.id.ll_hide_show, "field 'll_hide_show'", LinearLayout.class);
        fragment.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
