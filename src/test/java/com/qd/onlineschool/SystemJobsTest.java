package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.qd.onlineschool.helper.EnumRepository;
import com.qd.onlineschool.helper.ServerTimeSync;
import com.qd.onlineschool.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 72-82: live rooms, playback and videos, the update check, server time, enums, push, analytics, tabs. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    @Test
    public void explore() {
        System.out.println("TIME app=" + System.currentTimeMillis());
        Activity main = Harness.start(MainActivity.class, new Intent()).get();
        waitFor(() -> EnumRepository.getInstance().findEnumByCode("CourseType") != null);
        System.out.println("ADJ " + ServerTimeSync.getInstance().getAdjustedTime());
        TabHost tabs = main.findViewById(R.id.tabhost);
        System.out.println("TABS " + tabs.getTabWidget().getTabCount());
        main.onBackPressed();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
