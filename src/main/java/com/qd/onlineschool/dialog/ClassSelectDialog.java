/*
 * Shows a course list in a dialog pinned to the bottom of the screen and reports the chosen
 * position to an OnClassSelectListener when the confirm view is tapped. The constructor stores the
 * courses and starting index before initView runs, because initView fills the adapter from them
 * and pre-highlights that index. The callback given to the adapter's g method moves selectedIndex
 * and the adapter highlight to the position it receives. Confirm clicks pass through a one-second
 * throttle into submitSelection.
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
import com.qd.onlineschool.adapter.ClassSelectAdapter;
import com.qd.onlineschool.model.CourseBean;


import java.util.List;
import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import java.util.concurrent.TimeUnit;

public class ClassSelectDialog extends Dialog {

    private Context context;
    /**
     * Index into courses that is reported on confirm; it starts as the constructor argument and is
     * replaced by each position the adapter callback receives.
     */
    private int selectedIndex;
    private View contentView;
    private List<CourseBean> courses;

    public ClassSelectDialog(Context context, List<CourseBean> courses, int selectedIndex) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.courses = courses;
        this.selectedIndex = selectedIndex;

        initView();

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.PopupAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Width is 95% of the display width in pixels: a 1080 px display gives (int) 1026.0 =
        // 1026. Height follows the content.
        lp.width = (int) (ClassSelectDialog.this.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    /**
     * Gets each click that survives throttleFirst, which passes the first click and drops any
     * others within one second, so a quick double tap notifies once. It dismisses even when no
     * listener is set, and it declares Throwable to fit the RxJava consumer given to subscribe.
     */
    private void submitSelection(Unit click) throws Throwable {
        dismiss();
        if (listener != null) {
            listener.onSelect(selectedIndex);
        }
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_class_select, null);
        RecyclerView mCourseList = contentView.findViewById(R.id.rv_list);
        TextView mConfirm = contentView.findViewById(R.id.tv_next);
        final ClassSelectAdapter adapter = new ClassSelectAdapter(context);
        mCourseList.setLayoutManager(new LinearLayoutManager(context));
        mCourseList.setAdapter(adapter);
        adapter.addData(courses);
        adapter.setSelectedPosition(selectedIndex);
        adapter.g(new b_2<CourseBean, ClassSelectAdapter.ViewHolder>() {
            @Override
            public void a(int position, CourseBean model, int viewType, ClassSelectAdapter.ViewHolder holder) {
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
        // Has to come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    //回调
    OnClassSelectListener listener;

    public void setSelectListener(OnClassSelectListener listener) {
        this.listener = listener;
    }

    public interface OnClassSelectListener {
        void onSelect(int selectedIndex);

    }

    @Override
    public void show() {
        super.show();
    }
}
