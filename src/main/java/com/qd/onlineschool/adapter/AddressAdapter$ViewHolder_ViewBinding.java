/*
 * Looks up the six TextViews of an AddressAdapter.ViewHolder in the item view by id and stores
 * them in its fields; a missing id makes findRequiredViewAsType throw with the quoted field name.
 */
package com.qd.onlineschool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.onlineschool.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder{
    public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tv_name_one=Utils.findRequiredViewAsType(view, R.id.tv_name_one,"field 'tv_name_one'",TextView.class);
        // tv_name takes its id from the com.baijiayun.live.ui R class, while the other five use
        // this app's R.
        viewHolder.tv_name=Utils.findRequiredViewAsType(view, com.baijiayun.live.ui.R.id.tv_name,"field 'tv_name'",TextView.class);
        viewHolder.tv_phone=Utils.findRequiredViewAsType(view, R.id.tv_phone,"field 'tv_phone'",TextView.class);
        viewHolder.tv_address=Utils.findRequiredViewAsType(view, R.id.tv_address,"field 'tv_address'",TextView.class);
        viewHolder.tv_default=Utils.findRequiredViewAsType(view, R.id.tv_default,"field 'tv_default'",TextView.class);
        viewHolder.tv_edit=Utils.findRequiredViewAsType(view, R.id.tv_edit,"field 'tv_edit'",TextView.class);
    }


    @Override
    public void unbind() {

    }
}
