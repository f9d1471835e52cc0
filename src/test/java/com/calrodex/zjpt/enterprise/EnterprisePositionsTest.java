/*
 * Robolectric tests of an enterprise account's positions, each starting from a login as a seeded
 * enterprise on the positions tab. The tests cover publishing, saving, editing, refreshing, taking
 * offline, republishing and deleting, searching, and viewing another company. Each child screen is
 * built from the intent its parent started (launch/start), and its result is handed back with
 * returnTo once it finishes. All work runs on the main looper, which only moves forward through
 * idle. Backend replies are awaited with waitUntil or settleRequests. Lists are read by laying
 * them out tall enough that every row exists as a child view, then matching rows by their visible
 * texts.
 */
package com.calrodex.zjpt.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrodex.enterprise.main.QYMainActivity;
import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.enterprise.main.fragment.SHQYHomeFragment;
import com.calrodex.enterprise.main.fragment.SHQYPostFragment;
import com.calrodex.enterprise.my.SHJobAddressActivity;
import com.calrodex.enterprise.work.SHBrightSpottActivity;
import com.calrodex.enterprise.work.SHCompanyDetaileQYActivity;
import com.calrodex.enterprise.work.SHJobDetaileQYActivity;
import com.calrodex.enterprise.work.SHQYAllIndustryActivity;
import com.calrodex.enterprise.work.SHQYJobDetaileActivity;
import com.calrodex.enterprise.work.SHQYJobSearchActivity;
import com.calrodex.enterprise.work.SHQYPositionCategoryActivity2;
import com.calrodex.enterprise.work.SHReleaseJobActivity;
import com.calrodex.library.permissions.WZPPermissionRequestActivity;
import com.calrodex.zjpt.AppTestBase;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.home.SHJobSearchActivity;

import kankan.wheel.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Enterprise positions: the positions tab, publishing / saving / editing a position through the release
 * screen and its pickers, a position's actions, the search of own positions, and another enterprise's position and
 * company. The seeded enterprise "gaolan01" (E801) sits in 皋兰路社区 (Lanzhou), apart from the other seeded data.
 */
public class EnterprisePositionsTest extends AppTestBase {

    /**
     * The seeded enterprise's area; the default and picked work addresses both append a street
     * number to it.
     */
    private static final String ADDRESS = "甘肃省兰州市城关区皋兰路街道皋兰路社区";

    @Test
    public void publishesWithPickersAndShowsInTabSeekerSearchAndDetail() throws Exception {
        QYMainActivity main = login("gaolan01");
        pager(main).setCurrentItem(1); // 已上线 shown before the form's result jumps away from it
        waitRows(tab(main, 1), "拉面师傅");
        View release = posts(main).getView().findViewById(R.id.m_release);
        // hidden until the tab's getAuthStatus answers that the enterprise is certified
        waitUntil(() -> release.getVisibility() == View.VISIBLE);
        tap(release);
        // launch rather than start, because the controller is what a test needs to pause or resume
        // the form.
        ActivityController<SHReleaseJobActivity> form = launch(main, SHReleaseJobActivity.class);
        fill(form.get(), "皋兰路面点师");
        // pickTags keeps the order of its arguments, which is the order the tag cloud shows them
        // in.
        pickTags(form.get(), "包吃", "包住");
        assertEquals(Arrays.asList("包吃", "包住"), texts(form.get().findViewById(R.id.tag_cloud_view)));
        text(form.get(), R.id.m_zw_biaoqian, "手工面点");
        // Index 2 of the salary-unit wheel gives "元/小时", as asserted below.
        wheel(form.get(), R.id.m_money_danwei, 2);
        text(form.get(), R.id.m_xinzi_fanwei_xiao, "30");
        text(form.get(), R.id.m_xinzi_fanwei_da, "40");
        assertEquals("元/小时", text(form.get(), R.id.m_money_danwei));
        assertEquals(ADDRESS + "皋兰路1号", text(form.get(), R.id.m_gz_didian));
        tap(form.get().findViewById(R.id.m_ok_release));
        returnTo(main, form.get());

        // the form's result shows the "待审核" tab, the stand-in reviews it, then it is online
        assertEquals(3, pager(main).getCurrentItem());
        for (int frame = 0; frame < 2; frame++) { // frames drawn once the jump's scroll is over
            // Each round gives the looper a second, then draws a frame of the pager's scroll.
            idle(1000);
            pager(main).computeScroll();
        }
        idle(100); // the pages far from 待审核 are let go
        waitRows(tab(main, 3), "皋兰路面点师");
        // Wall-clock time, which idle does not advance, so the backend's status change has
        // happened before 已上线 reloads.
        Thread.sleep(2100);
        pager(main).setCurrentItem(1); // coming back, 已上线 shows its rows and the new one
        waitRows(tab(main, 1), "皋兰路面点师");
        assertTrue(titles(tab(main, 1)).contains("拉面师傅"));
        // The published position is also found by a job seeker's search in the same area.
        assertEquals(Collections.singletonList("皋兰路面点师"), seekerSearch("皋兰路面点师"));

        tapRow(tab(main, 1), "皋兰路面点师");
        SHQYJobDetaileActivity detail = start(main, SHQYJobDetaileActivity.class);
        waitUntil(() -> text(detail, R.id.m_tittle).equals("皋兰路面点师"));
        assertEquals("已上线", text(detail, R.id.m_state));
        assertEquals("行业类别：餐饮服务", text(detail, R.id.m_job_hylb));
        assertEquals("职位类别：厨师", text(detail, R.id.m_job_zwlb));
        assertEquals("职位标签：手工面点", text(detail, R.id.m_job_zwbq));
        // Work type, experience, education and head count, joined with " | " as the detail shows
        // them.
        assertEquals("兼职 | 1-3年 | 高中 | 3人", text(detail, R.id.m_content));
        assertEquals("30 - 40元/小时", text(detail, R.id.m_money));
        assertEquals(ADDRESS + "皋兰路1号", text(detail, R.id.m_address));
        assertEquals(Arrays.asList("包吃", "包住"), texts(detail.findViewById(R.id.gradView)));
    }

    @Test
    public void savesEditsThenPublishesFromTheDetail() throws Exception {
        QYMainActivity main = login("gaolan01");
        tap(posts(main).getView().findViewById(R.id.m_release));
        SHReleaseJobActivity form = start(main, SHReleaseJobActivity.class);
        fill(form, "皋兰路配菜员");
        // Saving instead of releasing puts the position on tab 2 (未发布), as asserted next.
        tap(form.findViewById(R.id.m_ok_save));
        returnTo(main, form);
        assertEquals(2, pager(main).getCurrentItem());
        waitRows(tab(main, 2), "皋兰路配菜员");

        // 编辑 opens the release screen filled from the position; saving keeps the same position
        SHQYJobDetaileActivity detail = openDetail(main, 2, "皋兰路配菜员");
        // The order follows the fixed id array in more(), not the sheet's layout; an unpublished
        // position offers publish, delete and edit.
        assertEquals(Arrays.asList("发布", "删除", "编辑"), more(detail));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit));
        SHReleaseJobActivity edit = start(detail, SHReleaseJobActivity.class);
        assertEquals("餐饮服务", text(edit, R.id.m_hy_type));
        assertEquals(ADDRESS + "皋兰路1号", text(edit, R.id.m_gz_didian));
        text(edit, R.id.m_zw_name, "皋兰路配菜组长");
        tap(edit.findViewById(R.id.m_ok_save));
        // Two hand-backs in order: the edit form's result goes to the detail, then the detail's
        // result goes to the main screen.
        returnTo(detail, edit);
        returnTo(main, detail);
        waitRows(tab(main, 2), "皋兰路配菜组长");
        // The rename replaced the row; the old title is gone, not kept next to the new one.
        assertTrue(!titles(tab(main, 2)).contains("皋兰路配菜员"));

        detail = openDetail(main, 2, "皋兰路配菜组长");
        more(detail);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_fabu));
        settleRequests();
        assertEquals("职位发布成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("待审核", text(detail, R.id.m_state));
        Thread.sleep(2100);
        // Backing out finishes the detail, which returnTo waits for.
        detail.onBackPressed();
        returnTo(main, detail);
        pager(main).setCurrentItem(1);
        waitRows(tab(main, 1), "皋兰路配菜组长");
    }

    @Test
    public void refreshesTakesOfflineRepublishesAndDeletes() throws Exception {
        QYMainActivity main = login("gaolan01");
        // Before any change, a job seeker finds the position.
        assertEquals(Collections.singletonList("牛肉面收银员"), seekerSearch("牛肉面收银员"));
        pager(main).setCurrentItem(1);
        waitRows(tab(main, 1), "牛肉面收银员");
        SHQYJobDetaileActivity detail = openDetail(main, 1, "牛肉面收银员");

        assertEquals(Arrays.asList("下线", "刷新"), more(detail));
        // The day is read before the tap and again after the reply, so a run that crosses midnight
        // still passes.
        String dayBefore = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_shuaxin));
        settleRequests(); // the refresh's reply sends the detail's reload, whose reply shows the new time
        assertEquals("职位刷新成功！", ShadowToast.getTextOfLatestToast());
        String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String refreshed = text(detail, R.id.m_shuaxin_time);
        // refreshed today: the day read before the tap or after the reply (they differ only across midnight)
        assertTrue(refreshed, refreshed.startsWith("刷新时间：" + dayBefore) || refreshed.startsWith("刷新时间：" + dayAfter));

        more(detail);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_xiaxian));
        settleRequests();
        assertEquals("职位下线成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已下线", text(detail, R.id.m_state));
        // An offline position drops out of the seeker search.
        assertEquals(Collections.emptyList(), seekerSearch("牛肉面收银员"));

        // 再次发布 goes through the release screen filled from the position and submits it as a new one
        assertEquals(Collections.singletonList("再次发布"), more(detail));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_zaici_fabu));
        SHReleaseJobActivity again = start(detail, SHReleaseJobActivity.class);
        assertEquals("牛肉面收银员", text(again, R.id.m_zw_name));
        tap(again.findViewById(R.id.m_ok_release));
        // The republish form finishes into the detail, and the detail into the main screen; the
        // new copy waits on tab 3 (待审核).
        returnTo(detail, again);
        returnTo(main, detail);
        pager(main).setCurrentItem(3);
        waitRows(tab(main, 3), "牛肉面收银员");

        pager(main).setCurrentItem(2);
        waitRows(tab(main, 2), "皋兰路洗碗工");
        detail = openDetail(main, 2, "皋兰路洗碗工");
        more(detail);
        // Deleting from the detail closes it, and the row leaves tab 2 once the list reloads.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_del));
        settleRequests();
        returnTo(main, detail);
        waitUntil(() -> !titles(tab(main, 2)).contains("皋兰路洗碗工"));
    }

    @Test
    public void searchesOwnPositionsByNameAndBySalary() throws Exception {
        SHQYJobSearchActivity search = openSearch(login("gaolan01"));
        View root = search.getWindow().getDecorView();
        text(search, R.id.search_txt, "拉面");
        // Gives the screen's delayed reaction to the typed text 800 ms of looper time before
        // waiting for rows.
        idle(800);
        // Only the two titles containing 拉面, in the order the list shows them.
        waitUntil(() -> titles(root).equals(Arrays.asList("拉面学徒", "拉面师傅")));

        // Clearing the text brings back the unfiltered list, which holds more than two rows.
        tap(search.findViewById(R.id.delete));
        idle(800);
        waitUntil(() -> titles(root).size() > 2);
        tap(search.findViewById(R.id.show_money_fanwei));
        // The salary popup just shown; its content views are filled in directly.
        PopupWindow money = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) money.getContentView().findViewById(R.id.m_money_xiao)).setText("5000");
        ((EditText) money.getContentView().findViewById(R.id.m_money_da)).setText("9000");
        tap(money.getContentView().findViewById(R.id.m_entify));
        // A range of 5000 to 9000 leaves only 拉面师傅.
        waitUntil(() -> titles(root).equals(Collections.singletonList("拉面师傅")));

        // a range that matches nothing replaces the rows with the empty view
        tap(search.findViewById(R.id.show_money_fanwei));
        ((EditText) money.getContentView().findViewById(R.id.m_money_xiao)).setText("100");
        ((EditText) money.getContentView().findViewById(R.id.m_money_da)).setText("200");
        // The content views kept from the first opening are edited again, so this relies on the
        // same popup showing on the second opening.
        tap(money.getContentView().findViewById(R.id.m_entify));
        waitUntil(() -> search.findViewById(R.id.nodate).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchesOwnPositionsByDayRangeAndStatus() throws Exception {
        SHQYJobSearchActivity search = openSearch(login("gaolan01"));
        View root = search.getWindow().getDecorView();
        tap(search.findViewById(R.id.show_fbtime));
        View time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // a range of one day is accepted and searched at once
        pickDay(time.findViewById(R.id.m_startTime), 2024, 6, 2);
        pickDay(time.findViewById(R.id.m_endTime), 2024, 6, 2);
        // The picked date shows as year, two-digit month and two-digit day.
        assertEquals("2024年06月02日", ((TextView) time.findViewById(R.id.m_startTime)).getText().toString());
        tap(time.findViewById(R.id.m_entify));
        waitUntil(() -> titles(root).equals(Collections.singletonList("拉面学徒")));

        tap(search.findViewById(R.id.show_fbtime));
        // Moving the start one day earlier, with the end still on 2024-06-02, widens the range to
        // both positions.
        pickDay(time.findViewById(R.id.m_startTime), 2024, 6, 1);
        tap(time.findViewById(R.id.m_entify));
        waitUntil(() -> titles(root).equals(Arrays.asList("拉面学徒", "拉面师傅")));

        tap(search.findViewById(R.id.show_more));
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Narrows the list to one status, which leaves only the online position.
        tap(textView(more.findViewById(R.id.recyclerview), "已上线"));
        tap(more.findViewById(R.id.m_entify));
        waitUntil(() -> titles(root).equals(Collections.singletonList("拉面师傅")));
    }

    @Test
    public void showsAnotherEnterprisesPositionAndCompanyFromTheHomeList() throws Exception {
        QYMainActivity main = login("gaolan01");
        // The first bottom tab shows the home list of positions from other companies.
        tap(main.findViewById(R.id.ly_first));
        Fragment home = null;
        // Keeps the last home fragment found; no home fragment would fail with a
        // NullPointerException on the next line.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SHQYHomeFragment) home = f;
        // The home fragment's first child fragment holds the list.
        View list = home.getChildFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> titles(list).size() > 0);
        String name = titles(list).get(0);
        tapRow(list, name);

        SHJobDetaileQYActivity job = start(main, SHJobDetaileQYActivity.class);
        waitUntil(() -> text(job, R.id.m_job_name).length() > 0);
        assertEquals(name, text(job, R.id.m_tittle));
        String company = text(job, R.id.m_job_name);
        // The first listed position is checked not to belong to 兰州皋兰路牛肉面馆.
        assertNotEquals("兰州皋兰路牛肉面馆", company);
        tap(job.findViewById(R.id.m_company_speak));

        SHCompanyDetaileQYActivity page = start(job, SHCompanyDetaileQYActivity.class);
        assertEquals(company, text(page, R.id.m_tittle));
        // The company page's first fragment lists its positions, which must include the one
        // opened.
        View jobs = page.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> titles(jobs).contains(name));
    }

    @Test
    public void releaseNeedsACertifiedEnterprise() throws Exception {
        // gaolan02 is the account whose release button must stay hidden.
        QYMainActivity main = login("gaolan02");
        // Lets the certification answer arrive before reading the button, so GONE is the answered
        // state and not only the initial one.
        settleRequests();
        assertEquals(View.GONE, posts(main).getView().findViewById(R.id.m_release).getVisibility());
    }

    @Test
    public void releaseFormChecksItsFieldsAndKeepsAPickedAddress() throws Exception {
        QYMainActivity main = login("gaolan01");
        tap(posts(main).getView().findViewById(R.id.m_release));
        ActivityController<SHReleaseJobActivity> form = launch(main, SHReleaseJobActivity.class);
        SHReleaseJobActivity f = form.get();
        settleRequests();
        // Submitting with no name is refused with a toast, and the form stays open.
        tap(f.findViewById(R.id.m_ok_release));
        assertEquals("职务名称不能为空", ShadowToast.getTextOfLatestToast());

        // an address picked in the address list stays when the form resumes
        tap(f.findViewById(R.id.m_gz_didian));
        SHJobAddressActivity addresses = start(f, SHJobAddressActivity.class);
        View root = addresses.getWindow().getDecorView();
        waitUntil(() -> rowWithText(root.findViewById(R.id.swipe_target), "皋兰路仓库") != null);
        tap(rowWithText(root.findViewById(R.id.swipe_target), "皋兰路仓库"));
        // The result is delivered between pause and resume, as on a device, so the check below
        // shows that resuming does not reset the picked address to the default.
        form.pause();
        returnTo(f, addresses);
        form.resume();
        settleRequests();
        assertEquals(ADDRESS + "皋兰路9号", text(f, R.id.m_gz_didian));

        fill(f, "皋兰路传菜员");
        text(f, R.id.m_xinzi_fanwei_xiao, "5000");
        // A minimum above the maximum (5000 > 3000) is rejected, and the form does not finish.
        text(f, R.id.m_xinzi_fanwei_da, "3000");
        tap(f.findViewById(R.id.m_ok_release));
        assertEquals("最低薪资不能大于最高薪资", ShadowToast.getTextOfLatestToast());
        assertTrue(!f.isFinishing());
    }

    // ------------------------------------------------------------------ screens

    /** Logs in on the enterprise login screen and opens the positions tab of the main screen it starts. */
    private static QYMainActivity login(String account) throws Exception {
        // Granted so the login screen's permission step passes at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SHQYLoginActivity login = Robolectric.buildActivity(SHQYLoginActivity.class).setup().get();
        start(login, WZPPermissionRequestActivity.class); // the permission is granted: it asks for the captcha
        text(login, R.id.m_login_zhanghao, account);
        // Lets the account lookup triggered by the typed account run, then waits for the name and
        // the fourth captcha character.
        idle(800);
        waitUntil(() -> text(login, R.id.m_login_name).length() > 0 && text(login, R.id.m_text4).length() > 0);
        text(login, R.id.m_login_passw, "gl123456");
        // The expected captcha answer is the four shown characters joined in order.
        text(login, R.id.m_login_yzm, text(login, R.id.m_text1) + text(login, R.id.m_text2) + text(login, R.id.m_text3)
                + text(login, R.id.m_text4));
        tap(login.findViewById(R.id.m_login_qy));
        // peek rather than get, so the intent is left for start() to take.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        QYMainActivity main = start(login, QYMainActivity.class);
        // The third bottom tab is the positions tab, which posts() then finds.
        tap(main.findViewById(R.id.ly_third));
        // idle(0) runs the tasks the tab switch posted without moving the clock.
        idle(0);
        return main;
    }

    /** Fills the release form's required fields through its pickers (default address). */
    private static void fill(SHReleaseJobActivity form, String name) throws Exception {
        // Waits for the default address, so later checks of m_gz_didian see it and not an empty
        // field.
        waitUntil(() -> text(form, R.id.m_gz_didian).length() > 0);
        text(form, R.id.m_zw_name, name);
        tap(form.findViewById(R.id.m_hy_type));
        SHQYAllIndustryActivity industry = start(form, SHQYAllIndustryActivity.class);
        // The industry picker lists top-level industries on the left and their sub-industries on
        // the right after a left tap.
        waitUntil(() -> rowWithText(industry.findViewById(R.id.m_lift), "住宿和餐饮业") != null);
        tap(rowWithText(industry.findViewById(R.id.m_lift), "住宿和餐饮业"));
        tap(rowWithText(industry.findViewById(R.id.m_right), "餐饮服务"));
        submit(form, industry);

        tap(form.findViewById(R.id.m_zw_type));
        SHQYPositionCategoryActivity2 category = start(form, SHQYPositionCategoryActivity2.class);
        ExpandableListView groups = category.findViewById(R.id.m_lift);
        waitUntil(() -> rowWithText(groups, "生活服务") != null);
        // Expands the group, then taps the sub-group so the right list shows its categories.
        click(groups, rowWithText(groups, "生活服务"));
        click(groups, rowWithText(groups, "餐饮"));
        tap(rowWithText(category.findViewById(R.id.m_right), "厨师"));
        submit(form, category);
        assertEquals("厨师", text(form, R.id.m_zw_type));

        // The wheel indices give the work type, education and experience shown in the detail as
        // "兼职 | 1-3年 | 高中".
        wheel(form, R.id.m_gz_xingzhi, 1);
        wheel(form, R.id.m_xueli_yaoqiu, 2);
        wheel(form, R.id.m_work_nianxian, 2);
        text(form, R.id.m_zp_renshu, "3");
        text(form, R.id.m_zhiwei_miaoshu, "制作面点与凉菜。");
        text(form, R.id.m_renzhi_yaoqiu, "有面点经验。");
    }

    private static void pickTags(SHReleaseJobActivity form, String... tags) throws Exception {
        tap(form.findViewById(R.id.m_zhiwei_liangdian));
        SHBrightSpottActivity spots = start(form, SHBrightSpottActivity.class);
        ViewGroup flow = spots.findViewById(R.id.id_flowlayout);
        waitUntil(() -> flow.getChildCount() > 0);
        // Each tag is tapped once; tapping a chosen tag again is not exercised.
        for (String t : tags) tap(rowWithText(flow, t));
        // a chosen tag shows its checked state
        ViewGroup chosen = (ViewGroup) rowWithText(flow, tags[0]);
        // Compares the first tag's text color with the color expected for its checked state.
        assertEquals(0xFF39AAF2, ((TextView) chosen.getChildAt(0)).getCurrentTextColor());
        submit(form, spots);
    }

    /** Presses the picker's right-hand "提交"/"保存" and hands its result to the form. */
    private static void submit(Activity form, Activity picker) {
        // Both pickers used here confirm with the title bar's right-hand button, which finishes
        // them with a result.
        tap(picker.findViewById(R.id.right_tv));
        returnTo(form, picker);
    }

    /** Opens a field's wheel dialog, turns the wheel to the item at the index and confirms. */
    private static void wheel(Activity form, int field, int index) {
        tap(form.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel sits in the dialog shown last, so the field's tap must have opened it.
        turn(dialog.findViewById(R.id.loop_type), index);
        tap(dialog.findViewById(R.id.submit));
    }

    /** Opens a row of a status tab; returns the detail screen once it has loaded. */
    private static SHQYJobDetaileActivity openDetail(QYMainActivity main, int tab, String name) throws Exception {
        tapRow(tab(main, tab), name);
        SHQYJobDetaileActivity detail = start(main, SHQYJobDetaileActivity.class);
        waitUntil(() -> text(detail, R.id.m_tittle).equals(name));
        return detail;
    }

    /** Opens the detail's "更多" sheet; returns its visible action buttons. */
    private static List<String> more(SHQYJobDetaileActivity detail) {
        tap(detail.findViewById(R.id.right_tv));
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        // The fixed order here sets the order of the returned list; only visible buttons are kept.
        for (int id : new int[]{R.id.btn_zaici_fabu, R.id.btn_xiaxian, R.id.btn_shuaxin, R.id.btn_fabu, R.id.btn_del, R.id.btn_edit}) {
            TextView b = sheet.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) shown.add(b.getText().toString());
        }
        return shown;
    }

    /** Opens the search of own positions from the positions tab; waits for its first (unfiltered) list. */
    private static SHQYJobSearchActivity openSearch(QYMainActivity main) throws Exception {
        tap(posts(main).getView().findViewById(R.id.right_lift_img));
        SHQYJobSearchActivity search = start(main, SHQYJobSearchActivity.class);
        // More than two rows means the unfiltered first list has loaded, which search tests
        // compare against.
        waitUntil(() -> titles(search.getWindow().getDecorView()).size() > 2);
        return search;
    }

    /** Picks a date in a field of the time popup through its year / month / day wheels. */
    private static void pickDay(View field, int year, int month, int day) {
        tap(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each wheel counts from its first item: 1900 for years, January, day 1. So 2024-06-02
        // turns to indices 124, 5 and 1.
        turn(dialog.findViewById(R.id.loop_promotelist_start1), year - 1900);
        turn(dialog.findViewById(R.id.loop_promotelist_start2), month - 1);
        turn(dialog.findViewById(R.id.loop_promotelist_start3), day - 1);
        tap(dialog.findViewById(R.id.submit));
    }

    /** Taps a wheel on the item at the index and lets it settle. */
    private static void turn(LoopView loop, int index) {
        // One item's height is taken as 2.2 times 15sp in pixels; at a density of 1 that is 33 px.
        float item = 2.2f * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, loop.getResources().getDisplayMetrics());
        // The tap point sits below or above the center by the item offset from the current
        // selection: selection 0 and index 2 at 33 px give height/2 + 66.
        float y = loop.getHeight() / 2f + (index - loop.getSelectedItem()) * item;
        // A down and an up at the same point, 40 ms apart, make a tap and not a drag.
        loop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        loop.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 10, y, 0));
        // One second of looper time for the wheel's scroll to settle on the item.
        idle(1000);
    }

    /** The job seeker's search (area 皋兰路街道) for a name; the titles it lists. */
    private static List<String> seekerSearch(String name) throws Exception {
        // Set before the screen is built, so its first list and its searches use this area.
        ZSLConnectSP.getInstance().setCode(RuntimeEnvironment.getApplication(), "620102001");
        SHJobSearchActivity search = Robolectric.buildActivity(SHJobSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        // Waits for the first list so the typed name does not race its load.
        waitUntil(() -> titles(root).size() > 0);
        text(search, R.id.search_txt, name);
        idle(800);
        // the first list holds 拉面师傅 (always online there), so it never passes for the answer to the name
        waitUntil(() -> root.findViewById(R.id.nodate).getVisibility() == View.VISIBLE
                || !titles(root).isEmpty() && titles(root).stream().allMatch(t -> t.contains(name)));
        // Either the empty view showed, which gives an empty list, or every listed title contains
        // the name.
        return titles(root);
    }

    private static SHQYPostFragment posts(QYMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SHQYPostFragment) return (SHQYPostFragment) f;
        }
        // A test that is not on the positions tab fails here with a clear message.
        throw new AssertionError("positions tab not shown");
    }

    private static ViewPager pager(QYMainActivity main) {
        return posts(main).getView().findViewById(R.id.viewpager);
    }

    /** The page of status tab i (0 全部, 1 已上线, 2 未发布, 3 待审核, ...). */
    private static View tab(QYMainActivity main, int i) {
        return ((FragmentPagerAdapter) pager(main).getAdapter()).getItem(i).getView();
    }

    private static void waitRows(View page, String name) throws Exception {
        waitUntil(() -> titles(page).contains(name));
    }

    // ------------------------------------------------------------------ activities

    private static <T extends Activity> ActivityController<T> launch(Activity from, Class<T> type) {
        // Takes the next started intent, so the order of calls must match the order the screen
        // started activities.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the parent's intent.
        return Robolectric.buildActivity(type, next).setup();
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        return launch(from, type).get();
    }

    /** Hands a finished child screen's result to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        try {
            waitUntil(child::isFinishing);
        } catch (Exception e) {
            // waitUntil throws a checked exception; wrapping it lets returnTo be called from code
            // that does not declare one.
            throw new AssertionError(e);
        }
        // The child's own intent, result code and result intent go back to the parent as an
        // activity result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs what the parent posted while handling the result.
        idle(0);
    }

    // ------------------------------------------------------------------ views

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Titles (R.id.m_tittle) of the rows of the list under root; none while its empty view shows. */
    private static List<String> titles(View root) {
        List<String> out = new ArrayList<>();
        View empty = root.findViewById(R.id.nodate);
        // While the empty view is visible, any stale rows are ignored and the list is empty.
        if (empty != null && empty.getVisibility() == View.VISIBLE) return out;
        ViewGroup list = root.findViewById(R.id.swipe_target);
        // A RecyclerView gets its rows only once laid out; other lists are read as they stand.
        if (list instanceof RecyclerView) layout(list);
        for (View row : children(list)) {
            TextView t = row.findViewById(R.id.m_tittle);
            // Rows without a title view, such as a footer, are skipped.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static void tapRow(View root, String title) {
        ViewGroup list = root.findViewById(R.id.swipe_target);
        layout(list);
        for (View row : children(list)) {
            TextView t = row.findViewById(R.id.m_tittle);
            if (t != null && t.getText().toString().equals(title)) {
                tap(row);
                return;
            }
        }
        // Fails the test when no row has that exact title.
        throw new AssertionError("no row " + title);
    }

    /** All texts shown in the rows of a list. */
    private static List<String> texts(ViewGroup list) {
        layout(list);
        List<String> out = new ArrayList<>();
        // Texts are gathered depth-first, row by row, so the order follows the layout.
        for (View row : children(list)) collect(row, out);
        return out;
    }

    /** The row (direct child) of a list or layout that shows the text, or null. */
    private static View rowWithText(ViewGroup list, String text) {
        layout(list);
        for (View row : children(list)) {
            List<String> shown = new ArrayList<>();
            collect(row, shown);
            // Only visible text views count, and the text must match exactly.
            if (shown.contains(text)) return row;
        }
        return null;
    }

    /** Clicks a view; ButterKnife's click debouncing is re-armed by a post, so the main looper is run. */
    private static void tap(View v) {
        v.performClick();
        idle(0);
    }

    private static void click(AbsListView list, View row) {
        // Calls the list's item click with id 0; for an expandable list this expands the group or
        // selects the child.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle(0);
        // Lays the list out again so rows revealed by an expansion become children.
        layout(list);
    }

    /** The text view showing the text under root, or null. */
    private static TextView textView(View root, String text) {
        layout(root);
        return find(root, text);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        // Searches depth-first and returns the first match; unlike collect, hidden views are not
        // skipped.
        for (View c : v instanceof ViewGroup ? children((ViewGroup) v) : new ArrayList<View>()) {
            TextView t = find(c, text);
            if (t != null) return t;
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (View c : children((ViewGroup) v)) collect(c, out);
    }

    private static List<View> children(ViewGroup g) {
        List<View> out = new ArrayList<>();
        // A null group yields an empty list, so lookups on a missing list find nothing rather than
        // fail here.
        for (int i = 0; g != null && i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        return out;
    }

    /** Lays a list out tall enough for all its rows. */
    private static void layout(View v) {
        // A fixed 1080 by 20000 px size is tall enough that every row of the lists used here is
        // laid out.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    // ------------------------------------------------------------------ time

    private static void idle(long ms) {
        // Moves the paused looper's clock forward by ms and runs every task that falls due;
        // idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
