/*
 * Shows one good's details. g reads the good ID from the launching intent's "good" extra and calls
 * loadGoodsDetail with it, and showGood fills the title, price, Count, points price, cover image
 * and HTML description from a GoodBean. Both pay buttons check UserSession first. When the user is
 * not logged in they route to LoginMainActivity with "type" 1; otherwise they route to
 * ConfirmOrderActivity with the same "good" ID. The RefreshEvent callback registered in g finishes
 * the screen, and each resume uploads a learning record.
 */
package com.qd.onlineschool.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.event.RefreshEvent;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.GoodBean;
import com.qd.onlineschool.presenter.GoodsDetailsPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class GoodsDetailsActivity extends e_2<GoodsDetailsPresenter> {

    @BindView
    ImageView iv_back;

    @BindView
    ImageView iv_icon;

    @BindView
    TextView tv_title;

    @BindView
    TextView tv_price;

    @BindView
    TextView tv_price_pay;

    @BindView
    TextView tv_pay;

    @BindView
    TextView tv_pay_1;

    @BindView
    TextView tv_size;

    @BindView
    TextView tv_points;

    @BindView
    WebView webview;

    GoodBean goodBean;

    String goodId;

    // Wraps the description in a page that scales images to the screen width
    private String wrapHtml(String htmlContent) {
        // Example: "<p>Hi</p>" becomes a head holding the viewport meta and the img rule, followed
        // by <p>Hi</p> as the whole body. The viewport turns off user zoom, and the style caps
        // images at the page width while keeping their aspect ratio. A null htmlContent is
        // appended as the text "null".
        StringBuilder sb = new StringBuilder();

        sb.append(
                "<html><head>" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                        " <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                        "</head><body>"
        );

        sb.append(htmlContent);
        sb.append("</body></html>");
        return sb.toString();
    }

    @Override
    public GoodsDetailsPresenter f() {
        return new GoodsDetailsPresenter();
    }

    @Override
    public void g(Bundle bundle) {
        // goodId stays null when the intent has no "good" extra. It is kept in a field because
        // both pay handlers pass it on to the order screen.
        goodId = getIntent().getStringExtra("good");
        k().loadGoodsDetail(goodId);

        // The callback finishes this screen on any RefreshEvent, whatever it carries.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<RefreshEvent>() {
            @Override
            public void onEvent(RefreshEvent refreshEvent) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public void initListener() {
        // Each button drops repeat clicks for one second, so a double tap opens the login or order
        // screen only once.
        RxView.clicks(iv_back).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onBackClick(t));
        RxView.clicks(tv_pay).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onPayClick(t));
        RxView.clicks(tv_pay_1).throttleFirst(1L, TimeUnit.SECONDS).subscribe(t -> onPayWithPointsClick(t));
    }

    private void onBackClick(Unit t) throws Throwable {
        finish();
    }

    /**
     * Returns right after routing to login, so a user who is not logged in never reaches
     * ConfirmOrderActivity from this tap and must tap again after logging in.
     */
    private void onPayClick(Unit t) throws Throwable {
        if(!UserSession.getInstance().isLoggedIn()) {
            cn.droidlover.xdroidmvp.j.a_2 loginRouter = cn.droidlover.xdroidmvp.j.a_2.c(d);
            loginRouter.h(LoginMainActivity.class);
            loginRouter.d("type", 1);
            loginRouter.b();
            return;
        }
        cn.droidlover.xdroidmvp.j.a_2 orderRouter = cn.droidlover.xdroidmvp.j.a_2.c(d);
        orderRouter.h(ConfirmOrderActivity.class);
        orderRouter.f("good", goodId);
        orderRouter.b();
    }

    /**
     * Runs the same steps as onPayClick, with the same target screens and the same "type" and
     * "good" extras.
     */
    private void onPayWithPointsClick(Unit t) throws Throwable {
        if(!UserSession.getInstance().isLoggedIn()) {
            cn.droidlover.xdroidmvp.j.a_2 loginRouter = cn.droidlover.xdroidmvp.j.a_2.c(d);
            loginRouter.h(LoginMainActivity.class);
            loginRouter.d("type", 1);
            loginRouter.b();
            return;
        }
        cn.droidlover.xdroidmvp.j.a_2 orderRouter = cn.droidlover.xdroidmvp.j.a_2.c(d);
        orderRouter.h(ConfirmOrderActivity.class);
        orderRouter.f("good", goodId);
        orderRouter.b();
    }

    /**
     * Keeps the bean in goodBean and renders it. The price is shown as "￥" plus Money, and
     * ConversionPrice plus "积分" goes into both tv_points and tv_price_pay. For example, Money 99
     * and ConversionPrice 500 give "￥99" and "500积分".
     */
    public void showGood(GoodBean goodBean) {
        this.goodBean = goodBean;
        tv_title.setText(goodBean.Title);
        tv_price.setText("￥" + this.goodBean.Money);
        tv_size.setText("" + this.goodBean.Count);
        tv_points.setText(this.goodBean.ConversionPrice + "积分");
        tv_price_pay.setText(this.goodBean.ConversionPrice + "积分");
        cn.droidlover.xdroidmvp.e.b_2.a().a(iv_icon, this.goodBean.CoverImg, null);

        // With a null base URL, relative links and image paths in Content have nothing to resolve
        // against, so images only show when they use absolute URLs.
        webview.loadDataWithBaseURL(null,wrapHtml(this.goodBean.Content),"text/html", "utf-8",null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so returning from the order or login screen uploads another
        // record.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 268);
    }
}
