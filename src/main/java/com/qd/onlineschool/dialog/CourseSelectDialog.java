/*
 * Shows a centred dialog for booking a test slot: a course type, then a date, then one time slot
 * is picked, and the slot is posted to the server. Course types come from EnumRepository under
 * "CourseType". Each change of course or date calls loadTimeSlots, which clears the chosen slot,
 * fetches the slots for that course and date, and refills a two-column grid. The slot callback
 * stores the slot Id in selectedTime, and the throttled confirm click passes it to
 * submitReservation. The date starts one day after the synced server time and can be changed
 * through a picker.
 */
package com.qd.onlineschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.f.a_2;
import cn.droidlover.xdroidmvp.i.d_2;

import com.bigkoo.pickerview.d.f_2;
import com.bigkoo.pickerview.d.g_2;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CourseSelectAdapter;
import com.qd.onlineschool.adapter.Language1V1TimeAdapter;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CourseSelectBean;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LanguageTestTimeBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import java.util.concurrent.TimeUnit;

public class CourseSelectDialog extends Dialog {
    private View contentView;
    private Context context;
    /**
     * A yyyy-MM-dd string. It is shown in dateView, sent with each slot request, and turned back
     * into a Date to seed the picker.
     */
    private String selectedDate;
    /**
     * Id of the tapped slot. loadTimeSlots resets it to null before each fetch, so a change of
     * course or date clears the earlier choice.
     */
    private String selectedTime;
    CourseSelectAdapter courseAdapter;
    Language1V1TimeAdapter timeAdapter;
    /**
     * Starts at 0, and initView reads that index, so courses needs at least one entry.
     */
    private int selectedIndex = 0;  //选择的课程tab
    private List<CourseSelectBean> courses;
    /**
     * Its selected state is set true when a slot is tapped and false whenever slots reload.
     */
    TextView confirmButton;
    /**
     * Made visible when a successful slot response has no entries, and hidden when it has some.
     */
    TextView emptyView;
    private TextView dateView;

    public CourseSelectDialog(@NonNull Context context) {
        super(context, R.style.fromCenter);
        this.context = context;
        courseAdapter = new CourseSelectAdapter(context);
        // Stores the position, flags that course, refreshes the course list and fetches slots for
        // it on the current selectedDate.
        courseAdapter.g(new cn.droidlover.xrecyclerview.b_2<CourseSelectBean, CourseSelectAdapter.ViewHolder>() {
            @Override
            public void a(int position, CourseSelectBean item, int state, CourseSelectAdapter.ViewHolder holder) {
                super.a(position, item, state, holder);
                selectedIndex = position;
                courses.get(selectedIndex).isSelect = true;
                courseAdapter.setData(courses);
                loadTimeSlots(courses.get(selectedIndex).id, selectedDate);
            }
        });
        timeAdapter = new Language1V1TimeAdapter(context);
        // Keeps the tapped slot's Id for submission and marks the confirm button selected.
        timeAdapter.g(new cn.droidlover.xrecyclerview.b_2<LanguageTestTimeBean, Language1V1TimeAdapter.ViewHolder>() {
            @Override
            public void a(int position, LanguageTestTimeBean item, int state, Language1V1TimeAdapter.ViewHolder holder) {
                super.a(position, item, state, holder);
                selectedTime = item.Id;
                confirmButton.setSelected(true);
            }
        });
        // initView indexes courses and starts the first slot fetch, so loadCourses and timeAdapter
        // must be ready before it runs.
        loadCourses();
        initView();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomToTop);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 80% of the display width, e.g. 1080 px gives 864 px.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void loadCourses() {
        courses = new ArrayList<>();
        List<EnumBean> types = EnumRepository.getInstance().getChildrenByCode("CourseType");
        for(EnumBean type : types) {
            courses.add(new CourseSelectBean(type));
        }
    }

    private void showDatePicker() {
        // The picker range runs from now to 30 days ahead by the device clock (adding zero days
        // leaves startDate unchanged), while the default date comes from the adjusted server time.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 30);
        Calendar initialDate = Calendar.getInstance();
        // The picker opens on the Date that a_2.c returns for selectedDate.
        initialDate.setTime(a_2.c(selectedDate));

        com.bigkoo.pickerview.b.b_2 builder = new com.bigkoo.pickerview.b.b_2(context, new g_2() {
            @Override
            public void a(Date date, View view) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                selectedDate = simpleDateFormat.format(date);
                dateView.setText(selectedDate);
                loadTimeSlots(courses.get(selectedIndex).id, selectedDate);
            }
        });
        builder.j(new f_2() {
            @Override
            public void a(Date date) {

            }
        });
        builder.l(new boolean[]{true, true, true, false, false, false});
        builder.f(context.getResources().getColor(R.color.main_color));
        builder.k(Color.WHITE);
        builder.g(startDate, endDate);
        builder.e(initialDate);
        builder.i(context.getResources().getColor(R.color.black));
        builder.d(20);
        builder.c(true);
        builder.h("完成");
        builder.b().u();
    }

    /**
     * Each handler receives the Unit value that RxView.clicks emits per click and ignores it.
     */
    private void onCloseClick(Unit t) throws Throwable {
        dismiss();
    }

    private void onDateClick(Unit t) throws Throwable {
        showDatePicker();
    }

    /**
     * Clears the flag on the current course, selects the first course, and sets the date back to
     * the Date captured in initView. That Date is one day after the adjusted server time at
     * construction, not the current day. Slots are then reloaded.
     */
    private void onTodayClick(SimpleDateFormat simpleDateFormat, Date date, Unit t) throws Throwable {
        courses.get(selectedIndex).isSelect = false;
        selectedIndex = 0;
        courses.get(selectedIndex).isSelect = true;
        courseAdapter.setData(courses);
        selectedDate = simpleDateFormat.format(date);
        dateView.setText(selectedDate);
        loadTimeSlots(courses.get(selectedIndex).id, selectedDate);
    }

    private void onSubmitClick(Unit t) throws Throwable {
        // If no slot of the current list has been tapped, selectedTime is null and is sent as is.
        submitReservation(selectedTime);
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_course_select, null);
        // The view with id cancelTv is used here as the button that resets course and date.
        TextView todayTv = contentView.findViewById(R.id.cancelTv);
        emptyView = contentView.findViewById(R.id.tv_empty);
        ImageView closeBtn = contentView.findViewById(com.baijiayun.live.ui.R.id.iv_close);
        dateView = contentView.findViewById(R.id.tv_date);   //选择日期
        LinearLayout selectDate = contentView.findViewById(R.id.ll_selectDate);
        confirmButton = contentView.findViewById(R.id.confirmTv);
        RecyclerView courseRecyclerView = contentView.findViewById(R.id.rv_course);
        RecyclerView timeRecyclerView = contentView.findViewById(R.id.rv_time);

        courseRecyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        courseRecyclerView.setAdapter(courseAdapter);
        // Slots are laid out two per row.
        timeRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        timeRecyclerView.setAdapter(timeAdapter);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //默认日期为明天
        Date date = new Date(ServerTimeSync.getInstance().getAdjustedTime() + 1000 * 60 * 60 * 24);
        // 1000 × 60 × 60 × 24 = 86,400,000 ms, one day, is added to the adjusted server time. The
        // same Date is later reused by the reset handler.
        selectedDate = simpleDateFormat.format(date);
        dateView.setText(selectedDate);
        // The first course starts selected and its slots are fetched at once, before any click
        // handler is attached.
        courses.get(selectedIndex).isSelect = true;
        courseAdapter.setData(courses);
        loadTimeSlots(courses.get(selectedIndex).id, selectedDate);

        // throttleFirst passes only the first click in each one-second window, so quick repeated
        // taps can't dismiss twice, open several pickers or post the reservation more than once.
        RxView.clicks(closeBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCloseClick);
        RxView.clicks(selectDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onDateClick);
        // The lambda captures the formatter and the default Date from above.
        RxView.clicks(todayTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> onTodayClick(simpleDateFormat, date, t));
        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSubmitClick);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景透明
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉系统默认标题栏
        super.setContentView(contentView);
    }

    /**
     * Clears selectedTime and deselects the confirm button before the request is sent, then
     * fetches the slots for courseId on date with the session token.
     */
    public void loadTimeSlots(int courseId, String date) {
        selectedTime = null;
        confirmButton.setSelected(false);
        ApiClient.getService().getLanguageTestTimes(UserSession.getInstance().getToken(), courseId, "71", date)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse<List<LanguageTestTimeBean>>>() {
                    @Override
                    public void onNext(OKResponse<List<LanguageTestTimeBean>> response) {
                        // Only a succ response touches the views. An unsuccessful one leaves the
                        // previous slots and the empty view as they were.
                        if (response.succ) {
                            if (response.results == null || response.results.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            // results is passed to the adapter even when it is null or empty.
                            timeAdapter.setData(response.results);
                        }
                    }

                    @Override
                    protected void c(d_2 error) {

                    }
                });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Posts the slot id with the session token. When succ is set, it closes this dialog, records
     * the "test_exam_sure" analytics event and shows a ResultDialog. Otherwise the server's msg
     * appears in a toast and the dialog stays open.
     */
    public void submitReservation(String id) {
        ApiClient.getService().postLanguageTest(UserSession.getInstance().getToken(), id)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse>() {

                    @Override
                    protected void c(d_2 e) {
                        Toast.makeText(context, "预约失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OKResponse response) {
                        if (response.succ) {
                            dismiss();
                            MobclickAgent.onEventObject(context, "test_exam_sure", null);
                            new ResultDialog(context,"预约成功", "工作人员会在24小时内与您联系\n您可以前往个人中心查看已预约的测试", R.drawable.reservation_succ).show();
                        } else {
                            Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
