/*
 * Lets the user pick a first-level and a second-level category in a full-height panel that slides
 * in from the right, then reports both ids to an OnLabelSelectListener. labels is shared with the
 * caller and must hold at least two entries: index 0 is the first level and index 1 is the second.
 * Choosing a first-level item rebuilds entry 1 from that item's children whose Type is 2, and
 * resets secondId. The clear action empties entry 1 and zeroes both ids. Selection flags are
 * written onto the caller's beans, so they outlast the dialog.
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

import cn.droidlover.xdroidmvp.d.a_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.LabelSelectionAdapter;
import com.qd.onlineschool.event.CourseTypeEvent;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LabelSelectionBean;

import java.util.ArrayList;
import java.util.List;

public class LabelSelectDialog extends Dialog {

    private Context context;
    private LabelSelectionAdapter labelAdapter;
    /**
     * Id of the chosen first-level item. 0 means none, which is also what the clear action sets.
     */
    private int firstId;
    /**
     * Id of the chosen second-level item. It goes back to 0 whenever a new first-level item is
     * chosen, so it never refers to a child of an earlier parent.
     */
    private int secondId;
    private View contentView;
    private List<LabelSelectionBean> labels;

    public LabelSelectDialog(Context context, List<LabelSelectionBean> labels, int firstId, int secondId) {
        super(context, R.style.DialogTheme);
        this.firstId = firstId;
        this.secondId = secondId;
        this.context = context;
        this.labels = labels;

        // The object passed to d handles each CourseTypeEvent. It uses labelAdapter, which is only
        // assigned later in initView.
        a_2.a().c(this);
        a_2.a().d(this, new RxBus.Callback<CourseTypeEvent>() {
            @Override
            public void onEvent(CourseTypeEvent event) {
                //清除以前的选择
                clearSelections(event.position);
                // event.position picks the level. Positions other than 0 and 1 still clear and
                // mark flags, but change neither id.
                switch (event.position){
                    case 0:
                        //一级分类
                        LabelSelectDialog.this.firstId = event.courseType.Id;
                        //变更二级分类
                        List<EnumBean> labelSelections = new ArrayList<>();
                        // Example: a first-level item whose List holds children of Type 2, 2 and 3
                        // gives entry 1 two options, and its isShow becomes true.
                        for (EnumBean bean : event.courseType.List) {
                            if (bean.Type == 2) {
                                labelSelections.add(bean);
                            }
                        }
                        labels.get(1).labelSelections = labelSelections;
                        labels.get(1).isShow = true;

                        //重置二级分类id
                        LabelSelectDialog.this.secondId = 0;
                        // The children are the event item's own beans, so flags left over from an
                        // earlier visit are cleared before the list is shown again.
                        clearSelections(1);
                        break;

                    case 1:
                        //二级分类
                        LabelSelectDialog.this.secondId = event.courseType.Id;
                        break;
                }
                // Set after the level's flags were cleared at the start, so exactly this item
                // shows as selected in its level.
                event.courseType.isSelected = true;
                labelAdapter.notifyDataSetChanged();
            }
        });

        initView();

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.PopupAnimRight);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.RIGHT;
        // A right-hand panel at 80% of the display width and full height; 1080 px gives 864 px.
        lp.width = (int) (this.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_label_select, null);
        TextView mClear = contentView.findViewById(R.id.tv_qingkong);
        TextView mConfirm = contentView.findViewById(R.id.tv_queding);
        RecyclerView mLabelList = contentView.findViewById(R.id.rv_list);
        mConfirm.setSelected(true);
        //标签列表
        mLabelList.setLayoutManager(new LinearLayoutManager(context));
        labelAdapter = new LabelSelectionAdapter(context);
        mLabelList.setAdapter(labelAdapter);
        labelAdapter.setData(labels);
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除数据
                labels.get(1).labelSelections = new ArrayList<>();
                labels.get(1).isShow = false;
                clearSelections(0);
                clearSelections(1);
                firstId = 0;
                secondId = 0;
                labelAdapter.notifyDataSetChanged();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the ids as they stand, including 0 for a level with nothing chosen. The
                // dialog closes even when no listener is set.
                if (listener != null) {
                    listener.onSelect(firstId, secondId);
                }
                dismiss();
            }
        });

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, on the same a_2.a() object that received c and d in the
        // constructor.
        a_2.a().e(this);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside labels and fails if that entry's
     * labelSelections is null.
     */
    public void clearSelections(int position) {
        List<EnumBean> labelSelections = labels.get(position).labelSelections;
        for (EnumBean bean : labelSelections) {
            bean.isSelected = false;
        }
    }

    //回调
    OnLabelSelectListener listener;

    public void setSelectListener(OnLabelSelectListener listener) {
        this.listener = listener;
    }

    public interface OnLabelSelectListener {
        void onSelect(int firstId, int secondId);
    }

    @Override
    public void show() {
        super.show();
    }
}
