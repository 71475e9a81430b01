/*
 * Shows AddressBean entries as address rows from the item_my_address layout. Each bind fills the
 * name initial, full name, phone and address, and marks default entries. It also wires two
 * throttled click streams. The edit link opens AddressEditActivity with the bean under the address
 * key, and a row tap goes to d().a with code 0 when d() is non-null.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.AddressBean;
import com.qd.onlineschool.ui.activity.AddressEditActivity;

import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class AddressAdapter extends b_2<AddressBean, AddressAdapter.ViewHolder> {
    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public int h() {
        return R.layout.item_my_address;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddressBean data = b.get(position);
        // A default entry selects the initial badge and shows tv_default; any other entry clears
        // both, which matters because RecyclerView reuses holders.
        if (data.Default) {
            holder.tv_name_one.setSelected(true);
            holder.tv_default.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name_one.setSelected(false);

            holder.tv_default.setVisibility(View.GONE);
        }
        // Name must be non-empty or substring throws; Name "Lee" shows "L".
        holder.tv_name_one.setText(data.Name.substring(0, 1));
        holder.tv_name.setText(data.Name);
        holder.tv_phone.setText(data.getMobile());
        // Dashes in Region become spaces and DetailedAddress is appended directly: "A-B" plus "12
        // Road" gives "A B12 Road".
        String address=data.Region.replace("-"," ")+data.DetailedAddress;
        holder.tv_address.setText(address);
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens the editor once.
        RxView.clicks(holder.tv_edit).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            a_2 router = a_2.c((Activity) a);
            router.h(AddressEditActivity.class);
            router.e("address", data);
            router.b();
        });

        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            if (d() != null) {
                d().a(position, data, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_name_one;

        @BindView
        TextView tv_name;

        @BindView
        TextView tv_phone;

        @BindView
        TextView tv_address;

        @BindView
        TextView tv_default;

        @BindView
        TextView tv_edit;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}
