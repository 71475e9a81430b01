/*
 * Builds stream transformers that tie the shared loading dialog to a request. The dialog is shown
 * through LoadingDialogManager as soon as progressTransformerWithMessage is called, before
 * anything subscribes. The action handed to the upstream's t call dismisses it. The activity is
 * held only through a WeakReference, and dismissal is skipped when the activity is gone or
 * finishing.
 */
package com.qd.onlineschool.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

import n.c.a_2;

/**
 * 显示加载对话框，请求结束时关闭
 */

public class ProgressTransformers {

    public static <T extends cn.droidlover.xdroidmvp.i.b_2> j.a.j_2<T, T> progressTransformer(Activity activity) {
        // The empty message leaves the layout's default text, since showDialog sets only non-empty
        // messages.
        return progressTransformerWithMessage(activity, "");
    }

    public static <T extends cn.droidlover.xdroidmvp.i.b_2> j.a.j_2<T, T> progressTransformerWithMessage(Activity activity, String message) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        LoadingDialogManager.getInstance().showDialog(activity, message);
        return new j.a.j_2<T, T>() {
            @Override
            public a_2<T> b(j.a.f_2<T> upstream) {
                return upstream.t(new j.a.d0.a_2() {
                    @Override
                    public void run() throws Exception {
                        Activity activity = activityWeakReference.get();
                        if (activity != null && !activity.isFinishing()) {
                            LoadingDialogManager.getInstance().dismissDialog();
                        }
                    }
                });
            }


        };
    }
}
