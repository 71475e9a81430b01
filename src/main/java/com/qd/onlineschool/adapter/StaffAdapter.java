/*
 * Lists TeacherBean entries as item_index_staff rows and lets the user follow a teacher.
 * onBindViewHolder fills the texts, hides empty rows and subscribes two throttled click streams. A
 * row tap opens TeacherDetailActivity only when IsOn is set. The attention area calls
 * followTeacher when UserSession has a login, and otherwise goes to LoginMainActivity. A
 * successful follow sets the bean's Status, so the next bind shows the followed icon.
 */
package com.qd.onlineschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;
import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.event.ShareEvent;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.TeacherBean;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.TeacherDetailActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class StaffAdapter extends b_2<TeacherBean, StaffAdapter.ViewHolder> {
    public StaffAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int h() {
        return R.layout.item_index_staff;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final TeacherBean data = b.get(position);
        viewHolder.tv_title.setText(data.Name);
        // Both title views carry the same Name.
        viewHolder.tv_title_name.setText(data.Name);
        viewHolder.tv_station.setText(data.JobTitle);
        viewHolder.tv_age.setText(data.Academic);
        viewHolder.tv_intro.setText(data.Idiograph);
        viewHolder.tv_course.setText(data.LectureCourse);
        // TextUtils.isEmpty is true for null and for "", so a teacher without a JobTitle loses the
        // whole station row. Each branch sets visibility explicitly because a recycled holder
        // keeps whatever the previous item set.
        if (TextUtils.isEmpty(data.JobTitle)) {
            viewHolder.ll_station.setVisibility(View.GONE);
        } else {
            viewHolder.ll_station.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.Academic)) {
            viewHolder.ll_age.setVisibility(View.GONE);
        } else {
            viewHolder.ll_age.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.Idiograph)) {
            viewHolder.ll_intro.setVisibility(View.GONE);
        } else {
            viewHolder.ll_intro.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.LectureCourse)) {
            viewHolder.ll_course.setVisibility(View.GONE);
        } else {
            viewHolder.ll_course.setVisibility(View.VISIBLE);
        }
        // Status drives both the icon and the label. followTeacher flips it to true, which is why
        // a rebind after a successful follow shows attention_done.
        if (data.Status) {
            viewHolder.iv_attention.setImageResource(R.mipmap.attention_done);
            viewHolder.tv_attention.setText("已关注");
        } else {
            viewHolder.iv_attention.setImageResource(R.mipmap.attention_add);
            viewHolder.tv_attention.setText("关注");
        }

        cn.droidlover.xdroidmvp.e.b_2.a().c(data.HeadUrl, viewHolder.iv_image, 10, null);
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> openTeacherDetail(data, v));
        RxView.clicks(viewHolder.ll_attention)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onAttentionClick(data, v));
    }

    private void openTeacherDetail(TeacherBean bean, Unit v) throws Throwable {
        // A teacher with IsOn false ignores the tap.
        if(bean.IsOn) {
            a_2 router = a_2.c((Activity) a);
            router.h(TeacherDetailActivity.class);
            router.f("id", bean.Id);
            router.b();
        }
    }

    private void onAttentionClick(TeacherBean bean, Unit v) throws Throwable {
        if (UserSession.getInstance().isLoggedIn()) {
            followTeacher(bean);
        } else {
            // Without a login the follow is not retried later. The user goes to LoginMainActivity
            // with the int extra "type" set to 1 and must tap again afterwards.
            a_2 router = a_2.c((Activity) a);
            router.h(LoginMainActivity.class);
            router.d("type", 1);
            router.b();
        }
    }

    public void followTeacher(TeacherBean teacher) {
        // Only an unfollowed teacher triggers a request, so tapping a followed teacher does
        // nothing, and there is no unfollow path.
        if (!teacher.Status) {
            // postCollection receives the session token, the constant 2 and the teacher's Id.
            ApiClient.getService()
                    .postCollection(UserSession.getInstance().getToken(), 2, teacher.Id)
                    .h(g_2.b())
                    .h(g_2.h())
                    .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse>() {
                        @Override
                        protected void c(d_2 responseThrowable) {
                            // An error code of 1 shows 无网络连接 and any other code shows 请求错误. The
                            // bean is left unchanged in both cases.
                            if (responseThrowable.a() == 1) {
                                Toast.makeText(StaffAdapter.this.a, "无网络连接", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(StaffAdapter.this.a, "请求错误", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNext(OKResponse response) {
                            // On success the bean itself is changed and the whole list redrawn, so
                            // the row shows attention_done without reloading. A new ShareEvent is
                            // then passed to the call below.
                            if (response.succ) {
                                teacher.Status = true;
                                StaffAdapter.this.notifyDataSetChanged();
                                cn.droidlover.xdroidmvp.d.a_2.a().b(new ShareEvent());
                            } else {
                                // When succ is false the server's msg text is shown as it is.
                                Toast.makeText(StaffAdapter.this.a, response.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;
        @BindView
        TextView tv_title_name;
        @BindView
        ImageView iv_attention;
        @BindView
        TextView tv_attention;
        @BindView
        TextView tv_station;
        @BindView
        TextView tv_age;
        @BindView
        TextView tv_course;
        @BindView
        TextView tv_intro;
        @BindView
        ImageView iv_image;
        @BindView
        LinearLayout ll_attention;
        @BindView
        LinearLayout ll_station;
        @BindView
        LinearLayout ll_age;
        @BindView
        LinearLayout ll_intro;
        @BindView
        LinearLayout ll_course;

        public ViewHolder(View view) {
            super(view);
            c.b(this, view);
        }
    }
}
