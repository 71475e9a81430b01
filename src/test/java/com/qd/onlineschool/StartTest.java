/*
 * Launches the app through the manifest's launcher and checks the consent dialog. Cancelling
 * finishes WelcomeActivity and stores nothing, while confirming stores consent, sets the live SDK
 * prefix and shows a four-page guide whose last page leads to login. Stored flags are read by key
 * through consentStored or the same lookup.
 */
package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.livecore.LiveSDK;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 2: the start through the manifest's launcher, the privacy terms and the guide pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static boolean consentStored() {
        // Consent counts as stored once the "isShowIntro" lookup, called with true as its second
        // argument, returns false.
        return !cn.droidlover.xdroidmvp.c.a_2.c(org.robolectric.RuntimeEnvironment.getApplication()).b("isShowIntro", true);
    }

    @Test
    public void refusingTheTermsClosesTheApp() throws Exception {
        Activity welcome = Harness.launch().get();
        assertTrue(welcome instanceof WelcomeActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancelling must finish the welcome screen and leave consent unstored.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(consentStored());
    }

    @Test
    public void agreeingStartsTheSdksAndTheGuideLeadsToLogin() throws Exception {
        Activity welcome = Harness.launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(consentStored());
        // The prefix is set only once the user has agreed, so the SDK start follows consent.
        assertEquals("YOUR_BJY_CUSTOM_DOMAIN", LiveSDK.customEnvironmentPrefix);

        ViewPager pager = welcome.findViewById(R.id.vp);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(4, pager.getAdapter().getCount());
        // Position 3 is the fourth and last page.
        pager.setCurrentItem(3);
        // At least two fragments must be attached, the shown page and a neighbour, before they are
        // searched.
        waitFor(() -> ((FragmentActivity) welcome).getSupportFragmentManager().getFragments().size() >= 2);
        View go = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) welcome).getSupportFragmentManager().getFragments()) {
            // Pages number themselves from 1 in "index", so the page at position 3 carries 4.
            if (f.getArguments() != null && f.getArguments().getInt("index") == 4) {
                go = f.getView().findViewById(R.id.tv_go);
            }
        }
        go.performClick();
        waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        // Finishing the guide also changes "isFirst", so the same lookup now returns false.
        assertFalse(cn.droidlover.xdroidmvp.c.a_2.c(welcome).b("isFirst", true));
    }
}
