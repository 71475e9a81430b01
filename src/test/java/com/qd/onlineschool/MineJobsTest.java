package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.qd.onlineschool.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Test
    public void mineTab() {
        Harness.signIn();
        Activity main = Harness.start(MainActivity.class, new Intent()).get();
        ((TabHost) main.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(4).performClick();
        waitFor(() -> Harness.texts(main.getWindow().getDecorView()).contains("积分>>"));
        System.out.println(Harness.texts(main.getWindow().getDecorView()));
    }
}
