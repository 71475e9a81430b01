/*
 * Shows a right-side filter panel of five label rows and keeps one selected id per row: type,
 * grade, subject, stage and sort, at labelList positions 0 to 4. CourseTypeEvent callbacks update
 * the matching id and the selection flags. Picking a type rebuilds the grade and subject rows from
 * that type's children. Reset empties all selections, and Confirm reports the five ids to the
 * LabelFilterListener. The dialog edits labelList and its EnumBean flags in place, so the caller's
 * list objects see every change.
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

public class LabelFilterDialog extends Dialog {
    private View rootView;
    private Context context;
    private LabelSelectionAdapter childAdapter;
    LabelFilterListener listener;
    /**
     * Must hold at least five rows, since Reset and the type handler read positions 0 to 4
     * directly.
     */
    private List<LabelSelectionBean> labelList;
    /**
     * Each id starts from the caller's value and returns to 0 on Reset. Grade and subject also
     * drop to 0 whenever a new type is picked.
     */
    private int typeId;
    private int gradeId;
    private int subjectId;
    private int stageId;
    private int sortId;


    public LabelFilterDialog(Context context, List<LabelSelectionBean> labelList, int typeId, int gradeId, int subjectId, int stageId, int sortId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.labelList = labelList;
        this.typeId = typeId;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.stageId = stageId;
        this.sortId = sortId;

        a_2.a().c(this);
        // The callback first clears every flag in the event's row, so only one item per row stays
        // marked. It then stores the chosen id, marks the chosen item and redraws the list. A
        // position without a case still gets its flags cleared and its item marked, but no id
        // changes.
        a_2.a().d(this, new RxBus.Callback<CourseTypeEvent>() {
            @Override
            public void onEvent(CourseTypeEvent courseTypeEvent) {
                // Clearing has to run before the chosen item is marked at the end of the callback;
                // in the other order the new mark would be wiped.
                resetSelection(courseTypeEvent.position);
                switch (courseTypeEvent.position) {
                    case 0:
                        // the course type decides which grade and subject options are offered
                        LabelFilterDialog.this.typeId = courseTypeEvent.courseType.Id;
                        List<EnumBean> secondaryList = new ArrayList<>();
                        List<EnumBean> gradeList = new ArrayList<>();
                        // Splits the type's children by Type: 1 goes to the grade row, 2 goes to
                        // row 2, and any other value is dropped. For example, children with Types
                        // 1, 1, 2, 3 give two grade entries and one row-2 entry.
                        for (EnumBean enumBean : courseTypeEvent.courseType.List) {
                            if (enumBean.Type == 2) {
                                secondaryList.add(enumBean);
                            }
                            if (enumBean.Type == 1) {
                                gradeList.add(enumBean);
                            }
                        }
                        labelList.get(1).labelSelections = gradeList;
                        labelList.get(2).labelSelections = secondaryList;
                        labelList.get(2).isShow = true;
                        labelList.get(1).isShow = true;
                        // The old grade and subject ids belonged to the previous type, so they are
                        // zeroed. The flags on the new row items are cleared too, in case those
                        // items were marked earlier.
                        LabelFilterDialog.this.gradeId = 0;
                        LabelFilterDialog.this.subjectId = 0;
                        resetSelection(1);
                        resetSelection(2);
                        break;
                    case 1:
                        LabelFilterDialog.this.gradeId = courseTypeEvent.courseType.Id;
                        break;
                    case 2:
                        LabelFilterDialog.this.subjectId = courseTypeEvent.courseType.Id;
                        break;
                    case 3:
                        LabelFilterDialog.this.stageId = courseTypeEvent.courseType.Id;
                        break;
                    case 4:
                        LabelFilterDialog.this.sortId = courseTypeEvent.courseType.Id;
                        break;

                }
                courseTypeEvent.courseType.isSelected = true;

                childAdapter.notifyDataSetChanged();
            }
        });
        initView();

        Window window = getWindow();
        //添加动画
        window.setWindowAnimations(R.style.PopupAnimRight);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.RIGHT;
        // Width is 80% of the display at full height: a 1080 px wide display gives an 864 px wide
        // panel along the right edge.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_label_select, null);
        TextView resetBtn = (TextView) rootView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = (TextView) rootView.findViewById(R.id.tv_define);
        RecyclerView childRv = (RecyclerView) rootView.findViewById(R.id.recycler);
        confirmBtn.setSelected(true);
        childRv.setLayoutManager(new LinearLayoutManager(context));
        childAdapter = new LabelSelectionAdapter(context);
        childRv.setAdapter(childAdapter);
        // The adapter is given labelList itself. Each in-place change is followed by
        // notifyDataSetChanged so the rows are redrawn.
        childAdapter.setData(labelList);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset empties the grade and row-2 lists themselves, not just their flags, and
                // hides both rows until a type is picked again. The five resetSelection calls then
                // clear the remaining flags.
                labelList.get(1).labelSelections.clear();
                labelList.get(2).labelSelections.clear();
                labelList.get(2).isShow = false;
                labelList.get(1).isShow = false;
                resetSelection(0);
                resetSelection(1);
                resetSelection(2);
                resetSelection(3);
                resetSelection(4);
                typeId = 0;
                gradeId = 0;
                subjectId = 0;
                stageId = 0;
                sortId = 0;
                childAdapter.notifyDataSetChanged();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Sends the five current ids only when a listener is set, and closes the
                    // dialog either way.
                    listener.onConfirm(typeId, gradeId, subjectId, stageId, sortId);
                }
                dismiss();
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        a_2.a().e(this);
    }

    /**
     * Clears isSelected on every item in the row at position. List.get throws if labelList has no
     * such row.
     */
    public void resetSelection(int position) {
        for (EnumBean enumBean : labelList.get(position).labelSelections) {
            enumBean.isSelected = false;
        }
    }

    public void setListener(LabelFilterListener listener) {
        this.listener = listener;
    }

    public interface LabelFilterListener {
        void onConfirm(int typeId, int gradeId, int subjectId, int stageId, int sortId);
    }

    @Override
    public void show() {
        super.show();

    }
}
