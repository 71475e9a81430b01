/*
 * Fills each of the activity's 31 bound view fields by finding its id under the given root view
 * and casting it to the field's type. Every lookup passes a "field '...'" description, which Utils
 * uses when reporting a missing or wrongly typed view. A layout without one of these ids therefore
 * fails while this object is built, instead of leaving a null field for later code. unbind has no
 * body, so the fields keep their views.
 */
package com.qd.onlineschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qd.onlineschool.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
    public TeacherDetailActivity_ViewBinding(TeacherDetailActivity teacherDetailActivity, View view) {
        teacherDetailActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        teacherDetailActivity.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        teacherDetailActivity.tl_style = Utils.findRequiredViewAsType(view, R.id.tl_style, "field 'tl_style'", TabLayout.class);
        teacherDetailActivity.ll_style = Utils.findRequiredViewAsType(view, R.id.ll_style, "field 'll_style'", LinearLayout.class);
        // sv_details and the five section layouts after it are the views whose scroll position and
        // getY the activity's tab logic reads.
        teacherDetailActivity.sv_details = Utils.findRequiredViewAsType(view, R.id.sv_details, "field 'sv_details'", NestedScrollView.class);
        teacherDetailActivity.ll_course = Utils.findRequiredViewAsType(view, R.id.ll_course, "field 'll_course'", LinearLayout.class);
        teacherDetailActivity.ll_main_info = Utils.findRequiredViewAsType(view, R.id.ll_main_info, "field 'll_main_info'", LinearLayout.class);
        teacherDetailActivity.ll_experience = Utils.findRequiredViewAsType(view, R.id.ll_experience, "field 'll_experience'", LinearLayout.class);
        teacherDetailActivity.ll_video = Utils.findRequiredViewAsType(view, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        teacherDetailActivity.ll_student = Utils.findRequiredViewAsType(view, R.id.ll_student, "field 'll_student'", LinearLayout.class);
        // The five *_no_view layouts are the empty-state placeholders that bindTeacher and
        // fillIntroLists show or hide.
        teacherDetailActivity.ll_main_info_no_view = Utils.findRequiredViewAsType(view, R.id.ll_main_info_no_view, "field 'll_main_info_no_view'", LinearLayout.class);
        teacherDetailActivity.ll_experience_no_view = Utils.findRequiredViewAsType(view, R.id.ll_experience_no_view, "field 'll_experience_no_view'", LinearLayout.class);
        teacherDetailActivity.ll_course_no_view = Utils.findRequiredViewAsType(view, R.id.ll_course_no_view, "field 'll_course_no_view'", LinearLayout.class);
        teacherDetailActivity.ll_comment_no_view = Utils.findRequiredViewAsType(view, R.id.ll_comment_no_view, "field 'll_comment_no_view'", LinearLayout.class);
        teacherDetailActivity.ll_video_no_view = Utils.findRequiredViewAsType(view, R.id.ll_video_no_view, "field 'll_video_no_view'", LinearLayout.class);
        teacherDetailActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        teacherDetailActivity.tv_title_name = Utils.findRequiredViewAsType(view, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        teacherDetailActivity.tv_station = Utils.findRequiredViewAsType(view, R.id.tv_station, "field 'tv_station'", TextView.class);
        teacherDetailActivity.tv_case_size = Utils.findRequiredViewAsType(view, R.id.tv_case_size, "field 'tv_case_size'", TextView.class);
        teacherDetailActivity.tv_case_size_title = Utils.findRequiredViewAsType(view, R.id.tv_case_size_title, "field 'tv_case_size_title'", TextView.class);
        teacherDetailActivity.tv_fans = Utils.findRequiredViewAsType(view, R.id.tv_fans, "field 'tv_fans'", TextView.class);
        teacherDetailActivity.tv_size = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tv_size'", TextView.class);
        // These six RecyclerViews get their layout managers and adapters in the activity's g
        // method.
        teacherDetailActivity.recycler_course = Utils.findRequiredViewAsType(view, R.id.recycler_course, "field 'recycler_course'", RecyclerView.class);
        teacherDetailActivity.rv_comment = Utils.findRequiredViewAsType(view, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        teacherDetailActivity.rv_main_info = Utils.findRequiredViewAsType(view, R.id.rv_main_info, "field 'rv_main_info'", RecyclerView.class);
        teacherDetailActivity.rv_experience_info = Utils.findRequiredViewAsType(view, R.id.rv_experience_info, "field 'rv_experience_info'", RecyclerView.class);
        teacherDetailActivity.rv_case = Utils.findRequiredViewAsType(view, R.id.rv_case, "field 'rv_case'", RecyclerView.class);
        teacherDetailActivity.rv_video_intro = Utils.findRequiredViewAsType(view, R.id.rv_video_intro, "field 'rv_video_intro'", RecyclerView.class);
        // The follow control: ll_attention takes the clicks, while iv_attention and tv_attention
        // show the follow state.
        teacherDetailActivity.iv_attention = Utils.findRequiredViewAsType(view, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
        teacherDetailActivity.tv_attention = Utils.findRequiredViewAsType(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        teacherDetailActivity.ll_attention = Utils.findRequiredViewAsType(view, R.id.ll_attention, "field 'll_attention'", LinearLayout.class);
    }

    /**
     * Does nothing; the fields set in the constructor keep their views.
     */
    @Override
    public void unbind() {
    }
}
