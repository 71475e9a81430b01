/*
 * Shows mixed search results in one list and picks a row kind from each SearchResultBean's
 * ContentType: 48 gives a course row, 49 a self-study row and 183 a public-course row, each with
 * its own layout and holder. onCreateViewHolder builds the holder for a type, and onBindViewHolder
 * chooses its fill-in branch by the holder's class, so the two must stay paired. The generic
 * Field1, Field2 and Field4 values mean different things for each kind. Every row gets a click,
 * throttled to one per second, that opens the details screen for its kind with the item Id under
 * "id".
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.a_2;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.model.CourseBean;
import com.qd.onlineschool.model.SearchResultBean;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.PublicCourseDetailsActivity;
import com.qd.onlineschool.ui.activity.SelfStudyDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class SearchResultAdapter extends a_2<SearchResultBean, RecyclerView.ViewHolder> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    /**
     * The raw ContentType is used as the view type, so it must be one of the values
     * onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        return b.get(position).ContentType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is picked by the holder's class rather than by reading ContentType again.
        // This works because onCreateViewHolder ties each type to exactly one holder class.
        SearchResultBean searchResultBean = b.get(position);

        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;

            courseViewHolder.tv_title.setText(searchResultBean.Title);
            b_2.a()
                    .c(searchResultBean.CoverImg, courseViewHolder.iv_image, 10, null);
            courseViewHolder.tv_price.setText("¥" + searchResultBean.getPrice());
            // Label must be non-null; for example, "a,b" is shown as "#a #b".
            String student = searchResultBean.Label.replace(",", " #");
            courseViewHolder.tv_student.setText("#" + student);
            // In course results Field1 fills the style text. Field2 gets the suffix 课时/ (class
            // hours), so 12 shows as "12课时/".
            courseViewHolder.tv_style.setText(searchResultBean.Field1);
            courseViewHolder.tv_hours.setText(searchResultBean.Field2 + "课时/");
            // The course-package label is hidden on every bind in this adapter.
            courseViewHolder.tv_course_package.setVisibility(View.GONE);

            RxView.clicks(courseViewHolder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> {
                openCourseDetails(searchResultBean, t);
            });
        } else if (holder instanceof SelfStudyViewHolder) {
            SelfStudyViewHolder selfStudyViewHolder = (SelfStudyViewHolder) holder;

            selfStudyViewHolder.tv_title.setText(searchResultBean.Title);
            // Here BeginTime is shown as the raw string with " |" appended. The public-course
            // branch parses and reformats it instead.
            selfStudyViewHolder.tv_time.setText(searchResultBean.BeginTime + " |");
            String student = searchResultBean.Label.replace(",", " #");
            selfStudyViewHolder.tv_student.setText("#" + student);
            // In self-study results Field1 fills the content line, while in the other branches it
            // means style or teacher name.
            selfStudyViewHolder.tv_content.setText(searchResultBean.Field1);
            b_2.a()
                    .c(searchResultBean.CoverImg, selfStudyViewHolder.iv_image, 10, null);

            RxView.clicks(selfStudyViewHolder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> {
                openSelfStudyDetails(searchResultBean, t);
            });
        } else if (holder instanceof PublicCourseViewHolder) {
            PublicCourseViewHolder publicCourseViewHolder = (PublicCourseViewHolder) holder;

            publicCourseViewHolder.tv_title.setText(searchResultBean.Title);
            b_2.a()
                    .c(searchResultBean.CoverImg, publicCourseViewHolder.iv_image, 10, null);
            publicCourseViewHolder.tv_price.setText("¥" + searchResultBean.getPrice());
            String student = searchResultBean.Label.replace(",", " #");
            publicCourseViewHolder.tv_student.setText("#" + student);
            // The begin time is converted through f.a_2 and formatted with j, and the end time
            // with d. The two are joined with "-", the same way PublicCourseAdapter builds its
            // time text.
            String str_time = cn.droidlover.xdroidmvp.f.a_2.j(cn.droidlover.xdroidmvp.f.a_2.b(searchResultBean.BeginTime).getTime())
                    + "-" + cn.droidlover.xdroidmvp.f.a_2.d(cn.droidlover.xdroidmvp.f.a_2.b(searchResultBean.EndTime).getTime());
            publicCourseViewHolder.tv_time.setText(str_time);
            // The watch count is hidden in search results whatever the item holds.
            publicCourseViewHolder.tv_size.setVisibility(View.GONE);

            // A public-course result carries a single teacher in Field1 (name), Field2 (head image
            // URL) and Field4 (id). TextUtils.isEmpty is true for both null and "", so an absent
            // Field1 leaves the list empty and the row shows no teacher.
            List<CourseBean.CourseClasses.Staffs> teachers = new ArrayList<>();
            if (!TextUtils.isEmpty(searchResultBean.Field1)) {
                CourseBean.CourseClasses.Staffs staffs = new CourseBean.CourseClasses.Staffs();
                staffs.Name = searchResultBean.Field1;
                staffs.HeadUrl = searchResultBean.Field2;
                staffs.Id = searchResultBean.Field4;

                teachers.add(staffs);
            }
            // A new teacher adapter on each bind replaces whatever a recycled row showed before.
            TeacherAdapter teacherAdapter = new TeacherAdapter(a);
            LinearLayoutManager layoutManager = new LinearLayoutManager(a);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            publicCourseViewHolder.rv_teacher.setLayoutManager(layoutManager);
            publicCourseViewHolder.rv_teacher.setAdapter(teacherAdapter);
            teacherAdapter.setData(teachers);

            // As in the other branches, only the first click in each second gets through.
            RxView.clicks(publicCourseViewHolder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(t -> {
                openPublicCourseDetails(searchResultBean, t);
            });
        }
    }

    /**
     * For each known view type, the layout is inflated with attachToRoot false, as RecyclerView
     * requires, and wrapped in the matching holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 48) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_broadcast, parent, false);
            return new CourseViewHolder(view);
        } else if (viewType == 49) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_class, parent, false);
            return new SelfStudyViewHolder(view);
        } else if (viewType == 183) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_course, parent, false);
            return new PublicCourseViewHolder(view);
        }
        return null;
    }

    /**
     * Holder for ContentType 48 rows. SearchResultAdapter$CourseViewHolder_ViewBinding fills its
     * fields.
     */
    public static class CourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_student)
        TextView tv_student;

        @BindView(R.id.tv_style)
        TextView tv_style;

        @BindView(R.id.tv_hours)
        TextView tv_hours;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_course_package)
        TextView tv_course_package;

        public CourseViewHolder(View v) {
            super(v);
            c.b(this, v);
        }
    }

    /**
     * Holder for ContentType 49 rows, which use the item_self_class layout.
     */
    public static class SelfStudyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_student)
        TextView tv_student;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_content)
        TextView tv_content;

        public SelfStudyViewHolder(View v) {
            super(v);
            c.b(this, v);
        }
    }

    /**
     * Holder for ContentType 183 rows. It has the same fields as PublicCourseAdapter.ViewHolder
     * and uses the same layout.
     */
    public static class PublicCourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_student)
        TextView tv_student;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_size)
        TextView tv_size;

        @BindView(R.id.rv_teacher)
        RecyclerView rv_teacher;

        @BindView(R.id.iv_image)
        ImageView iv_image;


        public PublicCourseViewHolder(View v) {
            super(v);
            c.b(this, v);
        }
    }

    /**
     * The three open methods differ only in the target activity. Each needs a to be an Activity at
     * runtime for the cast, and each passes the result's Id under "id".
     */
    private void openCourseDetails(SearchResultBean data, Unit t) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c((Activity) a);
        router.h(CourseDetailsActivity.class);
        router.f("id", data.Id);
        router.b();
    }

    private void openSelfStudyDetails(SearchResultBean data, Unit t) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c((Activity) a);
        router.h(SelfStudyDetailsActivity.class);
        router.f("id", data.Id);
        router.b();
    }

    private void openPublicCourseDetails(SearchResultBean data, Unit t) throws Throwable {
        cn.droidlover.xdroidmvp.j.a_2 router = cn.droidlover.xdroidmvp.j.a_2.c((Activity) a);
        router.h(PublicCourseDetailsActivity.class);
        router.f("id", data.Id);
        router.b();
    }
}
