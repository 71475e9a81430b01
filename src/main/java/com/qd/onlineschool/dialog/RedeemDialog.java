/*
 * Collects a redeem code in a centered dialog and posts it with the session token through
 * ApiClient. A non-empty code starts redeem. A successful response closes the dialog and reports
 * success to the RedeemListener. A refused response writes the server message into errorText, and
 * the c(d_2) override shows a fixed failure text. The close icon only clears the field.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.d_2;
import cn.droidlover.xdroidmvp.i.g_2;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;

public class RedeemDialog extends Dialog {
    private View rootView;
    private Context context;
    RedeemListener listener;
    /**
     * A field rather than a local, because redeem's response handlers write to it after initView
     * has returned.
     */
    TextView errorText;

    public RedeemDialog(Context context) {
        super(context, com.qd.onlineschool.R.style.DialogTheme);
        this.context = context;

        initView();

        Window window = getWindow();
        //添加动画
        window.setWindowAnimations(com.qd.onlineschool.R.style.PopupAnim);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 95% of the display, truncated to int: 1080 px gives 1026 px.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(com.qd.onlineschool.R.layout.popup_redeem, null);
        final EditText content = (EditText) rootView.findViewById(com.qd.onlineschool.R.id.et_content);
        errorText = (TextView) rootView.findViewById(com.qd.onlineschool.R.id.tv_error);
        TextView cancelBtn = (TextView) rootView.findViewById(com.qd.onlineschool.R.id.tv_cancel);
        TextView submitBtn = (TextView) rootView.findViewById(com.qd.onlineschool.R.id.tv_define);
        ImageView closeBtn = rootView.findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the typed code but leaves the dialog open.
                content.setText("");
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the empty string is rejected; a code made of spaces is still sent.
                if (!TextUtils.isEmpty(content.getText().toString())) {
                    redeem(content.getText().toString());
                } else {
                    Toast.makeText(context,"请输入兑换码",Toast.LENGTH_SHORT).show();
                }

            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    /**
     * Reads the current token from UserSession at call time and sends it together with the code.
     * Each tap on submit starts a new request.
     */
    public void redeem(String code) {
        ApiClient.getService().postRedeemCode(UserSession.getInstance().getToken(), code)
                .h(g_2.b())
                .h(g_2.h())
                .W(new a_2<OKResponse>() {

                    @Override
                    protected void c(d_2 e) {
                        // Shows the same fixed failure text in errorText and as a toast, whatever
                        // the error is, and leaves the dialog open.
                        errorText.setText("※兑换失败，请稍后重试");
                        Toast.makeText(context,"兑换失败，请稍后重试",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(OKResponse data) {
                        // On success the dialog closes and onResult(true) fires only when a
                        // listener is set; without a listener the dialog stays open. onResult is
                        // never called with false here.
                        if (data.succ) {
                            if (listener != null) {
                                dismiss();
                                listener.onResult(true);
                            }
                        }else {
                            // On refusal the server's msg appears in errorText, prefixed with ※,
                            // and as a toast. The dialog stays open for another try.
                            errorText.setText("※"+data.msg);
                            Toast.makeText(context,data.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void setListener(RedeemListener listener) {
        this.listener = listener;
    }

    public interface RedeemListener {
        void onResult(boolean submitStatus);
    }

    @Override
    public void show() {
        super.show();

    }
}
