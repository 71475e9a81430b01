/*
 * Keeps at most one full-screen, non-cancellable loading dialog at a time. showDialog first
 * dismisses any current dialog, then inflates sheet_loading with an optional message and shows a
 * new Dialog without the dimmed background. dismissDialog closes the dialog and drops the
 * reference, so the next show starts fresh.
 */
package com.qd.onlineschool.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qd.onlineschool.R;

public class LoadingDialogManager {

    private Dialog dialog;

    static LoadingDialogManager instance;
    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                instance = new LoadingDialogManager();
            }
        }
        return instance;
    }


    public void dismissDialog() {
        if (dialog != null) {
            try {
                // Any exception from dismiss is ignored and the reference is cleared anyway, so
                // dismissDialog can be called repeatedly.
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            dialog = null;
        }
    }

    public void showDialog(Context activity, String message) {
        dismissDialog();
        View loading = LayoutInflater.from(activity).inflate(R.layout.sheet_loading, null, false);
        dialog = new Dialog(activity, R.style.LoadingDialog);
        TextView progressTextView = loading.findViewById(R.id.message);
        // A null or empty message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            progressTextView.setText(message);
        }
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(loading, lp);
        dialog.show();
    }

}
