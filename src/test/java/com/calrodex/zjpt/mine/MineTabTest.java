/*
 * These Robolectric tests drive the job seeker's mine tab from login to the screens it opens. Each
 * test logs in through the role and login activities, or stays a guest, selects the tab in
 * MainActivity, taps an entry, then builds the activity named by the intent that was recorded.
 * Before checking any view it polls with waitUntil until the asynchronous requests have settled.
 * The static helpers chain together: login yields the MainActivity controller, mine finds the
 * fragment's view, open and next consume started intents, and row forces a layout so RecyclerView
 * rows exist before they are read.
 */
package com.calrodex.zjpt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.zjpt.AppTestBase;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.home.SHJobDetaileActivity;
import com.calrodex.zjpt.home.SHReportContentActivity;
import com.calrodex.zjpt.home.SHReportDeatilsActivity;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.main.SHLoginActivity;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.main.fragment.SHMineFragment;
import com.calrodex.zjpt.message.ChatActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The job seeker's mine tab: counters, footprints, collections, reports, customer service, hotline.
 * Members use phones 13800005xxx; 13800005009 is seeded in the stand-in with eleven footprints (two
 * of them on positions no longer online) and a report that has feedback.
 */
public class MineTabTest extends AppTestBase {

    @Test
    public void countersAndListsFollowWhatTheMemberDid() throws Exception {
        // A fresh member starts with empty counters; the tab's name shows the phone with its first
        // three and last four digits kept and the middle four masked.
        ActivityController<MainActivity> mc = login("13800005001");
        View v = mine(mc.get());
        assertEquals("138****5001", text(v, R.id.m_name));

        // Viewing P017 first makes it the older of the two footprints, so it lands below P027 in
        // the newest-first list checked further down.
        detail("P017", "收银员");
        settleRequests(); // the footprint is sent once the detail has loaded: recorded before the next detail's
        SHJobDetaileActivity d = detail("P027", "服务员");
        // The right-hand icon of the detail collects the job; the test waits for the toast rather
        // than the request, so the collection exists before the counters are read.
        d.findViewById(R.id.right_iv).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The warning text carries a ClickableSpan; clicking the first span starts the report
        // screen, and next(d) picks up its intent, so the first report is filed against P027.
        TextView warn = d.findViewById(R.id.m_job_yujing);
        ((Spanned) warn.getText()).getSpans(0, warn.length(), ClickableSpan.class)[0].onClick(warn);
        SHReportContentActivity rep = Robolectric.buildActivity(SHReportContentActivity.class, next(d)).setup().get();
        ((EditText) rep.findViewById(R.id.report_content)).setText("要求先交培训费");
        rep.findViewById(R.id.right_tv).performClick();
        // The report screen finishes only after its submission returns, so waiting on isFinishing
        // orders this report strictly before the second one.
        waitUntil(rep::isFinishing);
        // Built directly with a reportID extra instead of through a detail, this report targets
        // P017 and ends up newest, which decides the order of the report list.
        SHReportContentActivity rep2 = Robolectric.buildActivity(SHReportContentActivity.class,
                new Intent().putExtra("reportID", "P017")).setup().get(); // a second one, most likely in the same second
        ((EditText) rep2.findViewById(R.id.report_content)).setText("试用期不签合同");
        rep2.findViewById(R.id.right_tv).performClick();
        waitUntil(rep2::isFinishing);

        // Pausing and resuming MainActivity gives the tab a chance to show work done in other
        // activities: two footprints, one collection and two reports.
        mc.pause().resume();
        waitUntil(() -> text(v, R.id.m_zj_number).equals("2"));
        assertEquals("1", text(v, R.id.m_zhiwei_number));
        assertEquals("2", text(v, R.id.m_report_number));

        // Footprints are newest first: P027 (服务员) was viewed last, so it is row 0, and P017 (收银员)
        // is row 1.
        SHSeeFootListActivity zj = open(mc.get(), v, R.id.m_llzj, SHSeeFootListActivity.class);
        waitUntil(() -> rows(zj) == 2);
        assertEquals("浏览足迹", text(zj, R.id.title));
        assertEquals("服务员", text(row(zj, 0), R.id.m_tittle));
        assertEquals("收银员", text(row(zj, 1), R.id.m_tittle));
        // Tapping a footprint starts the job detail with the job's id in the extra "Id".
        row(zj, 1).performClick();
        assertEquals("P017", next(zj).getStringExtra("Id"));

        SHSeeFootListActivity sc = open(mc.get(), v, R.id.m_sczw, SHSeeFootListActivity.class);
        waitUntil(() -> rows(sc) == 1);
        assertEquals("职位收藏", text(sc, R.id.title));
        assertEquals("服务员", text(row(sc, 0), R.id.m_tittle));

        SHJobReportListActivity jb = open(mc.get(), v, R.id.m_jbzw, SHJobReportListActivity.class);
        waitUntil(() -> rows(jb) == 2);
        // P017's report was submitted after P027's, so it is row 0 and the report with the
        // training-fee text is row 1.
        assertEquals("收银员", text(row(jb, 0), R.id.m_tittle)); // the latest first
        assertEquals("服务员", text(row(jb, 1), R.id.m_tittle));
        assertEquals("要求先交培训费", text(row(jb, 1), R.id.m_job_content));
        row(jb, 1).performClick();
        // This report has no feedback yet, so the detail hides both the state label and the
        // feedback block.
        SHReportDeatilsActivity rd = Robolectric.buildActivity(SHReportDeatilsActivity.class, next(jb)).setup().get();
        assertEquals("服务员", text(rd, R.id.m_tittle));
        assertEquals(yearsAgo("2024-06-05 10:00:00"), text(rd, R.id.m_time));
        // The exact second of submission is unknown, so only the format of the report time is
        // checked.
        assertTrue(text(rd, R.id.m_report_time).matches("举报时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.GONE, rd.findViewById(R.id.lin_back).getVisibility());
        assertEquals(View.GONE, rd.findViewById(R.id.m_state).getVisibility());
        // The job row of the report detail links back to the reported job, P027.
        rd.findViewById(R.id.lin1).performClick();
        assertEquals("P027", next(rd).getStringExtra("Id"));
    }

    @Test
    public void offlineRowsPagingEmptyListAndReportFeedback() throws Exception {
        ActivityController<MainActivity> mc = login("13800005009");
        View v = mine(mc.get());
        // Counters come from the seeded member: 11 footprints, no collections, one report.
        waitUntil(() -> text(v, R.id.m_zj_number).equals("11"));
        assertEquals("0", text(v, R.id.m_zhiwei_number));
        assertEquals("1", text(v, R.id.m_report_number));

        // footprints, newest first: P016 (forced offline, status 5), P015 (offline, 4), P009 ... P001
        SHSeeFootListActivity zj = open(mc.get(), v, R.id.m_llzj, SHSeeFootListActivity.class);
        // rows() leaves out the footer, so with a first page of 10 items the footer sits at
        // position 10 and offers to load more.
        waitUntil(() -> rows(zj) == 10);
        assertEquals("查看更多", text(row(zj, 10), R.id.show));
        int grey = ContextCompat.getColor(zj, R.color.color_999);
        // The two newest footprints point at offline jobs: their titles are grey and tapping them
        // starts no activity at all.
        for (int i = 0; i < 2; i++) {
            assertEquals(grey, ((TextView) row(zj, i).findViewById(R.id.m_tittle)).getCurrentTextColor());
            row(zj, i).performClick();
            assertNull(shadowOf(zj).getNextStartedActivity());
        }
        // Row 2 is an online job, P009, so it keeps the normal colour and opens its detail.
        assertTrue(grey != ((TextView) row(zj, 2).findViewById(R.id.m_tittle)).getCurrentTextColor());
        row(zj, 2).performClick();
        assertEquals("P009", next(zj).getStringExtra("Id"));
        ((SwipeToLoadLayout) zj.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitUntil(() -> rows(zj) == 11);
        assertEquals("没有更多", text(row(zj, 11), R.id.show));
        RecyclerView list = zj.findViewById(R.id.swipe_target);
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 400); // scrolling a short list rebinds the offline rows' views to open jobs
        // Each of the eight steps scrolls by one row height; every visible row at positions 2 to
        // 10 must not be grey, which catches a recycled grey view that was rebound without
        // resetting its colour. Position 11 is the footer and is skipped.
        for (int step = 0; step < 8; step++) {
            list.scrollBy(0, list.getChildAt(0).getHeight());
            for (int c = 0; c < list.getChildCount(); c++) {
                int pos = list.getChildAdapterPosition(list.getChildAt(c));
                if (pos >= 2 && pos < 11) {
                    assertTrue(grey != ((TextView) list.getChildAt(c).findViewById(R.id.m_tittle)).getCurrentTextColor());
                }
            }
        }

        // This member has no collections, so the empty view shows and the refresh layout is
        // hidden.
        SHSeeFootListActivity sc = open(mc.get(), v, R.id.m_sczw, SHSeeFootListActivity.class);
        waitUntil(() -> sc.findViewById(R.id.nodate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sc.findViewById(R.id.swipeToLoadLayout).getVisibility());

        SHJobReportListActivity jb = open(mc.get(), v, R.id.m_jbzw, SHJobReportListActivity.class);
        waitUntil(() -> rows(jb) == 1);
        row(jb, 0).performClick();
        SHReportDeatilsActivity rd = Robolectric.buildActivity(SHReportDeatilsActivity.class, next(jb)).setup().get();
        assertEquals("夜班保安", text(rd, R.id.m_tittle));
        assertEquals(yearsAgo("2024-04-10 09:00:00"), text(rd, R.id.m_time));
        assertEquals("入职要求缴纳服装押金", text(rd, R.id.m_job_content));
        // The seeded report has feedback, so the state label and the feedback block are visible,
        // with the feedback message and its time.
        assertEquals("举报时间：2024-04-12 11:00:00", text(rd, R.id.m_report_time));
        assertEquals(View.VISIBLE, rd.findViewById(R.id.m_state).getVisibility());
        assertEquals(View.VISIBLE, rd.findViewById(R.id.lin_back).getVisibility());
        assertEquals("经核实，该职位已强制下线。", text(rd, R.id.m_back_msg));
        assertEquals("反馈时间：2024-04-13 10:00:00", text(rd, R.id.m_back_time));
    }

    @Test
    public void customerServiceListsTheRegionsAccountsAndOpensChat() throws Exception {
        ActivityController<MainActivity> mc = login("13800005002");
        View v = mine(mc.get());
        // The region code is stored in shared preferences before the list opens, so the list is
        // built for that region: one city account and two local accounts.
        ZSLConnectSP.getInstance().setCode(mc.get(), "614063"); // 胡家庙 (新城区, 西安市)
        SHKefuListActivity kf = open(mc.get(), v, R.id.m_kefu, SHKefuListActivity.class);
        // The customer-service list has no refresh footer, so the counting helper that takes a
        // list id is used.
        waitUntil(() -> rows(kf, R.id.recyclerView) == 3);
        assertEquals("在线客服", text(kf, R.id.title));
        assertEquals("西安市就业服务中心", text(row(kf, R.id.recyclerView, 0), R.id.m_name));
        assertEquals("胡家庙街道客服小王", text(row(kf, R.id.recyclerView, 1), R.id.m_name));
        assertEquals("胡家庙就业服务站", text(row(kf, R.id.recyclerView, 2), R.id.m_name));

        // Logging the IM client out first makes the later check meaningful: tapping a row must log
        // in again as "u" plus the phone. The callback ignores every result.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { }
            @Override public void onProgress(int progress, String status) { }
        });
        row(kf, R.id.recyclerView, 1).performClick();
        Intent chat = next(kf);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u13800005002", EMClient.getInstance().getCurrentUser());
        assertEquals("kf_hjm001", chat.getStringExtra("userId"));
        assertEquals("胡家庙街道客服小王", chat.getStringExtra("hxNicename"));
        // The chat extras fix the single-chat type 1, the two platform labels and an empty logo
        // URL.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("客服", chat.getStringExtra("platform"));
        assertEquals("用户", chat.getStringExtra("platformKF"));
        assertEquals("", chat.getStringExtra("logourl"));

        // a region without service accounts shows the empty view
        ZSLConnectSP.getInstance().setCode(mc.get(), "620102001"); // 皋兰路街道, 兰州
        SHKefuListActivity none = open(mc.get(), v, R.id.m_kefu, SHKefuListActivity.class);
        waitUntil(() -> none.findViewById(R.id.nodate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void hotlineDialsTheNumber() throws Exception {
        // Built without a login, MainActivity runs as a guest.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = mine(main);
        v.findViewById(R.id.m_iphone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the mobile number button is offered; the other phone row stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.rel_tellPhone).getVisibility());
        TextView mobile = dialog.findViewById(R.id.btn_moblePhone);
        assertEquals("000-00000000", mobile.getText().toString());
        // Tapping the number starts ACTION_DIAL with a "tel:" URI built from the shown text and
        // dismisses the dialog.
        mobile.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void guestTapsLeadToChoosingTheRole() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = mine(main);
        assertEquals("登录/注册", text(v, R.id.m_name));
        // Every entry, the name included, sends a guest to role selection; each pass consumes
        // exactly one started intent through next(main).
        for (int id : new int[]{R.id.m_name, R.id.m_llzj, R.id.m_sczw, R.id.m_jbzw, R.id.m_kefu, R.id.m_setting}) {
            v.findViewById(id).performClick();
            assertEquals(SHSelectIDActivity.class.getName(), next(main).getComponent().getClassName());
        }
    }

    /**
     * ButterKnife's click listeners ignore clicks until a task they post to the main looper has run;
     * Robolectric drops that task if a test ends before the looper idles, and all later clicks would be lost.
     */
    @After
    public void flushMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ helpers

    /** Chooses the job-seeker role, logs in with the code the stand-in sent, and starts the MainActivity it opens. */
    static ActivityController<MainActivity> login(String phone) throws Exception {
        SHSelectIDActivity role = Robolectric.buildActivity(SHSelectIDActivity.class).setup().get();
        // Picking the job-seeker role starts the login screen, whose intent is consumed right
        // away.
        role.findViewById(R.id.m_job_wanted).performClick();
        SHLoginActivity login = Robolectric.buildActivity(SHLoginActivity.class, next(role)).setup().get();
        ((EditText) login.findViewById(R.id.m_login_name)).setText(phone);
        // Remembering the previous code means the wait below only passes once a new code has been
        // issued for this phone, not on a code left behind by an earlier test.
        String before = server.lastCode(phone);
        login.findViewById(R.id.m_login_yzm).performClick();
        waitUntil(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
        ((EditText) login.findViewById(R.id.m_login_pass)).setText(server.lastCode(phone));
        login.findViewById(R.id.login).performClick();
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The controller is returned rather than the activity so that tests can pause and resume
        // MainActivity.
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** Selects the mine tab and returns its view. */
    static View mine(MainActivity main) {
        main.findViewById(R.id.ly_third).performClick();
        // Idling the looper lets the tab's fragment transaction commit, so the fragment's view
        // exists when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SHMineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps an entry of the mine tab and starts the screen it asks for. */
    static <A extends Activity> A open(MainActivity main, View mine, int entry, Class<A> type) throws Exception {
        mine.findViewById(entry).performClick();
        // next consumes the intent started by the tap; the assert makes sure the entry led to the
        // expected screen before it is built.
        Intent i = next(main);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static SHJobDetaileActivity detail(String id, String title) throws Exception {
        SHJobDetaileActivity d = Robolectric.buildActivity(SHJobDetaileActivity.class, new Intent().putExtra("Id", id)).setup().get();
        // The title only changes once the detail has loaded, so returning afterwards means the
        // job's data has arrived.
        waitUntil(() -> text(d, R.id.m_tittle).equals(title));
        return d;
    }

    static Intent next(Activity a) throws Exception {
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // removes it from the queue, so each call consumes one intent.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Rows of a list with the refresh footer (swipe_target) or without one. */
    static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.swipe_target);
        // The last adapter item is the footer, hence the minus one; a list without an adapter yet
        // counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(Activity a, int i) {
        return row(a, R.id.swipe_target, i);
    }

    static View row(Activity a, int listId, int i) {
        RecyclerView list = a.findViewById(listId);
        // The list is measured and laid out 1080 by 5000 so that rows are attached;
        // findViewByPosition gives null for a position that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** A publish time more than a year back, as the report detail words it. */
    static String yearsAgo(String time) throws Exception {
        // Days are the elapsed milliseconds divided by 86400000, truncated; for example 800 days
        // gives 800 / 365 = 2, so "2年前". The assert keeps the helper to times more than a year
        // back, the only case it words.
        long days = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime()) / 86400000L;
        assertTrue(days > 365);
        return days / 365 + "年前";
    }
}
