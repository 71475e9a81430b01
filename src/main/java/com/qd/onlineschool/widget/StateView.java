/*
 * A LinearLayout with a message TextView bound through a ButterKnife @BindView field; setMsg
 * updates that text.
 */
package com.qd.onlineschool.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;

public class StateView extends LinearLayout {

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    private void setupView(Context context) {
        c.a(this);
    }

    /**
     * Null or empty messages are ignored, keeping the previous text.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    protected StateView() {
        super(null);
    }
}
