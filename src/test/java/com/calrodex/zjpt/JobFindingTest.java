package com.calrodex.zjpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrodex.enterprise.main.SHSelectCodeActivity;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.home.SHALlJobListActivity;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.main.fragment.SHHomeFragment;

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

    // ------------------------------------------------------------------ helpers

    /** Names in a page (0 全部, 1 热门, 2 最新) of the home tab's job list. */
    static List<String> homeNames(MainActivity main, int page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SHHomeFragment) {
                Fragment p = f.getChildFragmentManager().getFragments().get(page);
                if (p.getView() != null) return col(p.getView().findViewById(R.id.swipe_target), R.id.m_tittle);
            }
        }
        return new ArrayList<>();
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
