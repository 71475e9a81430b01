/*
 * Sends one learning record for a content item and duration to the server. The record carries the
 * current user's Id, the UV id from UserSession, a fresh UUID and a source value that differs
 * between tablet and phone. Both result callbacks are empty, so the caller learns nothing about
 * success or failure.
 */
package com.qd.onlineschool.helper;

import android.content.Context;

import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.util.CommonUtils;

public class LearningRecordUploader {
    private static LearningRecordUploader instance;

    public static synchronized LearningRecordUploader getInstance() {
        if (instance == null) {
            instance = new LearningRecordUploader();
        }
        return instance;
    }

    public void uploadLearningRecord(Context context, int contentId, int duration) {
        // Stays empty for a logged-out user, so the record is still sent without a user id.
        String userId = "";
        if (UserSession.getInstance().getUser() != null) {
            userId = UserSession.getInstance().getUser().Id;
        }

        // 平板与手机使用不同的来源编号
        int source = 216;
        if (CommonUtils.isTablet(context)) {
            source = 219;
        }

        // generateUuid runs on every upload, so each request carries a new value in its first
        // argument.
        ApiClient.getService()
                .postBrowseData(
                        CommonUtils.generateUuid(),
                        UserSession.getInstance().getUvId(),
                        contentId,
                        duration,
                        0,
                        userId,
                        source)
                .h(cn.droidlover.xdroidmvp.i.g_2.b())
                .h(cn.droidlover.xdroidmvp.i.g_2.h())
                .W(new cn.droidlover.xdroidmvp.i.a_2<OKResponse>() {
                    @Override
                    protected void c(cn.droidlover.xdroidmvp.i.d_2 errorInfo) {
                    }

                    @Override
                    public void onNext(OKResponse okResponse) {

                    }
                });
    }
}
