// Stand-in for PictureSelector v2's PictureSelector (scrambled name): opens the system gallery or camera, and d(Intent) copies the picked image into the cache dir.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.n.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class h_2 {
    private static Context appContext;

    private final Activity activity;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    public static h_2 a(Activity activity) {
        appContext = activity.getApplicationContext();
        return new h_2(activity);
    }

    /**
     * mimeType is ignored; only images are offered.
     */
    public g_2 g(int mimeType) {
        return new g_2(activity, false);
    }

    public g_2 f(int mimeType) {
        return new g_2(activity, true);
    }

    /**
     * The gallery answers with a content URI; the camera without an output file answers with a
     * thumbnail bitmap in the "data" extra.
     */
    public static List<b_2> d(Intent data) {
        // PictureSelector reads its selection list out of the result intent; this stub instead
        // copies the picked image into a new cache file and returns at most one entry.
        List<b_2> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = data.getData();
            if (uri != null) {
                try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                return result;
            }
        } catch (IOException e) {
            Log.e("PictureSelector", "could not copy the picked image", e);
            return result;
        }
        result.add(new b_2(file.getAbsolutePath()));
        return result;
    }
}
