// Stand-in for CheckVersionLib's DownloadBuilder: shows the app's update dialog; accepting shows its download dialog (no download here), leaving calls the ForceUpdateListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
    /**
     * The update dialog's layout marks its buttons with these ids.
     */
    public static final String COMMIT_ID = "versionchecklib_version_dialog_commit";
    public static final String CANCEL_ID = "versionchecklib_version_dialog_cancel";

    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private boolean showDownloadingDialog;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    /**
     * Ignored in this stub; CheckVersionLib uses it to download the APK again even when it was
     * already downloaded.
     */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        customDownloadingDialogListener = listener;
        return this;
    }

    /**
     * Ignored here, since no download runs.
     */
    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        final boolean[] accepted = {false};
        View commit = dialog.findViewById(idOf(context, COMMIT_ID));
        View cancel = dialog.findViewById(idOf(context, CANCEL_ID));
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accepted[0] = true;
                    dialog.dismiss();
                    showDownloading(context);
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!accepted[0] && forceUpdateListener != null) {
                    forceUpdateListener.onShouldForceUpdate();
                }
            }
        });
        dialog.show();
    }

    private void showDownloading(Context context) {
        if (showDownloadingDialog && customDownloadingDialogListener != null) {
            // Progress stays 0 because nothing is fetched; CheckVersionLib downloads the APK from
            // the download url and calls updateUI as the download advances.
            Dialog downloading = customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
            downloading.show();
            customDownloadingDialogListener.updateUI(downloading, 0, uiData);
        }
    }

    private static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
