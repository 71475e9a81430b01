/*
 * Shows a centered dialog whose two text fields each open the same two-level picker built from
 * firstOptions and secondOptions. The picker callback writes the chosen first-level name and
 * second-level name into the two fields and keeps both Ids as strings. The confirm label passes
 * those strings to the listener without closing the dialog, and cancel only closes it.
 * setSelection can prefill the texts and Ids, because initView has already found the fields during
 * construction.
 */
package com.qd.onlineschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.d.e_2;
import com.bigkoo.pickerview.f.b_2;
import com.qd.onlineschool.R;
import com.qd.onlineschool.model.EnumBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;
import java.util.concurrent.TimeUnit;

/**
 * 筛选器弹窗（两级）
 */
public class OptionPickerDialog extends Dialog {
    private Context context;
    private View rootView;
    private TextView startTextView;
    private TextView endTextView;
    private List<EnumBean> firstOptions;//第一级列表项
    /**
     * Indexed by first-level position, so it needs one inner list for each entry of firstOptions.
     */
    private ArrayList<List<EnumBean>> secondOptions;//第二级列表项
    OptionSelectListener listener;
    /**
     * Both Ids are null until the picker or setSelection sets them, and confirm passes them to the
     * listener as they are.
     */
    String selectedFirstId;//第一级选中项
    String selectedSecondId;//第二级选中项

    public OptionPickerDialog(Context context, List<EnumBean> firstOptions, ArrayList<List<EnumBean>> secondOptions) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;

        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_option_picker, null);
        TextView cancelView = rootView.findViewById(R.id.tv_cancel);
        TextView confirmView = rootView.findViewById(R.id.tv_confirm);

        startTextView = rootView.findViewById(R.id.tv_start);
        endTextView = rootView.findViewById(R.id.tv_end);

        //点击文本弹出选择器
        Observable<Unit> startClicks = RxView.clicks(startTextView);
        TimeUnit unit = TimeUnit.SECONDS;
        // throttleFirst lets a click through and drops any further clicks in the next second, so a
        // quick double tap opens one picker instead of two.
        startClicks.throttleFirst(1L, unit).subscribe(tick -> onStartTick(tick));
        RxView.clicks(endTextView).throttleFirst(1L, unit).subscribe(tick -> onEndTick(tick));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null){
                    listener.onSelected(selectedFirstId,selectedSecondId);
                }
            }
        });

        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    /**
     * 开始时间点击事件
     */
    private void onStartTick(Unit tick) throws Throwable {
        showPicker();
    }

    /**
     * 结束时间点击事件
     */
    private void onEndTick(Unit tick) throws Throwable {
        showPicker();
    }

    private void showPicker(){
        //条件选择器
        b_2 pickerView = new com.bigkoo.pickerview.b.a_2(context, new e_2() {
            @Override
            public void a(int options1, int options2, int option3, View v) {
                String startTime = firstOptions.get(options1).Name;
                String endTime = secondOptions.get(options1).get(options2).Name;
                startTextView.setText(startTime);
                endTextView.setText(endTime);

                // Appending "" turns each numeric Id into the String type that the listener takes.
                selectedFirstId = firstOptions.get(options1).Id + "";
                selectedSecondId = secondOptions.get(options1).get(options2).Id + "";
            }
        }).d(context.getResources().getColor(R.color.c_text_picker))
                .f(context.getResources().getColor(R.color.c_text_dark))
                .g(Color.WHITE)
                .c(20)
                .b(true)
                .e("完成")
                .a();

        pickerView.A(firstOptions,secondOptions);
        pickerView.u();
    }

    /**
     * Texts and Ids are stored as given and are not checked against the option lists.
     */
    public void setSelection(String startTime,String endTime,String selectedFirst,String selectedSecond){
        startTextView.setText(startTime);
        endTextView.setText(endTime);
        this.selectedSecondId =selectedSecond;
        this.selectedFirstId =selectedFirst;
    }

    public void setSelectListener(OptionSelectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OptionSelectListener{
        void onSelected(String selectedFirst,String selectedSecond);
    }
}
