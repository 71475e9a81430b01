/*
 * Shows a centred prompt with a title, content and note, plus two actions. One action only closes
 * the dialog. The other sends a request for the stored url and closes the dialog at once, so any
 * result is handled later through the saved context and not through the dialog's views. On a
 * successful response, the returned results string goes into a builder together with
 * PrepsmithActivity and a fixed title. A failed request shows a short Toast.
 */
package com.qd.onlineschool.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.PrepsmithActivity;

/**
 * Description ： 作业回顾提示
 */

public class HomeworkReviewDialog extends Dialog {

    private Context context;
    private String title;
    private String note;
    private String content;
    /**
     * Value passed to getSmithJobReview along with the session token; it is not shown on screen.
     */
    private String url;
    private View contentView;

    public HomeworkReviewDialog(Context context, String title, String content, String note, String url) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.title = title;
        this.content = content;
        this.note = note;
        this.url = url;

        // Runs after all four fields are assigned, because initView copies title, content and note
        // into the text views.
        initView();

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.PopupAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Centred at 80% of the display width, for example 1080 px gives 864.
        lp.width = (int) (HomeworkReviewDialog.this.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initView() {

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_homework_review, null);

        TextView mTitle = contentView.findViewById(R.id.tv_alert_title);
        TextView mContent = contentView.findViewById(R.id.tv_content);
        TextView mNote = contentView.findViewById(R.id.tv_remark);
        TextView mConfirm = contentView.findViewById(R.id.tv_queding);
        LinearLayout btnReview = contentView.findViewById(R.id.btn_review);

        mTitle.setText(title);
        mContent.setText(content);
        mNote.setText(note);

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only started here; dismiss follows at once without waiting for
                // the response.
                requestReview(url);
                dismiss();
            }
        });
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    /**
     * Uses the token from UserSession and the given url. onNext acts only when model.succ is true;
     * a response with succ false does nothing. Errors delivered to c show a short Toast on
     * context.
     */
    public void requestReview(String url) {
        ApiClient.getService().getSmithJobReview(UserSession.getInstance().getToken(), url)
                .h(g_2.b())
                .h(g_2.h())
                .W(new a_2<OKResponse<String>>() {
                    @Override
                    public void onNext(OKResponse<String> model) {
                        if (model.succ) {
                            // The cast means context must be an Activity; any other Context throws
                            // ClassCastException when a successful response arrives.
                            cn.droidlover.xdroidmvp.j.a_2 builder = cn.droidlover.xdroidmvp.j.a_2.c((Activity) context);
                            builder.h(PrepsmithActivity.class);
                            builder.f("title", "作业回顾");
                            // The url given to the builder is the server's results value, not the
                            // url that was sent in the request.
                            builder.f("url", model.results);
                            builder.b();
                        }
                    }

                    @Override
                    protected void c(d_2 error) {
                        Toast.makeText(context, "作业回顾加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void show() {
        super.show();
    }
}
