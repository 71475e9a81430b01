/*
 * Binds order records to rows of an order list and routes each row's buttons to other screens.
 * orderType is fixed at construction and picks between two uses of the detail lines and between
 * two detail screens. Per the existing comments, 1 is the course case and any other value is the
 * public-course case. onBindViewHolder fills the text, sets the visibility of the button groups
 * from Status, then subscribes each button to a throttled handler. Most handlers give an a_2
 * instance a target activity class and keyed values. An unreviewed order goes through
 * loadTeachingSatisfaction first, which fetches a questionnaire before handing it on.
 */
package com.qd.onlineschool.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.OrderBean;
import com.qd.onlineschool.model.TeachingSatisfactionBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.CourseConfirmOrderActivity;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.PayActivity;
import com.qd.onlineschool.ui.activity.PaySuccessActivity;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;
import com.qd.onlineschool.ui.activity.TeachingSatisfactionActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class CourseOrderAdapter extends b_2<OrderBean, CourseOrderAdapter.ViewHolder> {
    /**
     * Value 1 selects the course branches and every other value the public-course branches; it is
     * also passed on under the key type by startPay, startConfirmOrder and startPaySuccess.
     */
    private int orderType;

    public CourseOrderAdapter(Context context, int orderType) {

        super(context);
        this.orderType = orderType;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_order_course;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_hours)
        TextView tv_hours;
        @BindView(R.id.tv_title_1)
        TextView tv_title_1;
        @BindView(R.id.tv_title_2)
        TextView tv_title_2;
        @BindView(R.id.tv_class_type)
        TextView tv_class_type;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_style)
        TextView tv_style;
        @BindView(R.id.tv_order_commit)
        TextView tv_order_commit;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_time_pay)
        TextView tv_time_pay;
        @BindView(R.id.tv_order_num)
        TextView tv_order_num;
        @BindView(R.id.tv_class_select)
        TextView tv_class_select;
        @BindView(R.id.tv_order_cancel)
        TextView tv_order_cancel;
        @BindView(R.id.tv_order_pay)
        TextView tv_order_pay;
        @BindView(R.id.tv_order_pay_again)
        TextView tv_order_pay_again;
        @BindView(R.id.tv_order_billing)
        TextView tv_order_billing;
        @BindView(R.id.tv_order_billing_already)
        TextView tv_order_billing_already;
        @BindView(R.id.tv_tips)
        TextView tv_tips;
        @BindView(R.id.tv_pay_all)
        TextView tv_pay_all;
        @BindView(R.id.tv_pay_real)
        TextView tv_pay_real;
        @BindView(R.id.ll_order_pay)
        LinearLayout ll_order_pay;
        @BindView(R.id.ll_class_select)
        LinearLayout ll_class_select;
        @BindView(R.id.ll_order_billing)
        LinearLayout ll_order_billing;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderBean item = b.get(position);
        holder.tv_title.setText(item.Title);
        cn.droidlover.xdroidmvp.e.b_2.a().c(item.CoverImg, holder.iv_icon, 10, null);

        holder.tv_order_num.setText("订单编号:" + item.OrderNumber);

        holder.tv_style.setText(item.PayTypeName);

        // Appending an empty string turns CreateTime into text whatever its declared type; a null
        // reference becomes the text null.
        holder.tv_time.setText(item.CreateTime + "");

        holder.tv_time_pay.setText(item.PayTime);
        // For example, a total price of 100 and a DiscountPrice of 20 produce 总价格¥100，优惠¥20, and
        // the paid line shows getUnitPrice().
        holder.tv_pay_all.setText("总价格¥" + item.getTotalPrice() + "，优惠¥" + item.DiscountPrice);
        holder.tv_pay_real.setText("实付款¥" + item.getUnitPrice());

        // The class selection row is hidden first on every bind so a reused holder does not keep
        // it; only a completed order with a nonzero ChoiceNum shows it again.
        holder.ll_class_select.setVisibility(View.GONE);

        // With orderType 1, the first label pair shows the class type and the second the hours, so
        // ClassHour 12 gives 12课时. Otherwise the same views show the teacher and the class time,
        // with tv_hours carrying the teacher name and tv_class_type the time.
        if (orderType == 1) {
            holder.tv_title_1.setText(e(R.string.course_order_class_type));
            holder.tv_class_type.setText(item.ClassTypeName);
            holder.tv_title_2.setText(e(R.string.course_order_hours));
            holder.tv_hours.setText(item.ClassHour + "课时");
        } else {
            holder.tv_title_1.setText("授课老师:");
            holder.tv_hours.setText(item.TeacherName);
            holder.tv_title_2.setText("上课时间:");
            holder.tv_class_type.setText(item.SchoolTime);
        }

        /**
         * 1 : 已创建
         * 2 : 已完成
         * 4: 已取消
         */
        switch (item.Status) {
            // A created order shows ll_order_pay and the payment reminder, and hides the re-pay
            // button and the billing group.
            case 1:
                holder.ll_order_pay.setVisibility(View.VISIBLE);
                holder.tv_order_pay_again.setVisibility(View.GONE);
                holder.tv_tips.setText("*请在30分钟内完成此订单支付，否则订单会自动取消");
                holder.ll_order_billing.setVisibility(View.GONE);
                break;
            // A completed order hides the pay group and re-pay, shows billing, and labels the
            // review button from CommentStatus; that button is visible only for orderType 1.
            case 2:
                holder.tv_tips.setText("订单已完成");
                holder.ll_order_billing.setVisibility(View.VISIBLE);
                holder.ll_order_pay.setVisibility(View.GONE);
                holder.tv_order_pay_again.setVisibility(View.GONE);
                //选班级
                if (item.ChoiceNum != 0) {
                    holder.ll_class_select.setVisibility(View.VISIBLE);
                }

                if (!item.CommentStatus) {
                    holder.tv_order_commit.setText("去评价");
                } else {
                    holder.tv_order_commit.setText("查看评价");
                }
                if (orderType == 1) {
                    holder.tv_order_commit.setVisibility(View.VISIBLE);
                } else {
                    //公开课不显示评价
                    holder.tv_order_commit.setVisibility(View.GONE);
                }
                break;
            // A cancelled order offers only tv_order_pay_again, whose handler passes
            // CourseConfirmOrderActivity with the same GoodId.
            case 4:
                holder.ll_order_pay.setVisibility(View.GONE);
                holder.tv_order_pay_again.setVisibility(View.VISIBLE);
                holder.tv_tips.setText("订单已取消");
                holder.ll_order_billing.setVisibility(View.GONE);
                break;
        }

        // Each subscription drops taps arriving within one second of an accepted one, and each
        // lambda captures the item and position of this bind.
        RxView.clicks(holder.tv_order_pay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    startPay(item, t);
                });

        RxView.clicks(holder.tv_order_pay_again)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    startConfirmOrder(item, t);
                });
        // Cancel does no work here: it forwards the position, the item, 0 and the holder to
        // d().a(...) when d() is non-null.
        RxView.clicks(holder.tv_order_cancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    dispatchCancelClick(position, item, holder, t);
                });
        RxView.clicks(holder.tv_class_select)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    startPaySuccess(item, t);
                });

        RxView.clicks(holder.tv_order_commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    onCommentClick(item, t);
                });

        // A tap anywhere on the row, outside the buttons that consume their own clicks, goes to
        // openCourseDetails.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    openCourseDetails(item, t);
                });

    }

    /**
     * Passes PayActivity with the whole order under order, GoodId under id and orderType under
     * type. The (Activity) cast needs field a to be an Activity, otherwise the tap throws
     * ClassCastException.
     */
    private void startPay(OrderBean item, Unit t) throws Throwable {

        a_2 router = a_2.c((Activity) a);
        router.h(PayActivity.class);
        router.e("order", item);
        router.f("id", item.GoodId);
        router.d("type", orderType);   //区分是否公开课
        router.b();
    }

    /**
     * Like startPay but without the order object and with CourseConfirmOrderActivity as the
     * target, so a cancelled order is re-entered from the good id alone.
     */
    private void startConfirmOrder(OrderBean item, Unit t) throws Throwable {

        a_2 router = a_2.c((Activity) a);
        router.h(CourseConfirmOrderActivity.class);
        router.f("id", item.GoodId);
        router.d("type", orderType);
        router.b();
    }

    private void dispatchCancelClick(int position, OrderBean item, ViewHolder holder, Unit t) throws Throwable {
        if (d() != null) {
            d().a(position, item, 0, holder);
        }
    }

    /**
     * Unlike the other handlers, this one puts OrderNumber under id rather than GoodId; it is
     * reached from the class selection button and targets PaySuccessActivity.
     */
    private void startPaySuccess(OrderBean item, Unit t) throws Throwable {

        a_2 router = a_2.c((Activity) a);
        router.h(PaySuccessActivity.class);
        router.f("id", item.OrderNumber);
        router.d("type", orderType);
        router.b();
    }

    /**
     * A reviewed order goes to CourseDetailsActivity by GoodId; an unreviewed one first fetches
     * the questionnaire by its order number.
     */
    private void onCommentClick(OrderBean item, Unit t) throws Throwable {
        if (item.CommentStatus) {
            //已评价
            a_2 router = a_2.c((Activity) a);
            router.h(CourseDetailsActivity.class);
            router.f("id", item.GoodId);
            router.b();
        } else {
            loadTeachingSatisfaction(item.OrderNumber);
        }

    }

    /**
     * Picks CourseDetailsActivity for orderType 1 and PublicCourseDetailsActivity otherwise, both
     * keyed by GoodId.
     */
    private void openCourseDetails(OrderBean item, Unit t) throws Throwable {
        if (orderType == 1) {
            a_2 router = a_2.c((Activity) a);
            router.h(CourseDetailsActivity.class);
            router.f("id", item.GoodId);
            router.b();
        } else {
            a_2 router = a_2.c((Activity) a);
            router.h(PublicCourseDetailsActivity.class);
            router.f("id", item.GoodId);
            router.b();

        }
    }

    /**
     * Requests the questionnaire for one order with the current session token. When succ is true
     * it passes the results under teaching with TeachingSatisfactionActivity; when it is false it
     * shows msg as a short toast.
     */
    public void loadTeachingSatisfaction(String orderId) {
        ApiClient.getService()
                .getQuestionnaire(UserSession.getInstance().getToken(), orderId)
                .h(g_2.b())
                .h(g_2.h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<TeachingSatisfactionBean>>() {
                    @Override
                    public void onNext(OKResponse<TeachingSatisfactionBean> response) {
                        if (response.succ) {
                            a_2 router = a_2.c((Activity) CourseOrderAdapter.this.a);
                            router.h(TeachingSatisfactionActivity.class);
                            router.e("teaching", response.results);
                            router.b();
                        } else {
                            Toast.makeText(CourseOrderAdapter.this.a, response.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void c(d_2 error) {
                        // String concatenation binds tighter than the conditional operator, so
                        // error code 1 shows only the no-network text and any other code shows the
                        // request-error text followed by the exception message.
                        Toast.makeText(CourseOrderAdapter.this.a, error.a() == 1 ? "无网络连接" : "请求错误" + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
