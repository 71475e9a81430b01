/*
 * Shows a centered dialog with a title, one text field and Cancel/Submit actions. The constructor
 * stores title, hint and content before calling initView, because initView reads them. Submit
 * hands the field's current text to the optional InputListener and then closes the dialog.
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
import com.qd.onlineschool.R;
import android.widget.TextView;

public class InputDialog extends Dialog {
    private View rootView;
    InputListener listener;
    private String title;
    private String hint;
    private String content;

    public InputDialog(Context context, String title, String hint, String content) {
        super(context, R.style.DialogTheme);
        this.title = title;
        this.hint = hint;
        this.content = content;
        // Must stay after the three assignments; if it ran earlier, the title and the field would
        // be filled from null values.
        initView();

        Window window = getWindow();
        //添加动画
        window.setWindowAnimations(R.style.PopupAnim);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 95% of the display, truncated to int: 1080 px gives 1026 px.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_input, null);
        TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
        EditText input = (EditText) rootView.findViewById(R.id.et_content);
        TextView cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
        TextView submitText = (TextView) rootView.findViewById(R.id.tv_define);
        titleText.setText(title);
        // Prefilled content takes precedence over the hint. Null or "" shows the hint, while any
        // other value, such as "abc", goes into the field and no hint is set.
        if(TextUtils.isEmpty(content)){
            input.setHint(hint);
        }else {
            input.setText(content);
        }
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Submit passes the text even when it is empty. It still dismisses the dialog when no
        // listener is set.
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSubmit(input.getText().toString());
                }
                dismiss();
            }
        });
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public interface InputListener {
        void onSubmit(String content);
    }

    @Override
    public void show() {
        super.show();

    }
}
