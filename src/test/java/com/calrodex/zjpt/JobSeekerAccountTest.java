/*
 * Checks the job seeker's account flows under Robolectric: role choice, SMS-code login, forced
 * re-login, phone change, logout, and the agreement and about pages. Tests log in through the real
 * screens with the code server.lastCode reports, while logInElsewhere and post act as a second
 * device that talks to the server directly. ButterKnife's static click debounce is kept armed
 * because click idles the main looper before every tap and settle idles it after each test.
 * toastAfter waits on the toast count, so a message from an earlier step cannot pass as the new
 * one.
 */
package com.calrodex.zjpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.main.SHLoginActivity;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.mine.SHAboutMyActivity;
import com.calrodex.zjpt.mine.SHHtml5Activity;
import com.calrodex.zjpt.mine.SHSettingActivity;
import com.calrodex.zjpt.mine.SHUpdatePhoneActivity;
import com.calrodex.zjpt.networkService.module.LoginData;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

/**
 * The job seeker's account: choose the role, log in with the SMS code the stand-in printed, forced
 * re-login (expired token, login elsewhere), settings (change phone, log out, agreement) and about.
 * Phones 13800003xxx belong to this class.
 */
public class JobSeekerAccountTest extends AppTestBase {

    /**
     * Application context used for every ZSLConnectSP read and write.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same store the screens write their login state and role into.
     */
    private final ZSLConnectSP sp = ZSLConnectSP.getInstance();

    /**
     * ButterKnife's click debounce is a static flag re-armed by a runnable on the main looper; a test ending right
     * after a click would leave every later click in the JVM swallowed, so each test ends with the looper idled.
     */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingTheRoleStoresItAndOpensItsLogin() {
        SHSelectIDActivity select = Robolectric.buildActivity(SHSelectIDActivity.class).setup().get();
        // Choosing 企业 stores that role and starts the enterprise login.
        click(select.findViewById(R.id.m_recruit));
        assertEquals("企业", sp.getPT(app));
        assertEquals(SHQYLoginActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // Choosing again overwrites the role with 用户.
        click(select.findViewById(R.id.m_job_wanted));
        assertEquals("用户", sp.getPT(app));
        Intent login = shadowOf(select).getNextStartedActivity();
        assertEquals(SHLoginActivity.class.getName(), login.getComponent().getClassName());
        // A normal login carries state 正常; forced logouts carry token过期 instead, as
        // assertLoginScreen checks.
        assertEquals("正常", login.getStringExtra("state"));
    }

    @Test
    public void loginWithThePrintedCodeShowsThePhoneInTheMineTab() throws Exception {
        SHLoginActivity login = openLogin();
        String phone = "13800003001";
        MainActivity main = logIn(login, phone);
        TextView codeButton = login.findViewById(R.id.m_login_yzm);
        // logIn has already requested a code, so the code button stays disabled while its
        // countdown runs.
        assertFalse(codeButton.isEnabled()); // the 60 s countdown runs
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));

        LoginData data = sp.getUserInfo(app);
        assertTrue(sp.getUserLogin(app));
        assertEquals(phone, data.getMember_info().getPhone());
        assertNotNull(data.getToken());
        // The chat login finishes asynchronously, so its current user is polled until it matches
        // hxName.
        waitUntil(() -> data.getMember_info().getHxName().equals(EMClient.getInstance().getCurrentUser()));

        mineTab(main);
        TextView name = main.findViewById(R.id.m_name);
        // The phone is masked, keeping its first three and last four digits.
        assertEquals("138****3001", name.getText().toString());
        TextView collected = main.findViewById(R.id.m_zhiwei_number);
        // A new account has no collected positions.
        waitUntil(() -> "0".equals(collected.getText().toString()));
    }

    @Test
    public void loginMistakesKeepTheUserOnTheLoginScreen() throws Exception {
        SHLoginActivity login = openLogin();
        TextView phone = login.findViewById(R.id.m_login_name);
        TextView code = login.findViewById(R.id.m_login_pass);
        TextView codeButton = login.findViewById(R.id.m_login_yzm);

        // Checks run in the screen's order, with the empty phone caught before any code check.
        assertEquals("手机号码不能为空", toastAfter(() -> click(login.findViewById(R.id.login))));
        // Ten digits are refused as a phone number.
        phone.setText("1380000301");
        assertEquals("请输入正确的手机号码", toastAfter(() -> click(codeButton)));
        assertTrue(codeButton.isEnabled()); // no countdown for a refused number
        phone.setText("13800003002");
        assertEquals("验证码不能为空", toastAfter(() -> click(login.findViewById(R.id.login))));

        // A valid number gets a code, and the test then types one that is surely different.
        assertEquals("验证码获取成功", toastAfter(() -> click(codeButton)));
        String right = server.lastCode("13800003002");
        // If the real code is 000000 the typed one is 000001, otherwise 000000, so the two never
        // match.
        code.setText(right.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", toastAfter(() -> click(login.findViewById(R.id.login))));
        // No screen is started and nothing is stored after a wrong code.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(sp.getUserLogin(app));
        assertNull(sp.getUserInfo(app));
    }

    @Test
    public void anExpiredTokenBringsTheReloginDialogOnTheNextCall() throws Exception {
        MainActivity main = logIn(openLogin(), "13800003003");
        // The property is cleared in finally so later tests are unaffected; the 5 ms sleep lets a
        // token with a zero lifetime run out.
        System.setProperty("standin.tokenTtlMs", "0");
        try {
            Thread.sleep(5);
            // Opening the mine tab makes the next server call, which carries the expired token.
            mineTab(main);
            reloginThroughTheDialog(main);
        } finally {
            System.clearProperty("standin.tokenTtlMs");
        }
    }

    @Test
    public void aSecondLoginElsewhereEndsTheOlderToken() throws Exception {
        String phone = "13800003004";
        MainActivity main = logIn(openLogin(), phone);
        String older = sp.getToken(app);

        // A second login with the same phone yields a new token, which the server accepts with
        // result 0000.
        String newer = logInElsewhere(phone);
        assertNotEquals(older, newer);
        assertTrue(post("platform/jobanner/selectCount", null, newer).contains("\"result\":\"0000\""));

        mineTab(main);
        reloginThroughTheDialog(main);
        // The displaced token is answered with 7002, which differs from the 7001 a logged-out
        // token gets.
        assertTrue(post("platform/jobanner/selectCount", null, older).contains("\"result\":\"7002\""));
    }

    @Test
    public void changingThePhoneLeavesOnlyTheNewPhoneToLogIn() throws Exception {
        String oldPhone = "13800003005", newPhone = "13800003006";
        MainActivity main = logIn(openLogin(), oldPhone);
        // The old account's hxName is kept so the accounts can be told apart after the change.
        String hxName = sp.getUserInfo(app).getMember_info().getHxName();
        SHSettingActivity setting = settings(main);
        assertEquals("138****3005", ((TextView) setting.findViewById(R.id.m_iphone)).getText().toString());
        assertEquals(View.GONE, setting.findViewById(R.id.m_login_ps).getVisibility());

        click(setting.findViewById(R.id.m_update_phone));
        Intent next = shadowOf(setting).getNextStartedActivity();
        // The settings screen passes the masked phone on to the change screen.
        assertEquals("138****3005", next.getStringExtra("iphone"));
        SHUpdatePhoneActivity update = Robolectric.buildActivity(SHUpdatePhoneActivity.class, next).setup().get();
        ((TextView) update.findViewById(R.id.m_new_ipone)).setText(newPhone);
        assertEquals("验证码获取成功", toastAfter(() -> click(update.findViewById(R.id.m_new_yzm))));
        ((TextView) update.findViewById(R.id.m_new_code)).setText(server.lastCode(newPhone));
        // A successful change shows a dialog, found through the content view id it holds.
        click(update.findViewById(R.id.m_ok_ps));
        Dialog done = dialogWith(R.id.my_delete_case_content);
        assertEquals("手机号修改成功，请用新手机号登录", ((TextView) done.findViewById(R.id.my_delete_case_content)).getText().toString());
        click(done.findViewById(R.id.my_ok));
        // Confirming opens the login screen with state token过期.
        assertLoginScreen(shadowOf(update).getNextStartedActivity());
        assertFalse(sp.getUserLogin(app));
        assertNull(sp.getUserInfo(app));
        // Both the change screen and settings finish.
        assertTrue(update.isFinishing() && setting.isFinishing());

        // the new phone reaches the same account (its chat account), the old one a fresh account
        main = logIn(openLogin(), newPhone);
        // The new phone reaches the old chat account.
        assertEquals(hxName, sp.getUserInfo(app).getMember_info().getHxName());
        mineTab(main);
        assertEquals("138****3006", ((TextView) main.findViewById(R.id.m_name)).getText().toString());
        logIn(openLogin(), oldPhone);
        // The old phone now opens a different account.
        assertNotEquals(hxName, sp.getUserInfo(app).getMember_info().getHxName());
    }

    @Test
    public void changingThePhoneRefusesATakenPhoneAndAWrongCode() throws Exception {
        String other = "13800003008";
        // The other phone is registered through a direct login, without touching this device's
        // stored login.
        logInElsewhere(other); // someone else's account holds this phone
        logIn(openLogin(), "13800003007");
        Intent in = new Intent(app, SHUpdatePhoneActivity.class).putExtra("iphone", "138****3007");
        SHUpdatePhoneActivity update = Robolectric.buildActivity(SHUpdatePhoneActivity.class, in).setup().get();
        TextView phone = update.findViewById(R.id.m_new_ipone);
        TextView code = update.findViewById(R.id.m_new_code);

        phone.setText(other);
        assertEquals("验证码获取成功", toastAfter(() -> click(update.findViewById(R.id.m_new_yzm))));
        code.setText(server.lastCode(other));
        // Even a correct code is refused for a phone that is already taken.
        assertEquals("该手机号已被注册", toastAfter(() -> click(update.findViewById(R.id.m_ok_ps))));

        phone.setText("13800003009");
        // A five-digit code for a free phone is refused as wrong.
        code.setText("12345");
        assertEquals("验证码错误", toastAfter(() -> click(update.findViewById(R.id.m_ok_ps))));
        // Neither refusal changes the stored login or phone.
        assertTrue(sp.getUserLogin(app));
        assertEquals("13800003007", sp.getLoginPhone(app));
    }

    @Test
    public void loggingOutClearsTheLoginAndEndsTheToken() throws Exception {
        MainActivity main = logIn(openLogin(), "13800003010");
        String token = sp.getToken(app);
        // The chat connection must be up first, so the check after logout shows that logout closed
        // it.
        waitUntil(() -> EMClient.getInstance().isConnected());
        SHSettingActivity setting = settings(main);

        click(setting.findViewById(R.id.m_out));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirm dialog is the latest dialog shown.
        assertEquals("确定要退出登录吗？", ((TextView) ask.findViewById(R.id.edit_add_group_name)).getText().toString());
        click(ask.findViewById(R.id.finish_tip));
        // Logout completes asynchronously, so the flag is polled.
        waitUntil(() -> !sp.getUserLogin(app));
        assertNull(sp.getUserInfo(app));
        // The stored role stays 用户 after logout.
        assertEquals("用户", sp.getPT(app));
        assertFalse(EMClient.getInstance().isConnected());
        // Logout finishes both settings and the main screen, then opens login.
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertLoginScreen(shadowOf(setting).getNextStartedActivity());
        // The server answers the logged-out token with 7001.
        assertTrue(post("platform/jobanner/selectCount", null, token).contains("\"result\":\"7001\""));
    }

    @Test
    public void theAgreementAndAboutPages() throws Exception {
        SHLoginActivity login = openLogin();
        // The agreement link on the login screen opens SHHtml5Activity with a title and the
        // server's Protocol.html url.
        click(login.findViewById(R.id.login_xieyi));
        Intent fromLogin = shadowOf(login).getNextStartedActivity();
        assertEquals(SHHtml5Activity.class.getName(), fromLogin.getComponent().getClassName());
        assertEquals("用户协议", fromLogin.getStringExtra("tittle"));
        assertEquals(server.baseUrl() + "/pdf/Protocol.html", fromLogin.getStringExtra("url"));

        MainActivity main = logIn(login, "13800003011");
        SHSettingActivity setting = settings(main);
        click(setting.findViewById(R.id.m_yonghu));
        // Settings opens the same page, and the web view's last loaded url shows the url extra was
        // loaded.
        SHHtml5Activity page = Robolectric.buildActivity(SHHtml5Activity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.m_webview);
        assertEquals(server.baseUrl() + "/pdf/Protocol.html", shadowOf(web).getLastLoadedUrl());

        // About is reached from the main screen, whose mine tab settings already opened.
        click(main.findViewById(R.id.m_adout));
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(SHAboutMyActivity.class.getName(), about.getComponent().getClassName());
        SHAboutMyActivity aboutPage = Robolectric.buildActivity(SHAboutMyActivity.class, about).setup().get();
        assertEquals("版本号：V1.0", ((TextView) aboutPage.findViewById(R.id.m_banben)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** The login gate as the app joins it: choose 求职 and open the login screen it starts. */
    private SHLoginActivity openLogin() {
        SHSelectIDActivity select = Robolectric.buildActivity(SHSelectIDActivity.class).setup().get();
        // Tapping 求职 stores the role and starts the login screen with state 正常; the screen
        // returned here is built from that intent.
        click(select.findViewById(R.id.m_job_wanted));
        return Robolectric.buildActivity(SHLoginActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
    }

    /** Asks for a code, types the one the stand-in printed, logs in and opens the MainActivity the screen starts. */
    private MainActivity logIn(SHLoginActivity login, String phone) throws Exception {
        ((TextView) login.findViewById(R.id.m_login_name)).setText(phone);
        // The code request must succeed before the server has a code to report.
        assertEquals("验证码获取成功", toastAfter(() -> click(login.findViewById(R.id.m_login_yzm))));
        ((TextView) login.findViewById(R.id.m_login_pass)).setText(server.lastCode(phone));
        click(login.findViewById(R.id.login));
        // A one-element array lets the lambda keep the intent it polled for.
        Intent[] next = new Intent[1];
        // The login reply arrives asynchronously, so the started intent is polled;
        // getNextStartedActivity removes it once read.
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The MainActivity is built from that intent, with its extras.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Clicks as a user does: after the screen has settled (ButterKnife's click debounce re-arms on the main looper). */
    private static void click(View v) {
        // Idling first runs any pending runnable that re-arms the debounce, so this tap is not
        // swallowed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        v.performClick();
    }

    private void mineTab(MainActivity main) {
        click(main.findViewById(R.id.ly_third));
        // Idling after the tap lets the tab switch, and the calls it starts, run before the test
        // reads views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private SHSettingActivity settings(MainActivity main) {
        mineTab(main);
        click(main.findViewById(R.id.m_setting));
        // The settings intent is taken from main's shadow, and the screen is built from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SHSettingActivity.class, next).setup().get();
    }

    /** The re-login dialog comes up over the screen in front; confirming it clears the login and opens the login screen. */
    private void reloginThroughTheDialog(Activity front) throws Exception {
        // A fake task list names front as the top activity, for code that asks ActivityManager
        // which screen is in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(front, front.getClass());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Dialog dialog = dialogWith(R.id.tv_dialog_content);
        assertEquals("登录过期或已在其他设备登录", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_dialog_right));
        // Confirming closes the dialog, clears the login and finishes the front screen.
        assertFalse(dialog.isShowing());
        assertFalse(sp.getUserLogin(app));
        assertNull(sp.getUserInfo(app));
        assertTrue(front.isFinishing());
        // The login screen may be started from the application context or from front, so both
        // shadows are checked.
        Intent next = shadowOf((Application) app).getNextStartedActivity();
        if (next == null) next = shadowOf(front).getNextStartedActivity();
        assertLoginScreen(next);
    }

    private static void assertLoginScreen(Intent next) {
        assertNotNull(next);
        assertEquals(SHLoginActivity.class.getName(), next.getComponent().getClassName());
        // Forced logouts and phone changes open login with state token过期.
        assertEquals("token过期", next.getStringExtra("state"));
    }

    /** Runs the action and waits for the next message it shows (WZPSnackbarUtils shows a Toast). */
    private static String toastAfter(Runnable action) throws Exception {
        // Counting before the action means only a toast shown after it can end the wait; the
        // latest toast's text is then returned.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Another device logs in with the code the stand-in printed; returns its token. */
    private static String logInElsewhere(String phone) throws Exception {
        // Asking for a code first makes server.lastCode hold one for this phone.
        post("getPhoneValidateCode", "{\"phone\":\"" + phone + "\"}", null);
        String reply = post("login", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone) + "\",\"source\":0}", null);
        // The regex keeps the hex token from the reply; if the reply has no token, replaceAll
        // returns the whole reply unchanged.
        return reply.replaceAll(".*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    /** Another device: POST to the stand-in as the app does ({"object": base64(json)}), with a token when given. */
    private static String post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/job/" + path).openConnection();
        c.setRequestMethod("POST");
        // Without a token the request carries no Authorization header.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // Without json no body is written, and the POST is sent without one.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The body wraps the base64 of the UTF-8 JSON in an object field, the same shape api
            // in JobFindingTest sends.
            String body = "{\"object\":\"" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)) + "\"}";
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // getInputStream throws on an error status, so callers only receive the body of a
        // successful reply.
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
