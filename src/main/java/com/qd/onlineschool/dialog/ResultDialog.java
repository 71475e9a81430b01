/*
 * Shows a centred result notice with an icon, an optional title, a message and one button that
 * only closes it. All content is fixed at construction: the fields are assigned first because
 * initView reads them.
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

import androidx.annotation.NonNull;

import com.qd.onlineschool.R;

public class ResultDialog extends Dialog {
    private View contentView;
    private String title;
    private String message;
    private int iconRes;

    public ResultDialog(@NonNull Context context, String title, String message, int iconRes) {
        super(context, R.style.fromCenter);
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        initView();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomToTop);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 80% of the display width, e.g. 864 px on a 1080-pixel display.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_result, null);
        TextView titleTv = contentView.findViewById(R.id.tv_title);
        ImageView resultIv = contentView.findViewById(R.id.iv_result);
        TextView messageTv = contentView.findViewById(R.id.tv_des);
        TextView confirmTv = contentView.findViewById(R.id.confirmTv);
        // iconRes must be a drawable resource id, because setImageResource loads it directly.
        resultIv.setImageResource(iconRes);
        messageTv.setText(message);
        // GONE, unlike INVISIBLE, removes the title's space, so a missing title takes no room.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景透明
        // Must precede setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉系统默认标题栏
        super.setContentView(contentView);
    }

    @Override
    public void show() {
        super.show();
    }

}
