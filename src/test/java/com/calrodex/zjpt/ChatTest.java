/*
 * Drives the chat flows through the app's real screens under Robolectric. It logs in as a seeker
 * or an enterprise, opens a position's chat, sends texts, and reads the conversation and help
 * lists back as rows of visible texts. Every activity is started through open, which records its
 * controller so closeActivities can destroy them all once in-flight replies are settled. Started
 * screens are caught with next, which drains the application's queue of started activities until
 * it reaches the wanted class. Steps must therefore take intents in the order the app starts them.
 * Permission gates are passed by opening the request activity each chat screen starts, with grants
 * set on the shadow application beforehand.
 */
package com.calrodex.zjpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrodex.enterprise.main.QYMainActivity;
import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.library.permissions.WZPPermissionRequestActivity;
import com.calrodex.zjpt.home.SHJobDetaileActivity;
import com.calrodex.zjpt.home.SHReportContentActivity;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.main.SHLoginActivity;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.message.ChatActivity;
import com.calrodex.zjpt.mine.SHSettingActivity;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Chat on both sides: job seeker -> position -> talk -> chat screen; the conversation lists of both sides with
 * nicknames from getHxNicename, unread counts and the enterprise's badge; the permission gate of the chat screen;
 * the messages tab's help tab (jomsglog).
 */
public class ChatTest extends AppTestBase {

    /**
     * These four permissions are what the chat screen's request asks for (denyOnRequest reads the
     * asked list back). Granting all of them lets openChat pass the request activity with nothing
     * denied.
     */
    private static final String[] CHAT_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /**
     * Controllers of every activity started by open, in start order. Tests take the last entry to
     * pause and resume a screen, and closeActivities tears them all down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs before AppTestBase's @After: replies still in flight (the home tab's banner, news and job list when a test
     * went straight to another tab) are handled first, while their screens are alive, as the app would see them.
     */
    @After
    public void closeActivities() throws Exception {
        try {
            settleRequests();
        } catch (AssertionError stillBusy) {
            // a request that outlives the wait does not fail the test that is over
        }
        // Each controller is paused, stopped and destroyed. One the app has already finished may
        // throw; that is swallowed so the remaining controllers still close.
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    @Test
    public void seekerTalksToEnterpriseWhoSeesTheUnreadConversation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CHAT_PERMISSIONS);
        loginSeeker("13800006001");

        // position P027 of 胡家庙老街餐饮店 (chat account qy_e005) -> talk -> chat screen -> "你好"
        ChatActivity chat = chatFromPosition("P027", "你好");
        assertEquals("胡家庙老街餐饮店HR", ((TextView) chat.findViewById(R.id.m_chat_title)).getText().toString());
        // An empty input after the click shows the send went through and the field was cleared.
        assertEquals("", ((EditText) chat.findViewById(R.id.m_chat_input)).getText().toString());

        // the seeker's messages tab lists the conversation under the enterprise's nickname, nothing unread
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.ly_second).performClick();
        List<String> row = waitForRow(main, "胡家庙老街餐饮店HR");
        // Only two texts appear because the unread count view is not visible on the sender's side,
        // and collectTexts skips invisible views.
        assertEquals(Arrays.asList("胡家庙老街餐饮店HR", "你好"), row);

        // the seeker logs out (settings -> 退出 -> 确定), the enterprise logs in on the same phone
        SHSettingActivity settings = open(SHSettingActivity.class, new Intent());
        settings.findViewById(R.id.m_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_tip).performClick();
        idle();
        // The chat client must be disconnected before the enterprise logs in, so the next login
        // connects as the other account on the same device.
        assertFalse(EMClient.getInstance().isConnected());
        settleRequests(); // the logout's reply reads the chosen role: handled before the enterprise role is chosen
        QYMainActivity qyMain = loginEnterprise("laojie01", "lj123456", "qy_e005");
        // loginEnterprise opens QYMainActivity as its last step, so its controller is the last one
        // recorded.
        ActivityController<?> qyController = opened.get(opened.size() - 1);
        View badge = qyMain.findViewById(R.id.m_number);
        // Idling lets the message that arrives on login reach the badge before the badge is
        // checked.
        idle();
        assertRedDot(badge.getBackground()); // the message that waited for the login

        // messages tab: the seeker's masked phone, "你好", one unread; the badge stays red
        qyMain.findViewById(R.id.ly_second).performClick();
        row = waitForRow(qyMain, "138****6001");
        // Three texts now: the unread count 1 is visible on the receiving side, unlike the
        // sender's row earlier.
        assertEquals(Arrays.asList("138****6001", "你好", "1"), row);
        assertRedDot(badge.getBackground());

        // opening it shows the message and clears the unread count and the badge
        ListView list = qyMain.findViewById(R.id.m_conversation_list);
        // The enterprise main screen is paused while the chat screen is open and resumed
        // afterwards. The list and badge are then checked as they look when the screen comes back
        // to the front.
        qyController.pause();
        // rowIndex finds the row by its first visible text, the shown name, and the click is made
        // at that position.
        list.performItemClick(null, rowIndex(list, "138****6001"), 0);
        Intent toChat = next(ChatActivity.class);
        // The conversation is keyed by the seeker's chat account, u followed by the phone number,
        // the same form loginSeeker asserts.
        assertEquals("u13800006001", toChat.getStringExtra("userId"));
        assertEquals("企业", toChat.getStringExtra("platformKF"));
        ChatActivity qyChat = openChat(toChat);
        assertEquals("138****6001", ((TextView) qyChat.findViewById(R.id.m_chat_title)).getText().toString());
        // One row with one visible text: the message the enterprise has just opened.
        assertEquals(Arrays.asList(Arrays.asList("你好")), rows(qyChat.findViewById(R.id.m_chat_list)));
        qyController.resume();
        idle();
        assertEquals(Arrays.asList("138****6001", "你好"), rows(list).get(rowIndex(list, "138****6001")));
        // A ColorDrawable background instead of the red GradientDrawable shows the badge was
        // cleared.
        assertTrue(badge.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void chatWithAPermissionDeniedShowsTheSettingsDialogAndNoChat() throws Exception {
        // camera denied: the settings dialog for the camera, no chat fragment
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // denyOnRequest answers the request with only the camera denied; every other asked
        // permission is answered as granted.
        ChatActivity chat = denyOnRequest(Manifest.permission.CAMERA);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您已拒绝打开相机的权限，请到设置-应用权限中开启", shadowOf(dialog).getMessage().toString());
        // An empty layout_chat and no send button show that the chat fragment was never added.
        assertEquals(0, ((ViewGroup) chat.findViewById(R.id.layout_chat)).getChildCount());
        assertNull(chat.findViewById(R.id.m_chat_send));

        // only the microphone denied: no dialog (only camera and storage get one), and still no chat
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The number of dialogs shown so far. If the count is unchanged after the second attempt,
        // no new dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        chat = denyOnRequest(Manifest.permission.RECORD_AUDIO);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(0, ((ViewGroup) chat.findViewById(R.id.layout_chat)).getChildCount());
    }

    @Test
    public void conversationListPutsTheNewestFirstAndEmptyTextIsNotSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CHAT_PERMISSIONS);
        loginSeeker("13800006002");

        // an empty text is not sent: no conversation is started
        ChatActivity chat = chatFromPosition("P017", "");
        assertEquals(0, chat.<ListView>findViewById(R.id.m_chat_list).getAdapter().getCount());
        assertNull(EMClient.getInstance().chatManager().getConversation("qy_e002"));

        // P034 is messaged first and P017 second, so the P017 conversation is the newer one and
        // should lead the list.
        chatFromPosition("P034", "您好，设计岗还招吗");
        chat = chatFromPosition("P017", "收银员周末上班吗");
        // A second message in the same chat screen, sent by clicking send again without reopening
        // the screen.
        chat.<EditText>findViewById(R.id.m_chat_input).setText("今天能面试吗");
        chat.findViewById(R.id.m_chat_send).performClick();
        assertEquals(Arrays.asList(Arrays.asList("收银员周末上班吗"), Arrays.asList("今天能面试吗")),
                rows(chat.findViewById(R.id.m_chat_list)));

        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.ly_second).performClick();
        waitForRow(main, "西安碑林文化传媒有限公司HR");
        ListView list = main.findViewById(R.id.m_conversation_list);
        // The list can appear before it reaches its final order, so the top row is waited for
        // before the whole list is compared.
        waitUntil(() -> rows(list).get(0).get(0).equals("胡家庙便民超市有限公司HR"));
        assertEquals(Arrays.asList(Arrays.asList("胡家庙便民超市有限公司HR", "今天能面试吗"),
                Arrays.asList("西安碑林文化传媒有限公司HR", "您好，设计岗还招吗")), rows(list));

        // a new message to the older conversation moves it to the top when the tab is shown again
        ActivityController<?> mainController = opened.get(opened.size() - 1);
        // The main screen is paused while another chat with P034 takes place and resumed
        // afterwards, so the list is read as the tab shows it on returning.
        mainController.pause();
        chatFromPosition("P034", "作品集发您邮箱了");
        mainController.resume();
        idle();
        assertEquals("西安碑林文化传媒有限公司HR", rows(list).get(0).get(0));
        assertEquals("作品集发您邮箱了", rows(list).get(0).get(1));
    }

    @Test
    public void helpTabListsTheSeekersMessageLogAndNothingForAGuest() throws Exception {
        // a guest's help tab asks for nothing: its empty view, no session-expired dialog
        MainActivity guest = open(MainActivity.class, new Intent());
        // A running task whose top activity is the guest screen. The absence of a dialog below
        // therefore cannot come from the screen being in the background.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // in front, as the dialog wants
        task.topActivity = new ComponentName(guest, MainActivity.class);
        shadowOf((ActivityManager) guest.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        guest.findViewById(R.id.ly_second).performClick();
        idle();
        guest.findViewById(R.id.tx_bottom_second).performClick();
        settleRequests();
        Thread.sleep(300); // the dialog would come from a thread that sees the screen in front
        idle();
        assertEquals(View.VISIBLE, guest.findViewById(R.id.m_help_empty).getVisibility());
        Dialog shown = ShadowDialog.getLatestDialog();
        // Passes if there is either no dialog at all, or a dialog without the session-expired
        // content view.
        assertTrue(shown == null || shown.findViewById(R.id.tv_dialog_content) == null);

        loginSeeker("13800006003");
        Bundle extras = new Bundle();
        extras.putString("reportID", "P031");
        Intent toReport = new Intent().putExtras(extras);
        SHReportContentActivity report = open(SHReportContentActivity.class, toReport);
        report.<EditText>findViewById(R.id.report_content).setText("要求先交服装费");
        report.findViewById(R.id.right_tv).performClick();
        // The report screen finishing shows that its submit reply was handled, so the log entry
        // exists before the help tab is opened.
        waitUntil(report::isFinishing);

        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.ly_second).performClick();
        idle();
        main.findViewById(R.id.tx_bottom_second).performClick();
        idle();
        ListView help = main.findViewById(R.id.m_help_list);
        // Exactly one entry: the log created by the report just filed by this seeker.
        waitUntil(() -> help.getAdapter() != null && help.getAdapter().getCount() == 1);
        List<String> row = rows(help).get(0);
        assertEquals("举报已受理", row.get(0));
        // Only the start of the body, up to the newline, is compared. Whatever follows the newline
        // is not checked.
        assertTrue(row.get(1), row.get(1).startsWith("您对职位“洗碗工”的举报已提交，平台将尽快核实处理。\n"));
    }

    // ------------------------------------------------------------------ steps through the app's screens

    /** 选择身份（求职）-> 登录页：取短信验证码、登录，等到聊天服务连上 */
    private void loginSeeker(String phone) throws Exception {
        // A fresh selection screen each time. The seeker button starts the login screen, which is
        // caught with next.
        SHSelectIDActivity select = open(SHSelectIDActivity.class, new Intent());
        select.findViewById(R.id.m_job_wanted).performClick();
        SHLoginActivity login = open(SHLoginActivity.class, next(SHLoginActivity.class));
        login.<EditText>findViewById(R.id.m_login_name).setText(phone);
        // The last code sent to this phone is read before asking for a new one. The wait below
        // then ends only on a newly issued code, not on one left over from an earlier test.
        String before = server.lastCode(phone);
        login.findViewById(R.id.m_login_yzm).performClick();
        waitUntil(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
        login.<EditText>findViewById(R.id.m_login_pass).setText(server.lastCode(phone));
        login.findViewById(R.id.login).performClick();
        // Login counts as finished once the chat client connects. The expected account is u
        // followed by the phone number.
        waitUntil(() -> EMClient.getInstance().isConnected());
        assertEquals("u" + phone, EMClient.getInstance().getCurrentUser());
        // Takes the MainActivity intent that the login started off the queue, so a later
        // next(MainActivity.class) cannot pick up this stale one.
        next(MainActivity.class);
    }

    /** 选择身份（招聘）-> 企业登录：账号、单位名称、图形验证码、密码，等到聊天服务以 hxName 连上，打开企业主页面 */
    private QYMainActivity loginEnterprise(String loginName, String password, String hxName) throws Exception {
        // The enterprise login screen starts the permission request activity (opened a few lines
        // below), so phone state is granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SHSelectIDActivity select = open(SHSelectIDActivity.class, new Intent());
        select.findViewById(R.id.m_recruit).performClick();
        SHQYLoginActivity login = open(SHQYLoginActivity.class, next(SHQYLoginActivity.class));
        open(WZPPermissionRequestActivity.class, next(WZPPermissionRequestActivity.class));
        TextView[] captcha = {login.findViewById(R.id.m_text1), login.findViewById(R.id.m_text2),
                login.findViewById(R.id.m_text3), login.findViewById(R.id.m_text4)};
        login.<EditText>findViewById(R.id.m_login_zhanghao).setText(loginName);
        // idleFor moves the main looper clock forward 800 ms, running tasks posted with delays up
        // to that. The wait below then needs the unit name and all four captcha characters to be
        // filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitUntil(() -> login.<TextView>findViewById(R.id.m_login_name).length() > 0 && captcha[3].length() > 0);
        // The code is the four captcha TextViews read in order; for example, views showing a, b, c
        // and d give abcd.
        StringBuilder code = new StringBuilder();
        for (TextView t : captcha) {
            code.append(t.getText());
        }
        login.<EditText>findViewById(R.id.m_login_passw).setText(password);
        login.<EditText>findViewById(R.id.m_login_yzm).setText(code);
        login.findViewById(R.id.m_login_qy).performClick();
        // Done when the chat client's current user is the enterprise's chat account.
        waitUntil(() -> hxName.equals(EMClient.getInstance().getCurrentUser()));
        return open(QYMainActivity.class, next(QYMainActivity.class));
    }

    /** 职位详情 -> 和TA聊聊 -> 聊天页面（权限已授予），输入 text 并发送 */
    private ChatActivity chatFromPosition(String positionId, String text) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("Id", positionId);
        SHJobDetaileActivity detail = open(SHJobDetaileActivity.class, new Intent().putExtras(extras));
        // The job name is filled once the detail reply arrives; the talk button is pressed only
        // after that.
        waitUntil(() -> detail.<TextView>findViewById(R.id.m_job_name).length() > 0);
        detail.findViewById(R.id.m_talk_job).performClick();
        // The talk button starts ChatActivity. Its permission request is answered inside openChat.
        ChatActivity chat = openChat(next(ChatActivity.class));
        chat.<EditText>findViewById(R.id.m_chat_input).setText(text);
        chat.findViewById(R.id.m_chat_send).performClick();
        idle();
        return chat;
    }

    /** 打开聊天页面并走完权限申请页面 */
    private ChatActivity openChat(Intent intent) {
        ChatActivity chat = open(ChatActivity.class, intent);
        // The chat screen starts the request activity when it is created. Opening that activity
        // lets it answer from the shadow application's grants.
        open(WZPPermissionRequestActivity.class, next(WZPPermissionRequestActivity.class));
        idle();
        return chat;
    }

    /** 打开聊天页面，权限申请页面上拒绝 denied（其余照授予状态回答） */
    private ChatActivity denyOnRequest(String denied) {
        Bundle extras = new Bundle();
        // chatType 1 with a fixed enterprise chat account opens the chat screen directly, without
        // going through a position.
        extras.putInt("chatType", 1);
        extras.putString("userId", "qy_e001");
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtras(extras));
        WZPPermissionRequestActivity request = open(WZPPermissionRequestActivity.class, next(WZPPermissionRequestActivity.class));
        // The permissions actually requested are read back, so the answer matches them one for one
        // and in the same order.
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            // Each result follows its asked entry. For example, with denied set to CAMERA and
            // asked holding camera, write storage, read storage and record audio, results become
            // DENIED, GRANTED, GRANTED, GRANTED.
            results[i] = asked[i].equals(denied) ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // The answer is passed straight to the activity's callback with request code 50001. The
        // asked array and results go in the same order.
        request.onRequestPermissionsResult(50001, asked, results);
        idle();
        return chat;
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible. The
        // controller is recorded so closeActivities can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The next started activity of the given class (other started activities are skipped). */
    private static Intent next(Class<?> type) {
        Intent intent;
        // Every intent read here is removed from the application's queue, skipped ones included,
        // so a later call cannot find an intent skipped now.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        // Fails at once when the queue runs out, rather than waiting.
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of each row of the list, as its adapter draws them. */
    private static List<List<String>> rows(ListView list) {
        // Each row's view is built fresh from the adapter without a convertView, so rows off
        // screen are read too.
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getAdapter().getView(i, null, list), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collectTexts(View view, List<String> out) {
        // Views that are invisible or gone add no text and their children are skipped, so hidden
        // counters never appear in a row.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Matches a row on its first visible text and returns -1 when no row matches.
     */
    private static int rowIndex(ListView list, String name) {
        List<List<String>> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get(0).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until the conversation list shown in the activity has a row named name, and returns that row. */
    private static List<String> waitForRow(Activity activity, String name) throws Exception {
        // The list is looked up again on each check, because its view may not exist until the tab
        // is shown.
        waitUntil(() -> {
            ListView list = activity.findViewById(R.id.m_conversation_list);
            return list != null && list.getAdapter() != null && rowIndex(list, name) >= 0;
        });
        ListView list = activity.findViewById(R.id.m_conversation_list);
        return rows(list).get(rowIndex(list, name));
    }

    private static void assertRedDot(Drawable background) {
        assertTrue(background instanceof GradientDrawable);
        assertNotNull(((GradientDrawable) background).getColor());
        // The colour is compared as ARGB, where the leading FF means fully opaque.
        assertEquals(0xFFF43530, ((GradientDrawable) background).getColor().getDefaultColor());
    }
}
