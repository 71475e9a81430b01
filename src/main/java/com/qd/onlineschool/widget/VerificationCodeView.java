package com.qd.onlineschool.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for the six-digit SMS code. Digits only, at most six. Every change goes to onCodeChanged;
 * onCodeFinish gets the code once six digits are in, and again when a full code is cut short, so
 * the caller can undo what it did with the full one.
 */
public class VerificationCodeView extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    private OnCodeFinishListener listener;
    private boolean full;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (listener != null) {
                    listener.onCodeChanged(VerificationCodeView.this, content);
                    if (content.length() == CODE_LENGTH || full) {
                        listener.onCodeFinish(VerificationCodeView.this, content);
                    }
                }
                full = content.length() == CODE_LENGTH;
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public interface OnCodeFinishListener {
        void onCodeFinish(View view, String content);

        void onCodeChanged(View view, String content);
    }
}
