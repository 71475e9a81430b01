/*
 * Shows a confirmation page for exchanging a good for points. The good id from the intent is used
 * to load the good; showGood fills the page and, for goods whose type falls under the physical
 * group, also loads addresses. The quantity counter, bounded by 1 and the good's Count, drives the
 * displayed points total. The address comes either from showAddress or from the address picker's
 * result, and submitting sends the good id, quantity and chosen address id. A RefreshEvent closes
 * the screen, and openSuccess moves on to ChangeSuccessActivity with the order.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.RefreshEvent;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.AddressBean;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.GoodBean;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.presenter.ConfirmOrderPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ConfirmOrderActivity extends e_2<ConfirmOrderPresenter> {
    @BindView
    ImageView iv_back;
    @BindView
    TextView tv_header_title;
    @BindView
    TextView tv_title;
    @BindView
    TextView tv_price;
    @BindView
    TextView tv_price_pay;
    @BindView
    TextView tv_pay;
    @BindView
    TextView tv_size;
    @BindView
    TextView tv_points;
    @BindView
    ImageView iv_icon;
    @BindView
    TextView tv_name;
    @BindView
    TextView tv_phone;
    @BindView
    TextView tv_address;
    @BindView
    TextView tv_pay_cancel;
    @BindView
    TextView tv_default;
    @BindView
    TextView tv_pay_size_s;
    @BindView
    TextView tv_remove;
    @BindView
    TextView tv_add;
    @BindView
    TextView tv_pay_size;
    @BindView
    RelativeLayout rl_address;
    @BindView
    RelativeLayout rl_address_empty;

    /**
     * Null until showGood runs. The increase handler checks for this; the decrease handler relies
     * on quantity rising above 1 only after goodInfo is set.
     */
    GoodBean goodInfo;
    String goodId;
    /**
     * Id of the shown address. It stays 0 if no address is ever set, and that value is what
     * onPayClicked submits.
     */
    int addressId;
    /**
     * Kept between 1 and goodInfo.Count by the two quantity handlers.
     */
    private int quantity = 1;

    @Override
    public ConfirmOrderPresenter f() {
        return new ConfirmOrderPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onBackClicked(click));
        RxView.clicks(tv_pay).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onPayClicked(click));
        RxView.clicks(tv_pay_cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onCancelClicked(click));
        RxView.clicks(rl_address).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onAddressClicked(click));
        RxView.clicks(rl_address_empty).throttleFirst(1, TimeUnit.SECONDS).subscribe((click) -> onEmptyAddressClicked(click));
        //加减数量的点击间隔为200毫秒
        RxView.clicks(tv_add).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe((click) -> onIncreaseQuantity(click));
        RxView.clicks(tv_remove).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe((click) -> onDecreaseQuantity(click));
    }

    private void onIncreaseQuantity(Unit click) throws Throwable {
        // Stops at the stock Count. With ConversionPrice 50 and quantity going from 2 to 3, the
        // total shows 150积分.
        if (goodInfo != null && quantity < goodInfo.Count) {
            quantity++;
            tv_pay_size_s.setText(quantity + "");
            tv_pay_size.setText("共计" + quantity + "件商品,合计: ");
            tv_price_pay.setText((goodInfo.ConversionPrice * quantity) + "积分");
        }
    }

    private void onDecreaseQuantity(Unit click) throws Throwable {
        // The floor is 1, so the quantity never drops to zero.
        if (quantity > 1) {
            quantity--;
            tv_pay_size_s.setText(quantity + "");
            tv_pay_size.setText("共计" + quantity + "件商品,合计: ");
            tv_price_pay.setText((goodInfo.ConversionPrice * quantity) + "积分");
        }
    }

    /**
     * Searches the GoodType children for entries named 实物商品 and returns true when any of their
     * sub-entries has an Id equal to typeId. With no such entry, or no match, it returns false.
     */
    private boolean isPhysicalGood(int typeId) {
        for (EnumBean type : EnumRepository.getInstance().getChildrenByCode("GoodType")) {
            if (type.Name.equals("实物商品")) {
                for (EnumBean item : type.List) {
                    if (item.Id == typeId)
                        return true;
                }
            }
        }
        return false;
    }

    private void onBackClicked(Unit click) throws Throwable {
        finish();
    }

    /**
     * Sends the current counter and addressId; addressId may still be 0 when no address was loaded
     * or picked.
     */
    private void onPayClicked(Unit click) throws Throwable {
        k().submitOrder(goodId, quantity, addressId);
    }

    private void onCancelClicked(Unit click) throws Throwable {
        finish();
    }

    /**
     * Both address panels open AddressActivity with select set to 1. The 100 passed here is the
     * same requestCode that onActivityResult checks.
     */
    private void onAddressClicked(Unit click) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(AddressActivity.class);
        router.d("select", 1);
        router.g(100);
        router.b();
    }

    private void onEmptyAddressClicked(Unit click) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(AddressActivity.class);
        router.d("select", 1);
        router.g(100);
        router.b();
    }

    public void showAddress(List<AddressBean> datas) {
        // Only the first entry is shown; a null or empty list reveals the empty panel instead.
        if (datas != null && datas.size() > 0) {
            rl_address.setVisibility(View.VISIBLE);
            AddressBean bean = datas.get(0);
            if (bean.Default) {
                tv_default.setVisibility(View.VISIBLE);
            } else {
                tv_default.setVisibility(View.GONE);
            }
            addressId = bean.Id;
            tv_name.setText(bean.Name);
            tv_phone.setText(bean.Phone);
            // Dashes in Region become spaces, and DetailedAddress is appended with no separator,
            // so A-B plus C gives A BC.
            String address = bean.Region.replace("-", " ");
            address = address + bean.DetailedAddress;
            tv_address.setText(address);
        } else {
            rl_address_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void g(Bundle savedInstanceState) {
        tv_header_title.setText("订单确认");
        // goodId from the good extra is kept for submission and also used to load the good.
        goodId = getIntent().getStringExtra("good");
        k().loadGoodDetail(goodId);
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<RefreshEvent>() {
            @Override
            public void onEvent(RefreshEvent event) {
                finish();
            }
        });
    }

    public void showGood(GoodBean bean) {
        goodInfo = bean;
        tv_title.setText(goodInfo.Title);
        tv_price.setText("￥" + goodInfo.Money);
        tv_size.setText(goodInfo.Count + "");
        tv_points.setText(goodInfo.ConversionPrice + "积分");
        tv_pay_size_s.setText(quantity + "");
        tv_pay_size.setText("共计" + quantity + "件商品,合计: ");
        tv_price_pay.setText((goodInfo.ConversionPrice * quantity) + "积分");
        cn.droidlover.xdroidmvp.e.b_2.a().a(iv_icon, goodInfo.CoverImg, null);
        // Addresses are requested only for physical goods. For other goods both address panels
        // stay as the layout left them, and addressId remains 0.
        if (isPhysicalGood(goodInfo.Type)) {
            k().loadAddresses();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public boolean n() {
        return true;
    }

    /**
     * Passes the returned order, under the key order, toward ChangeSuccessActivity.
     */
    public void openSuccess(OrderBean order) {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(ChangeSuccessActivity.class);
        router.e("order", order);
        router.b();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a result with requestCode 100 and RESULT_OK. Any other result, including a
        // cancelled pick, leaves the current address in place.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            rl_address_empty.setVisibility(View.GONE);
            rl_address.setVisibility(View.VISIBLE);
            // The address arrives as a Serializable extra named address and is shown the same way
            // as in showAddress.
            AddressBean bean = (AddressBean) data.getSerializableExtra("address");
            if (bean.Default) {
                tv_default.setVisibility(View.VISIBLE);
            } else {
                tv_default.setVisibility(View.GONE);
            }
            addressId = bean.Id;
            tv_name.setText(bean.Name);
            tv_phone.setText(bean.Phone);
            String address = bean.Region.replace("-", " ");
            address = address + bean.DetailedAddress;
            tv_address.setText(address);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LearningRecordUploader.getInstance().uploadLearningRecord(d,
                225, 269);
    }
}
