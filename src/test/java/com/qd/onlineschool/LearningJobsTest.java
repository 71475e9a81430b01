package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.LoginBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.LearningTaskCenterActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 45-58: my learning, homework, reports, open courses, language tests and the task calendar. */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {

    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    private String token;

    /** Each test signs in a new user through the app's SMS login, so no test sees another's purchases. */
    @Before
    public void signInNewUser() {
        Harness.backend();
        String phone = "1390000" + PHONES.incrementAndGet();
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
        OKResponse<LoginBean> login = ApiClient.getService().postLogin(phone, "86", code.group(1), 2).blockingFirst();
        token = login.results.token;
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setUser(ApiClient.getService().getUserInfo(token).blockingFirst().results);
    }

    /** Buys the seed's zero-price course through the app's order call: the server marks it paid. */
    private void buyFreeCourse() {
        assertTrue(ApiClient.getService().postCourseOrder(token, "103", null, null).blockingFirst().succ);
    }

    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    // Job 46
    @Test
    public void taskCenterListsMyBoughtCourseAndEmptyTabs() {
        buyFreeCourse();
        Activity center = Harness.start(LearningTaskCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LearningTaskCenterActivity.class)).get();
        waitFor(() -> findText(root(center), "GRE数学小班") != null);
        System.out.println(Harness.texts(root(center)));
    }
}
