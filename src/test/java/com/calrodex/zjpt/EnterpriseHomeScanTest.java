package com.calrodex.zjpt;

import static com.calrodex.zjpt.EnterpriseAccountTest.click;
import static com.calrodex.zjpt.EnterpriseAccountTest.homeRows;
import static com.calrodex.zjpt.EnterpriseAccountTest.logIn;
import static com.calrodex.zjpt.EnterpriseAccountTest.nextStarted;
import static com.calrodex.zjpt.EnterpriseAccountTest.openLogin;
import static com.calrodex.zjpt.EnterpriseAccountTest.register;
import static com.calrodex.zjpt.EnterpriseAccountTest.returnResult;
import static com.calrodex.zjpt.EnterpriseAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.calrodex.enterprise.main.QYMainActivity;
import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.enterprise.main.fragment.SHQYHomeFragment;
import com.calrodex.enterprise.work.SHJobDetaileQYActivity;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.common.zbarUtil.SHScanErrorActivity;
import com.calrodex.zjpt.home.SHALlJobListActivity;
import com.calrodex.zjpt.home.SHJobSearchActivity;
import com.calrodex.zjpt.home.SHNewstListActivity;
import com.calrodex.zjpt.home.SHScanActivity;
import com.calrodex.zjpt.home.SHZXingCaptureActivity;
import com.calrodex.zjpt.main.MainActivity;
import com.calrodex.zjpt.main.SHLoginActivity;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.main.SHWelcomeActivity;
import com.calrodex.zjpt.networkService.module.JobAllListItemList;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The enterprise home tab and scanning a PC login's QR code (enterprise home and job-seeker home), against the
 * backend stand-in. The camera is a device: the test hands the capture screen its surface and preview frames.
 */
public class EnterpriseHomeScanTest extends AppTestBase {

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    @Test
    public void homeTabCountsTheVisitAndLinksToNewsAndJobLists() throws Exception {
        // a later launch (guide seen, no area stored yet) with the enterprise role chosen goes from the splash to
        // QYMainActivity, whose home tab counts the visit under the default area
        ZSLConnectSP sp = ZSLConnectSP.getInstance();
        sp.setUserFristLogin(true, RuntimeEnvironment.getApplication());
        sp.setPT(RuntimeEnvironment.getApplication(), "企业");
        int visits = server.visitCount("614063");
        Robolectric.buildActivity(SHWelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        QYMainActivity main = Robolectric.buildActivity(QYMainActivity.class, nextStarted(QYMainActivity.class)).setup().get();
        waitUntil(() -> homeRows(main) == 10 && server.visitCount("614063") > visits);

        int[] news = {R.id.i_zczx, R.id.m_frist, R.id.m_gonggao, R.id.m_huodong, R.id.m_shequ};
        String[] titles = {"政策资讯", "政策资讯", "通知公告", "培训活动", "社区专栏"};
        int[] types = {0, 0, 1, 2, 3};
        for (int i = 0; i < news.length; i++) {
            click(main, news[i]);
            Intent list = nextStarted(SHNewstListActivity.class);
            assertEquals(titles[i], list.getStringExtra("type"));
            assertEquals(types[i], list.getIntExtra("newsType", -1));
        }
        int[] jobs = {R.id.i_look, R.id.i_ruzhi, R.id.i_fuli};
        for (int i = 0; i < jobs.length; i++) {
            click(main, jobs[i]);
            Intent list = nextStarted(SHALlJobListActivity.class);
            assertEquals(i < 2 ? 3 : 4, list.getIntExtra("recStatus", -1));
            assertEquals("企业", list.getStringExtra("recType"));
        }
        click(main, R.id.m_search);
        nextStarted(SHJobSearchActivity.class);

        // tapping a job row opens the enterprise-side job detail of that job
        RecyclerView rows = homePage(main, 0).getView().findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        rows.getChildAt(1).performClick();
        List<JobAllListItemList> shown = ReflectionHelpers.getField(homePage(main, 0), "jobAllListItemLists");
        assertEquals(shown.get(1).getId(), nextStarted(SHJobDetaileQYActivity.class).getStringExtra("Id"));

        // 热门 selects the second page and fills it
        click(main, R.id.m_remen);
        waitUntil(() -> homePage(main, 1).getView() != null && ((RecyclerView) homePage(main, 1).getView()
                .findViewById(R.id.swipe_target)).getAdapter() != null);
    }

    @Test
    public void scanOnEnterpriseHomeConfirmsThePcLoginAndRefusedCodesReachTheErrorScreen() throws Exception {
        SHQYLoginActivity login = openLogin();
        register(login, "qyscan01", "扫码测试有限公司", "13970070004", "pwscan1");
        QYMainActivity main = logIn(login, "qyscan01", "pwscan1");

        String uuid = server.newPcLogin();
        scan(main, uuid);
        SHScanActivity confirm = Robolectric.buildActivity(SHScanActivity.class, nextStarted(SHScanActivity.class)).setup().get();
        assertEquals("scanned", server.pcLoginState(uuid));
        click(confirm, R.id.m_ok);
        waitUntil(() -> "confirmed".equals(server.pcLoginState(uuid)) && "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        // the used code and a code the server never issued
        for (String refused : new String[]{uuid, UUID.randomUUID().toString()}) {
            scan(main, refused);
            nextStarted(SHScanErrorActivity.class);
        }
        assertEquals("confirmed", server.pcLoginState(uuid));
    }

    @Test
    public void scanOnJobSeekerHomeConfirmsOrGivesUpThePcLogin() throws Exception {
        SHSelectIDActivity select = Robolectric.buildActivity(SHSelectIDActivity.class).setup().get();
        click(select, R.id.m_job_wanted);
        SHLoginActivity login = Robolectric.buildActivity(SHLoginActivity.class, nextStarted(SHLoginActivity.class)).setup().get();
        type(login, R.id.m_login_name, "13970070005");
        click(login, R.id.m_login_yzm);
        waitUntil(() -> server.lastCode("13970070005") != null);
        type(login, R.id.m_login_pass, server.lastCode("13970070005"));
        click(login, R.id.login);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();

        // leaving the confirm screen asks first; 确定 gives the PC login up
        String dropped = server.newPcLogin();
        scan(main, dropped);
        SHScanActivity leave = Robolectric.buildActivity(SHScanActivity.class, nextStarted(SHScanActivity.class)).setup().get();
        leave.onBackPressed();
        // 取消 stays on the screen with the PC login still waiting
        dialogWith(R.id.cancle_tip).findViewById(R.id.cancle_tip).performClick();
        assertFalse(leave.isFinishing());
        assertEquals("scanned", server.pcLoginState(dropped));
        leave.onBackPressed();
        dialogWith(R.id.finish_tip).findViewById(R.id.finish_tip).performClick();
        waitUntil(() -> "cancelled".equals(server.pcLoginState(dropped)) && leave.isFinishing());

        String uuid = server.newPcLogin();
        scan(main, uuid);
        SHScanActivity confirm = Robolectric.buildActivity(SHScanActivity.class, nextStarted(SHScanActivity.class)).setup().get();
        click(confirm, R.id.m_ok);
        waitUntil(() -> "confirmed".equals(server.pcLoginState(uuid)));
    }

    /**
     * 扫一扫 on a home tab: the capture screen gets its preview surface, a frame without a code (it keeps waiting),
     * then a frame showing the QR code of the text, and hands the decoded text back to the home tab, which asks
     * the server (the answer's screen is left to the caller).
     */
    static void scan(Activity home, String text) throws Exception {
        click(home, R.id.m_ewm);
        Intent intent = nextStarted(SHZXingCaptureActivity.class);
        SHZXingCaptureActivity capture = Robolectric.buildActivity(SHZXingCaptureActivity.class, intent).setup().get();
        SurfaceView preview = capture.findViewById(R.id.capture_preview);
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(preview.getHolder());
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();

        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height, 0));
        assertFalse(capture.isFinishing());
        // the decoder misses about one code in a hundred held one way; turned a quarter, it reads it
        for (int turns = 0; turns < 4 && !capture.isFinishing(); turns++) {
            shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height, turns));
        }
        assertTrue(capture.isFinishing());
        assertEquals(text, shadowOf(capture).getResultIntent().getStringExtra("SCAN_RESULT"));
        returnResult(home, intent, capture);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** An NV21 preview frame: white, with the QR code of the text (if any) in the middle, turned a quarter per turn. */
    static byte[] frame(String text, int width, int height, int turns) throws Exception {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) 235);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height * 2 / 3, height * 2 / 3);
            int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++)
                for (int x = 0; x < code.getWidth(); x++)
                    if (turned(code, x, y, turns)) nv21[(top + y) * width + left + x] = 16;
        }
        return nv21;
    }

    private static boolean turned(BitMatrix code, int x, int y, int turns) {
        int last = code.getWidth() - 1;
        for (int t = 0; t < turns; t++) {
            int was = x;
            x = y;
            y = last - was;
        }
        return code.get(x, y);
    }

    static Fragment homePage(QYMainActivity main, int page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof SHQYHomeFragment) return f.getChildFragmentManager().getFragments().get(page);
        throw new AssertionError("no home tab");
    }
}
