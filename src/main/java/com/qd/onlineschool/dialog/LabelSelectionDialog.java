/*
 * Drives a right-side filter panel. labels holds five rows, category, grade, subject, chapter and
 * section, each a list of EnumBean options drawn by a LabelSelectionAdapter. The constructor
 * stores the five chosen values and restores their isSelected flags. Its CourseTypeEvent callback
 * then updates those values and swaps the option lists of later rows, so each row's options depend
 * on the choice above it. labels needs at least five rows, and row 0 needs at least two options,
 * because these indices are read directly. Rows are changed in place and shared with the adapter,
 * so each change ends with notifyDataSetChanged.
 */
package com.qd.onlineschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 课程、课本筛选弹窗
 */
public class LabelSelectionDialog extends Dialog {
    private Context context;
    private View rootView;
    private LabelSelectionAdapter adapter;
    private List<LabelSelectionBean> labels;
    LabelSelectionListener listener;//监听器

    /**
     * 0 means no category, and 1 or 2 means the first or second option of row 0. The other four
     * fields hold the chosen option's Id, and 0 means none chosen.
     */
    private int selectedCategory;//已选分类
    private int selectedGrade;//已选年级
    private int selectedSubject;//已选科目
    private int selectedChapter;//已选章节
    private int selectedSection;//已选小节

    public LabelSelectionDialog(Context context, List<LabelSelectionBean> labels, int category, int grade, int subject, int chapter, int section) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.labels = labels;
        this.selectedCategory = category;
        this.selectedGrade = grade;
        this.selectedSubject = subject;
        this.selectedChapter = chapter;
        this.selectedSection = section;
        // Flags are restored before initView hands labels to the adapter, so the first draw
        // already shows the incoming choices.
        restoreSelections();

        a_2.a().c(this);

        a_2.a().d(this, new RxBus.Callback<CourseTypeEvent>() {
            @Override
            public void onEvent(CourseTypeEvent event) {
                // The event's whole row is unmarked first, and the chosen option is marked at the
                // end, which keeps at most one option marked in that row.
                clearSelections(event.position);
                switch (event.position){
                    case 0://选中分类（教材、课程）
                        // An Id of 34 makes row 1 the children of row 0's first option; any other
                        // Id uses the second option's children. Only the second branch empties the
                        // chapter and section rows, because those rows are filled from subject
                        // children only in category 1.
                        if (event.courseType.Id==34){//教材
                            selectedCategory = 1;
                            labels.get(1).labelSelections = labels.get(0).labelSelections.get(0).List;
                        }else{//课程
                            selectedCategory = 2;
                            labels.get(1).labelSelections = labels.get(0).labelSelections.get(1).List;

                            labels.get(3).labelSelections = new ArrayList<>();
                            labels.get(4).labelSelections = new ArrayList<>();
                            selectedChapter = 0;
                            selectedSection = 0;
                        }
                        // A new category invalidates the earlier grade and subject, so both rows
                        // are unmarked and both ids are reset to 0.
                        clearSelections(1);
                        clearSelections(2);
                        selectedGrade = 0;
                        selectedSubject = 0;
                        break;
                    case 1://选中年级
                        selectedGrade = event.courseType.Id;
                        break;
                    case 2://选中学科
                        selectedSubject = event.courseType.Id;
                        //教材，选择学科联动改变章节
                        if (selectedCategory == 1){
                            List<EnumBean> chapters = new ArrayList<>();
                            for (EnumBean chapter :event.courseType.List){
                                if (chapter.Type == 2){//章节
                                    chapters.add(chapter);
                                }
                            }

                            labels.get(3).labelSelections = chapters;
                            labels.get(4).labelSelections =new ArrayList<>();
                            selectedChapter = 0;
                            selectedSection = 0;

                            clearSelections(3);
                        }else {
                            // Outside category 1 a subject has no chapters here, so rows 3 and 4
                            // are emptied and their ids are reset to 0.
                            labels.get(3).labelSelections = new ArrayList<>();
                            labels.get(4).labelSelections =new ArrayList<>();

                            selectedChapter = 0;
                            selectedSection = 0;
                        }
                        break;
                    case 3://选中章节
                        // The chosen chapter's children of Type 1 become the section row, and any
                        // earlier section choice is dropped.
                        List<EnumBean> sections = new ArrayList<>();
                        for (EnumBean section :event.courseType.List){
                            if (section.Type == 1){//小节
                                sections.add(section);
                            }
                        }

                        labels.get(4).labelSelections = sections;
                        selectedChapter = event.courseType.Id;
                        selectedSection = 0;

                        clearSelections(4);
                        break;
                    case 4://选中小节
                        selectedSection = event.courseType.Id;
                        break;
                }
                // Marks the option object carried by the event.
                event.courseType.isSelected = true;
                adapter.notifyDataSetChanged();
            }
        });
        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimRight);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;
        params.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_label_select, null);
        TextView resetView = rootView.findViewById(R.id.tv_cancel);
        TextView confirmView = rootView.findViewById(R.id.tv_confirm);
        RecyclerView recycleView = rootView.findViewById(R.id.recycler_view);
        confirmView.setSelected(true);

        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(adapter = new LabelSelectionAdapter(context));
        adapter.setData(labels);

        //重置
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset unmarks rows 0 and 2 and sets all five values to 0. It empties rows 1, 3
                // and 4, so grade options appear again only after a category is chosen.
                clearSelections(0);
                clearSelections(2);

                selectedCategory = 0;
                selectedGrade = 0;
                selectedSubject = 0;

                selectedChapter = 0;
                selectedSection = 0;

                labels.get(1).labelSelections = new ArrayList<>();
                labels.get(3).labelSelections = new ArrayList<>();
                labels.get(4).labelSelections = new ArrayList<>();
                adapter.notifyDataSetChanged();
            }
        });

        //确定
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Reports the current five values, with category as 0, 1 or 2 and the rest as
                    // option Ids or 0, and then closes the panel.
                    listener.onConfirm(selectedCategory,selectedGrade,selectedSubject,selectedChapter,selectedSection);
                }
                dismiss();
            }
        });

        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        a_2.a().e(this);
    }

    /**
     * 清除已选
     */
    public void clearSelections(int position) {
        // position must be a row index between 0 and 4; an empty row is a no-op.
        for (EnumBean labelFilter: labels.get(position).labelSelections) {
            labelFilter.isSelected = false;
        }
    }

    /**
     * 恢复已选
     */
    public void  restoreSelections() {
        // Categories 1 and 2 point row 1 at the chosen category's own child list, not a copy, so
        // the grade flags set below are set on those child objects. Category 0 leaves row 1 as it
        // was passed in, and any other value changes neither the row 0 flags nor row 1.
        switch (selectedCategory){
            case 0://未选择
                labels.get(0).labelSelections.get(0).isSelected = false;
                labels.get(0).labelSelections.get(1).isSelected = false;
                break;
            case 1://教材
                labels.get(0).labelSelections.get(0).isSelected = true;
                labels.get(0).labelSelections.get(1).isSelected = false;
                labels.get(1).labelSelections = labels.get(0).labelSelections.get(0).List;
                break;
            case 2://课程
                labels.get(0).labelSelections.get(0).isSelected = false;
                labels.get(0).labelSelections.get(1).isSelected = true;
                labels.get(1).labelSelections = labels.get(0).labelSelections.get(1).List;
                break;
        }
        markSelected(labels.get(1).labelSelections,selectedGrade);
        markSelected(labels.get(2).labelSelections,selectedSubject);
        markSelected(labels.get(3).labelSelections,selectedChapter);
        markSelected(labels.get(4).labelSelections,selectedSection);
    }

    public void setListener(LabelSelectionListener listener)
    {
        this.listener = listener;
    }

    /**
     * 标记已选
     */
    public void markSelected(List<EnumBean> selections,int selectedItem){
        // Sets each option's flag from an Id match, so every option with the given Id is marked
        // and all others are cleared. For example, 7 against Ids 5, 7 marks only the second
        // option, and 0 against the same Ids clears both.
        for(EnumBean labelSelection : selections){
            if (labelSelection.Id == selectedItem) {
                labelSelection.isSelected = true;
            }else {
                labelSelection.isSelected = false;
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface LabelSelectionListener {
        void onConfirm(int type,int grade,int subject,int chapter,int section);
    }
}
