/*
 * Robolectric tests of the start rules: routing by stored role after the welcome screen, the
 * phone-state permission request, paging of the main list, and the main screen's handling of a
 * backend that does not answer. Each test builds its screens itself and reads the intents they
 * start in order, since getNextStartedActivity takes one intent per call. State is shared through
 * the ZSLConnectSP singleton and the inherited server field. The last test stops that server and
 * always starts it again on the same port.
 */
package com.calrodex.zjpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.calrodex.enterprise.main.QYMainActivity;
import com.calrodex.library.permissions.WZPPermissionRequestActivity;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.main.SHWelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;

import standin.server.BackendServer;

/** The rules the start rests on: routing by role, the permission request, paging, a server that is down. */
public class StartRulesTest extends AppTestBase {

    @Test
    public void laterRunsRouteByStoredRole() {
        // Granted up front so the flow gets past the request and on to the route; the request
        // screen is still started first, as asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ZSLConnectSP sp = ZSLConnectSP.getInstance();
        // Sets the stored first-login flag to true, the state this test treats as a later run, so
        // the welcome screen routes by the stored role.
        sp.setUserFristLogin(true, RuntimeEnvironment.getApplication());
        // Each case pairs a stored role with the screen it should open: an empty role and "用户"
        // both lead to MainActivity, and "企业" leads to QYMainActivity.
        String[][] cases = {{"", MainActivity.class.getName()}, {"用户", MainActivity.class.getName()},
                {"企业", QYMainActivity.class.getName()}};
        for (String[] c : cases) {
            sp.setPT(RuntimeEnvironment.getApplication(), c[0]);
            // A fresh welcome screen for each case, so each route is read from its own start.
            SHWelcomeActivity welcome = Robolectric.buildActivity(SHWelcomeActivity.class).setup().get();
            // the phone-state request comes first; the route follows the 1 s splash
            assertEquals(WZPPermissionRequestActivity.class.getName(),
                    shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
            // Advances the main looper clock past the splash delay so the delayed route runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(c[1], shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
            // The welcome screen finishes itself once it has routed.
            assertTrue(welcome.isFinishing());
        }
    }

    @Test
    public void refusedPhonePermissionShowsTheSettingsDialog() {
        // No permission is granted here, so the welcome screen's first started intent is the
        // request screen.
        SHWelcomeActivity welcome = Robolectric.buildActivity(SHWelcomeActivity.class).setup().get();
        Intent request = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WZPPermissionRequestActivity.class.getName(), request.getComponent().getClassName());
        // The request screen is built from the exact intent the welcome screen started.
        WZPPermissionRequestActivity asking = Robolectric.buildActivity(WZPPermissionRequestActivity.class, request).setup().get();
        // Feeds a denial straight into the result callback, using the request code this screen
        // answers to.
        asking.onRequestPermissionsResult(50007, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("打开手机"));
        // A refusal leaves the stored device id empty.
        assertTrue(ZSLConnectSP.getInstance().getDeviceUuid(welcome).isEmpty());
    }

    @Test
    public void pagingAppendsAndStopsAfterTheLastPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page holds ten rows.
        waitUntil(() -> AppStartTest.rows(main) == 10);
        SwipeToLoadLayout swipe = main.findViewById(R.id.swipeToLoadLayout);
        // Triggers a load-more, which appends the next page of ten.
        swipe.setLoadingMore(true);
        waitUntil(() -> AppStartTest.rows(main) == 20);
        swipe.setLoadingMore(true);
        // 25 positions in the home region: page 3 of 3 holds 5 and is the last
        waitUntil(() -> AppStartTest.rows(main) == 25);
        TextView footer = main.findViewById(R.id.container).findViewById(R.id.show);
        assertEquals("没有更多", footer.getText().toString());
        swipe.setLoadingMore(true);
        // A load-more after the last page adds nothing, even after a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(25, AppStartTest.rows(main));
    }

    @Test
    public void aStoppedServerReachesTheScreensFailureHandling() throws Exception {
        // Keeps the port so the server can be started again on the same address the app already
        // uses.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
            // Clamps any negative count to zero, so this only checks that no rows appeared.
            assertEquals(0, Math.max(0, AppStartTest.rows(main)));
        } finally {
            // Done in finally so the other tests get a running server even if this one fails.
            server = BackendServer.start(port);
        }
    }
}
