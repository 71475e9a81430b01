// Stand-in for PictureSelector v2's PictureSelectionModel (scrambled name): c(requestCode) asks the system for one image (gallery or camera); crop and compress settings are not applied.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.util.List;

public class g_2 {
    private final Activity activity;
    private final boolean camera;

    g_2(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /**
     * This setter and all the others except c ignore their argument here, so PictureSelector's
     * crop, compression and selection limits do not apply.
     */
    public g_2 a(boolean compress) {
        return this;
    }

    public g_2 b(boolean enableCrop) {
        return this;
    }

    /**
     * Opens the system picker or camera, not PictureSelector's own screen.
     */
    public void c(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public g_2 d(boolean freeStyleCrop) {
        return this;
    }

    public g_2 e(int width, int height) {
        return this;
    }

    public g_2 f(int maxSelectNum) {
        return this;
    }

    public g_2 g(int minSelectNum) {
        return this;
    }

    public g_2 h(int minimumCompressSize) {
        return this;
    }

    public g_2 i(boolean clickSound) {
        return this;
    }

    public g_2 j(boolean preview) {
        return this;
    }

    public g_2 k(boolean rotate) {
        return this;
    }

    public g_2 l(boolean scale) {
        return this;
    }

    public g_2 m(List<com.luck.picture.lib.n.b_2> selected) {
        return this;
    }

    public g_2 n(int selectionMode) {
        return this;
    }

    public g_2 o(boolean showCropFrame) {
        return this;
    }

    public g_2 p(boolean showCropGrid) {
        return this;
    }

    public g_2 q(int aspectX, int aspectY) {
        return this;
    }
}
