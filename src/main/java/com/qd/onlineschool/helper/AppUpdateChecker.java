/*
 * Compares the server's version number with the installed versionCode and, when the server's is
 * higher, hands the download URL, title and a numbered change list to AllenVersionChecker's
 * downloadOnly flow with custom dialogs. checkUpdate is the entry point: it stores the caller's
 * context, turns the JSON array in Content into numbered lines, then picks the forced or optional
 * dialog by Type. The three listener factories build the ThemedDialog instances the library asks
 * for. The download dialog's updateUI reads its string through the context field that checkUpdate
 * sets, so it relies on checkUpdate having run first. When no newer version exists, a toast
 * appears only if the caller asked for one.
 */
package com.qd.onlineschool.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.qd.onlineschool.R;
import com.qd.onlineschool.model.VersionBean;
import com.qd.onlineschool.dialog.ThemedDialog;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AppUpdateChecker {
    /**
     * Set by each checkUpdate call and read later by the download dialog's updateUI; since the
     * instance is shared, it holds whichever context was passed last.
     */
    private Context context;
    /**
     * Created lazily by getInstance with no locking.
     */
    private static AppUpdateChecker instance;

    // 创建更新对话框监听器
    private CustomVersionDialogListener createUpdateDialogListener() {
        // Optional-update dialog: fills the title and message views of pop_update from the UIData
        // built in checkUpdate, and turns off both back-key and outside-touch dismissal.
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                Dialog dialog = new ThemedDialog(context, R.style.DialogTheme, R.layout.pop_update);
                TextView tvMessage = dialog.findViewById(R.id.tv_msg);
                TextView tvTitle = dialog.findViewById(R.id.dialog_title);
                tvMessage.setText(versionBundle.getContent());
                tvTitle.setText(versionBundle.getTitle());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                return dialog;
            }
        };
    }

    // 创建强制更新对话框监听器
    private CustomVersionDialogListener createForceUpdateDialogListener() {
        // Same as the optional dialog but inflates pop_update_force and reads the title view from
        // tv_title instead of dialog_title, so the two layouts must keep these different ids.
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                Dialog dialog = new ThemedDialog(context, R.style.DialogTheme, R.layout.pop_update_force);
                TextView tvMessage = dialog.findViewById(R.id.tv_msg);
                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                tvMessage.setText(versionBundle.getContent());
                tvTitle.setText(versionBundle.getTitle());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                return dialog;
            }
        };
    }

    // 创建下载进度对话框监听器
    private CustomDownloadingDialogListener createDownloadDialogListener() {
        // getCustomDownloadingDialog only creates the progress dialog; the library then calls
        // updateUI with each progress value to fill the pb bar and tv_progress text.
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                Dialog dialog = new ThemedDialog(context, R.style.DialogTheme, R.layout.pop_update_progress);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                return dialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                // Formats update_progress with the progress value and appends a percent sign, so
                // progress 42 shows the formatted string followed by "%"; the resources come from
                // the context field, not the dialog's own context.
                tvProgress.setText(context.getResources().getString(R.string.update_progress, progress) + "%");
            }
        };
    }


    public static AppUpdateChecker getInstance() {
        if (instance == null) {
            instance = new AppUpdateChecker();
        }
        return instance;
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup throws.
     */
    public static final String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the installed versionCode that checkUpdate compares with VersionBean.Version; on any
     * lookup failure it returns 0, so any positive server version then counts as newer.
     */
    public static final int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }

    }


    public void checkUpdate(Context context, VersionBean version, boolean toast) {
        this.context = context;
        int versionCode = getVersionCode(context);
        com.google.gson.Gson gson = new com.google.gson.Gson();

        // Content must be a JSON array of strings; each entry becomes a numbered line, e.g. ["Fix
        // login","New UI"] becomes "1. Fix login\n2. New UI", and an empty array leaves content
        // empty.
        List<String> infoList = gson.fromJson(version.Content, new TypeToken<List<String>>() {}.getType());
        String content = "";
        for (int i = 0; i < infoList.size(); i++) {
            if (i == 0) {
                content = "1. " + infoList.get(0);
            } else {
                content = content + "\n" + (i + 1) + ". " + infoList.get(i);
            }
        }

        // Strictly greater: an equal version number is treated as up to date.
        if (version.Version > versionCode) {
            if (version.Type == 2) {
                AllenVersionChecker.getInstance()
                        .downloadOnly(
                                UIData.create()
                                        .setDownloadUrl(version.ApiUrl)
                                        .setTitle(version.Title)
                                        .setContent(content)
                        )
                        .setCustomVersionDialogListener(createForceUpdateDialogListener())
                        .setShowDownloadingDialog(true)
                        .setForceRedownload(true)
                        .setCustomDownloadingDialogListener(createDownloadDialogListener())
                        .setNotificationBuilder(NotificationBuilder.create().setIcon(R.mipmap.app_logo))
                        .setForceUpdateListener(new ForceUpdateListener() {
                            // Type 2 takes this forced path, whose callback casts the checkUpdate
                            // context to Activity and finishes it, so a forced update needs an
                            // Activity context.
                            @Override
                            public void onShouldForceUpdate() {
                                ((Activity) context).finish();
                            }
                        })
                        .executeMission(context);

            } else {
                // Any other Type takes the optional path with the same download settings, but its
                // force-update callback does nothing.
                AllenVersionChecker.getInstance()
                        .downloadOnly(
                                UIData.create()
                                        .setDownloadUrl(version.ApiUrl)
                                        .setTitle(version.Title)
                                        .setContent(content)
                        )
                        .setCustomVersionDialogListener(createUpdateDialogListener())
                        .setShowDownloadingDialog(true)
                        .setCustomDownloadingDialogListener(createDownloadDialogListener())
                        .setForceRedownload(true)
                        .setNotificationBuilder(NotificationBuilder.create().setIcon(R.mipmap.app_logo))
                        .setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {

                            }
                        })
                        .executeMission(context);

            }
        } else {
            // With toast false the up-to-date case gives no feedback at all.
            if (toast) {
                Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
