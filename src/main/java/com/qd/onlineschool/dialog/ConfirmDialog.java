/*
 * Shows a confirmation sheet at the bottom of the screen with a confirm area and a cancel label,
 * and reports a confirmation to one optional ConfirmListener. Both clicks close the dialog, but
 * only the confirm path calls the listener first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.onlineschool.R;

/**
 * 确认对话框
 */
public class ConfirmDialog extends Dialog {

    private View rootView;
    private LinearLayout confirmView;
    private TextView cancelView;
    /**
     * Set through setListener and may stay null; confirming then only closes the dialog.
     */
    ConfirmListener listener;//监听器

    public ConfirmDialog(Context context) {
        super(context,R.style.DialogTheme);
        initView();
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Width is 95% of the display width, e.g. a 1080-pixel display gives 1026; the int cast
        // drops any fraction.
        params.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_confirm, null);
        confirmView = rootView.findViewById(R.id.ll_confirm);
        cancelView = rootView.findViewById(R.id.tv_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing and can
                // read its state.
                if (listener !=null){
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // The title feature has to be requested before super.setContentView below, because Android
        // rejects window feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    public void setListener(ConfirmListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}
