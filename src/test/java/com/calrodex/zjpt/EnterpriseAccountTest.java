/*
 * Drives the enterprise role's account screens as Robolectric activities and checks each step
 * against what the server records and the toasts shown: choosing the role, logging in with a
 * four-digit captcha, registering, recovering a password, the main screen's tabs and leaving it
 * with the back key. Screens are never started for real: each flow takes the next started intent
 * through nextStarted, builds that activity itself, and for screens opened for a result hands the
 * result back with returnResult. The role, the captcha uuid and the logged-in user are read back
 * from ZSLConnectSP, and the chat login from EMClient. The step and screen helpers are static so
 * EnterpriseHomeScanTest can reuse them.
 */
package com.calrodex.zjpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrodex.enterprise.main.QYMainActivity;
import com.calrodex.enterprise.main.SHForgotPasswordActivity;
import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.enterprise.main.SHRegisterActivity;
import com.calrodex.enterprise.main.fragment.SHQYHomeFragment;
import com.calrodex.enterprise.main.fragment.SHQYMineFragment;
import com.calrodex.enterprise.main.fragment.SHQYPostFragment;
import com.calrodex.library.permissions.WZPPermissionRequestActivity;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.hxeaseui.EaseConversationListFragment;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.mine.SHHtml5Activity;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Enterprise account jobs through the app's screens against the backend stand-in: register, log in with the
 * captcha, forgot password, the enterprise main screen and its home tab.
 */
public class EnterpriseAccountTest extends AppTestBase {

    /**
     * Runs before every test, so when the login and register screens start permission request
     * screens, passPermissions only has to run them, with the permissions already held.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void registerThenLogInReachesMainWithHomeTabFilled() throws Exception {
        SHQYLoginActivity login = openLogin();
        // Each test registers its own login names and phone numbers, so the accounts it logs into
        // are new.
        register(login, "qyreg01", "注册测试有限公司", "13970070001", "pwreg01");
        // a mobile number of a newer range (191) is taken as well
        register(login, "qyreg02", "新号段注册测试有限公司", "19170070011", "pwreg02");

        // logIn returns only once QYMainActivity was the next screen started, so reaching this
        // line already proves the login was accepted.
        final QYMainActivity main = logIn(login, "qyreg01", "pwreg01");
        // After a login name is typed, the login screen looks up and shows the company name
        // registered for it.
        assertEquals("注册测试有限公司", text(login, R.id.m_login_name));
        LoginQYData stored = ZSLConnectSP.getInstance().getUserInfoQY(main);
        assertEquals("注册测试有限公司", stored.getMember_info().getCorporationName());
        // The chat login finishes some time after the main screen opens, so this waits until the
        // chat client's current user is the stored chat name.
        waitUntil(() -> stored.getMember_info().getHxName().equals(EMClient.getInstance().getCurrentUser()));

        final TextView first = main.findViewById(R.id.m_frist);
        // homeRows leaves out the list footer, so 10 means the adapter holds 11 items; the first
        // news title is also waited for because it may load separately.
        waitUntil(() -> homeRows(main) == 10 && first.getText().length() > 0);
        assertEquals("2024年稳就业补贴政策解读", first.getText().toString());
        assertEquals("胡家庙街道灵活就业人员社保补贴申领通知", text(main, R.id.m_seord));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_banner).getVisibility());
    }

    @Test
    public void forgotPasswordThenOnlyTheNewPasswordLogsIn() throws Exception {
        SHQYLoginActivity login = openLogin();
        register(login, "qypwd01", "找回密码测试有限公司", "13970070002", "oldpw701");

        click(login, R.id.m_wangji_pass);
        // The intent is kept because returnResult needs it to give the result back to the login
        // screen.
        Intent forgotIntent = nextStarted(SHForgotPasswordActivity.class);
        SHForgotPasswordActivity forgot = Robolectric.buildActivity(SHForgotPasswordActivity.class, forgotIntent).setup().get();
        type(forgot, R.id.m_login_zhanghao, "qypwd01");
        type(forgot, R.id.m_login_iphone, "13900000001");
        click(forgot, R.id.m_get_yzm);
        // A phone number that differs from the one bound to the account is refused, and the
        // message arrives as a toast.
        waitUntil(() -> "手机号与账号绑定的手机号不一致".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.m_login_iphone, "13970070002");
        click(forgot, R.id.m_get_yzm);
        waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code sent is read from the server's record for that phone, as the app would receive
        // it by SMS.
        type(forgot, R.id.m_login_yzm, server.lastCode("13970070002"));
        type(forgot, R.id.m_login_mima, "newpw702");
        click(forgot, R.id.m_login_qy);
        // The reset only counts as done once the screen finishes; the success toast appears only
        // after its result reaches the login screen.
        waitUntil(forgot::isFinishing);
        returnResult(login, forgotIntent, forgot);
        assertEquals("找回成功！", ShadowToast.getTextOfLatestToast());

        // The correct captcha is typed here, so the refusal comes from the password check, which
        // shows the old password no longer works.
        assertEquals("账号或密码错误", refusedLogin(login, "qypwd01", "oldpw701", true));
        assertNotNull(logIn(login, "qypwd01", "newpw702"));
    }

    @Test
    public void mainScreenTabsOpenAndBackTwiceExits() throws Exception {
        SHQYLoginActivity login = openLogin();
        register(login, "qytab01", "主界面测试有限公司", "13970070003", "pwtab01");
        QYMainActivity main = logIn(login, "qytab01", "pwtab01");

        // The three arrays line up by index. Home comes last, so the loop also shows that leaving
        // a tab and returning to home works.
        int[] tabs = {R.id.ly_second, R.id.ly_third, R.id.ly_fourth, R.id.ly_first};
        int[] icons = {R.id.img_bottom_second, R.id.img_bottom_third, R.id.img_bottom_fourth, R.id.img_bottom_first};
        Class<?>[] shown = {EaseConversationListFragment.class, SHQYPostFragment.class, SHQYMineFragment.class, SHQYHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            List<Fragment> visible = new ArrayList<>();
            // The tabs that are not selected stay attached but hidden, so exactly one fragment
            // must be visible after each tab is clicked.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) visible.add(f);
            assertEquals(1, visible.size());
            assertTrue(shown[i].isInstance(visible.get(0)));
            assertTrue(main.findViewById(icons[i]).isSelected());
        }

        // No time passes between the two presses, so the second one falls within the window that
        // the first press's toast opened.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void wrongCaptchaOrPasswordIsRefusedWithServerMessageAndNewCaptcha() throws Exception {
        SHQYLoginActivity login = openLogin();
        // The first attempt types a wrong captcha and the second the shown one, so each refusal
        // message comes from a different check.
        assertEquals("图形验证码错误", refusedLogin(login, "qinchuan01", "qc123456", false));
        assertEquals("账号或密码错误", refusedLogin(login, "qinchuan01", "qc12345x", true));

        type(login, R.id.m_login_zhanghao, "nobody0707");
        // The company name is looked up after a pause in typing; advancing the clock one second
        // lets that lookup run, and for an unknown name it ends in a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerScreenChecksFieldsAndServerRefusesTakenLoginName() throws Exception {
        SHQYLoginActivity login = openLogin();
        click(login, R.id.m_zhuce);
        SHRegisterActivity reg = Robolectric.buildActivity(SHRegisterActivity.class, nextStarted(SHRegisterActivity.class)).setup().get();
        passPermissions();
        // The register screen loads its own captcha; its four characters being shown means that
        // load has finished.
        waitUntil(() -> captcha(reg).length() == 4);

        click(reg, R.id.m_register_xieyi);
        Intent page = nextStarted(SHHtml5Activity.class);
        assertEquals(server.baseUrl() + "/pdf/Protocol.html", page.getStringExtra("url"));
        // The linked page is fetched from the server; the \A delimiter makes the scanner return
        // the whole body as one token.
        try (InputStream in = new URL(page.getStringExtra("url")).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("用户协议"));
        }

        // Each call clicks submit with one fault left, and the expected toast shows which check
        // ran first. Fields are filled in that order: unit type, name, id length (16 refused, 18
        // allowed), login name of 6 to 20 characters, phone, captcha, matching passwords, then
        // password format.
        assertRegisterRefused(reg, "请选择单位类型");
        pickFirstUnitType(reg);
        assertEquals("企业", text(reg, R.id.m_danwei_type));
        assertRegisterRefused(reg, "请输入单位名称");
        type(reg, R.id.m_faren_name, "重名测试有限公司");
        type(reg, R.id.m_faren_id, "1234567890123456");
        assertRegisterRefused(reg, "请输入15或18位单位证件号码");
        type(reg, R.id.m_faren_id, "91610102MA6T07001X");
        type(reg, R.id.m_login_zhanghao, "qc01");
        assertRegisterRefused(reg, "登录账号格式不正确，必须由6-20位字母或数字组成");
        type(reg, R.id.m_login_zhanghao, "qinchuan01");
        type(reg, R.id.m_login_mima, "abc12345");
        type(reg, R.id.m_login_mima_2, "abc12345");
        type(reg, R.id.m_login_phone, "12345678901");
        assertRegisterRefused(reg, "请输入正确的手机号码");
        type(reg, R.id.m_login_phone, "13970070009");
        assertRegisterRefused(reg, "请输入验证码");
        type(reg, R.id.m_login_yzm, captcha(reg));
        type(reg, R.id.m_login_mima_2, "abc12346");
        assertRegisterRefused(reg, "两次密码输入不一致，请重新输入");
        // "abc" twice passes the matching check, so this toast shows the format rule is checked
        // only after the match.
        type(reg, R.id.m_login_mima, "abc");
        type(reg, R.id.m_login_mima_2, "abc");
        assertRegisterRefused(reg, "密码格式不正确，必须由6-18位字母或数字组成");

        type(reg, R.id.m_login_mima, "abc12345");
        type(reg, R.id.m_login_mima_2, "abc12345");
        // The captcha uuid is saved so the check below can see the refusal replaced it with a new
        // one.
        String uuid = ZSLConnectSP.getInstance().getUUID(reg);
        click(reg, R.id.m_login_qy);
        waitUntil(() -> "该登录账号已被注册".equals(ShadowToast.getTextOfLatestToast()) && captcha(reg).length() == 4
                && !uuid.equals(ZSLConnectSP.getInstance().getUUID(reg)));
        assertFalse(reg.isFinishing());
        // After the server refuses, the screen stays open and the captcha field is emptied so the
        // new captcha must be typed.
        assertEquals("", text(reg, R.id.m_login_yzm));
    }

    // ------------------------------------------------------------------ steps

    /** The role screen: choosing 企业 opens the enterprise login, which asks for the phone permission and shows a captcha. */
    static SHQYLoginActivity openLogin() throws Exception {
        SHSelectIDActivity select = Robolectric.buildActivity(SHSelectIDActivity.class).setup().get();
        click(select, R.id.m_recruit);
        // Clicking the enterprise role stores 企业 as the role before the login screen starts.
        assertEquals("企业", ZSLConnectSP.getInstance().getPT(select));
        SHQYLoginActivity login = Robolectric.buildActivity(SHQYLoginActivity.class, nextStarted(SHQYLoginActivity.class)).setup().get();
        passPermissions();
        waitUntil(() -> captcha(login).length() == 4);
        return login;
    }

    /** 注册 from the login screen, confirming the unit-type wheel without scrolling it. */
    static void register(SHQYLoginActivity login, String name, String company, String phone, String pw) throws Exception {
        click(login, R.id.m_zhuce);
        Intent intent = nextStarted(SHRegisterActivity.class);
        SHRegisterActivity reg = Robolectric.buildActivity(SHRegisterActivity.class, intent).setup().get();
        passPermissions();
        waitUntil(() -> captcha(reg).length() == 4);
        pickFirstUnitType(reg);
        type(reg, R.id.m_faren_name, company);
        // The unit id is 13 fixed characters plus the phone's last five digits, 18 in all. For
        // example 13970070001 gives 91610102MA6T070001, so each phone gives a different id.
        type(reg, R.id.m_faren_id, "91610102MA6T0" + phone.substring(6));
        type(reg, R.id.m_login_zhanghao, name);
        type(reg, R.id.m_login_mima, pw);
        type(reg, R.id.m_login_mima_2, pw);
        type(reg, R.id.m_login_phone, phone);
        type(reg, R.id.m_login_yzm, captcha(reg));
        click(reg, R.id.m_login_qy);
        waitUntil(reg::isFinishing);
        // The login screen's captcha is read before the result arrives so the wait below can see
        // it change.
        String before = captcha(login);
        returnResult(login, intent, reg);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        // the register screen kept its own captcha uuid: back on the login screen a new captcha is shown
        waitUntil(() -> !captcha(login).equals(before));
    }

    static void pickFirstUnitType(SHRegisterActivity reg) throws Exception {
        // The click is repeated inside the wait until the wheel dialog with its submit button is
        // showing, because the first clicks may come before the dialog can open.
        waitUntil(() -> {
            click(reg, R.id.m_danwei_type);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.submit) != null;
        });
        Dialog wheel = ShadowDialog.getLatestDialog();
        // Submit is pressed without scrolling, so the entry selected first is kept; the test above
        // expects that to be 企业.
        wheel.findViewById(R.id.submit).performClick();
        assertFalse(wheel.isShowing());
    }

    /** Types the name (the company name is looked up after a pause), password and the shown captcha, then 登录. */
    static void fillLogin(SHQYLoginActivity login, String name, String pw, boolean rightCaptcha) throws Exception {
        type(login, R.id.m_login_zhanghao, name);
        // Advancing one second lets the delayed company-name lookup run; the wait then needs both
        // that name and a full captcha before typing on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> text(login, R.id.m_login_name).length() > 0 && captcha(login).length() == 4);
        type(login, R.id.m_login_passw, pw);
        // A wrong captcha is "0000", or "1111" when the shown captcha is itself "0000", so it
        // never matches.
        type(login, R.id.m_login_yzm, rightCaptcha ? captcha(login) : "0000".equals(captcha(login)) ? "1111" : "0000");
        click(login, R.id.m_login_qy);
    }

    static QYMainActivity logIn(SHQYLoginActivity login, String name, String pw) throws Exception {
        // The chat client is logged out first, so any chat login left from an earlier step is gone
        // before this one; the callbacks ignore the outcome.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        fillLogin(login, name, pw, true);
        // Any started screen ends the wait; nextStarted then fails the test if that screen is not
        // QYMainActivity.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(QYMainActivity.class, nextStarted(QYMainActivity.class)).setup().get();
    }

    /** A refused login: returns the message shown, after checking that a new captcha came and nothing opened. */
    static String refusedLogin(SHQYLoginActivity login, String name, String pw, boolean rightCaptcha) throws Exception {
        // Clearing the toasts first means any toast seen afterward comes from this attempt.
        ShadowToast.reset();
        String uuid = ZSLConnectSP.getInstance().getUUID(login);
        fillLogin(login, name, pw, rightCaptcha);
        // A refusal counts only once a toast is shown and a new captcha with a new uuid has
        // replaced the used one.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && captcha(login).length() == 4
                && !uuid.equals(ZSLConnectSP.getInstance().getUUID(login)));
        // peek leaves the queue unchanged, so a screen opened here would be caught without being
        // taken.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The toast is checked right after the click with no waiting, so these checks happen on the
     * screen before any request is sent.
     */
    static void assertRegisterRefused(SHRegisterActivity reg, String message) {
        ShadowToast.reset();
        click(reg, R.id.m_login_qy);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
    }

    // ------------------------------------------------------------------ screen helpers

    static String captcha(Activity a) {
        StringBuilder b = new StringBuilder();
        // The captcha is shown as four separate TextViews, joined in order here; the result is
        // shorter than 4 while the captcha is still loading.
        for (int id : new int[]{R.id.m_text1, R.id.m_text2, R.id.m_text3, R.id.m_text4}) b.append(text(a, id));
        return b.toString();
    }

    /** Runs the permission screens the app started (the permissions are granted up front). */
    static void passPermissions() {
        Intent i;
        // Only permission request screens at the front of the queue are taken and set up; the loop
        // stops at the first other screen or when the queue is empty.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && i.getComponent().getClassName().equals(WZPPermissionRequestActivity.class.getName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(WZPPermissionRequestActivity.class, i).setup();
        }
    }

    /** The next screen started, which must be of the given class (permission screens are run first). */
    static Intent nextStarted(Class<?> expected) {
        passPermissions();
        // Unlike peek, this removes the intent, so each started screen is handed out only once.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Hands a finished screen's result back to the screen that started it for result. */
    static void returnResult(Activity caller, Intent started, Activity finished) {
        // The result code and data are those the finished screen set, given to the caller as if
        // the system delivered them; idling runs whatever the caller posts in response.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        // Idling before the click lets pending posted work finish, and idling after runs the work
        // the click posts, so the caller sees the whole result.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers, which is how typing a login name starts the
     * company-name lookup.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job rows shown in the enterprise home tab's first page (the list's footer not counted). */
    static int homeRows(QYMainActivity main) {
        // Returns -1 while the home tab or its first page has no view, and 0 before the list has
        // an adapter, so callers can keep waiting for 10.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SHQYHomeFragment) {
                Fragment page = f.getChildFragmentManager().getFragments().get(0);
                if (page.getView() != null) {
                    RecyclerView list = page.getView().findViewById(R.id.swipe_target);
                    // The last adapter item is the footer, so one is subtracted: 11 items give 10
                    // rows.
                    return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
                }
            }
        }
        return -1;
    }
}
