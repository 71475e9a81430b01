/*
 * Shows the result of a payment: it reads the result, course id and type from the launching
 * intent, then fills in the price, course title and class list, and offers buttons to leave, open
 * the order list, open a study page or pick a time. Order and class data come back through
 * showOrderInfo, setClassList and setTime, after calls such as loadOrderDetail and
 * loadCourseClasses on the object that k() returns. selectedCourse is the shared state:
 * showOrderInfo sets it first and the class dialog may replace it. Class joining, reloading and
 * time completion all read its Id, so they depend on it having been set.
 */
package com.qd.onlineschool.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.h.e_2;

import com.bigkoo.pickerview.d.f_2;
import com.bigkoo.pickerview.d.g_2;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CourseClassAdapter;
import com.qd.onlineschool.presenter.PaySuccessPresenter;
import com.qd.onlineschool.event.RefreshEvent;
import com.qd.onlineschool.dialog.ClassSelectDialog;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class PaySuccessActivity extends e_2<PaySuccessPresenter> {
    @BindView
    ImageView iv_back;
    @BindView
    ImageView iv_icon;
    @BindView
    ImageView iv_more;
    @BindView
    TextView tv_time;
    @BindView
    TextView tv_tips;
    @BindView
    TextView tv_price;
    @BindView
    TextView tv_order;
    @BindView
    TextView tv_study;
    @BindView
    TextView tv_buy;
    @BindView
    TextView tv_class_name;
    @BindView
    RecyclerView recycler;
    @BindView
    RelativeLayout rl_select_time;
    @BindView
    LinearLayout ll_nest;
    @BindView
    LinearLayout ll_price;
    @BindView
    LinearLayout ll_class;
    @BindView
    RelativeLayout rl_class;
    /**
     * The raw "result" extra; only a case-insensitive match of "failed" changes what the screen
     * shows.
     */
    private String payResult;
    private CourseClassAdapter classAdapter;
    private CourseBean selectedCourse;
    private String courseId;
    private ClassSelectDialog classDialog;
    /**
     * The "type" extra, which is 0 when absent; the value 2 skips the order lookup and hides the
     * class section.
     */
    private int payType;
    /**
     * Index into order.Courses of the course last chosen in the class dialog, passed back so the
     * dialog reopens on that course; it starts at 0, matching the first course that showOrderInfo
     * selects.
     */
    private int selectedClassIndex = 0;

    @Override
    public PaySuccessPresenter f() {
        return new PaySuccessPresenter();
    }

    /**
     * Intent extras are read before anything else because the order request below needs courseId.
     */
    @Override
    public void g(Bundle savedInstanceState) {
        payResult = getIntent().getStringExtra("result");
        courseId = getIntent().getStringExtra("id");
        payType = getIntent().getIntExtra("type", 0);

        classAdapter = new CourseClassAdapter(d);
        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler.setAdapter(classAdapter);
        classAdapter.g(new cn.droidlover.xrecyclerview.b_2<CourseBean.CourseClasses, CourseClassAdapter.ViewHolder>() {
            @Override
            public void a(int position, CourseBean.CourseClasses bean, int types, CourseClassAdapter.ViewHolder viewHolder) {
                super.a(position, bean, types, viewHolder);
                // Joins the tapped class under the currently selected course, so selectedCourse
                // must already have been set by showOrderInfo or by the dialog.
                k().joinClass(selectedCourse.Id, bean.Id);
            }
        });
        // Type 2 never requests order detail, so showOrderInfo is not reached from here and the
        // class section stays hidden.
        if (payType == 2) {
            ll_class.setVisibility(View.GONE);
            tv_study.setText("我的公开课");
        } else {
            k().loadOrderDetail(courseId);
        }
        // The literal is the receiver, so a missing extra (null) simply compares false; it then
        // takes the else branch and posts the RefreshEvent.
        if ("failed".equalsIgnoreCase(payResult)) {
            tv_tips.setText("很遗憾订单未支付");
            ll_class.setVisibility(View.GONE);
            iv_icon.setImageResource(R.mipmap.pay_success);
        } else {
            cn.droidlover.xdroidmvp.d.a_2.a().b(new RefreshEvent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first display, so coming back from a page opened here
        // uploads again.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 222, 235);
    }

    /**
     * Called with the loaded order. The first course becomes the selected one and its classes are
     * requested. With two or more courses, the more icon appears and taps on rl_class open the
     * course dialog. With exactly one course, the row only shows the title. With no courses or a
     * null list, the class section is hidden.
     */
    public void showOrderInfo(final OrderBean order) {
        tv_price.setText("￥" + order.Money);
        if (order.Courses != null && order.Courses.size() > 0) {
            selectedCourse = order.Courses.get(0);
            k().loadCourseClasses(selectedCourse.Id);

            if (order.Courses.size() == 1) {
                tv_class_name.setText(selectedCourse.Title);
            } else {
                tv_class_name.setText(selectedCourse.Title);
                iv_more.setVisibility(View.VISIBLE);
                // The order captured here is the one whose courses the dialog lists; repeat taps
                // within one second of the first are dropped.
                RxView.clicks(rl_class)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(click -> {
                            showClassDialog(order, click);
                        });
            }
        } else {
            ll_class.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the class list again for whichever course is selected at the time of the call.
     */
    public void reloadCourseClasses() {
        k().loadCourseClasses(selectedCourse.Id);
    }

    public void setTime(String time) {
        tv_time.setText(time);
    }

    /**
     * Replaces the adapter's rows with the given list.
     */
    public void setClassList(List<CourseBean.CourseClasses> courseClassesList) {
        classAdapter.setData(courseClassesList);
    }

    /**
     * Each button is throttled to one click per second: taps at 0 ms and 400 ms give one handler
     * call, and a tap at 1200 ms gives another.
     */
    @Override
    public void initListener() {
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onBackClick(click));
        RxView.clicks(rl_select_time)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onSelectTimeClick(click));
        RxView.clicks(tv_order)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onOrderClick(click));
        RxView.clicks(tv_study)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onStudyClick(click));
        RxView.clicks(tv_buy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onBuyClick(click));
    }

    /**
     * Buy and back both just close this screen.
     */
    private void onBuyClick(Unit click) throws Throwable {
        finish();
    }

    private void onStudyClick(Unit click) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(LearningTaskCenterActivity.class);
        router.b();
    }

    private void onOrderClick(Unit click) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c(d);
        router.h(MyOrderActivity.class);
        router.b();
    }

    private void onSelectTimeClick(Unit click) throws Throwable {
        showTimePicker();
    }

    /**
     * When the g_2 callback receives a Date, it formats it with the pattern yyyy-MM-dd HH:mm,
     * using 24-hour time and a padded minute, so 9:05 pm becomes 21:05. It then passes that string
     * to completeOrder with the selected course's Id and Title.
     */
    private void showTimePicker() {
        com.bigkoo.pickerview.b.b_2 builder = new com.bigkoo.pickerview.b.b_2(this, new g_2() {
            @Override
            public void a(Date date, View v) {
                // No time zone is set on the format, so the device's default zone decides the hour
                // written.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                k().completeOrder(selectedCourse.Id, selectedCourse.Title, format.format(date));
            }
        });
        builder.j(new f_2() {
            @Override
            public void a(Date date) {
            }
        });
        builder.l(new boolean[]{true, true, true, true, true, false});
        builder.a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        builder.f(getResources().getColor(R.color.c_text_picker));
        builder.k(Color.WHITE);
        builder.i(getResources().getColor(R.color.c_text_dark));
        builder.d(20);
        builder.h("完成");
        builder.b().u();
    }

    /**
     * Cancels any dialog still held so that only the newest one is kept, then opens a new dialog
     * on the same order's courses, starting at selectedClassIndex.
     */
    private void showClassDialog(final OrderBean order, Unit click) {
        if (classDialog != null) {
            classDialog.cancel();
        }
        classDialog = new ClassSelectDialog(d, order.Courses, selectedClassIndex);
        classDialog.setSelectListener(new ClassSelectDialog.OnClassSelectListener() {
            @Override
            public void onSelect(int position) {
                // The index, selected course, title and class list are updated together so that
                // later joins and time completions use the newly chosen course; for example,
                // position 1 selects order.Courses.get(1).
                selectedClassIndex = position;
                selectedCourse = order.Courses.get(position);
                tv_class_name.setText(selectedCourse.Title);
                k().loadCourseClasses(selectedCourse.Id);
            }
        });
        classDialog.show();
    }

    private void onBackClick(Unit click) throws Throwable {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }
}
