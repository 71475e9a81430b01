/*
 * Starts the app as a user would and prints the texts of whatever is in front, the showing dialog
 * or else the activity. It writes a PNG of that screen to target/start-screen.png and passes as
 * long as the screen holds any text.
 */
package com.qd.onlineschool;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The README's start: App, then the launcher activity; prints what the first screen holds and saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowStartTest {

    @Test
    public void showFirstScreen() throws Exception {
        Activity activity = Harness.launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        String texts = Harness.texts(screen);
        System.out.println("== " + activity.getClass().getSimpleName() + (dialog != null ? " + " + dialog.getClass().getSimpleName() : "") + " ==");
        System.out.println(texts);
        // Bitmap.createBitmap rejects a width or height of zero, which a view that was never
        // measured reports, so both are raised to at least 1.
        int w = Math.max(screen.getWidth(), 1);
        int h = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this drawing produce real pixels.
        screen.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        // mkdirs creates target/ when it does not exist, since FileOutputStream cannot create the
        // folder itself.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
        assertTrue(texts.length() > 0);
    }
}
