package com.calrodex.zjpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.calrodex.zjpt.networkService.util.SHCheckActivityUyil;
import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.BackendServer;

/**
 * Tests run the app under Robolectric against the backend stand-in, started once on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("zjpt.server", server.baseUrl());
        }
    }

    /**
     * The re-login dialog is kept in a static field and a new one is only shown while the kept one is not showing.
     * A test is a new start of the app, so it starts without a dialog kept from an earlier test (a late reply of an
     * earlier test could have shown one after that test had confirmed its own).
     */
    @Before
    public void forgetTheKeptReloginDialog() throws Exception {
        Field kept = SHCheckActivityUyil.class.getDeclaredField("dialog");
        kept.setAccessible(true);
        kept.set(null, null);
    }

    /**
     * Replies to requests still in flight are handled before the test ends, not in the next test (their callbacks
     * would show toasts and dialogs or start screens there). ButterKnife's click debounce re-enables clicks from a
     * task on the main looper, and its flag is shared by every test: run what is queued before the next test starts.
     */
    @After
    public void idleMainLooper() throws Exception {
        try {
            settleRequests();
        } catch (AssertionError stillBusy) {
            // a request that outlives the wait does not fail the test that is over
        }
        shadowOf(Looper.getMainLooper()).idle();
        // FileProvider keeps its roots per process, while each test gets new storage folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The showing dialog that holds the given view (a loading dialog may come up before it). */
    protected static Dialog dialogWith(int viewId) throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Waits until no request of the app is in flight and every reply has been handled on the main looper (a reply's
     * callback may send the next request, whose reply is waited for too).
     */
    protected static void settleRequests() throws Exception {
        final Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> {
            // a call counts as running until its reply has been posted to the main looper
            if (d.runningCallsCount() + d.queuedCallsCount() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Runs the main looper until the condition holds (network replies arrive on OkHttp's threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
