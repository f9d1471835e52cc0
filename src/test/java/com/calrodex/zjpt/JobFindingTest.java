package com.calrodex.zjpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrodex.enterprise.main.SHSelectCodeActivity;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.home.SHALlJobListActivity;
import com.calrodex.zjpt.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 4, the job seeker finding jobs: home lists and region, search with filters, job detail, collect,
 * report, company page, news. Phones 13800004xxx.
 */
public class JobFindingTest extends AppTestBase {

    @Test
    public void pickingAnotherRegionShowsItsNameAndOnlyItsPositions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> homeNames(main, 0).size() == 10);
        main.findViewById(R.id.location).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SHSelectCodeActivity.class.getName(), pick.getComponent().getClassName());
        SHSelectCodeActivity picker = Robolectric.buildActivity(SHSelectCodeActivity.class, pick).setup().get();
        RecyclerView areas = picker.findViewById(R.id.recyclerview);
        waitUntil(() -> col(areas, R.id.contact).equals(Arrays.asList("新城区", "碑林区")));
        row(areas, 1).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        assertEquals("碑林区", ((TextView) main.findViewById(R.id.location)).getText().toString());
        assertEquals("614100", ZSLConnectSP.getInstance().getCode(main));
        assertEquals("碑林区", ZSLConnectSP.getInstance().getCodeName(main));
        waitUntil(() -> homeNames(main, 0).size() == 6);
        assertEquals(Arrays.asList("平面设计师", "网络运维工程师", "新媒体运营", "前台接待", "客服专员", "设计实习生"), homeNames(main, 0));
    }

    @Test
    public void homeTabsAndShortcutListsAnswerTheirParm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> homeNames(main, 0).size() == 10);
        assertEquals("普工", homeNames(main, 0).get(0)); // 全部: publishing order
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(1); // swiped to 热门: most browsed first
        waitUntil(() -> inOrder(homeNames(main, 1), "收银员", "普工", "焊工"));
        main.findViewById(R.id.m_new).performClick(); // 最新 tapped: newest first
        waitUntil(() -> inOrder(homeNames(main, 2), "服务员", "收银员", "普工", "焊工"));

        main.findViewById(R.id.i_fuli).performClick(); // 福利特惠: positions with a subsidy
        Intent fuli = shadowOf(main).getNextStartedActivity();
        assertEquals(SHALlJobListActivity.class.getName(), fuli.getComponent().getClassName());
        SHALlJobListActivity list = Robolectric.buildActivity(SHALlJobListActivity.class, fuli).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        waitUntil(() -> col(rows, R.id.m_tittle).containsAll(Arrays.asList("普工", "焊工", "仓库管理员", "设备电工", "送货司机",
                "叉车司机", "社区配送员", "销售代表")));
        assertFalse(col(rows, R.id.m_tittle).contains("收银员"));
    }

    // ------------------------------------------------------------------ helpers

    /** Names in a page (0 全部, 1 热门, 2 最新) of the home tab's job list. */
    static List<String> homeNames(Activity main, int page) {
        ViewPager pager = main.findViewById(R.id.container);
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return v == null ? new ArrayList<>() : col(v.findViewById(R.id.swipe_target), R.id.m_tittle);
    }

    /** The names appear in this order (other rows may come between). */
    static boolean inOrder(List<String> names, String... expected) {
        System.out.println("DBG " + names);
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
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            TextView t = row(rv, i).findViewById(textId);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder vh = a.onCreateViewHolder(rv, a.getItemViewType(i));
        a.onBindViewHolder(vh, i);
        return vh.itemView;
    }
}
