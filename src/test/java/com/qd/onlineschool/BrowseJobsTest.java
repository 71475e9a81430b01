package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.qd.onlineschool.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    @Test
    public void homePage() {
        Harness.signIn();
        Activity main = Harness.start(MainActivity.class, new Intent()).get();
        waitFor(() -> Harness.texts(main.getWindow().getDecorView()).contains("雅思口语高分技巧"));
        System.out.println(Harness.texts(main.getWindow().getDecorView()));
    }
}
