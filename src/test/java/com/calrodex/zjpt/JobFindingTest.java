/*
 * Drives the job seeker's job-finding screens under Robolectric and checks both what they show and
 * what they store on the server. Each test builds an activity, taps views, then polls with
 * waitUntil until the server's reply has been bound into the lists that col and row read. A tap
 * that starts a screen is caught by next, which takes the shadow's next started intent and checks
 * its class, so the test can build that screen. pick and giveBack share the static lastPick
 * intent, so each pick must be handed back before the next one. What the screens saved is read
 * back through api with the stored token.
 */
package com.calrodex.zjpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrodex.enterprise.main.QYMainActivity;
import com.calrodex.enterprise.main.SHSelectCodeActivity;
import com.calrodex.enterprise.work.SHCompanyDetaileQYActivity;
import com.calrodex.library.permissions.WZPPermissionRequestActivity;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.home.SHALlJobListActivity;
import com.calrodex.zjpt.home.SHAllIndustryActivity;
import com.calrodex.zjpt.home.SHJobDetaileActivity;
import com.calrodex.zjpt.home.SHJobSearchActivity;
import com.calrodex.zjpt.home.SHNewstDeatilActivity;
import com.calrodex.zjpt.home.SHNewstListActivity;
import com.calrodex.zjpt.home.SHPositionCategoryActivity2;
import com.calrodex.zjpt.home.SHReportContentActivity;
import com.calrodex.zjpt.home.SHSearchSelectCityActivity;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.main.SHLoginActivity;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

/**
 * The job seeker finding jobs: home lists and region, search with filters, job detail, collect,
 * report, company page, news. Phones 13800004xxx.
 */
public class JobFindingTest extends AppTestBase {

    /**
     * The region picked here is stored in ZSLConnectSP and outlives the screen: the recruiter half
     * below expects 碑林区 only because the first half picked it.
     */
    @Test
    public void pickingAnotherRegionShowsItsNameAndOnlyItsPositions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page must have loaded before picking, so the rows checked next come from the
        // reload for the new region.
        waitUntil(() -> homeNames(main, 0).size() == 10);
        pickRegion(main, 1, "碑林区");
        assertEquals("614100", ZSLConnectSP.getInstance().getCode(main));
        assertEquals("碑林区", ZSLConnectSP.getInstance().getCodeName(main));
        waitUntil(() -> homeNames(main, 0).containsAll(Arrays.asList("平面设计师", "网络运维工程师", "新媒体运营", "前台接待", "客服专员", "设计实习生")));
        // Each row's place column is checked, and the place itself is the failure message.
        for (String place : homeColumn(main, R.id.m_content)) assertTrue(place, place.startsWith("粉巷社区")); // 碑林区's only community

        // the recruiter's home tab: it starts in the stored region and picks the same way
        QYMainActivity qy = Robolectric.buildActivity(QYMainActivity.class).setup().get();
        // The recruiter screen takes its label from the region stored in ZSLConnectSP, not from a
        // default of its own.
        assertEquals("碑林区", text(qy, R.id.location));
        waitUntil(() -> homeNames(qy, 0).contains("平面设计师"));
        pickRegion(qy, 0, "新城区");
        assertEquals("614050", ZSLConnectSP.getInstance().getCode(qy));
        // Ten rows with no 粉巷社区 anywhere in the joined column shows that none of the old region's
        // rows remain.
        waitUntil(() -> homeNames(qy, 0).size() == 10 && !homeColumn(qy, R.id.m_content).toString().contains("粉巷社区"));
    }

    /**
     * Page 0 of the pager is 全部, 1 is 热门 and 2 is 最新, and each is read from its own list; the
     * shortcut at the end opens a separate list screen.
     */
    @Test
    public void homeTabsAndShortcutListsAnswerTheirParm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> homeNames(main, 0).size() == 10);
        assertEquals("普工", homeNames(main, 0).get(0)); // 全部: publishing order
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(1); // swiped to 热门: most browsed first
        // inOrder checks only relative order, so rows the server places in between don't fail the
        // check.
        waitUntil(() -> inOrder(homeNames(main, 1), "收银员", "普工", "焊工"));
        main.findViewById(R.id.m_new).performClick(); // 最新 tapped: newest first
        waitUntil(() -> inOrder(homeNames(main, 2), "服务员", "收银员", "普工", "焊工"));
        // pageList returns null once a page's view is gone, and col then gives an empty list, so
        // waiting for ten rows also proves that page 0 still has its view.
        main.findViewById(R.id.m_all).performClick(); // back to 全部, two pages away: its rows are still shown
        waitUntil(() -> homeNames(main, 0).size() == 10);

        main.findViewById(R.id.i_fuli).performClick(); // 福利特惠: positions with a subsidy
        // next consumes the intent the shortcut started, so the list screen is built with the
        // extras the app put in.
        SHALlJobListActivity list = Robolectric.buildActivity(SHALlJobListActivity.class, next(main, SHALlJobListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        waitUntil(() -> col(rows, R.id.m_tittle).containsAll(Arrays.asList("普工", "焊工", "仓库管理员", "设备电工", "送货司机",
                "叉车司机", "社区配送员", "销售代表")));
        // The 福利特惠 list leaves out positions without a subsidy, so 收银员, which the home pages list,
        // must be absent.
        assertFalse(col(rows, R.id.m_tittle).contains("收银员"));
    }

    /**
     * The steps build on each other: the industry filter is added while 理货 stays in the box, so
     * the last checks expect both to apply.
     */
    @Test
    public void keywordSearchFindsItInNamesAndAnIndustryNarrowsIt() throws Exception {
        SHJobSearchActivity search = openSearch();
        RecyclerView rows = search.findViewById(R.id.swipe_target);
        waitUntil(() -> col(rows, R.id.m_tittle).size() == 10); // nothing typed, no filter: the region's positions
        EditText box = search.findViewById(R.id.search_txt);
        box.requestFocus();
        // Sending with an empty box must not search; it only shows the toast checked next.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());

        box.setText("理货");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // searched once typing stops
        // Both companies must appear and every title must hold the keyword; the lambda is re-run
        // until the delayed search has answered.
        waitUntil(() -> col(rows, R.id.m_gongsi_name).containsAll(Arrays.asList("胡家庙便民超市有限公司", "西安秦川机械制造有限公司"))
                && col(rows, R.id.m_tittle).stream().allMatch(name -> name.contains("理货")));

        // pick records the picker's intent in lastPick, which giveBack below needs to deliver the
        // result.
        SHAllIndustryActivity industry = pick(search, R.id.show_all, SHAllIndustryActivity.class);
        RecyclerView left = industry.findViewById(R.id.m_lift), right = industry.findViewById(R.id.m_right);
        // Seven industries in the left column means the picker's data has arrived.
        waitUntil(() -> col(left, R.id.m_text).size() == 7);
        row(left, 1).performClick(); // 批发和零售业
        // Tapping a left row fills the right column at once, so this check runs without a wait.
        assertEquals(Arrays.asList("超市便利", "商贸批发"), col(right, R.id.m_text));
        row(right, 0).performClick();
        industry.findViewById(R.id.right_tv).performClick(); // 提交
        giveBack(search, industry);
        // Compared as sets, because several positions of the one company leave repeated names in
        // the column.
        waitUntil(() -> new HashSet<>(col(rows, R.id.m_gongsi_name)).equals(new HashSet<>(Arrays.asList("胡家庙便民超市有限公司"))));
        for (String name : col(rows, R.id.m_tittle)) assertTrue(name, name.contains("理货"));
    }

    /**
     * Filters accumulate, and each expected list is a subset of the one before: 4 rows after the
     * category, 3 after the 4000 to 6000 salary range, 1 after the experience choice, then none
     * once a community is chosen.
     */
    @Test
    public void categorySalaryMoreAndPlaceFiltersEachNarrowTheSearch() throws Exception {
        SHJobSearchActivity search = openSearch();
        RecyclerView rows = search.findViewById(R.id.swipe_target);
        waitUntil(() -> col(rows, R.id.m_tittle).size() == 10);

        SHPositionCategoryActivity2 category = pick(search, R.id.show_zhiwei, SHPositionCategoryActivity2.class);
        ExpandableListView groups = category.findViewById(R.id.m_lift);
        RecyclerView third = category.findViewById(R.id.m_right);
        // The adapter is set only once the category tree has loaded.
        waitUntil(() -> groups.getExpandableListAdapter() != null);
        // performItemClick takes a flat position that counts visible children: with group 0 open,
        // its two children sit at 1 and 2, so 3 is the next group.
        groups.performItemClick(groups, 3, 3); // group 生活服务 (group 0 starts open with two children)
        groups.performItemClick(groups, 2, 0); // its child 餐饮
        assertEquals(Arrays.asList("服务员", "厨师"), col(third, R.id.m_text));
        row(third, 0).performClick();
        // Both positions are tapped, so the returned category covers two of them.
        row(third, 1).performClick();
        category.findViewById(R.id.right_tv).performClick();
        giveBack(search, category);
        // equals also checks order, so the search must keep the server's row order.
        waitUntil(() -> col(rows, R.id.m_tittle).equals(Arrays.asList("服务员", "面食厨师", "传菜员", "面点师")));

        search.findViewById(R.id.show_money_fanwei).performClick();
        // The salary filter opens in a popup window rather than a screen, so its view is taken
        // from the application shadow's latest popup.
        View money = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) money.findViewById(R.id.m_money_xiao)).setText("4000");
        ((EditText) money.findViewById(R.id.m_money_da)).setText("6000");
        money.findViewById(R.id.m_entify).performClick();
        // The 4000 to 6000 range removes 传菜员 and keeps the other three in order.
        waitUntil(() -> col(rows, R.id.m_tittle).equals(Arrays.asList("服务员", "面食厨师", "面点师")));

        search.findViewById(R.id.show_more).performClick();
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView grid = more.findViewById(R.id.recyclerview);
        // The grid's first cell is a header, so the choices start at index 1.
        assertEquals(Arrays.asList("工作年限 (多选)", "不限", "1年以下", "1-3年"), col(grid, R.id.tv_apply_type_1).subList(0, 4));
        // row binds a fresh view holder on each call, so the views read next show the adapter's
        // stored selection and not just the clicked view's own state.
        row(grid, 3).findViewById(R.id.tv_apply_type_1).performClick();
        TextView chosen = row(grid, 3).findViewById(R.id.tv_apply_type_1), other = row(grid, 2).findViewById(R.id.tv_apply_type_1);
        assertNotEquals(other.getCurrentTextColor(), chosen.getCurrentTextColor()); // the choice stands out
        more.findViewById(R.id.m_entify).performClick();
        // Choosing 1-3年 of 工作年限 leaves only 面点师.
        waitUntil(() -> col(rows, R.id.m_tittle).equals(Arrays.asList("面点师")));

        SHSearchSelectCityActivity place = pick(search, R.id.m_address, SHSearchSelectCityActivity.class);
        RecyclerView places = place.findViewById(R.id.recyclerview);
        // Only the current region's three communities are offered.
        waitUntil(() -> col(places, R.id.contact).equals(Arrays.asList("胡家庙社区", "万寿路社区", "八府庄社区")));
        // Index 2 is 八府庄社区.
        row(places, 2).performClick();
        place.findViewById(R.id.right_tv).performClick();
        giveBack(search, place);
        // The chosen community replaces the label of the view that opened the picker.
        assertEquals("八府庄社区", ((TextView) search.findViewById(R.id.m_address)).getText().toString());
        waitUntil(() -> search.findViewById(R.id.nodate).getVisibility() == View.VISIBLE); // nothing there
        // When nodate shows, the list layout is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.swipeToLoadLayout).getVisibility());
    }

    /**
     * A guest with no stored login can open the detail, but tapping collect or report starts
     * SHSelectIDActivity instead of acting.
     */
    @Test
    public void guestSeesADetailAndIsSentToLogInToCollectOrReport() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> homeNames(main, 0).size() == 10);
        // row binds position 0, and performClick on its item view runs the adapter's listener.
        row(pageList(main, 0), 0).performClick();
        SHJobDetaileActivity d = Robolectric.buildActivity(SHJobDetaileActivity.class, next(main, SHJobDetaileActivity.class)).setup().get();
        waitUntil(() -> text(d, R.id.m_tittle).equals("普工"));
        assertEquals("全职 | 不限 | 初中及以下 | 10人", text(d, R.id.m_content));
        assertEquals("4500 - 6000元/月", text(d, R.id.m_type));
        assertEquals("陕西省西安市新城区胡家庙胡家庙社区长乐东路88号", text(d, R.id.m_address));
        assertEquals("西安秦川机械制造有限公司", text(d, R.id.m_job_name));
        assertTrue(text(d, R.id.m_jot_number).startsWith("胡家庙社区| 在招职位"));
        // getCreatedFromResId tells which mipmap was set, here the not-collected icon.
        assertEquals(R.mipmap.save, shadowOf(((ImageView) d.findViewById(R.id.right_iv)).getDrawable()).getCreatedFromResId());

        d.findViewById(R.id.right_iv).performClick();
        // next asserts the class, so reaching the role choice is itself the check.
        next(d, SHSelectIDActivity.class);
        // The span's onClick is called directly, because performClick on the TextView would not
        // reach a span inside its text.
        reportLink(d).onClick(d.findViewById(R.id.m_job_yujing));
        next(d, SHSelectIDActivity.class);

        // detail builds the screen from an intent alone, without a list tap.
        SHJobDetaileActivity closed = detail("P015"); // taken down: no collect, apply or report
        waitUntil(() -> text(closed, R.id.m_tittle).equals("装配工"));
        assertEquals(View.GONE, closed.findViewById(R.id.right_iv).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.bottom_notice).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.m_job_yujing).getVisibility());
    }

    @Test
    public void loggedInDetailRecordsTheFootprintAndCountsTheBrowse() throws Exception {
        logIn("13800004001");
        // browses reads area 614063, so the browse must be counted against that same region code.
        ZSLConnectSP.getInstance().setCode(RuntimeEnvironment.getApplication(), "614063"); // as the home tab leaves it
        // The count is read before the detail opens, so a later rise can only come from opening
        // it.
        int browsed = browses();
        SHJobDetaileActivity d = detail("P028");
        waitUntil(() -> text(d, R.id.m_tittle).equals("面食厨师"));
        // The footprint list is read back through api as the logged-in user.
        waitUntil(() -> ids("platform/jotracks/selectListionByJoTracks").contains("P028"));
        waitUntil(() -> browses() > browsed);
    }

    /**
     * The toggle is checked both in the server's list and in the icon, and a freshly opened detail
     * must read the state back.
     */
    @Test
    public void collectThenUncollectChangesTheStateOnTheServer() throws Exception {
        logIn("13800004002");
        SHJobDetaileActivity d = detail("P030");
        waitUntil(() -> text(d, R.id.m_tittle).equals("面点师"));
        d.findViewById(R.id.right_iv).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list holds exactly this one id, so collecting added nothing else.
        assertEquals(Arrays.asList("P030"), ids("platform/jocollection/selectListByJoCollection"));
        assertEquals(R.mipmap.save_on, shadowOf(((ImageView) d.findViewById(R.id.right_iv)).getDrawable()).getCreatedFromResId());

        SHJobDetaileActivity again = detail("P030"); // opened again it shows the stored state
        waitUntil(() -> text(again, R.id.m_tittle).equals("面点师"));
        assertEquals(R.mipmap.save_on, shadowOf(((ImageView) again.findViewById(R.id.right_iv)).getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.right_iv).performClick();
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the second tap the list is empty again.
        assertEquals(Arrays.asList(), ids("platform/jocollection/selectListByJoCollection"));
        assertEquals(R.mipmap.save, shadowOf(((ImageView) again.findViewById(R.id.right_iv)).getDrawable()).getCreatedFromResId());
    }

    /**
     * The empty submit is refused first; then the filled one is stored and read back from the
     * report list.
     */
    @Test
    public void aReportIsStoredWithItsReason() throws Exception {
        logIn("13800004003");
        SHJobDetaileActivity d = detail("P029");
        waitUntil(() -> text(d, R.id.m_tittle).equals("传菜员"));
        reportLink(d).onClick(d.findViewById(R.id.m_job_yujing));
        SHReportContentActivity report = Robolectric.buildActivity(SHReportContentActivity.class,
                next(d, SHReportContentActivity.class)).setup().get();
        report.findViewById(R.id.right_tv).performClick();
        assertEquals("举报内容不能为空！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the title button takes taps again
        ((EditText) report.findViewById(R.id.report_content)).setText("面试时要求先交服装费");
        report.findViewById(R.id.right_tv).performClick();
        // The screen finishes only after a successful submit.
        waitUntil(report::isFinishing);
        // Record 0 of page 1 is taken as this report, and the id check below confirms it is the
        // one for P029.
        JsonObject stored = api("platform/joreports/findJoReportsList", "{pageSize:10,currentPage:1}")
                .getAsJsonObject("data").getAsJsonObject("page").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("P029", stored.get("id").getAsString());
        assertEquals("面试时要求先交服装费", stored.get("reson").getAsString());
    }

    /**
     * The company page reuses the pager id container, so homeNames reads the positions on its
     * first page; equals checks all seven in order.
     */
    @Test
    public void theCompanyPageListsThatCompanysPositions() throws Exception {
        SHJobDetaileActivity d = detail("P031");
        waitUntil(() -> text(d, R.id.m_job_name).equals("胡家庙老街餐饮店"));
        d.findViewById(R.id.m_company_speak).performClick();
        SHCompanyDetaileQYActivity company = Robolectric.buildActivity(SHCompanyDetaileQYActivity.class,
                next(d, SHCompanyDetaileQYActivity.class)).setup().get();
        assertEquals("胡家庙老街餐饮店", text(company, R.id.m_tittle));
        assertEquals("联系电话：13900000005", text(company, R.id.m_qiye_lxtell));
        waitUntil(() -> homeNames(company, 0).equals(Arrays.asList("服务员", "面食厨师", "传菜员", "面点师", "洗碗工", "外卖打包员", "店面经理")));
    }

    /**
     * Both storage permissions are granted first, so the permission screen passes straight through
     * to the download.
     */
    @Test
    public void newsOfATypeAndADetailWhoseAttachmentDownloadsAndOpensInAViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_gonggao).performClick(); // 通知公告
        SHNewstListActivity list = Robolectric.buildActivity(SHNewstListActivity.class, next(main, SHNewstListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> col(rows, R.id.m_content).equals(Arrays.asList("关于端午节期间服务大厅调整办公时间的通知",
                "西安市2024年高校毕业生就业见习岗位征集公告")));
        row(rows, 0).performClick();
        SHNewstDeatilActivity news = Robolectric.buildActivity(SHNewstDeatilActivity.class, next(list, SHNewstDeatilActivity.class)).setup().get();
        waitUntil(() -> text(news, R.id.m_tittle).equals("关于端午节期间服务大厅调整办公时间的通知"));
        assertEquals("06-05  胡家庙街道办", text(news, R.id.m_content));
        assertEquals(View.VISIBLE, news.findViewById(R.id.m_fujian).getVisibility());
        RecyclerView files = news.findViewById(R.id.recyclerView);
        // The attachment list holds one file, shown by its name.
        assertEquals(Arrays.asList("办公时间调整通知.pdf"), col(files, R.id.m_file_name));

        row(files, 0).findViewById(R.id.container).performClick(); // storage permission (granted), then the download
        // Building the permission screen runs its check; with the permissions already granted, the
        // download goes on.
        Robolectric.buildActivity(WZPPermissionRequestActivity.class, next(news, WZPPermissionRequestActivity.class)).setup();
        // The started activity is the viewer chooser that follows the download, so once it exists
        // the file has been written.
        waitUntil(() -> shadowOf(news).peekNextStartedActivity() != null);
        // The file sits under the external storage directory, in a folder named N003.
        File saved = new File(Environment.getExternalStorageDirectory(), "职介平台/附件/N003/办公时间调整通知.pdf");
        // ISO-8859-1 maps every byte to one char, so the binary file decodes without loss and its
        // %PDF header can be matched.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        Intent chooser = shadowOf(news).getNextStartedActivity();
        // The view intent comes wrapped in a chooser and is read out of EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent viewer = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // Only the last path segments are compared, so the check holds whatever form of URI points
        // to the file.
        assertEquals(Uri.fromFile(saved).getLastPathSegment(), viewer.getData().getLastPathSegment());
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the home tab's region and picks the row'th area of the picker's first level. */
    static void pickRegion(Activity main, int row, String name) throws Exception {
        // pick stores the picker's intent in lastPick for giveBack below.
        SHSelectCodeActivity picker = pick(main, R.id.location, SHSelectCodeActivity.class);
        RecyclerView areas = picker.findViewById(R.id.recyclerview);
        // Both areas must be listed before a tap; row indexes this two-item list, where 0 is 新城区
        // and 1 is 碑林区.
        waitUntil(() -> col(areas, R.id.contact).equals(Arrays.asList("新城区", "碑林区")));
        row(areas, row).performClick();
        giveBack(main, picker);
        // Reading name back from the label confirms that row picked the intended area.
        assertEquals(name, text(main, R.id.location));
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A job's detail screen, opened with the extra the job lists put in. */
    static SHJobDetaileActivity detail(String id) {
        // The key "Id" must match the extra the detail screen reads.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SHJobDetaileActivity.class).putExtra("Id", id);
        return Robolectric.buildActivity(SHJobDetaileActivity.class, i).setup().get();
    }

    /** The "立即举报" link in the detail's warning line. */
    static ClickableSpan reportLink(Activity detail) {
        // getSpans(30, 34) returns the spans overlapping those characters of the warning text, and
        // [0] takes the first; it throws if no span lies there.
        return ((Spanned) ((TextView) detail.findViewById(R.id.m_job_yujing)).getText()).getSpans(30, 34, ClickableSpan.class)[0];
    }

    /** Logs a job seeker in through the login screen, the SMS code taken from the stand-in. */
    static void logIn(String phone) throws Exception {
        // The role is stored as 用户 first, as choosing the job seeker on SHSelectIDActivity does.
        ZSLConnectSP.getInstance().setPT(RuntimeEnvironment.getApplication(), "用户");
        SHLoginActivity login = Robolectric.buildActivity(SHLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.m_login_name)).setText(phone);
        // Requesting the code makes the server issue one for this phone, which server.lastCode
        // reads below.
        login.findViewById(R.id.m_login_yzm).performClick();
        // the app has handled the code's reply: its toast can't come after (and replace) a toast a test waits for
        waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.m_login_pass)).setText(server.lastCode(phone));
        // A stored token marks the login as done; the MainActivity that login starts is not
        // followed.
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> ZSLConnectSP.getInstance().getToken(login) != null);
    }

    /** Asks the stand-in directly, as the logged-in user (only to check what the screens stored). */
    static JsonObject api(String route, String params) throws Exception {
        // Gson's parser accepts the unquoted keys callers pass and prints strict JSON, so
        // {pageSize:10,currentPage:1} becomes {"pageSize":10,"currentPage":1}; its UTF-8 bytes are
        // base64-encoded into the body's object field.
        String object = Base64.getEncoder().encodeToString(new JsonParser().parse(params).toString().getBytes(StandardCharsets.UTF_8));
        // The route sits under /job/, and the bearer token is whatever ZSLConnectSP holds, so api
        // needs an earlier logIn to act as a user.
        Request req = new Request.Builder().url(server.baseUrl() + "/job/" + route)
                .header("Authorization", "Bearer " + ZSLConnectSP.getInstance().getToken(RuntimeEnvironment.getApplication()))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"object\":\"" + object + "\"}")).build();
        // try-with-resources closes the response; the body must be a JSON object, or
        // getAsJsonObject throws.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** The region's browse count (read through a visit, which counts apart). */
    static int browses() throws Exception {
        // areaId is fixed to 614063, the region the footprint test stores before opening the
        // detail; browseNum is read from the reply's data.
        return api("saveBrowseAndVisitNum", "{areaId:'614063',type:'visit'}").getAsJsonObject("data").get("browseNum").getAsInt();
    }

    /** Position ids of the logged-in user's list at route (collections, footprints). */
    static List<String> ids(String route) throws Exception {
        List<String> out = new ArrayList<>();
        // Only page 1, with up to 50 records, is read.
        for (JsonElement e : api(route, "{pageSize:50,currentPage:1}").getAsJsonObject("data").getAsJsonObject("page").getAsJsonArray("records")) {
            // Each record's id field is the position id.
            out.add(e.getAsJsonObject().get("id").getAsString());
        }
        return out;
    }

    /** The search screen as the home tab's search box opens it. */
    static SHJobSearchActivity openSearch() {
        // A new MainActivity is built on each call, and the search screen comes from the intent
        // its search box starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_search).performClick();
        return Robolectric.buildActivity(SHJobSearchActivity.class, next(main, SHJobSearchActivity.class)).setup().get();
    }

    /** The next screen started from a, checked to be cls. */
    static Intent next(Activity a, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once; with none started, i is null and the next line throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Taps the view that opens a picker for a result and starts that picker. */
    static <T extends Activity> T pick(Activity from, int viewId, Class<T> cls) {
        from.findViewById(viewId).performClick();
        // lastPick keeps the request intent for giveBack.
        lastPick = next(from, cls);
        return Robolectric.buildActivity(cls, lastPick).setup().get();
    }

    /**
     * Shared by pick and giveBack across all tests; a second pick before giveBack overwrites it.
     */
    private static Intent lastPick;

    /** Hands a finished picker's result back to the screen that started it. */
    static void giveBack(Activity to, Activity picker) {
        // The picker must have called finish before its result is read.
        assertTrue(picker.isFinishing());
        // receiveResult matches the pending request by lastPick and passes the picker's result
        // code and data to the starting screen's onActivityResult.
        shadowOf(to).receiveResult(lastPick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Names in a page (0 全部, 1 热门, 2 最新) of the home tab's job list. */
    static List<String> homeNames(Activity main, int page) {
        // Titles in the chosen page's list; empty while the page's view or adapter is missing.
        return col(pageList(main, page), R.id.m_tittle);
    }

    static List<String> homeColumn(Activity main, int textId) {
        // Always page 0 (全部); textId picks the column.
        return col(pageList(main, 0), textId);
    }

    /** The list in a page of the pager R.id.container (home tabs, company page). */
    static RecyclerView pageList(Activity a, int page) {
        ViewPager pager = a.findViewById(R.id.container);
        // getItem returns the page's fragment, whose view is null until created; the null list
        // then makes col return empty.
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return v == null ? null : v.findViewById(R.id.swipe_target);
    }

    /** The names appear in this order (other rows may come between). */
    static boolean inOrder(List<String> names, String... expected) {
        // at holds the index of the last matched name. For names [收银员, 普工, 焊工] with expected 收银员,
        // 普工, the indexes are 0 then 1, so the result is true. A missing name gives -1, which is
        // never above at, so the result is false. A name repeated in expected finds the same index
        // and also fails.
        int at = -1;
        for (String e : expected) {
            int i = names.indexOf(e);
            if (i <= at) return false;
            at = i;
        }
        return true;
    }

    /** The text of view textId in each row of a list that has it (rows are bound off screen; footers have none). */
    static List<String> col(RecyclerView rv, int textId) {
        List<String> out = new ArrayList<>();
        // Every adapter position is bound, not only the rows on screen; a null list or adapter
        // gives an empty list, which waitUntil treats as not ready.
        for (int i = 0; rv != null && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            TextView t = row(rv, i).findViewById(textId);
            // Rows without the view, such as footers, are skipped rather than failing.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        // A new holder of the position's view type is created and bound directly through the
        // adapter, bypassing layout, so reading the same position twice gives two separate views.
        RecyclerView.ViewHolder vh = a.onCreateViewHolder(rv, a.getItemViewType(i));
        a.onBindViewHolder(vh, i);
        return vh.itemView;
    }
}
