package com.qd.onlineschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.LoginBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.model.UserInfo;
import com.qd.onlineschool.network.ApiClient;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: the backend stand-in in-process, the app's start, and waiting for its answers. */
public final class Harness {
    private static BackendServer server;
    private static final java.util.List<ActivityController<?>> STARTED = new java.util.ArrayList<>();
    private static final java.util.concurrent.atomic.AtomicInteger PHONES = new java.util.concurrent.atomic.AtomicInteger();

    private Harness() {
    }

    /** Starts the backend stand-in once and points the app's network layer at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("onlineschool.api.url", server.url());
        }
        return server;
    }

    /** A field of the backend stand-in's store: what it holds, for a test that reads it or needs more than the seed. */
    public static Object storeField(String name) {
        try {
            java.lang.reflect.Field store = BackendServer.class.getDeclaredField("store");
            store.setAccessible(true);
            Object s = store.get(backend());
            java.lang.reflect.Field f = s.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(s);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the seeded user in through the app's own API calls and session, as LoginPresenter does. */
    public static UserInfo signIn() {
        backend();
        OKResponse<LoginBean> login = ApiClient.getService()
                .postLoginByPassword("13800000000", "86", "123456", 1).blockingFirst();
        UserSession.getInstance().setToken(login.results.token);
        UserInfo user = ApiClient.getService().getUserInfo(login.results.token).blockingFirst().results;
        UserSession.getInstance().setUser(user);
        return user;
    }

    /**
     * Signs a new user in through the app's SMS login (the code is read from the backend's log, which
     * stands for the SMS), so that what one test buys or books no other test sees. Returns the phone.
     */
    public static String signInNewUser() {
        backend();
        String phone = "1350000" + (1000 + PHONES.incrementAndGet());
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(log, true));
        try {
            ApiClient.getService().getVerificationCode(phone, 1, "86").blockingFirst();
        } finally {
            System.setOut(out);
        }
        java.util.regex.Matcher code = java.util.regex.Pattern.compile(phone + ": (\\d{6})").matcher(log.toString());
        if (!code.find()) {
            throw new AssertionError("no SMS code for " + phone);
        }
        String token = ApiClient.getService().postLogin(phone, "86", code.group(1), 2).blockingFirst().results.token;
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setUser(ApiClient.getService().getUserInfo(token).blockingFirst().results);
        return phone;
    }

    /** Signed out, as the app's logout leaves the session (which lives on across tests). */
    public static void signOut() {
        backend();
        UserSession.getInstance().setUser(null);
        UserSession.getInstance().setToken("");
    }

    /** Starts the activity that the manifest declares as the launcher, as Android does. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        backend();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return started(Robolectric.buildActivity(cls, intent).setup());
    }

    public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        backend();
        return started(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Waits for the screen that the activity asks for, checks its class, and gives its intent. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Starts the screen that the activity asks for, with its intent, as Android would. */
    public static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        return start(cls, next(from, cls)).get();
    }

    /** Starts the screen that the activity asks for, whatever its class. */
    public static Activity startNext(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        try {
            return startNext(from, Class.forName(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> ActivityController<T> started(ActivityController<T> controller) {
        STARTED.add(controller);
        return controller;
    }

    /**
     * Ends every screen that the test started (TestApp calls it after each test), so that none of
     * them, with its timers, events and pending frames, lives on into the next test.
     */
    static void closeScreens() {
        for (ActivityController<?> controller : STARTED) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        STARTED.clear();
    }

    /** Runs the main looper until the condition holds (answers arrive from a worker thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The session's token, which the app's own API calls send. */
    public static String token() {
        return UserSession.getInstance().getToken();
    }

    /** The texts of the visible views of the activity's window, in order. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible views under root, in order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /** The shown text view under root whose text is that one, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether top, shown with a background and drawn after its sibling under, lies over the whole of it. */
    public static boolean covers(View top, View under) {
        android.graphics.Rect over = new android.graphics.Rect(), below = new android.graphics.Rect();
        ViewGroup parent = (ViewGroup) top.getParent();
        return top.isShown() && top.getBackground() != null && parent.indexOfChild(top) > parent.indexOfChild(under)
                && top.getGlobalVisibleRect(over) && under.getGlobalVisibleRect(below) && over.contains(below);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
