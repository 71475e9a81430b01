/*
 * Walks the sign-in screens under Robolectric. Each test starts signed out, fills fields by view
 * id, clicks, and checks the toast, UserSession and the next started activity. SMS codes are taken
 * from printed output. setUp swaps System.out for a stream that writes to the saved stream and to
 * serverLog, and smsCode picks the last six-digit code logged for a phone. newPhone gives each
 * call a number not handed out before in the run. Server-side results, such as a new password or a
 * linked QQ account, are checked again through ApiClient's blocking calls.
 */
package com.qd.onlineschool;

import static com.qd.onlineschool.Harness.signInNewUser;
import static com.qd.onlineschool.Harness.signOut;
import static com.qd.onlineschool.Harness.startNext;
import static com.qd.onlineschool.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qd.onlineschool.helper.UserSession;
import com.qd.onlineschool.model.LoginBean;
import com.qd.onlineschool.model.OKResponse;
import com.qd.onlineschool.network.ApiClient;
import com.qd.onlineschool.ui.activity.CheckCodeActivity;
import com.qd.onlineschool.ui.activity.CourseDetailsActivity;
import com.qd.onlineschool.ui.activity.LoginMainActivity;
import com.qd.onlineschool.ui.activity.LoginPhoneActivity;
import com.qd.onlineschool.ui.activity.MainActivity;
import com.qd.onlineschool.ui.activity.PersonalInfoActivity;
import com.qd.onlineschool.ui.activity.RegisterActivity;
import com.qd.onlineschool.ui.activity.SetPasswordActivity;
import com.qd.onlineschool.ui.activity.SettingActivity;
import com.qd.onlineschool.ui.activity.WelcomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3-16: splash ad, the login, register and password screens, phone change, logout and a lapsed login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Counter behind newPhone. Starting at 1000, the first phone is "1370000" + 1001, that is
     * 13700001001. The QQ linking test also reads its current value for an id.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    /**
     * The real standard output. It is kept so writes pass through, and so tearDown can restore it.
     */
    private final PrintStream out = System.out;
    /** The backend stand-in prints each SMS code it issues; the tests read them here. */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        Harness.backend();
        // Every byte goes both to the saved stream and to serverLog, with autoflush on.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                serverLog.write(b);
            }
        }, true));
        // Each test starts with no user signed in.
        signOut();
    }

    @After
    public void tearDown() {
        // Restores the saved stream, so nothing printed later lands in this test's log.
        System.setOut(out);
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The intent is used as given, so callers pass new Intent() when they need no extras.
        return Harness.start(cls, intent).get();
    }

    private static String newPhone() {
        // Each call yields a new 11-digit number, for example 13700001001 and then 13700001002.
        return "1370000" + PHONES.incrementAndGet();
    }

    private String smsCode(String phone) {
        // Matches "<phone>: " followed by six digits in everything printed so far. The loop keeps
        // the last match, so after a resend the newest code is returned; it returns null if none
        // was logged.
        Matcher m = Pattern.compile(phone + ": (\\d{6})").matcher(serverLog.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private Activity launch() throws Exception {
        // Returns the app's first activity; the splash tests expect WelcomeActivity.
        return Harness.launch().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean passwordWorks(String phone, String password) {
        // Checks a password directly against the server with area code 86; succ true means the
        // login is accepted.
        return ApiClient.getService().postLoginByPassword(phone, "86", password, 1).blockingFirst().succ;
    }

    /** Enters the code that the server sent to the phone on CheckCode, and confirms. */
    private CheckCodeActivity enterCode(Activity phoneScreen, String phone) {
        // Both the logged code and the next started activity must exist before the toast is
        // checked.
        waitFor(() -> smsCode(phone) != null && shadowOf(phoneScreen).peekNextStartedActivity() != null);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        CheckCodeActivity check = startNext(phoneScreen, CheckCodeActivity.class);
        // CheckCode shows the number with +86 in front.
        assertEquals("+86" + phone, text(check, R.id.tv_phone));
        // smsCode gives the newest code for this phone.
        type(check, R.id.et_code, smsCode(phone));
        click(check, R.id.tv_next);
        return check;
    }

    /**
     * Called before launch by both splash tests, which then expect WelcomeActivity first.
     */
    private static void skipTerms() {
        cn.droidlover.xdroidmvp.c.a_2 prefs = cn.droidlover.xdroidmvp.c.a_2.c(RuntimeEnvironment.getApplication());
        prefs.f("isShowIntro", false);
        prefs.f("isFirst", false);
    }

    // Job 3
    @Test
    public void splashAdOpensTheAdvertisedCourse() throws Exception {
        skipTerms();
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        // One second of main-looper time lets the ad layout show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.rl_ad).getVisibility());
        // tv_time turns into the 跳过 countdown.
        waitFor(() -> text(welcome, R.id.tv_time).startsWith("跳过"));
        // The click waits until the ad image is loaded and has a click listener.
        waitFor(() -> ((android.widget.ImageView) welcome.findViewById(R.id.iv_ad)).getDrawable() != null
                && welcome.findViewById(R.id.iv_ad).hasOnClickListeners());
        click(welcome, R.id.iv_ad);
        // The ad click finishes the splash. MainActivity then starts and in turn opens the details
        // of course 101.
        assertTrue(welcome.isFinishing());
        MainActivity main = startNext(welcome, MainActivity.class);
        CourseDetailsActivity course = startNext(main, CourseDetailsActivity.class);
        assertEquals("101", course.getIntent().getStringExtra("id"));
    }

    @Test
    public void skippingTheAdLeadsToLoginWithoutAUser() throws Exception {
        skipTerms();
        Activity welcome = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the countdown skips the ad. With no user signed in, the next screen is
        // LoginMainActivity.
        click(welcome, R.id.tv_time);
        assertTrue(welcome.isFinishing());
        startNext(welcome, LoginMainActivity.class);
    }

    // Job 4
    @Test
    public void passwordLoginStoresTheUserAndOpensHome() {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        // The phone field shows the number as 3-4-4 digits with spaces, while the stored user
        // number has none.
        assertEquals("138 0000 0000", text(login, R.id.et_phone));
        click(login, R.id.tv_next);
        waitFor(login::isFinishing);
        assertEquals("13800000000", UserSession.getInstance().getUser().MobileNumber);
        assertFalse(UserSession.getInstance().getToken().isEmpty());
        startNext(login, MainActivity.class);
    }

    @Test
    public void aSpaceTypedAfterThePhoneNumberIsDroppedAndLoginGoesOn() {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        type(login, R.id.et_phone, "13800000000");
        ((TextView) login.findViewById(R.id.et_phone)).getEditableText().append(" ");
        // The appended space is removed, leaving the same 3-4-4 form.
        assertEquals("138 0000 0000", text(login, R.id.et_phone));
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_next);
        waitFor(login::isFinishing);
        assertEquals("13800000000", UserSession.getInstance().getUser().MobileNumber);
    }

    @Test
    public void passwordLoginChecksLengthAndPassword() throws Exception {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "12345");
        // Passwords of 5 and 19 characters leave tv_next unselected. The 6-character wrong
        // password is sent, and the server refuses it.
        assertFalse(login.findViewById(R.id.tv_next).isSelected());
        type(login, R.id.et_password, "1234567890123456789");
        assertFalse(login.findViewById(R.id.tv_next).isSelected());
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_next);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserSession.getInstance().getUser());
        // The screen stays open after the refusal.
        assertFalse(login.isFinishing());
    }

    // Job 5
    @Test
    public void smsLoginSignsANewPhoneIn() {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        click(login, R.id.tv_no_pass);
        LoginPhoneActivity phoneScreen = startNext(login, LoginPhoneActivity.class);
        String phone = newPhone();
        type(phoneScreen, R.id.et_phone, phone);
        click(phoneScreen, R.id.tv_next);
        CheckCodeActivity check = enterCode(phoneScreen, phone);
        // For an SMS login the button reads 完成.
        assertEquals("完成", text(check, R.id.tv_next));
        waitFor(check::isFinishing);
        assertEquals(phone, UserSession.getInstance().getUser().MobileNumber);
        // Finishing the code screen also finished the phone screen and the login screen.
        assertTrue(phoneScreen.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongOrShortCodeSignsNoOneIn() {
        String phone = newPhone();
        // The code is requested directly, so the test knows the real one and can type a different
        // one.
        ApiClient.getService().getVerificationCode(phone, 3, "86").blockingFirst();
        Intent intent = new Intent().putExtra("phone", phone).putExtra("areaCode", "86").putExtra("type", 1);
        CheckCodeActivity check = start(CheckCodeActivity.class, intent);
        // Five digits leave tv_next unselected.
        type(check, R.id.et_code, "12345");
        assertFalse(check.findViewById(R.id.tv_next).isSelected());
        // Types whichever of 000000 and 111111 differs from the real code, so the entry is always
        // wrong.
        type(check, R.id.et_code, smsCode(phone).equals("000000") ? "111111" : "000000");
        click(check, R.id.tv_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserSession.getInstance().getUser());
    }

    // Job 6
    @Test
    public void resendWaitsForTheCountdownThenSendsANewCode() throws Exception {
        String phone = newPhone();
        Intent intent = new Intent().putExtra("phone", phone).putExtra("areaCode", "86").putExtra("type", 1);
        CheckCodeActivity check = start(CheckCodeActivity.class, intent);
        waitFor(() -> text(check, R.id.tv_time).endsWith("秒后可重新获取验证码"));
        // A tap during the countdown must not send. The sleep and idle give any send time to show
        // in the log.
        click(check, R.id.tv_time);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // No code is logged, so neither opening CheckCode with these extras nor the early tap sent
        // one.
        assertNull(smsCode(phone));

        endCountdown(check);
        assertEquals("重新获取验证码", text(check, R.id.tv_time));
        // The test waits 1.1 s of real time before tapping again.
        Thread.sleep(1100);
        click(check, R.id.tv_time);
        // A logged code and a new countdown starting at 60秒 show that the resend went out.
        waitFor(() -> smsCode(phone) != null && text(check, R.id.tv_time).startsWith("60秒"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    /** Ends the 60 s countdown as its timer does at zero, so the test need not wait a minute. */
    private static void endCountdown(CheckCodeActivity check) throws Exception {
        // Reflection reaches the private countdown field and its timer's handler. Message 1 is
        // sent, and the looper is idled so it is handled before the label is read.
        java.lang.reflect.Field countdown = CheckCodeActivity.class.getDeclaredField("countdown");
        countdown.setAccessible(true);
        java.lang.reflect.Field handler = com.qd.onlineschool.helper.CountdownTimer.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(countdown.get(check))).sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Job 7
    @Test
    public void pickingACountrySetsTheAreaCode() {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        click(login, R.id.tv_phone_head);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The country list's second item is 中国香港, and picking it sets +852.
        assertEquals("中国香港", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1]);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("+852", text(login, R.id.tv_phone_head));
    }

    // Job 8
    @Test
    public void weChatLoginDoesNothingWithoutWeChat() {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        // No WeChat app is installed here, so the click must start nothing and sign no one in.
        assertFalse(App.getWxApi().isWXAppInstalled());
        click(login, R.id.iv_wx_login);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(UserSession.getInstance().getUser());
    }

    // Job 9
    @Test
    public void qqLoginWithoutQqShowsTheError() {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        click(login, R.id.iv_qq_login);
        // The click shows 登录错误 at once, with no wait.
        assertEquals("登录错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserSession.getInstance().getUser());
    }

    // Job 10
    @Test
    public void linkingAQqAccountToAPhoneSignsIn() {
        // Type 4 puts the phone screen in its linking mode. The QQ id reuses the counter's current
        // value.
        Intent intent = new Intent().putExtra("type", 4).putExtra("id", "qq-open-" + PHONES.get());
        LoginPhoneActivity phoneScreen = start(LoginPhoneActivity.class, intent);
        assertEquals("关联账号", text(phoneScreen, R.id.tv_title));
        // In linking mode the guest button is gone.
        assertEquals(View.GONE, phoneScreen.findViewById(R.id.tv_go_home).getVisibility());
        String phone = newPhone();
        type(phoneScreen, R.id.et_phone, phone);
        click(phoneScreen, R.id.tv_next);
        CheckCodeActivity check = enterCode(phoneScreen, phone);
        waitFor(check::isFinishing);
        assertEquals(phone, UserSession.getInstance().getUser().MobileNumber);
        // A QQ login with the same id now returns a token whose user has the new phone, so the
        // link was stored.
        OKResponse<LoginBean> qq = ApiClient.getService().postQqLogin(intent.getStringExtra("id"), 3).blockingFirst();
        assertTrue(qq.succ);
        assertEquals(phone, ApiClient.getService().getUserInfo(qq.results.token).blockingFirst().results.MobileNumber);
    }

    // Job 11
    @Test
    public void registerSetsThePasswordAndSignsIn() {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        click(login, R.id.tv_register);
        RegisterActivity register = startNext(login, RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        // The terms box is ticked before tv_next, as the next test requires.
        click(register, R.id.iv_user_agree);
        click(register, R.id.tv_next);
        CheckCodeActivity check = enterCode(register, phone);
        // Registration continues to SetPassword after the code.
        SetPasswordActivity setPassword = startNext(check, SetPasswordActivity.class);
        type(setPassword, R.id.et_password, "secret77");
        click(setPassword, R.id.tv_next);
        waitFor(setPassword::isFinishing);
        assertEquals(phone, UserSession.getInstance().getUser().MobileNumber);
        assertTrue(register.isFinishing());
        // The new password is accepted by the server.
        assertTrue(passwordWorks(phone, "secret77"));
    }

    @Test
    public void registerNeedsTheTermsTicked() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_next);
        assertEquals("请接受隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    // Job 12
    @Test
    public void forgottenPasswordIsReset() {
        // signInNewUser returns the phone. Clearing the user then makes the login screen act for a
        // signed-out user.
        String phone = signInNewUser();
        UserSession.getInstance().setUser(null);
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        click(login, R.id.tv_forgot_pass);
        LoginPhoneActivity phoneScreen = startNext(login, LoginPhoneActivity.class);
        assertEquals("找回密码", text(phoneScreen, R.id.tv_title));
        type(phoneScreen, R.id.et_phone, phone);
        click(phoneScreen, R.id.tv_next);
        CheckCodeActivity check = enterCode(phoneScreen, phone);
        SetPasswordActivity setPassword = startNext(check, SetPasswordActivity.class);
        assertEquals("重置密码", text(setPassword, R.id.tv_title));
        assertEquals("确认修改", text(setPassword, R.id.tv_next));
        type(setPassword, R.id.et_password, "newpass88");
        click(setPassword, R.id.tv_next);
        waitFor(setPassword::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // After the reset, the user is sent back to LoginMainActivity.
        startNext(setPassword, LoginMainActivity.class);
        assertTrue(passwordWorks(phone, "newpass88"));
    }

    // Job 13
    @Test
    public void guestGoesHomeWithoutSigningIn() {
        LoginMainActivity login = start(LoginMainActivity.class, new Intent());
        click(login, R.id.tv_go_home);
        startNext(login, MainActivity.class);
        assertNull(UserSession.getInstance().getUser());

        // In phone mode type 1, tv_go_home only finishes the screen.
        LoginPhoneActivity phoneScreen = start(LoginPhoneActivity.class, new Intent().putExtra("type", 1));
        click(phoneScreen, R.id.tv_go_home);
        assertTrue(phoneScreen.isFinishing());
    }

    // Job 14
    @Test
    public void changingTheBoundPhone() {
        signInNewUser();
        PersonalInfoActivity info = start(PersonalInfoActivity.class, new Intent());
        // rl_phone opens LoginPhoneActivity in its change-phone mode, as the two titles show.
        click(info, R.id.rl_phone);
        LoginPhoneActivity phoneScreen = startNext(info, LoginPhoneActivity.class);
        assertEquals("更换手机号", text(phoneScreen, R.id.tv_header_title));
        assertEquals("请输入新的手机号", text(phoneScreen, R.id.tv_title));
        String phone = newPhone();
        type(phoneScreen, R.id.et_phone, phone);
        click(phoneScreen, R.id.tv_next);
        CheckCodeActivity check = enterCode(phoneScreen, phone);
        waitFor(check::isFinishing);
        // The session user now carries the new phone.
        assertEquals(phone, UserSession.getInstance().getUser().MobileNumber);
    }

    // Job 15
    @Test
    public void logoutClearsTheSession() {
        Harness.signIn();
        SettingActivity setting = start(SettingActivity.class, new Intent());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_login_out).getVisibility());
        click(setting, R.id.tv_login_out);
        assertNull(UserSession.getInstance().getUser());
        // Logout leaves an empty token rather than null.
        assertEquals("", UserSession.getInstance().getToken());
        assertTrue(setting.isFinishing());

        SettingActivity guest = start(SettingActivity.class, new Intent());
        // With no user signed in, the logout button is hidden.
        assertEquals(View.GONE, guest.findViewById(R.id.tv_login_out).getVisibility());
    }

    /** Home as it opens: Robolectric's TabHost does not select the first tab on its own, as Android does. */
    private void home() {
        MainActivity main = start(MainActivity.class, new Intent());
        ((android.widget.TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("main");
    }

    // Job 16
    @Test
    public void aLapsedLoginIsClearedWhenHomeOpens() {
        Harness.signIn();
        // The user stays, but the token is replaced by one the server will not accept.
        UserSession.getInstance().setToken("lapsed-token");
        home();
        // Opening home checks the session; the refused token clears the user and empties the
        // token.
        waitFor(() -> UserSession.getInstance().getUser() == null);
        assertEquals("", UserSession.getInstance().getToken());
    }

    @Test
    public void aValidLoginIsRefreshedWhenHomeOpens() {
        Harness.signIn();
        // Only the local copy is changed. Opening home must fetch the user again, bringing back
        // 小明.
        UserSession.getInstance().getUser().NickName = "stale";
        home();
        waitFor(() -> "小明".equals(UserSession.getInstance().getUser().NickName));
    }
}
