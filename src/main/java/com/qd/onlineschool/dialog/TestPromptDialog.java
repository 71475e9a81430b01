/*
 * Shows a centered prompt with a close icon and a start label. Start copies a fixed web address to
 * the clipboard through CommonUtils, reports an analytics event, and closes the dialog; close only
 * dismisses it. The imported R belongs to the live UI library and supplies only the close icon's
 * id, so every other resource is written with the app's full package name.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.live.ui.R;
import com.qd.onlineschool.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 测试提示弹窗
 */
public class TestPromptDialog extends Dialog {
    /**
     * Kept for the clipboard and analytics calls in the start label's click handler.
     */
    private Context context;
    private View rootView;

    public TestPromptDialog(Context context) {
        super(context, com.qd.onlineschool.R.style.DialogTheme);
        this.context = context;
        initView();

        Window window = getWindow();
        window.setWindowAnimations(com.qd.onlineschool.R.style.PopupAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is 80% of the display width, e.g. 864 pixels on a 1080-pixel display.
        params.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(com.qd.onlineschool.R.layout.popup_test_prompt, null);
        // This id comes from the imported library R, while the start label's id comes from the
        // app's R, so the layout has to contain views under both ids.
        ImageView closeView = rootView.findViewById(R.id.iv_close);
        TextView startTestView = rootView.findViewById(com.qd.onlineschool.R.id.tv_confirm);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        startTestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.copyToClipboard(context, "https://online.school.example/#/languageTest?nav=5");
                MobclickAgent.onEventObject(context, "test_prepsmith_sure", null);
                dismiss();
            }
        });

        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // The title feature has to be requested before super.setContentView on the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    @Override
    public void show() {
        super.show();
    }
}
