/*
 * Shows a month calendar in a seven-column grid with a task list below it for the selected day.
 * Setup builds the current month with today selected; refreshCalendar rebuilds the cells for any
 * month and then calls loadTasks for its first and last day, and setTasks files returned tasks
 * into day cells and fills the list when the selected cell is in view. The fields year, month and
 * day are shared state: the arrow buttons move year and month, a cell tap changes day, and
 * selectedCalendarDay is the one cell carrying the selected flag. Tapping a task joins its class
 * through LiveRoomLauncher.
 */
package com.qd.onlineschool.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.f.a_2;
import cn.droidlover.xdroidmvp.h.e_2;
import cn.droidlover.xrecyclerview.b_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CalendarAdapter;
import com.qd.onlineschool.adapter.TaskCourseAdapter;
import com.qd.onlineschool.helper.LearningRecordUploader;
import com.qd.onlineschool.helper.LiveRoomLauncher;
import com.qd.onlineschool.model.CalenderBean;
import com.qd.onlineschool.model.TaskCenterBean;
import com.qd.onlineschool.presenter.TaskCenterPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TaskCenterActivity extends e_2<TaskCenterPresenter> {
    @BindView
    RecyclerView recycler;
    @BindView
    RecyclerView recycler_calender;

    @BindView
    ImageView iv_back;
    @BindView
    ImageView iv_remove;
    @BindView
    ImageView iv_add;
    @BindView
    TextView tv_data;
    @BindView
    TextView tv_task_time;
    private TaskCourseAdapter taskCourseAdapter;

    private CalendarAdapter calendarAdapter;
    private int year;
    private int month;
    private int day;
    /**
     * One entry per grid cell: offset placeholders with day 0, then one per day of the month, so a
     * day's index is day + offset - 1.
     */
    private List<CalenderBean> calendarDays = new ArrayList<>();
    private Date selectedDate;
    /**
     * refreshCalendar reuses this same object when its month is rebuilt, so the selection survives
     * switching months away and back.
     */
    private CalenderBean selectedCalendarDay;


    @Override
    public TaskCenterPresenter f() {
        return new TaskCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void g(Bundle savedInstanceState) {
        // Seven columns give one per weekday, Sunday first, which is the order getWeekOffset
        // counts from.
        recycler_calender.setLayoutManager(new GridLayoutManager(d, 7));
        calendarAdapter = new CalendarAdapter(d);
        recycler_calender.setAdapter(calendarAdapter);
        calendarAdapter.g(new b_2<CalenderBean, CalendarAdapter.ViewHolder>() {
            @Override
            public void a(int position, CalenderBean model, int action, CalendarAdapter.ViewHolder holder) {
                super.a(position, model, action, holder);
                // Moves the selected flag from the old cell to the tapped one, redraws every cell,
                // then shows the tapped day's tasks.
                selectedCalendarDay.selected = false;
                model.selected = true;
                selectedCalendarDay = model;
                calendarAdapter.notifyDataSetChanged();
                day = model.day;
                // Not zero-padded: March 7 of 2024 reads 2024-3-7.
                tv_task_time.setText(year + "-" + month + "-" + day);
                taskCourseAdapter.setData(model.beans);
            }
        });

        year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12, the range the month lists in
        // refreshCalendar expect.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        selectedDate = a_2.c(year + "-" + month + "-01");
        refreshCalendar(year, month, true);
        tv_data.setText(year + "年" + month + "月");
        tv_task_time.setText(year + "-" + month + "-" + day);

        taskCourseAdapter = new TaskCourseAdapter(d);
        recycler.setLayoutManager(new LinearLayoutManager(d));
        recycler.setAdapter(taskCourseAdapter);
        taskCourseAdapter.g(new b_2<TaskCenterBean, TaskCourseAdapter.ViewHolder>() {
            @Override
            public void a(int position, TaskCenterBean model, int action, TaskCourseAdapter.ViewHolder holder) {
                // The last argument is 2 when ClassType is 29 or 30, ignoring case, and 1
                // otherwise, including a null ClassType, since equalsIgnoreCase(null) returns
                // false.
                LiveRoomLauncher.getInstance().joinClass(d, model.Id, model.ContentType, model.RoomId,
                        !"29".equalsIgnoreCase(model.ClassType) && !"30".equalsIgnoreCase(model.ClassType) ? 1 : 2);
            }
        });

    }

    /**
     * 刷新日历
     */
    public void refreshCalendar(int year, int month, boolean isFirst) {
        selectedDate = a_2.c(year + "-" + month + "-01");//保存01号的date对象
        int offset = getWeekOffset(selectedDate);//获取日历起始日期，偏移数量
        // Any month in neither list is treated as February, so month must already be within 1 to
        // 12.
        List<Integer> daysLarge = Arrays.asList(1, 3, 5, 7, 8, 10, 12);
        List<Integer> daysSmall = Arrays.asList(4, 6, 9, 11);
        int daysSum;//每月的天数
        if (daysLarge.contains(month)) {
            daysSum = 31;
        } else if (daysSmall.contains(month)) {
            daysSum = 30;
        } else {//月份为2月
            daysSum = getFebruaryDays(year);
        }
        calendarDays.clear();
        // Blank cells before the 1st push it under its weekday column; a month starting on a
        // Wednesday gets three.
        for (int i = 0; i < offset; i++) {
            calendarDays.add(new CalenderBean(year, month, 0, false));
        }
        for (int i = 1; i <= daysSum; i++) {
            // On the first build the cell for today's day is created selected and remembered;
            // later builds select nothing except the remembered cell when its year and month
            // match.
            if (isFirst) {
                if (i == day) {
                    selectedCalendarDay = new CalenderBean(year, month, i, true);
                    calendarDays.add(selectedCalendarDay);
                } else {
                    calendarDays.add(new CalenderBean(year, month, i, false));
                }
            } else {
                if (selectedCalendarDay != null && year == selectedCalendarDay.year && month == selectedCalendarDay.month && selectedCalendarDay.day == i) {
                    // The reused cell still holds tasks from the previous load and setTasks only
                    // appends, so its list is emptied to avoid showing each task twice.
                    selectedCalendarDay.beans.clear();
                    calendarDays.add(selectedCalendarDay);
                } else {
                    calendarDays.add(new CalenderBean(year, month, i, false));
                }
            }
        }
        // Tasks are then requested from year-month-01 to year-month-daysSum, e.g. 2024-2-01 to
        // 2024-2-29 in a leap year.
        calendarAdapter.setData(calendarDays);
        //设置日历完成，请求数据
        k().loadTasks(a_2.k(selectedDate.getTime()), a_2.k(a_2.c(year + "-" + month + "-" + daysSum).getTime()));
    }

    private int getFebruaryDays(int year) {
        Calendar c = Calendar.getInstance();
        // Stepping back one day from March 1 lands on February's last day, giving 29 for 2024 and
        // 28 for 2023 without a leap-year rule.
        c.set(year, Calendar.MARCH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取月份偏移值，1号是周日则offset=0
     */
    private int getWeekOffset(Date firstDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(firstDate);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the offset is 0 to 6.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }


    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit -> onBackClicked(unit)));
        RxView.clicks(iv_add)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit -> onNextMonthClicked(unit)));
        RxView.clicks(iv_remove)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((unit -> onPrevMonthClicked(unit)));
    }

    //后退一个月
    private void onPrevMonthClicked(Unit unit) throws Throwable {
        // Wraps January back to December of the previous year; day is left unchanged.
        --month;
        if (month == 0) {
            month = 12;
            year--;
        }
        refreshCalendar(year, month, false);
        tv_data.setText(year + "年" + month + "月");

    }

    //前进一个月
    private void onNextMonthClicked(Unit unit) throws Throwable {
        // Wraps December forward to January of the next year; day is left unchanged.
        ++month;
        if (month > 12) {
            month = 1;
            year++;
        }
        refreshCalendar(year, month, false);
        tv_data.setText(year + "年" + month + "月");
    }

    //返回Backward
    private void onBackClicked(Unit unit) throws Throwable {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only after the first setup.
        LearningRecordUploader.getInstance().uploadLearningRecord(d, 225, 249);

    }

    /**
     * Adds each task of the shown month to the cell of its BeginTime day; tasks of another month
     * (a reply that arrives after a month switch) are skipped. The index is day + offset - 1:
     * with the 1st on a Wednesday (offset 3), day 10 goes to index 12.
     */
    public void setTasks(List<TaskCenterBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        int day;
        for (TaskCenterBean bean : data) {
            Calendar begin = Calendar.getInstance();
            begin.setTime(a_2.b(bean.BeginTime));
            if (begin.get(Calendar.YEAR) != year || begin.get(Calendar.MONTH) + 1 != month) {
                continue;
            }
            day = Integer.parseInt(formatDay(bean.BeginTime));
            int offset = getWeekOffset(selectedDate);
            // The year and month check above keeps this index within the shown month's cells.
            CalenderBean calenderBean = calendarDays.get(day + offset - 1);
            calenderBean.beans.add(bean);
        }
        calendarAdapter.notifyDataSetChanged();
        // this.day is needed because the local day above shadows the field. With offset 3 and a
        // remembered day 31 in a 30-day month, the index is 33 and the list holds 33 cells, so the
        // guard below returns.
        int selectedIndex = this.day + getWeekOffset(selectedDate) - 1;
        // the remembered day may not exist in the shown month
        if (selectedIndex >= calendarDays.size()) {
            return;
        }
        Log.e("111", calendarDays.get(selectedIndex).selected + "");
        // Only a selected cell fills the list; after moving to a month without the selected cell,
        // the list keeps what it showed before.
        if (calendarDays.get(selectedIndex).selected) {
            taskCourseAdapter.setData(calendarDays.get(selectedIndex).beans);
        }
    }

    private String formatDay(String date) {
        Date date1 = a_2.b(date);
        return a_2.a(date1.getTime());
    }
}
