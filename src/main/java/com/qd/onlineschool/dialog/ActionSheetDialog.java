/*
 * Shows a bottom sheet with two options and a cancel entry. The constructor inflates the view
 * first, then sizes the window to 95% of the display width and anchors it to the bottom. Every tap
 * dismisses the sheet, and the two option taps then forward to the ActionSheetListener given
 * through setListener.
 */
package com.qd.onlineschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.qd.onlineschool.R;
import android.widget.TextView;

public class ActionSheetDialog extends Dialog {
    private View rootView;
    ActionSheetListener listener;
    private TextView cancelView;
    private TextView firstView;
    private TextView secondView;


    public ActionSheetDialog(Context context) {
        super(context, R.style.DialogTheme);

        initView();

        Window window = getWindow();
        //添加动画
        window.setWindowAnimations(R.style.PopupAnim);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Width is the display width times 0.95, truncated to int: a 1080 px wide display gives
        // 1026 px.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_action_sheet, null);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        firstView = (TextView) rootView.findViewById(R.id.tv_select);
        secondView = (TextView) rootView.findViewById(R.id.tv_take_photo);

        // Both option handlers call the listener without a null check, so setListener must run
        // before the sheet is shown. The dialog is dismissed before the callback runs, so the
        // callback can open another dialog without this one still on screen.
        secondView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onSecondChoice();
            }
        });
        firstView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onFirstChoice();
            }
        });
        // Cancel only dismisses, and the listener is not told anything.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The title feature has to be requested before setContentView; Android throws if it is
        // requested after content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    public interface ActionSheetListener {
        void onFirstChoice();

        void onSecondChoice();
    }

    @Override
    public void show() {
        super.show();

    }
}
