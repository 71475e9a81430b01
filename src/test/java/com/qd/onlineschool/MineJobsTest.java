package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MineJobsTest {

    /** The Mine tab of the main screen, as the user opens it. */
    private static Activity mineTab() {
        Activity main = Harness.start(MainActivity.class, new Intent()).get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("mine");
        try {
        await(() -> ((RecyclerView) main.findViewById(R.id.rv_tool)).getChildCount() == 8);
        } catch (AssertionError e) { dump(main.getWindow().getDecorView(), ""); throw e; }
        return main;
    }

    /** As Harness.waitFor, but lets the clock run a frame each round, so that layout passes (list rows) happen. */
    private static void await(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    static void dump(View v, String ind) { System.out.println("DBG " + ind + v + " " + v.getHeight()); if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  "); }

    /** Starts the screen that the given one asked for last, with its intent. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Harness.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    /** The first visible view under root whose text is the given one, or its list row. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String texts(Activity a) {
        return Harness.texts(a.getWindow().getDecorView());
    }

    @Test
    public void mineTabShowsTheUserAndTools() {
        Harness.signIn();
        Activity main = mineTab();
        await(() -> texts(main).contains("500积分>>"));
        System.out.println(texts(main));
    }

    @Test
    public void editProfile() throws Exception {
        Harness.signIn();
        Activity main = mineTab();
        main.findViewById(R.id.iv_icon).performClick();
        Activity info = next(main);
        await(() -> texts(info).contains("Ming"));
        System.out.println(texts(info));
        info.findViewById(R.id.rl_english_name).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Mike");
        input.findViewById(R.id.tv_define).performClick();
        await(() -> texts(info).contains("Mike"));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Thread.sleep(1500);
        info.findViewById(R.id.rl_city).performClick();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("PICKER " + picker);
        shadowOf(picker).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> texts(info).contains("广东省-深圳市-南山区"));
        System.out.println(texts(info));
    }
}
