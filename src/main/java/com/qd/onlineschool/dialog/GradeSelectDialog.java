/*
 * Presents a full-width bottom sheet of twenty grade labels, from primary first year to university
 * fourth year, and keeps at most one of them marked selected. The constructor stores the caller's
 * grade text before initView, because initView compares it with each label's text to preselect
 * one. Every label click goes to onClick, which maps the view id to the label view and its grade
 * text and passes both to selectGrade. selectGrade moves the selected mark to the new label,
 * remembers it in selectedView and reports the grade text to the listener. A click on the label
 * that is already selected changes nothing.
 */
package com.qd.onlineschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qd.onlineschool.R;

/**
 * 年级重选对话框
 */
public class GradeSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be set before the user taps a grade, because selectGrade calls it without a null check.
     */
    GradeSelectListener listener;
    private View rootView;
    private TextView primaryYear1View; //小学一年级
    private TextView primaryYear2View;//小学二年级
    private TextView primaryYear3View;//小学三年级
    private TextView primaryYear4View;//小学四年级
    private TextView primaryYear5View;//小学五年级
    private TextView primaryYear6View;//小学六年级
    private TextView juniorYear1View;//初中一年级
    private TextView juniorYear2View;//初中二年级
    private TextView juniorYear3View;//初中三年级
    private TextView seniorYear1View;//高中一年级
    private TextView seniorYear2View;//高中二年级
    private TextView seniorYear3View;//高中三年级
    private TextView collegeYear1View;//专科一年级
    private TextView collegeYear2View;//专科二年级
    private TextView collegeYear3View;//专科三年级
    private TextView collegeYear4View;//专科四年级
    private TextView universityYear1View;//大学一年级
    private TextView universityYear2View;//大学二年级
    private TextView universityYear3View;//大学三年级
    private TextView universityYear4View;//大学四年级
    /**
     * Grade text given to the constructor, read only by initView for the preselection; it is not
     * updated when the user picks another grade.
     */
    private String grade;
    /**
     * The view currently marked selected, first set from the constructor's grade. It is null when
     * that grade is empty or matches no label, until the user clicks a grade in selectGrade.
     */
    private TextView selectedView;

    public GradeSelectDialog(Context context, String grade) {
        super(context, R.style.DialogTheme);
        // Must be assigned before initView runs, otherwise the preselection always sees null and
        // nothing is marked.
        this.grade = grade;
        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimUp);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().getWindowManager().getDefaultDisplay();
        // MATCH_PARENT makes the sheet span the whole window width, unlike the 95% width used by
        // the confirmation dialog.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_grade_select, null);
        primaryYear1View = rootView.findViewById(R.id.primary_year1);
        primaryYear2View = rootView.findViewById(R.id.primary_year2);
        primaryYear3View = rootView.findViewById(R.id.primary_year3);
        primaryYear4View = rootView.findViewById(R.id.primary_year4);
        primaryYear5View = rootView.findViewById(R.id.primary_year5);
        primaryYear6View = rootView.findViewById(R.id.primary_year6);
        juniorYear1View = rootView.findViewById(R.id.junior_year1);
        juniorYear2View = rootView.findViewById(R.id.junior_year2);
        juniorYear3View = rootView.findViewById(R.id.junior_year3);
        seniorYear1View = rootView.findViewById(R.id.senior_year1);
        seniorYear2View = rootView.findViewById(R.id.senior_year2);
        seniorYear3View = rootView.findViewById(R.id.senior_year3);
        collegeYear1View = rootView.findViewById(R.id.college_year1);
        collegeYear2View = rootView.findViewById(R.id.college_year2);
        collegeYear3View = rootView.findViewById(R.id.college_year3);
        collegeYear4View = rootView.findViewById(R.id.college_year4);
        universityYear1View = rootView.findViewById(R.id.university_year1);
        universityYear2View = rootView.findViewById(R.id.university_year2);
        universityYear3View = rootView.findViewById(R.id.university_year3);
        universityYear4View = rootView.findViewById(R.id.university_year4);

        // All twenty labels share this dialog as their click listener, so every tap is routed
        // through onClick's switch on the view id.
        primaryYear1View.setOnClickListener(this);
        primaryYear2View.setOnClickListener(this);
        primaryYear3View.setOnClickListener(this);
        primaryYear4View.setOnClickListener(this);
        primaryYear5View.setOnClickListener(this);
        primaryYear6View.setOnClickListener(this);
        juniorYear1View.setOnClickListener(this);
        juniorYear2View.setOnClickListener(this);
        juniorYear3View.setOnClickListener(this);
        seniorYear1View.setOnClickListener(this);
        seniorYear2View.setOnClickListener(this);
        seniorYear3View.setOnClickListener(this);
        collegeYear1View.setOnClickListener(this);
        collegeYear2View.setOnClickListener(this);
        collegeYear3View.setOnClickListener(this);
        collegeYear4View.setOnClickListener(this);
        universityYear1View.setOnClickListener(this);
        universityYear2View.setOnClickListener(this);
        universityYear3View.setOnClickListener(this);
        universityYear4View.setOnClickListener(this);

        // TextUtils.isEmpty is true for both null and zero-length text, so in those cases no label
        // is marked and selectedView stays null until the first click.
        if (!TextUtils.isEmpty(grade)) {
            // These are separate ifs, not else-ifs, but the twenty compared strings all differ, so
            // at most one branch runs. For example, a constructor grade equal to the junior
            // second-year label marks only juniorYear2View and stores it in selectedView. Text
            // that matches none of them leaves every label unmarked.
            if (grade.equalsIgnoreCase("小学一年级")) {
                primaryYear1View.setSelected(true);
                selectedView = primaryYear1View;
            }
            if (grade.equalsIgnoreCase("小学二年级")) {
                primaryYear2View.setSelected(true);
                selectedView = primaryYear2View;
            }
            if (grade.equalsIgnoreCase("小学三年级")) {
                primaryYear3View.setSelected(true);
                selectedView = primaryYear3View;
            }
            if (grade.equalsIgnoreCase("小学四年级")) {
                primaryYear4View.setSelected(true);
                selectedView = primaryYear4View;
            }
            if (grade.equalsIgnoreCase("小学五年级")) {
                primaryYear5View.setSelected(true);
                selectedView = primaryYear5View;
            }
            if (grade.equalsIgnoreCase("小学六年级")) {
                primaryYear6View.setSelected(true);
                selectedView = primaryYear6View;
            }
            if (grade.equalsIgnoreCase("初中一年级")) {
                juniorYear1View.setSelected(true);
                selectedView = juniorYear1View;
            }
            if (grade.equalsIgnoreCase("初中二年级")) {
                juniorYear2View.setSelected(true);
                selectedView = juniorYear2View;
            }
            if (grade.equalsIgnoreCase("初中三年级")) {
                juniorYear3View.setSelected(true);
                selectedView = juniorYear3View;
            }
            if (grade.equalsIgnoreCase("高中一年级")) {
                seniorYear1View.setSelected(true);
                selectedView = seniorYear1View;
            }
            if (grade.equalsIgnoreCase("高中二年级")) {
                seniorYear2View.setSelected(true);
                selectedView = seniorYear2View;
            }
            if (grade.equalsIgnoreCase("高中三年级")) {
                seniorYear3View.setSelected(true);
                selectedView = seniorYear3View;
            }
            if (grade.equalsIgnoreCase("专科一年级")) {
                collegeYear1View.setSelected(true);
                selectedView = collegeYear1View;
            }
            if (grade.equalsIgnoreCase("专科二年级")) {
                collegeYear2View.setSelected(true);
                selectedView = collegeYear2View;
            }
            if (grade.equalsIgnoreCase("专科三年级")) {
                collegeYear3View.setSelected(true);
                selectedView = collegeYear3View;
            }
            if (grade.equalsIgnoreCase("专科四年级")) {
                collegeYear4View.setSelected(true);
                selectedView = collegeYear4View;
            }
            if (grade.equalsIgnoreCase("大学一年级")) {
                universityYear1View.setSelected(true);
                selectedView = universityYear1View;
            }
            if (grade.equalsIgnoreCase("大学二年级")) {
                universityYear2View.setSelected(true);
                selectedView = universityYear2View;
            }
            if (grade.equalsIgnoreCase("大学三年级")) {
                universityYear3View.setSelected(true);
                selectedView = universityYear3View;
            }
            if (grade.equalsIgnoreCase("大学四年级")) {
                universityYear4View.setSelected(true);
                selectedView = universityYear4View;
            }
        }

        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // The title feature has to be requested before super.setContentView on the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    /**
     * 点击选中年级
     */
    private void selectGrade(TextView gradeView, String grade) {
        // Checking isSelected makes a repeat tap on the current label a no-op, so the listener is
        // never told the same grade twice in a row.
        if (!gradeView.isSelected()){
            gradeView.setSelected(true);
            // selectedView is null when nothing was preselected and this is the first tap; in that
            // case there is no earlier mark to clear.
            if (selectedView != null){
                selectedView.setSelected(false);
            }
            // Updating selectedView here keeps it pointing at the one marked label, so the next
            // tap can unmark it.
            selectedView = gradeView;
            listener.onGradeSelected(grade);
        }
    }

    public void setListener(GradeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each of the twenty ids maps to its own view field and grade text, and a click from any
        // other id does nothing. The texts passed here match the ones initView compares against,
        // so a grade reported to the listener and later passed back into the constructor
        // preselects the same label.
        switch (v.getId()) {
            case R.id.primary_year1://小学一年级
                selectGrade(primaryYear1View, "小学一年级");
                break;
            case R.id.primary_year2://小学二年级
                selectGrade(primaryYear2View, "小学二年级");
                break;
            case R.id.primary_year3://小学三年级
                selectGrade(primaryYear3View, "小学三年级");
                break;
            case R.id.primary_year4://小学四年级
                selectGrade(primaryYear4View, "小学四年级");
                break;
            case R.id.primary_year5://小学五年级
                selectGrade(primaryYear5View, "小学五年级");
                break;
            case R.id.primary_year6://小学六年级
                selectGrade(primaryYear6View, "小学六年级");
                break;
            case R.id.junior_year1://初中一年级
                selectGrade(juniorYear1View, "初中一年级");
                break;
            case R.id.junior_year2://初中二年级
                selectGrade(juniorYear2View, "初中二年级");
                break;
            case R.id.junior_year3://初中三年级
                selectGrade(juniorYear3View, "初中三年级");
                break;
            case R.id.senior_year1://高中一年级
                selectGrade(seniorYear1View, "高中一年级");
                break;
            case R.id.senior_year2://高中二年级
                selectGrade(seniorYear2View, "高中二年级");
                break;
            case R.id.senior_year3://高中三年级
                selectGrade(seniorYear3View, "高中三年级");
                break;
            case R.id.college_year1://专科一年级
                selectGrade(collegeYear1View, "专科一年级");
                break;
            case R.id.college_year2://专科二年级
                selectGrade(collegeYear2View, "专科二年级");
                break;
            case R.id.college_year3://专科三年级
                selectGrade(collegeYear3View, "专科三年级");
                break;
            case R.id.college_year4://专科四年级
                selectGrade(collegeYear4View, "专科四年级");
                break;
            case R.id.university_year1://大学一年级
                selectGrade(universityYear1View, "大学一年级");
                break;
            case R.id.university_year2://大学二年级
                selectGrade(universityYear2View, "大学二年级");
                break;
            case R.id.university_year3://大学三年级
                selectGrade(universityYear3View, "大学三年级");
                break;
            case R.id.university_year4://大学四年级
                selectGrade(universityYear4View, "大学四年级");
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives the grade text of a newly chosen label, in the same form that the constructor
     * accepts.
     */
    public interface GradeSelectListener {
        void onGradeSelected(String grade);
    }
}
