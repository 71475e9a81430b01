/*
 * Shows a list of coupons in a dialog pinned to the bottom of the screen and reports the chosen
 * position to an OnCouponSelectListener on confirm. initView fills the adapter from the list
 * passed to the constructor, so the list is assigned first. The callback given to the adapter's g
 * method records the position it receives and highlights it. Confirm clicks are throttled to one
 * per second and dismiss the dialog before the listener is called.
 */
package com.qd.onlineschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.b_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CouponSelectAdapter;
import com.qd.onlineschool.model.CouponBean;


import java.util.List;
import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import java.util.concurrent.TimeUnit;

/**
 * Description ： 选择优惠券
 */

public class CouponSelectDialog extends Dialog {

    private Context context;
    /**
     * Index into coupons that is reported on confirm. It is never set from the constructor, so it
     * stays at the int default of 0 until the adapter callback passes a position.
     */
    private int selectedIndex;
    private View contentView;
    private List<CouponBean> coupons;

    public CouponSelectDialog(Context context, List<CouponBean> coupons) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.coupons = coupons;

        initView();

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.PopupAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Same sizing as the other bottom dialogs: 95% of the display width, for example 720 px
        // becomes 684.
        lp.width = (int) (CouponSelectDialog.this.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    /**
     * Runs for the first click in each one-second window from throttleFirst. The listener gets
     * whatever selectedIndex holds at that moment, which is 0 if no position was chosen.
     */
    private void submitSelection(Unit click) throws Throwable {
        dismiss();
        if (listener != null) {
            listener.onSelect(selectedIndex);
        }
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_coupon_select, null);
        RecyclerView mCouponList = contentView.findViewById(R.id.rv_list);
        TextView mConfirm = contentView.findViewById(R.id.tv_next);
        final CouponSelectAdapter adapter = new CouponSelectAdapter(context);
        mCouponList.setLayoutManager(new LinearLayoutManager(context));
        mCouponList.setAdapter(adapter);
        // No position is pre-highlighted here, unlike the course dialog, so nothing looks selected
        // at first even though selectedIndex is 0.
        adapter.addData(coupons);

        adapter.g(new b_2<CouponBean, CouponSelectAdapter.ViewHolder>() {
            @Override
            public void a(int position, CouponBean model, int viewType, CouponSelectAdapter.ViewHolder holder) {
                selectedIndex = position;
                adapter.setSelectedPosition(selectedIndex);
            }
        });

        // Throttled clicks on the confirm button
        RxView
                .clicks(mConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> submitSelection(click));

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Must precede setContentView, since Android forbids feature requests after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);

    }

    //回调
    OnCouponSelectListener listener;

    public void setSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    public interface OnCouponSelectListener {
        void onSelect(int selectedIndex);

    }

    @Override
    public void show() {
        super.show();
    }
}
