/*
 * Order confirmation screen for a course: g reads the id and type extras and calls loadCourse or
 * loadCourseById on k(), setCourse fills the views and the assist-course list, and setCoupons
 * applies the first coupon. Coupon choices and assist-course toggles share the coupons,
 * selectedCouponIndex and isSelect state, and every change reruns updatePrice to redraw the item
 * count and total. Ordering requires the agreement checkbox to be selected; submitOrder sends the
 * selection through k(), and handleOrder either calls submitCourseOrder for an amount of zero or
 * less or forwards the order to PayActivity.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.AssistCoursesAdapter;
import com.qd.onlineschool.event.RefreshEvent;
import com.qd.onlineschool.helper.DecimalTruncator;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.CouponBean;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.presenter.CourseConfirmOrderPresenter;
import com.qd.onlineschool.dialog.CouponSelectDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CourseConfirmOrderActivity extends e_2<CourseConfirmOrderPresenter> {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_1)
    TextView tv_title_1;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_pay)
    TextView tv_price_pay;
    @BindView(R.id.tv_pay_size)
    TextView tv_pay_size;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.tv_pay_cancel)
    TextView tv_pay_cancel;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.tv_user_agree)
    TextView tv_user_agree;
    @BindView(R.id.iv_user_agree)
    ImageView iv_user_agree;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private String courseId;
    CourseBean course;
    /**
     * Number of items shown in the total line; it starts at 1 for the main course, and updatePrice
     * recounts it from 1 on each call.
     */
    private int itemCount = 1;
    List<CouponBean> coupons; //优惠券
    /**
     * Position in coupons of the applied coupon, or -1 for none; updatePrice, submitOrder and the
     * coupon dialog all read it.
     */
    private int selectedCouponIndex = -1;
    private AssistCoursesAdapter assistCoursesAdapter;
    private DecimalTruncator priceUtils = new DecimalTruncator();
    /**
     * Assist course whose detail screen was opened from the list; it is selected when that screen
     * returns RESULT_OK for request 100.
     */
    private CourseBean.AssistCourses pendingAssistCourse;
    private int orderType; //订单类型
    private CouponSelectDialog couponDialog;

    @Override
    public void g(Bundle savedInstanceState) {
        // Any RefreshEvent delivered to this callback closes the screen.
        cn.droidlover.xdroidmvp.d.a_2.a().d(this, new RxBus.Callback<RefreshEvent>() {
            @Override
            public void onEvent(RefreshEvent event) {
                finish();
            }
        });

        tv_header_title.setText("订单确认");
        courseId = getIntent().getStringExtra("id");
        orderType = getIntent().getIntExtra("type", 0);
        // Type 1 and type 2 load the course through different calls on k(); any other type loads
        // nothing, so course stays null and submitOrder returns early.
        if (orderType == 1) {
            k().loadCourse(courseId);
        } else if (orderType == 2) {
            k().loadCourseById(courseId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_confirm_order;
    }

    @Override
    public CourseConfirmOrderPresenter f() {
        return new CourseConfirmOrderPresenter();
    }

    @Override
    public void initListener() {
        // Each stream keeps only the first click per second, so a double tap on the pay button
        // submits once.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onBackClick(click));
        RxView.clicks(rl_coupon).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> showCouponDialog(click));
        RxView.clicks(tv_pay).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> submitOrder(click));
        RxView.clicks(tv_user_agree).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> openUserAgreement(click));
        RxView.clicks(tv_pay_cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> onCancelClick(click));
        // The checkbox's selected state is the agreement flag that submitOrder checks before
        // ordering.
        RxView.clicks(iv_user_agree).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if (iv_user_agree.isSelected()) {
                iv_user_agree.setSelected(false);
            } else {
                iv_user_agree.setSelected(true);
            }
        });


    }

    private void openUserAgreement(Unit f) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(WebActivity.class);
        router.f("title", "样例学堂用户协议");
        router.f("url", "https://m.school.example/mspecial/kpwxapp/yhxy.html");
        router.b();
    }


    private void onCancelClick(Unit f) throws Throwable {
        finish();
    }

    private void onBackClick(Unit f) throws Throwable {
        finish();
    }

    /*
     * 选择优惠券
     * */
    private void showCouponDialog(Unit f) throws Throwable {
        // A dialog still open from an earlier tap is cancelled before a new one is built from the
        // current coupons list.
        if (couponDialog != null) {
            couponDialog.cancel();
        }
        couponDialog = new CouponSelectDialog(d, coupons);
        couponDialog.setSelectListener(new CouponSelectDialog.OnCouponSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelect(int index) {
                // An index equal to coupons.size(), one past the last coupon, clears the choice;
                // for example, with 3 coupons, index 3 sets -1 and empties the coupon text.
                if (index == coupons.size()) {
                    selectedCouponIndex = -1;
                    tv_coupon_price.setText("");
                    updatePrice();
                } else {
                    selectedCouponIndex = index;
                    updatePrice();
                    // A type 1 Amount is a multiplier shown as a rounded percentage, so 0.85 shows
                    // 85%; a type 2 Amount is a sum shown with a minus sign.
                    if (coupons.get(index).Type == 1) { //折扣
                        tv_coupon_price.setText(Math.round(coupons.get(index).Amount * 100) + "%  " + coupons.get(index).Remark);
                    } else if (coupons.get(index).Type == 2) {//直减
                        tv_coupon_price.setText("-¥" + coupons.get(index).Amount + "  " + coupons.get(index).Remark);
                    }
                }
            }
        });
        couponDialog.show();
    }

    private void submitOrder(Unit f) throws Throwable {
        if (course == null) {
            return;
        }
        if (iv_user_agree.isSelected()) {
            String assistCourseIds = "";
            // Joins the ids of the selected assist courses with commas, so selected courses A and
            // C give "A,C"; with none selected the string stays empty.
            if (course.AssistCourses != null && course.AssistCourses.size() > 0) {
                for (CourseBean.AssistCourses assistCourses : course.AssistCourses) {
                    if (assistCourses.isSelect) {
                        if (TextUtils.isEmpty(assistCourseIds)) {
                            assistCourseIds = assistCourses.Id;
                        } else {
                            assistCourseIds = assistCourseIds + "," + assistCourses.Id;
                        }
                    }
                }
            }
            // Type 1 creates an order with the chosen coupon's id, or an empty string when no
            // coupon is chosen, and logs the course_order_submit event with MobclickAgent; every
            // other type calls loadOrderDetail with the course id instead.
            if (orderType == 1) {
                k().createCourseOrder(course.Id, assistCourseIds, coupons != null && selectedCouponIndex != -1 ? coupons.get(selectedCouponIndex).CouponId : "");
                MobclickAgent.onEvent(this ,"course_order_submit");
            } else {
                k().loadOrderDetail(course.Id);
            }
        } else {
            // Reached when the agreement checkbox is not selected, so no order call is made.
            m().a("请阅读并接受用户协议");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the value setCourse uses when it opens an assist course's detail
        // screen.
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK) {
            // The pending course can only be selected here, never deselected, and the total and
            // list are refreshed only when its state actually changes.
            if (!pendingAssistCourse.isSelect) {
                pendingAssistCourse.isSelect = true;
                updatePrice();
                assistCoursesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, passing d and two fixed numbers to the uploader.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 223, 233);
    }

    @SuppressLint("SetTextI18n")
    public void setCoupons(List<CouponBean> coupons) {

        // A null or empty list hides the coupon row and leaves coupons and selectedCouponIndex as
        // they were.
        if (coupons != null && coupons.size() > 0) {
            this.coupons = coupons;
            // The first coupon is applied by default, so the total is recalculated right away;
            // updatePrice reads course, so course must already be set.
            selectedCouponIndex = 0;
            rl_coupon.setVisibility(View.VISIBLE);
            if (coupons.get(0).Type == 1) { //折扣
                updatePrice();
                tv_coupon_price.setText(Math.round(coupons.get(0).Amount * 100) + "%  " + coupons.get(0).Remark);
            }
            if (coupons.get(0).Type == 2) {//直减
                updatePrice();
                tv_coupon_price.setText("-¥" + coupons.get(0).Amount + "  " + coupons.get(0).Remark);
            }
        } else {
            rl_coupon.setVisibility(View.GONE);
        }
    }

    public void handleOrder(OrderBean result) {
        // Money is the amount to pay as a string; zero or less skips the pay screen and calls
        // submitCourseOrder with the order number and "0".
        if (Double.parseDouble(result.Money) <= 0) {
            k().submitCourseOrder(result.OrderNumber, "0");
        } else {
            // 跳转支付页面
            double assistPrice = 0;
            if (course.AssistCourses != null) {
                for (CourseBean.AssistCourses assistCourses : course.AssistCourses) {
                    if (assistCourses.isSelect) {
                        assistPrice += assistCourses.Price;
                    }
                }
            }
            // TotalPrice is the list total before the coupon, so Price 200 plus one selected 50
            // assist course gives 250.
            result.TotalPrice = course.Price;
            result.TotalPrice += assistPrice;
            // The discount is the list price, including selected assist courses, minus the amount
            // to pay, kept to 2 decimals. For example, Price 200 and Money "160" give 40.
            result.DiscountPrice = priceUtils.formatDecimal(course.Price + assistPrice - Double.parseDouble(result.Money) + "", 2); // 优惠价格
            result.UnitPrice = Double.parseDouble(result.Money); //优惠后的价格
            // The filled order, the course id and the order type go to PayActivity under the keys
            // order, id and type.
            cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
            router.h(PayActivity.class);
            router.e("order", result);
            router.f("id", courseId);
            router.d("type", orderType);
            router.b();
        }
    }

    /**
     * Recomputes the item count and amount to pay from course, the isSelect flags and the selected
     * coupon, so course must be set. For example, Price 200, a type 1 coupon of 0.8 and one
     * selected 50 assist course give 200 × 0.8 + 50 = 210 for 2 items.
     */
    public void updatePrice() {
        double mPrice = course.Price;
        // Reset so that repeated calls count again from the main course instead of adding up.
        itemCount = 1;
        double assistPrice = 0;
        if (course.AssistCourses != null && course.AssistCourses.size() > 0) {
            for (CourseBean.AssistCourses assistCourses : course.AssistCourses) {
                if (assistCourses.isSelect) {
                    assistPrice += assistCourses.Price;
                    itemCount++;
                }
            }
        }
        // 优惠券只作用于主课程价格
        if (selectedCouponIndex != -1) {
            if (coupons.get(selectedCouponIndex).Type == 1) { //折扣
                mPrice = mPrice * coupons.get(selectedCouponIndex).Amount;
            } else if (coupons.get(selectedCouponIndex).Type == 2) {//直减
                mPrice = mPrice - coupons.get(selectedCouponIndex).Amount;
            }
        }
        tv_pay_size.setText("共计" + itemCount + "件商品,合计: ");
        // The sum is turned into a string and cut to 2 decimals by formatDecimal.
        tv_price_pay.setText(priceUtils.formatDecimal((mPrice + assistPrice) + "", 2));
    }

    public void setCourse(CourseBean course) {
        // course is assigned before anything else reads it, including updatePrice when coupon or
        // list changes arrive later.
        this.course = course;
        // Type 1 relabels the two detail rows as class type and class hours and requests the
        // coupons; other types keep the layout's labels, show class hours and teacher name, and
        // never load coupons.
        if (orderType == 1) {
            tv_title_1.setText("    班型:");
            tv_size.setText(course.ClassTypeName);
            tv_title_2.setText("  课时数:");
            tv_teacher.setText(course.ClassHour + "");
            k().loadCourseCoupons(courseId);
        } else {
            tv_size.setText(course.ClassHour + "");
            tv_teacher.setText(course.TeacherName);
        }
        tv_title.setText(course.Title);
        tv_price.setText(course.getPrice() + "元");
        // The first total uses itemCount, which is 1 until updatePrice runs, and the plain price
        // from getPrice.
        tv_pay_size.setText("共计" + itemCount + "件商品,合计: ");
        tv_price_pay.setText("¥" + course.getPrice());
        cn.droidlover.xdroidmvp.e.b_2.a().c(course.CoverImg, iv_icon, 10, null);

        // The assist list, its adapter and its click handling are set up only when the course has
        // assist courses; otherwise assistCoursesAdapter stays null and ll_course keeps its layout
        // visibility.
        if (course.AssistCourses != null && course.AssistCourses.size() > 0) {
            assistCoursesAdapter = new AssistCoursesAdapter(d);
            recycler.setLayoutManager(new LinearLayoutManager(d));
            recycler.setAdapter(assistCoursesAdapter);
            ll_course.setVisibility(View.VISIBLE);
            assistCoursesAdapter.setData(course.AssistCourses);
            assistCoursesAdapter.g(new cn.droidlover.xrecyclerview.b_2<CourseBean.AssistCourses, AssistCoursesAdapter.ViewHolder>() {
                @Override
                public void a(int position, CourseBean.AssistCourses item, int action, AssistCoursesAdapter.ViewHolder vh) {
                    super.a(position, item, action, vh);
                    // Action 1 flips the item's isSelect flag, then recalculates the total and
                    // redraws the list so its checkbox matches.
                    if (action == 1) {
                        if (item.isSelect) {
                            item.isSelect = false;
                        } else {
                            item.isSelect = true;
                        }
                        updatePrice();
                        assistCoursesAdapter.notifyDataSetChanged();
                    } else if (action == 2) {
                        // Action 2 remembers the item and opens its detail screen with type 1 and
                        // the value 100, which onActivityResult matches to select the item on
                        // return.
                        pendingAssistCourse = item;
                        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(CourseConfirmOrderActivity.this.d);
                        router.h(CourseDetailsActivity.class);
                        router.f("id", item.Id);
                        router.d("type", 1);
                        router.g(100);
                        router.b();
                    }
                }
            });
        }
    }

    /**
     * Opens PaySuccessActivity with the order number under id and the order type under type.
     */
    public void openPaySuccess(String orderNum) {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(PaySuccessActivity.class);
        router.f("id", orderNum);
        router.d("type", orderType);
        router.b();
    }

}
