/*
 * Shows a centered consent dialog whose message carries two tappable links, each opening
 * WebActivity with its own title and page address. Back and outside taps do not close the dialog,
 * so it ends only through its two buttons. Disagree finishes the hosting Activity. Agree dismisses
 * the dialog, notifies the optional AgreementListener and then makes one more call with the key
 * isShowIntro. The context must be an Activity, because both the link handlers and the disagree
 * handler cast it.
 */
package com.qd.onlineschool.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.droidlover.xdroidmvp.j.a_2;

import com.qd.onlineschool.R;
import com.qd.onlineschool.ui.activity.WebActivity;

public class AgreementDialog extends Dialog {
    private View rootView;
    /**
     * Kept alongside getContext() because the handlers cast it to Activity and read link colors
     * from its resources.
     */
    private Context context;
    AgreementListener listener;


    public AgreementDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        initView();

        Window window = getWindow();
        //添加动画
        window.setWindowAnimations(R.style.PopupAnim);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 80% of the display, truncated to int: a 1080 px wide display gives 864 px.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // With both flags off, Back and outside taps leave the dialog open, so the two buttons set
        // up below are the only ways out.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_agreement, null);
        TextView content = (TextView) rootView.findViewById(R.id.tv_msg);
        TextView disagreeBtn = (TextView) rootView.findViewById(R.id.dialog_cancel);
        TextView agreeBtn = (TextView) rootView.findViewById(R.id.dialog_confirm);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Clears the tapped TextView's background before starting WebActivity. The second
                // span repeats this with only the title and address changed.
                widget.setBackgroundColor(Color.TRANSPARENT);
                a_2 launcher = a_2.c((Activity) context);
                launcher.h(WebActivity.class);
                launcher.f("title", "学途云课网校用户注册协议");
                launcher.f("url", "https://m.xuetu.example/mspecial/wxapp/yhxy.html");
                launcher.b();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.text_url));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.setBackgroundColor(Color.TRANSPARENT);
                a_2 launcher = a_2.c((Activity) context);
                launcher.h(WebActivity.class);
                launcher.f("title", "学途云课网校隐私保护政策");
                launcher.f("url", "https://m.xuetu.example/mspecial/wxapp/ysbh.html");
                launcher.b();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.text_url));
                ds.setUnderlineText(false);
            }
        };
        String strContent = "感谢您选择学途云课网校！\n" +
                "\n" +
                "我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在您进入首页前，请务必审慎阅读《学途云课网校用户协议》、《学途云课网校隐私保护政策》中所有条款，同意并接受全部条款后即可开始使用我们的产品和服务。";
        SpannableString msp = new SpannableString(strContent);
        // The span offsets are hard-coded character positions within strContent. Editing any text
        // before or inside the linked titles moves the links onto the wrong characters.
        msp.setSpan(clickableSpan1, 61, 73, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(clickableSpan2, 74, 88, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        content.setText(msp);
        //设置TextView可点击
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // Disagreeing closes the hosting Activity rather than just the dialog, so the user cannot
        // continue past this point without agreeing.
        disagreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first and calls onAgree only when a listener was set. The isShowIntro
                // call comes last, after onAgree has returned.
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
                cn.droidlover.xdroidmvp.c.a_2.c(context).f("isShowIntro", Boolean.FALSE);
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public interface AgreementListener {
        void onAgree();
    }

    @Override
    public void show() {
        super.show();

    }
}
