/*
 * Shows a finished order passed as the "order" extra: title, cash and points prices, count, time,
 * cover image, shipping details and order number. The back key is swallowed, so tv_right is the
 * only way out; it posts a RefreshEvent and finishes. After the views are filled, g fetches the
 * user info again, storing it in UserSession and posting a ReservationEvent on success.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ReservationEvent;
import com.qd.onlineschool.event.RefreshEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.model.UserInfo;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class ChangeSuccessActivity extends e_2 {

    @BindView
    TextView tv_title;

    @BindView
    TextView tv_price;

    @BindView
    TextView tv_points_all_red;

    @BindView
    TextView tv_points_all;

    @BindView
    TextView tv_points;

    @BindView
    TextView tv_size;

    @BindView
    TextView tv_time;

    @BindView
    ImageView iv_icon;

    @BindView
    RelativeLayout rl_address;

    @BindView
    TextView tv_name;

    @BindView
    TextView tv_phone;

    @BindView
    TextView tv_address;

    @BindView
    TextView tv_order_num;


    @BindView
    TextView tv_shipping;

    @BindView
    RelativeLayout rl_points;

    @BindView
    LinearLayout ll_tracking;

    @BindView
    TextView tv_tracking_number;

    @BindView
    TextView tv_tracking_number_copy;
    @BindView
    ImageView iv_back;
    @BindView
    TextView tv_right;

    OrderBean order;
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_success;
    }

    @Override
    public void initListener() {
        RxView.clicks(tv_right).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onRightClick(t));
    }

    private void onRightClick(Unit t) throws Throwable {
      cn.droidlover.xdroidmvp.d.a_2.a().b(new RefreshEvent());
      finish();
     }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for every back-key event, both down and up, consumes it before the
        // activity's own back handling sees it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * No presenter is created; the class extends e_2 without a type argument.
     */
    @Override
    public Object f() {
        return null;
    }

    @Override
    public void g(Bundle bundle) {
        // The "order" extra must be present, because its fields are read directly.
        order = (OrderBean) getIntent().getSerializableExtra("order");
        tv_title.setText(order.Title);
        tv_price.setText("￥" + order.Money);
        // Point amounts are rounded to whole numbers with Math.round; for example, 99.5 becomes
        // 100 and 99.4 becomes 99.
        tv_points_all_red.setText(Math.round(order.TotalPrice.doubleValue()) + "积分");
        tv_points_all.setText("总共:" + Math.round(order.TotalPrice.doubleValue()) + "积分");
        tv_points.setText(Math.round(order.UnitPrice.doubleValue()) + "积分");
        tv_size.setText(order.Count + "");
        tv_time.setText(order.CreateTime + "");

        cn.droidlover.xdroidmvp.e.b_2.a().a(iv_icon, order.CoverImg, null);

        tv_name.setText(order.ShippingName);
        tv_phone.setText(order.ShippingPhone);
        tv_address.setText(order.ShippingAddress);
        tv_shipping.setText(order.DeliveryName);
        tv_order_num.setText("订单编号:" + order.OrderNumber);
        // The tracking number and its copy control are shown only when ExpressNumber is non-empty.
        // Otherwise they keep the state set in the layout.
        if (!TextUtils.isEmpty(order.ExpressNumber)) {
            tv_tracking_number.setText(order.ExpressNumber);
            tv_tracking_number_copy.setVisibility(View.VISIBLE);
        }

        // A GoodDelivery value of 65 shows the address and tracking rows and hides the points row;
        // any other value does the reverse.
        if (order.GoodDelivery == 65) {
            rl_address.setVisibility(View.VISIBLE);
            rl_points.setVisibility(View.GONE);
            ll_tracking.setVisibility(View.VISIBLE);
        } else {
            rl_address.setVisibility(View.GONE);
            rl_points.setVisibility(View.VISIBLE);
            ll_tracking.setVisibility(View.GONE);
        }

        loadUserInfo();
    }

    /**
     * 刷新用户信息
     */
    public void loadUserInfo() {
        // Fetches the user with the session token. A failed request, or a response with succ
        // false, passes its message to m().a. A successful response replaces the stored user and
        // posts a ReservationEvent.
        ApiClient.getService().getUserInfo(UserSession.getInstance().getToken()).h(g_2.b()).h(g_2.h()).h(h()).W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<UserInfo>>() {
            @Override
            protected void c(d_2 error) {
                ChangeSuccessActivity.this.m().a("请求错误" + error.getMessage());

            }

            @Override
    public void onNext(OKResponse<UserInfo> response) {
                if (response.succ) {
                    UserSession.getInstance().setUser(response.results);
                    cn.droidlover.xdroidmvp.d.a_2.a().b(new ReservationEvent());
                } else {
                    ChangeSuccessActivity.this.m().a(response.msg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports with the fixed arguments 225 and 270 on every resume.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 270);
    }
}
