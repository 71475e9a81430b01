/*
 * Shows a centred dialog in which a course type is chosen and scores are typed for its sub-items,
 * then sends them to the server. Course types come from EnumRepository under the "CourseType"
 * code, and each is wrapped in a CourseSelectBean. The upper list shows these beans, and the lower
 * list shows the children of the bean at selectedIndex. On confirm, the children that have text
 * are packed into a JSON string and posted with the session token. A successful reply closes this
 * dialog and opens a ResultDialog.
 */
package com.qd.onlineschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.qd.onlineschool.R;
import com.qd.onlineschool.adapter.CourseChildSelectAdapter;
import com.qd.onlineschool.adapter.CourseSelectAdapter;
import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.CourseSelectBean;
import com.qd.onlineschool.model.EnumBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseScoreDialog extends Dialog {
    private View contentView;
    private Context context;
    /**
     * Both adapters are created in the constructor before initView, which attaches them to the two
     * RecyclerViews and fills them. The course callback also writes to childAdapter.
     */
    CourseSelectAdapter courseAdapter;
    CourseChildSelectAdapter childAdapter;
    /**
     * Starts at 0, so courses must hold at least one entry, or initView's get(0) throws
     * IndexOutOfBoundsException.
     */
    private int selectedIndex = 0;  //选择的课程tab
    /**
     * Replaced by a new list each time loadCourses runs, both at construction and on cancel. The
     * callbacks and the confirm handler read whichever list is current.
     */
    private List<CourseSelectBean> courses;

    public CourseScoreDialog(@NonNull Context context) {
        super(context, R.style.fromCenter);
        this.context = context;
        courseAdapter = new CourseSelectAdapter(context);
        // The callback stores the given position as selectedIndex and flags that course. It then
        // pushes the whole list, and that course's children, back into the two adapters, so the
        // lower list follows the chosen course.
        courseAdapter.g(new cn.droidlover.xrecyclerview.b_2<CourseSelectBean, CourseSelectAdapter.ViewHolder>() {
            @Override
            public void a(int position, CourseSelectBean item, int state, CourseSelectAdapter.ViewHolder holder) {
                super.a(position, item, state, holder);
                selectedIndex = position;
                courses.get(selectedIndex).isSelect = true;
                courseAdapter.setData(courses);
                childAdapter.setData(courses.get(selectedIndex).children);
            }
        });
        childAdapter = new CourseChildSelectAdapter(context);
        // loadCourses must run before initView, which indexes courses. The window is sized only
        // after the content exists.
        loadCourses();
        initView();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomToTop);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 80% of the display width in pixels. For example, a 1080-pixel display gives
        // (int)(1080 × 0.8) = 864. Height wraps the content.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void loadCourses() {
        courses = new ArrayList<>();
        List<EnumBean> courseTypes = EnumRepository.getInstance().getChildrenByCode("CourseType");
        // A null result leaves courses empty instead of throwing here. Code that later indexes the
        // list still needs at least one entry.
        if (courseTypes != null) {
            for (EnumBean type : courseTypes) {
                courses.add(new CourseSelectBean(type));
            }
        }
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_course_score, null);
        TextView cancelTv = contentView.findViewById(R.id.cancelTv);
        ImageView closeBtn = contentView.findViewById(com.baijiayun.live.ui.R.id.iv_close);
        TextView confirmTv = contentView.findViewById(R.id.confirmTv);
        RecyclerView courseRecyclerView = contentView.findViewById(R.id.rv_course);
        RecyclerView childRecyclerView = contentView.findViewById(R.id.rv_course_child);

        courseRecyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        courseRecyclerView.setAdapter(courseAdapter);
        childRecyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        childRecyclerView.setAdapter(childAdapter);

        // Opening state: the first course is flagged and its children are shown.
        courses.get(selectedIndex).isSelect = true;
        courseAdapter.setData(courses);
        childAdapter.setData(courses.get(selectedIndex).children);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Cancel does not close the dialog. It replaces the beans holding the typed text with new
        // ones built from the repository, then refills both lists. selectedIndex is kept, so the
        // children at the same position are shown.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCourses();
                courseAdapter.setData(courses);
                childAdapter.setData(courses.get(selectedIndex).children);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each child with a non-empty edit becomes its own one-key object mapping name to
                // edit. For example, child A with "7" and child B with "" give [{"A":"7"}]. A
                // JSONException drops that entry after its stack trace is printed.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < courses.get(selectedIndex).children.size(); i++) {
                    if (!TextUtils.isEmpty(courses.get(selectedIndex).children.get(i).edit)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(courses.get(selectedIndex).children.get(i).name, courses.get(selectedIndex).children.get(i).edit);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // If nothing was typed, or every entry was dropped, a prompt is shown and the
                // server is not called.
                if (jsonArray.length() == 0) {
                    Toast.makeText(context, "请输入分数", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected course's id is sent together with the array's JSON text.
                    submitScores(courses.get(selectedIndex).id, jsonArray.toString());
                }
            }
        });

        getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景透明
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉系统默认标题栏
        super.setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Posts the score string for courseId with the current session token. When succ is set, it
     * closes this dialog, records the "test_score_sure" analytics event and opens a ResultDialog
     * on the same context. Otherwise the server's msg is shown in a toast and the dialog stays
     * open.
     */
    public void submitScores(int courseId, String scores) {
        ApiClient.getService().postSubmitScore(UserSession.getInstance().getToken(), courseId, scores)
                .h(g_2.b())
                .h(g_2.h())
                .W(new a_2<OKResponse>() {
                    @Override
                    public void onNext(OKResponse response) {
                        if (response.succ) {
                            dismiss();
                            MobclickAgent.onEventObject(context, "test_score_sure", null);
                            new ResultDialog(context,"提交成功", "您可在个人中心查看测试报告", R.drawable.reservation_succ).show();
                        } else {
                            Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Errors show a message, and the dialog stays open.
                    @Override
                    protected void c(d_2 error) {
                        Toast.makeText(context, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                });
    }

}
