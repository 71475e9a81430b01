package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.LoginBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 31-44: course details, orders, payment, public courses, survey and goods. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private static int phones;

    /** Registers a new user through the app's API (the SMS code is read from the server log), and signs in. */
    private static void freshUser() {
        Harness.backend();
        String phone = String.format("1370%03d%04d", (int) (System.nanoTime() % 1000), ++phones);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            ApiClient.getService().getVerificationCode(phone, 1, "86").blockingFirst();
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile(phone + ": (\\d{6})").matcher(log.toString());
        assertTrue(code.find());
        OKResponse<LoginBean> login = ApiClient.getService()
                .postRegister(phone, "86", "123456", code.group(1), "Android").blockingFirst();
        UserSession.getInstance().setToken(login.results.token);
        UserSession.getInstance().setUser(ApiClient.getService().getUserInfo(login.results.token).blockingFirst().results);
    }

    private static <T extends Activity> T open(Class<T> cls, String id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id).putExtra("type", type);
        return Harness.start(cls, intent).get();
    }

    private static String texts(Activity a) {
        return Harness.texts(a.getWindow().getDecorView());
    }

    private static boolean shows(Activity a, String text) {
        return texts(a).contains(text);
    }

    @Test
    public void job31_courseDetailsShowTheCourse() {
        CourseDetailsActivity a = open(CourseDetailsActivity.class, "101", 0);
        waitFor(() -> shows(a, "雅思7分冲刺直播班"));
        String all = texts(a);
        assertTrue(all, all.contains("¥1999"));
        assertTrue(all, all.contains("周末晚班"));
        assertTrue(all, all.contains("班级"));
    }
}
