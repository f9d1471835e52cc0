/*
 * Runs the app's first start under Robolectric. The welcome screen asks for phone state through
 * the request activity, and the guide pager is moved to its last page and touched. MainActivity is
 * then checked until the home tab's job list and news lines are filled from the test server. A
 * final load-more checks that a second page is appended. Replies arrive on OkHttp threads, so
 * every check on network data goes through waitUntil, which keeps running the main looper.
 */
package com.calrodex.zjpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.permissions.WZPPermissionRequestActivity;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.home.fargment.SHJobListFragment1;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.main.SHWelcomeActivity;
import com.calrodex.zjpt.main.fragment.SHHomeFragment;
import com.sivin.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start job: launcher -> guide -> MainActivity with the home tab filled from the backend stand-in.
 * Run alone (README) it is the app's start under Robolectric.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void firstRunGuideOpensMainWithHomeTabFilled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Phone state is granted on the shadow application before the welcome screen starts, so
        // the request activity built below sees it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SHWelcomeActivity welcome = Robolectric.buildActivity(SHWelcomeActivity.class).setup().get();

        // the phone-state permission is asked through the request activity; granted, the device UUID is stored
        Intent ask = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WZPPermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(WZPPermissionRequestActivity.class, ask).setup();
        // 36 characters is the length of a UUID string in its usual hyphenated form (8-4-4-4-12
        // plus four hyphens).
        assertEquals(36, ZSLConnectSP.getInstance().getDeviceUuid(welcome).length());

        ViewPager guide = welcome.findViewById(R.id.m_yindao_viewPager);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.yindao).getVisibility());
        assertEquals(4, guide.getAdapter().getCount());
        // Index 3 is the last of the 4 guide pages. Idling the main looper afterwards lets the
        // pager settle on that page.
        guide.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the pages beside the last hold no touch listener: only the last one acts
        for (int i = 0; i < guide.getChildCount(); i++) {
            // One ACTION_DOWN at (1,1) is sent to every page the pager currently holds, not only
            // the current one. The assertions that follow show which touch started the next
            // screen.
            guide.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen finishes once MainActivity is started.
        assertTrue(welcome.isFinishing());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final TextView first = main.findViewById(R.id.m_frist);
        final TextView second = main.findViewById(R.id.m_seord);
        // The condition requires both 10 job rows and a non-empty first news line, so both must
        // have arrived before the texts are compared.
        waitUntil(() -> rows(main) == 10 && first.getText().length() > 0);
        assertEquals("2024年稳就业补贴政策解读", first.getText().toString());
        assertEquals("胡家庙街道灵活就业人员社保补贴申领通知", second.getText().toString());
        Banner banner = main.findViewById(R.id.id_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // swiping up loads page 2, appended to page 1
        SwipeToLoadLayout swipe = main.findViewById(R.id.swipeToLoadLayout);
        // setLoadingMore(true) triggers the load that a swipe up would start. A count of 20 shows
        // that page 2 was appended to the 10 rows already shown rather than replacing them.
        swipe.setLoadingMore(true);
        waitUntil(() -> rows(main) == 20);
    }

    /** Job rows shown in the home tab's first page (the list's footer not counted). */
    static int rows(MainActivity main) {
        // Walks the activity's fragments to the home tab, then takes that tab's first child
        // fragment as the first page.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SHHomeFragment) {
                Fragment page = f.getChildFragmentManager().getFragments().get(0);
                if (page instanceof SHJobListFragment1 && page.getView() != null) {
                    RecyclerView list = page.getView().findViewById(R.id.swipe_target);
                    // The list's item count includes one footer row, hence the minus one. The
                    // result is 0 while no adapter is set yet.
                    return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
                }
            }
        }
        // -1 means the page, or its view, does not exist yet. It never equals a row count the test
        // waits for.
        return -1;
    }
}
