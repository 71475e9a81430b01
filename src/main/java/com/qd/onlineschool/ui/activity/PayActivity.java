/*
 * Pays for one order passed in the intent. It shows the unit, total and discount prices. It counts
 * down what is left of a 30-minute window since the order's CreateTime and closes when that runs
 * out or a RefreshEvent arrives. Paying needs a method chosen first. startPayment then takes the
 * options string: for 60 it runs Alipay on a worker thread and hands the result to mHandler;
 * otherwise it builds a WeChat PayReq and waits for a WxPayEvent. Both paths build the same
 * PaySuccessActivity request with the order number, payType and "success" or "failed".
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.alipay.sdk.app.PayTask;
import com.baijiayun.live.ui.R;
import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.App;
import com.qd.onlineschool.event.RefreshEvent;
import com.qd.onlineschool.event.WxPayEvent;
import com.qd.onlineschool.helper.CountdownTimer;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.model.PayResult;
import com.qd.onlineschool.presenter.PayPresenter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import com.jakewharton.rxbinding4.view.RxView;
import org.json.JSONObject;

public class PayActivity extends e_2<PayPresenter> {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_select_wx)
    ImageView iv_select_wx;
    @BindView(R.id.iv_select_ali)
    ImageView iv_select_ali;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_price_need)
    TextView tv_price_need;
    @BindView(R.id.tv_price_discount)
    TextView tv_price_discount;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_discount)
    RelativeLayout rl_discount;
    /**
     * 0 means no method chosen, and onPayClicked refuses to go on. onAliSelected sets 60 and
     * onWxSelected sets 61. startPayment treats 60 as Alipay and any other value as WeChat.
     */
    private int selectedPayMethod = 0;
    OrderBean order;
    private CountdownTimer countDownTimer;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Read from the intent's "type" extra, defaulting to 0, and passed on unchanged with every
     * result.
     */
    private int payType;
    /**
     * Keeps the WxPayEvent callback registered once even if startPayment runs again. Without it,
     * one event would produce several result requests.
     */
    private boolean wxPayRegistered;
    /**
     * Age of the order when the screen opens. It stays 0 when CreateTime is empty or the order is
     * already 30 minutes old or older, so the countdown starts from the full window.
     */
    private int elapsedMillis;
    /**
     * 1800 × 1000 = 1,800,000 ms, which is 30 minutes. startCountdown subtracts elapsedMillis from
     * it once.
     */
    private int remainingMillis = 1800 * 1000;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultStatus", "" + payResult.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        a_2 builder = a_2.c(d);
                        builder.h(PaySuccessActivity.class);
                        builder.f("id", order.OrderNumber);
                        builder.d("type", payType);
                        builder.f("result", "success");
                        builder.b();
                    } else {
                        a_2 builder = a_2.c(d);
                        builder.h(PaySuccessActivity.class);
                        builder.f("id", order.OrderNumber);
                        builder.d("type", payType);
                        builder.f("result", "failed");
                        builder.b();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * The two method icons are kept mutually exclusive by each handler clearing the other.
     */
    private void onAliSelected(Unit t) throws Throwable {
        iv_select_ali.setSelected(true);
        iv_select_wx.setSelected(false);
        selectedPayMethod = 60;
    }

    @Override
    public int getLayoutId() {
        return com.qd.onlineschool.R.layout.activity_pay;
    }

    @Override
    public boolean n() {
        return true;
    }

    /**
     * Must run only once, because it subtracts elapsedMillis from remainingMillis each time it
     * runs. Example: an order created 10 minutes ago gives 1,800,000 − 600,000 = 1,200,000 ms, and
     * start receives 1200. When the timer stops, the screen finishes itself.
     */
    private void startCountdown() {
        remainingMillis = remainingMillis - elapsedMillis;

        countDownTimer = new CountdownTimer(this);
        countDownTimer.postTickToMain = true;
        countDownTimer.postStopToMain = true;
        countDownTimer.start(remainingMillis / 1000, 1L, new CountdownTimer.CountdownListener() {

            @Override
            public void onTick() {
                // The shown time is tracked separately from the timer's own count: each tick
                // removes 1000 ms and redraws.
                remainingMillis -= 1000;
                tv_time.setText(formatRemainingTime());
            }

            @Override
            public void onStart() {
                tv_time.setText(formatRemainingTime());
            }

            @Override
            public void onStop() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
            }
        });
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map comes
     * back through mHandler. The true argument asks the SDK to show its loading view.
     */
    private void payWithAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(d);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void onBackClicked(Unit t) throws Throwable {
        finish();
    }

    /**
     * The analytics event is logged right after requestPayment is called, whatever the payment's
     * outcome.
     */
    private void onPayClicked(Unit t) throws Throwable {
        if (selectedPayMethod == 0) {
            m().a("请选择支付方式");
            return;
        }
        k().requestPayment(order.OrderNumber, selectedPayMethod);
        MobclickAgent.onEvent(this, "course_order_result");
    }

    private void onWxSelected(Unit t) throws Throwable {
        iv_select_wx.setSelected(true);
        iv_select_ali.setSelected(false);
        selectedPayMethod = 61;
    }

    @Override
    public PayPresenter f() {
        return new PayPresenter();
    }

    /**
     * Negative time reads "00:00". Example: 1,199,600 ms is 1199.6 s, which rounds to 1200 and
     * prints "20:00". Minutes and seconds are each padded to two digits.
     */
    public String formatRemainingTime() {
        if (remainingMillis < 0) {
            return "00:00";
        }
        StringBuilder sb = new StringBuilder();
        // round to whole seconds first so the seconds part never reads 60
        long totalSeconds = Math.round(remainingMillis / 1000.0F);
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // Any RefreshEvent closes this screen. The callback is registered against this activity.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<RefreshEvent>() {
            @Override
            public void onEvent(RefreshEvent refreshEvent) {
                finish();
            }
        });
        // The "order" extra is dereferenced below without a check, so callers must always supply
        // it.
        order = (OrderBean) getIntent().getSerializableExtra("order");
        String id = getIntent().getStringExtra("id");
        payType = getIntent().getIntExtra("type", 0);

        // Example: the server-adjusted time is 5 minutes after the parsed CreateTime, so
        // elapsedMillis becomes 300,000. Any gap of 1,800,000 ms or more leaves it at 0.
        if (!TextUtils.isEmpty(order.CreateTime)) {
            if (ServerTimeSync.getInstance().getAdjustedTime() - cn.droidlover.xdroidmvp.f.a_2.b(order.CreateTime).getTime() < 1800 * 1000) {
                elapsedMillis = (int) (ServerTimeSync.getInstance().getAdjustedTime() - cn.droidlover.xdroidmvp.f.a_2.b(order.CreateTime).getTime());
            }
        }
        tv_price_need.setText("¥" + order.getUnitPrice());
        tv_price.setText("¥" + order.getTotalPrice());
        tv_price_discount.setText("¥" + order.DiscountPrice);
        // Only the exact text "0.00" hides the discount row. "0" or "0.0" would leave it showing.
        if (order.DiscountPrice.equalsIgnoreCase("0.00")) {
            rl_discount.setVisibility(View.GONE);
        }
        // This first text still uses the full 30 minutes, because elapsedMillis is not yet
        // subtracted. onStart in startCountdown replaces it with the corrected value.
        tv_time.setText(formatRemainingTime());
        startCountdown();
    }

    @Override
    public void initListener() {
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onBackClicked(t));
        // The throttle keeps a double tap on pay from sending two payment requests within a
        // second.
        RxView.clicks(tv_pay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onPayClicked(t));
        RxView.clicks(iv_select_wx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onWxSelected(t));
        RxView.clicks(iv_select_ali)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> onAliSelected(t));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with this screen's fixed pair of codes.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 223, 234);

    }

    /**
     * For 60, options is handed to Alipay as is. Otherwise it must be JSON holding appid, mchId,
     * prepayid, noncestr, timestamp, package and sign. A missing key throws before the toast, so
     * nothing is sent and the exception is only printed.
     */
    public void startPayment(String options, int payMethod) {
        if (payMethod == 60) {
            payWithAlipay(options);
        } else {
            try {
                JSONObject obj = new JSONObject(options);
                PayReq req = new PayReq();
                req.appId = obj.getString("appid");
                req.partnerId = obj.getString("mchId");
                req.prepayId = obj.getString("prepayid");
                req.nonceStr = obj.getString("noncestr");
                req.timeStamp = obj.getString("timestamp");
                req.packageValue = obj.getString("package");
                req.sign = obj.getString("sign");
                req.extData = "app data"; // optional
                Toast.makeText(this, "正常调起支付", Toast.LENGTH_SHORT).show();
                if (!wxPayRegistered) {
                wxPayRegistered = true;
                cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<WxPayEvent>() {
                    @Override
                    public void onEvent(WxPayEvent wxPayEvent) {
                        // Only a pay-by-WeChat response with errCode 0 counts as success. A failed
                        // payment or any other response type is sent as "failed".
                        if (wxPayEvent.response.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                            if (wxPayEvent.response.errCode == 0) {
                                a_2 builder = a_2.c(d);
                                builder.h(PaySuccessActivity.class);
                                builder.f("id", order.OrderNumber);
                                builder.d("type", payType);
                                builder.f("result", "success");
                                builder.b();
                            } else {
                                a_2 builder = a_2.c(d);
                                builder.h(PaySuccessActivity.class);
                                builder.f("id", order.OrderNumber);
                                builder.d("type", payType);
                                builder.f("result", "failed");
                                builder.b();
                            }
                        } else {
                            a_2 builder = a_2.c(d);
                            builder.h(PaySuccessActivity.class);
                            builder.f("id", order.OrderNumber);
                            builder.d("type", payType);
                            builder.f("result", "failed");
                            builder.b();
                        }
                    }
                });
                }

                // The request is sent only when WeChat is installed. Otherwise a prompt appears,
                // and the event callback stays registered.
                if (App.getWxApi().isWXAppInstalled()) {
                    App.getWxApi().sendReq(req);
                } else {
                    m().a("请安装微信");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
