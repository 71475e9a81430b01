/*
 * Shows a centred confirm dialog with an optional title, a message, and cancel and confirm
 * buttons. Only confirm notifies the caller, through an OnConfirmListener that may be registered
 * before show is called. Both buttons close the dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qd.onlineschool.R;

public class MessageDialog extends Dialog {
    private View contentView;
    private String title;
    private String message;
    /**
     * Read at click time, so a listener set after construction but before the tap is still used.
     * Null means confirm only closes the dialog.
     */
    OnConfirmListener listener;

    public MessageDialog(@NonNull Context context, String title, String message) {
        super(context, R.style.fromCenter);
        this.title = title;
        this.message = message;
        initView();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomToTop);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 95% of the display width, e.g. (int)(1080 × 0.95) = 1026 px on a 1080-pixel display.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null);
        TextView titleTv = contentView.findViewById(R.id.tv_title);
        TextView messageTv = contentView.findViewById(R.id.message);
        TextView cancelTv = contentView.findViewById(R.id.cancelTv);
        TextView confirmTv = contentView.findViewById(R.id.confirmTv);
        // A null or empty title is hidden with INVISIBLE, which keeps its space in the layout, so
        // the message keeps its position.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.INVISIBLE);
        } else {
            titleTv.setText(title);
        }
        messageTv.setText(message);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景透明
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉系统默认标题栏
        // The feature request above has to precede this call, or Android throws.
        super.setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback, fired when confirm is tapped.
     */
    public interface OnConfirmListener {

        void onConfirm();
    }

}
