/*
 * Combines the two-level category picker with a three-column grid of branches, in a full-height
 * panel that slides in from the right. It reports the first-level id, second-level id and branch
 * id to an OnTeacherSelectListener. registerBus runs before initView. Category events rebuild
 * entry 1 of labels from the chosen first-level item's Type 2 children and reset secondId. Branch
 * choices are exclusive: choosing one unsets every other isSelected flag. The clear action zeroes
 * all three ids and the flags, writing into the caller's labels and branches.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.d.a_2;
import cn.droidlover.xrecyclerview.b_2;

import com.blankj.rxbus.RxBus;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.LabelSelectionAdapter;
import com.qd.onlineschool.adapter.LabelSelectionTeacherAdapter;
import com.qd.onlineschool.event.CourseTypeEvent;
import com.qd.onlineschool.model.BranchSchoolBean;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.LabelSelectionBean;

import java.util.ArrayList;
import java.util.List;

public class LabelSelectTeacherDialog extends Dialog {

    private Context context;
    /**
     * Shared with the caller and expected to have entries at index 0 (first level) and index 1
     * (second level). Every event and clear action reads get(1).
     */
    private List<LabelSelectionBean> labels;
    /**
     * Branches shown in the grid. Their isSelected flags are changed in place, so the caller's
     * objects reflect the last choice.
     */
    private List<BranchSchoolBean> branches;
    private View contentView;
    private LabelSelectionAdapter labelAdapter;
    /**
     * Chosen first-level id. 0 means none, which is also the value after the clear action.
     */
    private int firstId;
    private int secondId;
    /**
     * Id of the chosen branch. It is set only from the adapter callback and reset to 0 by the
     * clear action.
     */
    private int branchId;
    private LabelSelectionTeacherAdapter teacherAdapter;

    public LabelSelectTeacherDialog(Context context, List<LabelSelectionBean> labels, List<BranchSchoolBean> branches, int firstId, int secondId, int branchId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.labels = labels;
        this.firstId = firstId;
        this.secondId = secondId;
        this.branchId = branchId;
        this.branches = branches;

        //注册监听
        registerBus();

        initView();

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.PopupAnimRight);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.RIGHT;
        lp.width = (int) (this.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

    }

    /**
     * The callback passed to d reads labelAdapter, which initView assigns afterwards.
     */
    private void registerBus() {
        a_2.a().c(this);
        a_2.a().d(this, new RxBus.Callback<CourseTypeEvent>() {
            @Override
            public void onEvent(CourseTypeEvent event) {
                //清除以前的选择
                clearSelections(event.position);
                // Only positions 0 and 1 change ids. Any other position just clears that level's
                // flags and marks the event's item.
                switch (event.position){
                    case 0:
                        //一级分类
                        LabelSelectTeacherDialog.this.firstId = event.courseType.Id;
                        //变更二级分类
                        List<EnumBean> labelSelections = new ArrayList<>();
                        // Keeps only children with Type 2. Example: children of Type 2, 3 and 2
                        // leave two options in the second level.
                        for (EnumBean bean : event.courseType.List) {
                            if (bean.Type == 2) {
                                labelSelections.add(bean);
                            }
                        }
                        labels.get(1).labelSelections = labelSelections;
                        labels.get(1).isShow = true;

                        //重置二级分类id
                        LabelSelectTeacherDialog.this.secondId = 0;
                        // The new children are beans from the event item's own list and may still
                        // carry isSelected from an earlier visit.
                        clearSelections(1);
                        break;

                    case 1:
                        //二级分类
                        LabelSelectTeacherDialog.this.secondId = event.courseType.Id;
                        break;
                }
                // Comes after the clearSelections call at the top, so this is the only selected
                // item at its level.
                event.courseType.isSelected = true;
                labelAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_label_select_teacher, null);
        TextView mClear = contentView.findViewById(R.id.tv_qingkong);
        TextView mConfirm = contentView.findViewById(R.id.tv_queding);
        RecyclerView mLabelList = contentView.findViewById(R.id.rv_list);
        RecyclerView mTeacherList = contentView.findViewById(R.id.rv_teacher_list);
        mConfirm.setSelected(true);
        //标签列表
        mLabelList.setLayoutManager(new LinearLayoutManager(context));
        labelAdapter = new LabelSelectionAdapter(context);
        mLabelList.setAdapter(labelAdapter);
        labelAdapter.setData(labels);

        //老师列表
        mTeacherList.setLayoutManager(new GridLayoutManager(context,3));
        teacherAdapter = new LabelSelectionTeacherAdapter(context);
        mTeacherList.setAdapter(teacherAdapter);
        teacherAdapter.setData(branches);
        teacherAdapter.g(new b_2<BranchSchoolBean, LabelSelectionTeacherAdapter.ViewHolder>() {
            @Override
            public void a(int position, BranchSchoolBean model, int viewType, LabelSelectionTeacherAdapter.ViewHolder holder) {
                super.a(position, model, viewType, holder);
                //清除之前选择的分馆
                for (BranchSchoolBean branch : branches) {
                    branch.isSelected = false;
                }
                // model.Id is used directly. If the callback receives the same branch again, it
                // stays selected and the id is unchanged.
                branchId = model.Id;
                model.isSelected = true;
                teacherAdapter.notifyDataSetChanged();
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除数据
                labels.get(1).isShow = false;
                // Empties the current list object in place, so any other holder of that list also
                // sees it empty. Because this comes before clearSelections(1), that call iterates
                // nothing.
                labels.get(1).labelSelections.clear();
                clearSelections(0);
                clearSelections(1);
                firstId = 0;
                secondId = 0;
                branchId = 0;
                //清除选择的分馆
                for (BranchSchoolBean branch : branches) {
                    branch.isSelected = false;
                }
                labelAdapter.notifyDataSetChanged();
                teacherAdapter.notifyDataSetChanged();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the ids as they stand. Any of them may be 0 if that level or branch
                    // has no choice. The dialog closes whether or not a listener is set.
                    listener.onSelect(firstId, secondId,branchId);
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
        // Called after super.dismiss with the same a_2.a() object that registerBus passed to c and
        // d.
        a_2.a().e(this);
    }

    /**
     * Indexes labels directly, so a position beyond its size throws IndexOutOfBoundsException.
     */
    public void clearSelections(int position) {
        List<EnumBean> labelSelections = labels.get(position).labelSelections;
        for (EnumBean bean : labelSelections) {
            bean.isSelected = false;
        }
    }

    //回调
    OnTeacherSelectListener listener;

    public void setSelectListener(OnTeacherSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTeacherSelectListener {
        void onSelect(int firstId, int secondId,int branchId);
    }

    @Override
    public void show() {
        super.show();
    }
}
