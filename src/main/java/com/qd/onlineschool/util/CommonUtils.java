/*
 * Static, stateless helpers that need a Context: copying text to the clipboard with a toast,
 * reading an assets file into one string, detecting a large screen, and making a hyphen-free
 * random UUID.
 */
package com.qd.onlineschool.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

public class CommonUtils {

    /**
     * 复制文字到剪贴板
     *
     * @param context 上下文
     * @param text    文字
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("onlineSchool", text);
        cmb.setPrimaryClip(clipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 读取assets下文件内容
     *
     * @param context  上下文
     * @param fileName 文件名
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));

            String line = "";
            // readLine strips line endings and none are added back, so a file holding a, a
            // newline, then b comes back as ab.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // After a failed open or read, the method still returns what was collected, so a
            // missing file yields an empty string rather than an exception.
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 判断是否为平板设备
     *
     * @param context 上下文
     */
    public static boolean isTablet(Context context) {
        // Masks out the size bits and compares them: LARGE and XLARGE count as tablets, while
        // NORMAL (2) is below LARGE (3) and returns false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 生成 uuid
     */
    public static String generateUuid() {
        // A random UUID string is 36 characters with four hyphens; removing them leaves 32 hex
        // digits.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
