/*
 * Drives the enterprise side of the app through its own screens under Robolectric. Each test logs
 * in through the role choice and the login screen and opens the mine tab of the main screen. From
 * there it taps into certification, enterprise information, work addresses, the area picker, the
 * manual, customer service and settings, and checks views, toasts, dialogs and the intents those
 * screens start. The main controller, the mine fragment and the last shown screen are shared
 * between a test's steps: loginToMine sets the first two, fromMine sets the third, and backToMine
 * closes it, so loginToMine must run before the other mine helpers. Parts of the device the app
 * hands work to (permission screen, camera, gallery, screens started for a result) are played by
 * hand: the test reads the started intent, builds that screen or writes the file, and feeds the
 * result back. Network replies arrive asynchronously, so most checks wait with waitUntil rather
 * than asserting at once.
 */
package com.calrodex.zjpt.enterprise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrodex.enterprise.main.QYMainActivity;
import com.calrodex.enterprise.main.SHQYLoginActivity;
import com.calrodex.enterprise.main.fragment.SHQYMineFragment;
import com.calrodex.enterprise.my.SHAddAddressActivity;
import com.calrodex.enterprise.my.SHCertificationAuditActivity;
import com.calrodex.enterprise.my.SHEnterpriseInformationActivity;
import com.calrodex.enterprise.my.SHJobAddressActivity;
import com.calrodex.enterprise.my.SHSelectCityActivity;
import com.calrodex.enterprise.work.SHReleaseJobActivity;
import com.calrodex.library.permissions.WZPPermissionRequestActivity;
import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.zjpt.AppTestBase;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.main.SHSelectIDActivity;
import com.calrodex.zjpt.message.ChatActivity;
import com.calrodex.zjpt.mine.SHAboutMyActivity;
import com.calrodex.zjpt.mine.SHKefuListActivity;
import com.calrodex.zjpt.mine.SHSettingActivity;
import com.calrodex.zjpt.mine.SHSettingPSActivity;
import com.calrodex.zjpt.mine.SHUpdatePhoneActivity;
import com.calrodex.zjpt.mine.SHWebviewPDFActivity;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.calrodex.zjpt.networkService.module.AddressItem;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.module.SelectCity;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.github.barteksc.pdfviewer.PDFView;
import com.lzy.okgo.model.Response;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * The enterprise profile: the mine tab, certification with photos, enterprise information, work addresses with the
 * area picker, the user manual and the settings, driven through the app's screens against the stand-in; each test
 * logs in with its own seed account (E901-E905).
 */
public class EnterpriseProfileTest extends AppTestBase {

    /**
     * The main screen's controller, set by loginToMine; paused while a screen opened from the mine
     * tab is shown and resumed when that screen closes.
     */
    private ActivityController<QYMainActivity> main;
    /**
     * The mine fragment found among the main screen's fragments after its fourth tab is tapped;
     * null until loginToMine has run.
     */
    private SHQYMineFragment mine;
    /** The screen last opened from the mine tab. */
    private ActivityController<? extends Activity> shown;

    // ------------------------------------------------------------------ jobs

    @Test
    public void certificationWithTwoPhotosIsUnderAuditUntilReviewed() throws Exception {
        // Set before login so the certification sent in this test stays under audit while its
        // read-only view is checked; the finally block clears it even when an assertion fails, so
        // later tests in the same JVM don't inherit it.
        System.setProperty("standin.holdCertReview", "true");
        try {
            loginToMine("shenhe09", "sh123456");
            // The badge is compared by the drawable resource id its background was created from;
            // before anything is sent the account shows the uncertified one.
            assertEquals(R.mipmap.i_weirenzheng, badge());
            SHCertificationAuditActivity audit = fromMine(R.id.m_shenghe, SHCertificationAuditActivity.class).get();
            assertEquals("胡家庙新开家政服务有限公司", text(audit, R.id.m_fr_mingcheng));
            // The corporation name comes prefilled from the account and is locked on this form.
            assertFalse(audit.findViewById(R.id.m_fr_mingcheng).isEnabled());
            fill(audit, R.id.m_fr_name, "陈晓");
            fill(audit, R.id.m_lianxiren, "陈晓");
            fill(audit, R.id.m_lianxi_tell, "13900000911");
            fill(audit, R.id.m_address_deatil, "胡家庙东街5号");
            // One row down on the nature wheel and four on the industry wheel; the next assertion
            // checks both chosen labels in one concatenated string.
            pickFromWheel(audit, R.id.m_danwei_xingzhi, 1);
            pickFromWheel(audit, R.id.m_hyly, 4);
            assertEquals("民营企业居民服务", text(audit, R.id.m_danwei_xingzhi) + text(audit, R.id.m_hyly));
            // Walks the picker through province, city and district to the given street and
            // community, then hands the picker's result back to the form.
            pickArea(audit, R.id.m_tongxun_dizhi, "胡家庙", "胡家庙社区");
            // Two images of different sizes and colours, so the byte comparisons further down can
            // tell the licence from the ID front.
            byte[] licence = png(40, 30, 0x336699), front = png(30, 20, 0x993366);
            // The licence goes through the camera path and the ID front through the gallery path,
            // so both ways of supplying a photo are exercised in one submission.
            takePhoto(audit, R.id.m_yy_zz, licence);
            pickPhoto(audit, R.id.m_id_on, front);
            click(audit.findViewById(R.id.m_ok_post));
            // Sending is asynchronous; the audit-time label turns to the in-progress text only
            // once the reply has been handled.
            waitUntil(() -> text(audit, R.id.m_shenhe_time).equals("认证中..."));
            assertFalse(audit.findViewById(R.id.m_ok_post).isEnabled());
            // backToMine waits for the mine tab to reload its profile, so the badge read next
            // reflects the state after submission.
            backToMine(audit);

            // under audit: the badge stays uncertified; getLastChange shows the submission, its photos are served back
            assertEquals(R.mipmap.i_weirenzheng, badge());
            SHCertificationAuditActivity seen = fromMine(R.id.m_shenghe, SHCertificationAuditActivity.class).get();
            // The mine tab passes the certification status as an extra: "2" once a submission is
            // under audit, while the incomplete-form test below still sees "0".
            assertEquals("2", seen.getIntent().getStringExtra("status"));
            waitUntil(() -> text(seen, R.id.m_lianxiren).equals("陈晓"));
            assertEquals("认证中...", text(seen, R.id.m_shenhe_time));
            // The full address is the five picked area names joined after one another, province
            // first, community last.
            assertEquals("陕西省西安市新城区胡家庙胡家庙社区", text(seen, R.id.m_tongxun_dizhi));
            assertFalse(seen.findViewById(R.id.m_lianxiren).isEnabled());
            // opened downloads the stored photo through the form; equal bytes mean the upload kept
            // the image unchanged.
            assertArrayEquals(licence, opened(seen, R.id.m_yy_zz));
            assertArrayEquals(front, opened(seen, R.id.m_id_on));

            // Clearing the property lets the pending review go ahead; the sleep below outlasts the
            // noted 2 s by 100 ms.
            System.clearProperty("standin.holdCertReview");
            Thread.sleep(2100);   // the stand-in reviews 2 s after the submission
            backToMine(seen);
            // After the review the badge switches to the certified one and the mine tab shows the
            // industry chosen on the form.
            assertEquals(R.mipmap.i_renzheng, badge());
            assertEquals("居民服务", mineText(R.id.m_cont));
        } finally {
            // Runs again even after the clear above, so a failure before that point still leaves
            // the property unset.
            System.clearProperty("standin.holdCertReview");
        }
    }

    @Test
    public void enterpriseInformationEditIsSavedAndAnUnchangedChangeRequestRefused() throws Exception {
        // An already certified account whose form opens read-only: the save button is disabled
        // until a menu action unlocks it.
        loginToMine("dizhi009", "dz123456");
        SHEnterpriseInformationActivity info = fromMine(R.id.m_relativeLayout, SHEnterpriseInformationActivity.class).get();
        waitUntil(() -> text(info, R.id.m_lianxiren).equals("周平"));
        assertEquals("认证已通过，认证时间为2024-07-02", text(info, R.id.m_shenhe_time));
        assertFalse(info.findViewById(R.id.m_ok_post).isEnabled());

        // more opens the screen's menu dialog and taps the given button; a change request unlocks
        // the corporation fields.
        more(info, R.id.btn_biangeng);   // a change request that changes no corporation field
        assertTrue(info.findViewById(R.id.m_fr_mingcheng).isEnabled());
        click(info.findViewById(R.id.m_ok_post));
        // The refusal toast is read without waiting, so this check happens on the screen before
        // any request would be sent.
        assertEquals("不属于变更业务范畴、请进行企业编辑", ShadowToast.getTextOfLatestToast());

        // Editing keeps the corporation name locked while the contact, introduction and photos
        // become editable.
        more(info, R.id.btn_edit);
        assertFalse(info.findViewById(R.id.m_fr_mingcheng).isEnabled());
        fill(info, R.id.m_lianxiren, "周安");
        fill(info, R.id.m_gongsi_jieshao, "社区快递代收代寄");
        byte[] licence = png(36, 24, 0x669933);
        takePhoto(info, R.id.m_yy_zz, licence);
        click(info.findViewById(R.id.m_ok_post));
        // The save button going disabled again marks that the save reply was handled and the form
        // returned to read-only.
        waitUntil(() -> !info.findViewById(R.id.m_ok_post).isEnabled());
        backToMine(info);

        SHEnterpriseInformationActivity again = fromMine(R.id.m_relativeLayout, SHEnterpriseInformationActivity.class).get();
        waitUntil(() -> text(again, R.id.m_lianxiren).equals("周安"));
        assertEquals("社区快递代收代寄", text(again, R.id.m_gongsi_jieshao));
        // The corporation name is untouched by an ordinary edit.
        assertEquals("长乐坊快递驿站", text(again, R.id.m_fr_mingcheng));
        assertArrayEquals(licence, opened(again, R.id.m_yy_zz)); // the new licence was kept
    }

    @Test
    public void addressesAddEditDefaultDeleteAndTheReleaseScreenFollows() throws Exception {
        // This account starts with no addresses, so the list first shows its empty view.
        loginToMine("dizhi009", "dz123456");
        SHJobAddressActivity list = fromMine(R.id.m_address, SHJobAddressActivity.class).get();
        waitUntil(() -> list.findViewById(R.id.nodate).getVisibility() == View.VISIBLE);

        // Row -1 adds a new address; the default switch is left alone, yet the only address is
        // marked default.
        saveAddress(list, -1, "驿站门店", false, "长乐坊街20号");
        waitUntil(() -> rows(list).size() == 1);
        assertTrue(isDefault(list, "驿站门店"));   // the first address becomes the default
        // Turning the switch on for the second address moves the default to it, and the default is
        // listed first.
        saveAddress(list, -1, "驿站仓库", true, "长乐坊街30号");
        waitUntil(() -> rows(list).size() == 2 && isDefault(list, "驿站仓库"));
        assertFalse(isDefault(list, "驿站门店"));
        assertEquals("驿站仓库", text(rows(list).get(0), R.id.m_name));

        String address = "陕西省西安市新城区长乐中路街道长乐坊社区长乐坊街22号";
        // Row 0 is the default address after reordering; a null name keeps its name and only the
        // detail changes, after which the shown address is the area path followed by the new
        // detail.
        saveAddress(list, 0, null, false, "长乐坊街22号");   // edit the default one; it stays the default
        waitUntil(() -> text(rows(list).get(0), R.id.m_address).equals(address));
        assertTrue(isDefault(list, "驿站仓库"));

        // Row 1 is the address added first, now not the default; its edit screen offers deletion
        // because another address remains.
        click(rows(list).get(1).findViewById(R.id.m_edit));   // delete the first
        Intent req = requested(list, SHAddAddressActivity.class);
        SHAddAddressActivity edit = Robolectric.buildActivity(SHAddAddressActivity.class, req).setup().get();
        click(edit.findViewById(R.id.m_del_address));
        // The edit screen finishes after the delete reply; delivering its result makes the list
        // reload.
        waitUntil(edit::isFinishing);
        deliver(list, req, edit);
        waitUntil(() -> rows(list).size() == 1);
        assertTrue(isDefault(list, "驿站仓库"));

        // The release screen prefills its work place with the remaining default address.
        Intent release = new Intent(list, SHReleaseJobActivity.class).putExtra("type", "发布");
        SHReleaseJobActivity job = Robolectric.buildActivity(SHReleaseJobActivity.class, release).setup().get();
        waitUntil(() -> text(job, R.id.m_gz_didian).equals(address));

        // the only address can't be deleted on its edit screen; once it is gone (deleted elsewhere in the session)
        // pulling the list down empties it
        click(rows(list).get(0).findViewById(R.id.m_edit));
        // With one address left, its edit screen hides the delete section.
        SHAddAddressActivity last = Robolectric.buildActivity(SHAddAddressActivity.class, requested(list, SHAddAddressActivity.class)).setup().get();
        assertEquals(View.GONE, last.findViewById(R.id.m_del_lin).getVisibility());
        boolean[] gone = {false};
        // The id is taken from the address parcel the edit screen was started with and deleted
        // through the network service directly, as another session would.
        HashMap<String, Object> id = new HashMap<>();
        id.put("id", ((AddressItem) last.getIntent().getParcelableExtra("AddressItem")).getId());
        // The success callback sets the flag; the failure callback leaves it false, so the wait
        // below would not be met.
        SHNetworkService.getInstance().joenterpriseaddress("delete", id, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            public void success(Response<SHResponse> response, SHResponse r) {
                gone[0] = true;
            }

            public void falied(Response<SHResponse> response, SHOperationCode code) {
            }
        });
        waitUntil(() -> gone[0]);
        ((SwipeToLoadLayout) list.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitUntil(() -> list.findViewById(R.id.nodate).getVisibility() == View.VISIBLE);
    }

    @Test
    public void areaPickerWalksFiveLevelsFromTheRootAndBackStepsUp() throws Exception {
        // Started without extras, the picker opens at the root level listing provinces.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SHSelectCityActivity.class);
        SHSelectCityActivity picker = Robolectric.buildActivity(SHSelectCityActivity.class, start).setup().get();
        RecyclerView rv = picker.findViewById(R.id.recyclerview);
        waitUntil(() -> names(rv).equals("陕西省,甘肃省"));
        tap(rv, "陕西省");
        waitUntil(() -> names(rv).equals("西安市"));
        assertEquals("陕西省", text(picker, R.id.title));
        // The back row moves up one level instead of closing the picker.
        click(picker.findViewById(R.id.back_lin));   // back steps up one level
        waitUntil(() -> names(rv).equals("陕西省,甘肃省"));
        assertFalse(picker.isFinishing());
        // Tapping the fifth level finishes the picker with its result.
        for (String n : new String[]{"陕西省", "西安市", "新城区", "胡家庙", "胡家庙社区"}) {
            waitUntil(() -> names(rv).contains(n));
            tap(rv, n);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        StringBuilder ids = new StringBuilder();
        // The result holds one SelectCity per level picked, in walk order.
        for (SelectCity c : shadowOf(picker).getResultIntent().<SelectCity>getParcelableArrayListExtra("resultBack")) {
            ids.append(c.getId()).append('/').append(c.getLevelExt()).append(' ');
        }
        // Five entries, each written as id/levelExt, with level values running 2 to 6 from
        // province to community.
        assertEquals("610000/2 613965/3 614050/4 614063/5 614063001/6 ", ids.toString());
    }

    @Test
    public void mineTabShowsTheProfileAndOpensItsLinks() throws Exception {
        // A certified account whose name and industry appear together on the mine tab.
        loginToMine("shouji09", "sj123456");
        assertEquals("八府庄便民维修部家政服务", mineText(R.id.m_name) + mineText(R.id.m_cont));
        assertEquals(R.mipmap.i_renzheng, badge());

        ActivityController<SHWebviewPDFActivity> manual = fromMine(R.id.m_shouce, SHWebviewPDFActivity.class);
        // The manual's url is the network service's base address plus a fixed path.
        assertEquals(SHNetworkService.getInstance().mIp + "/pdf/1.pdf", manual.getIntent().getStringExtra("url"));
        PDFView pdf = manual.get().findViewById(R.id.pdfView);
        // The PDF loads asynchronously; the page label then shows the first of three pages, and
        // the file is cached under the screen's cache directory.
        waitUntil(() -> pdf.getPageCount() == 3);
        assertEquals("1/3", text(manual.get(), R.id.pdfpage));
        assertTrue(new File(manual.get().getCacheDir(), "1.pdf").length() > 0);
        // The manual is closed by hand and main resumed, so the next taps land on the mine tab
        // again.
        manual.pause().stop().destroy();
        main.resume();

        // The phone row opens a dialog with the hotline; tapping the number starts a tel: intent
        // and dismisses the dialog.
        click(mine.getView().findViewById(R.id.m_iphone));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("000-00000000", text(call.getWindow().getDecorView(), R.id.btn_moblePhone));
        click(call.findViewById(R.id.btn_moblePhone));
        assertEquals("tel:000-00000000", shadowOf(main.get()).getNextStartedActivity().getDataString());
        assertFalse(call.isShowing());

        // customer service as on the job-seeker side, chatting under the enterprise's account
        SHKefuListActivity kefu = fromMine(R.id.m_kefu, SHKefuListActivity.class).get();
        RecyclerView staff = kefu.findViewById(R.id.recyclerView);
        waitUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() > 0);
        // Laying out the root gives the list its size, so its rows exist as child views to be
        // clicked.
        layout(staff.getRootView());
        click(staff.getChildAt(0));
        Intent chat = next(kefu);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The two chat extras are checked together as one concatenated string.
        assertEquals("企业客服", chat.getStringExtra("platformKF") + chat.getStringExtra("platform"));
        main.resume();

        // Each remaining row, tapped in turn, must start the screen at the same index in the array
        // below.
        int[] links = {R.id.m_relativeLayout, R.id.m_shenghe, R.id.m_address, R.id.m_setting, R.id.m_adout};
        Class<?>[] screens = {SHEnterpriseInformationActivity.class, SHCertificationAuditActivity.class, SHJobAddressActivity.class,
                SHSettingActivity.class, SHAboutMyActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(mine.getView().findViewById(links[i]));
            assertEquals(screens[i].getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsChangeThePhoneAndLogOut() throws Exception {
        loginToMine("shouji09", "sj123456");
        SHSettingActivity settings = fromMine(R.id.m_setting, SHSettingActivity.class).get();
        // The number is masked: the first three and last four digits show, the middle four become
        // stars.
        assertEquals("139****0905", text(settings, R.id.m_iphone));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.m_login_ps).getVisibility());

        click(settings.findViewById(R.id.m_update_phone));
        Intent req = requested(settings, SHUpdatePhoneActivity.class);
        SHUpdatePhoneActivity phone = Robolectric.buildActivity(SHUpdatePhoneActivity.class, req).setup().get();
        fill(phone, R.id.m_new_ipone, "13900009905");
        // Asks for a code for the new number; the success toast is awaited before the wrong code
        // is sent.
        click(phone.findViewById(R.id.m_new_yzm));
        // the app has handled the code's reply (its toast would otherwise land after the refusal's, and replace it)
        waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code sent to the new number; the wrong one is whichever of two fixed values differs
        // from it, so it is wrong in every case.
        String sent = server.lastCode("13900009905");
        fill(phone, R.id.m_new_code, sent.equals("000000") ? "111111" : "000000");
        click(phone.findViewById(R.id.m_ok_ps));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));   // only the code sent to the new phone
        fill(phone, R.id.m_new_code, sent);
        click(phone.findViewById(R.id.m_ok_ps));
        waitUntil(phone::isFinishing);
        // Delivering the phone screen's result updates the settings screen, which masks the new
        // number the same way.
        deliver(settings, req, phone);
        assertEquals("139****9905", text(settings, R.id.m_iphone));

        // getNextStartedActivity removes the entry it returns, so looping until null empties the
        // list.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // the phone screen, started for a result, is still listed; the login screen comes after the reply
        }
        // Logging out asks for confirmation in a dialog before the login screen starts.
        click(settings.findViewById(R.id.m_out));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.finish_tip));
        Intent login = next(settings);
        assertEquals(SHQYLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with a state extra, and the stored enterprise user info is
        // gone.
        assertEquals("token过期", login.getStringExtra("state"));
        assertNull(ZSLConnectSP.getInstance().getUserInfoQY(settings));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void incompleteCertificationFormIsRefusedWithTheScreensMessages() throws Exception {
        // An uncertified account; each tap of the submit button reports only the first missing or
        // invalid field, in the form's order.
        loginToMine("xinkai09", "xk123456");
        SHCertificationAuditActivity audit = fromMine(R.id.m_shenghe, SHCertificationAuditActivity.class).get();
        View post = audit.findViewById(R.id.m_ok_post);
        click(post);
        // Read without waiting: the checks run on the screen before anything is sent.
        assertEquals("法人姓名不能为空", ShadowToast.getTextOfLatestToast());
        fill(audit, R.id.m_fr_name, "孙立");
        click(post);
        assertEquals("单位性质不能为空", ShadowToast.getTextOfLatestToast());
        pickFromWheel(audit, R.id.m_danwei_xingzhi, 1);
        // Zero rows down confirms the row the wheel opens on.
        pickFromWheel(audit, R.id.m_hyly, 0); // confirmed as shown: the industry the wheel shows
        assertEquals("制造业", text(audit, R.id.m_hyly));
        fill(audit, R.id.m_lianxiren, "孙立");
        // A seven-digit number is refused, while a number with an area code and dash passes on to
        // the next check.
        fill(audit, R.id.m_lianxi_tell, "8888123");
        click(post);
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        fill(audit, R.id.m_lianxi_tell, "029-88889904");
        click(post);
        assertEquals("通讯地址不能为空", ShadowToast.getTextOfLatestToast());
        pickArea(audit, R.id.m_tongxun_dizhi, "胡家庙", "万寿路社区");
        fill(audit, R.id.m_address_deatil, "万寿路1号");
        click(post);
        assertEquals("营业执照不能为空", ShadowToast.getTextOfLatestToast());
        // The audit status section stays hidden because nothing was submitted.
        assertEquals(View.GONE, audit.findViewById(R.id.m_shenhe_lin).getVisibility());
        backToMine(audit);   // nothing was sent: the account is still uncertified (status "0")
        click(mine.getView().findViewById(R.id.m_shenghe));
        assertEquals("0", shadowOf(main.get()).getNextStartedActivity().getStringExtra("status"));
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndThenOnlyTheNewOneLogsIn() throws Exception {
        // Mismatched new passwords are caught on the screen at once; a wrong old password needs
        // the server's reply, hence the wait.
        loginToMine("shezhi09", "sz123456");
        SHSettingActivity settings = fromMine(R.id.m_setting, SHSettingActivity.class).get();
        click(settings.findViewById(R.id.m_login_ps));
        SHSettingPSActivity ps = Robolectric.buildActivity(SHSettingPSActivity.class, next(settings)).setup().get();
        fill(ps, R.id.m_old_ps, "sz000000");
        fill(ps, R.id.m_new_ps, "sz654321");
        fill(ps, R.id.m_new_ps2, "sz654322");
        click(ps.findViewById(R.id.m_ok_ps));
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        fill(ps, R.id.m_new_ps2, "sz654321");
        click(ps.findViewById(R.id.m_ok_ps));
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(ps, R.id.m_old_ps, "sz123456");
        click(ps.findViewById(R.id.m_ok_ps));
        // On success a dialog tells the user to log in again; its button starts the login screen.
        Dialog done = dialogWith(R.id.my_delete_case_content);
        assertEquals("密码修改成功，请用新的密码登录", text(done.getWindow().getDecorView(), R.id.my_delete_case_content));
        click(done.findViewById(R.id.my_ok));
        assertEquals(SHQYLoginActivity.class.getName(), next(ps).getComponent().getClassName());

        // The old password is refused after the change, and no screen is started.
        SHQYLoginActivity old = submitLogin("shezhi09", "sz123456");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());
        // The new password reaches the mine tab.
        loginToMine("shezhi09", "sz654321");
    }

    // ------------------------------------------------------------------ helpers

    /**
     * ButterKnife's click guard is static and re-armed by a runnable posted to the main looper; a test ending right
     * after a click leaves it disarmed once the looper is reset.
     */
    @Before
    public void armClicks() throws Exception {
        // The field is static, so setBoolean takes null as the instance.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap once pending main-thread work has run (ButterKnife drops a second tap in the same frame). */
    private static void click(View v) {
        // Running pending main-thread work first lets ButterKnife re-arm; performClick returns
        // true only when the view has a click listener, so the assertion also proves the view
        // reacts to taps.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v.performClick());
    }

    /** Opens the enterprise login as the role choice does, types account, password and the captcha shown, taps login. */
    private static SHQYLoginActivity submitLogin(String name, String password) throws Exception {
        // Granting the permissions up front lets the permission screens the app starts complete
        // without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SHSelectIDActivity role = Robolectric.buildActivity(SHSelectIDActivity.class).setup().get();
        // Empties the started-screen list so the next entry read is the login screen.
        while (shadowOf(role).getNextStartedActivity() != null) {
            // the list of started screens is the app's; older entries are dropped
        }
        // The recruiting role opens the enterprise login screen.
        click(role.findViewById(R.id.m_recruit));
        SHQYLoginActivity login = Robolectric.buildActivity(SHQYLoginActivity.class, next(role)).setup().get();
        // The login screen starts the permission screen first; it must be consumed before reading
        // later started screens.
        permit(login);
        // The captcha is shown in four text views; the last one filling means it is ready.
        waitUntil(() -> text(login, R.id.m_text4).length() > 0);
        fill(login, R.id.m_login_zhanghao, name);
        // Advancing the clock 800 ms lets the delayed company-name lookup fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));   // the company name is looked up when typing pauses
        waitUntil(() -> text(login, R.id.m_login_name).length() > 0);
        fill(login, R.id.m_login_passw, password);
        // The captcha is typed by joining the four displayed characters in order.
        fill(login, R.id.m_login_yzm, text(login, R.id.m_text1) + text(login, R.id.m_text2) + text(login, R.id.m_text3) + text(login, R.id.m_text4));
        click(login.findViewById(R.id.m_login_qy));
        return login;
    }

    /** Logs in and opens the mine tab, waiting until its getById has answered (the industry shows). */
    private void loginToMine(String name, String password) throws Exception {
        // A successful login starts the main screen.
        Intent home = next(submitLogin(name, password));
        assertEquals(QYMainActivity.class.getName(), home.getComponent().getClassName());
        main = Robolectric.buildActivity(QYMainActivity.class, home).setup();
        // The fourth tab shows the mine fragment; idling attaches it, and if several matched the
        // last would be kept.
        click(main.get().findViewById(R.id.ly_fourth));
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SHQYMineFragment) {
                mine = (SHQYMineFragment) f;
            }
        }
        // The industry text filling means the profile request has answered.
        waitUntil(() -> mineText(R.id.m_cont).length() > 0);
    }

    /** Taps a mine-tab row and shows the screen it starts over the paused main screen. */
    private <T extends Activity> ActivityController<T> fromMine(int row, Class<T> screen) {
        // As on a device, main pauses when the other screen opens; the controller is stored so
        // backToMine can close it.
        click(mine.getView().findViewById(row));
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        main.pause();
        ActivityController<T> c = Robolectric.buildActivity(screen, i).setup();
        shown = c;
        return c;
    }

    /** Closes the screen over the main one as Android does (it pauses, main resumes, it is destroyed). */
    private void backToMine(Activity screen) throws Exception {
        ((TextView) mine.getView().findViewById(R.id.m_cont)).setText("");
        // The order finish, pause, main resume, then stop and destroy follows the lifecycle
        // Android runs when returning to a screen.
        screen.finish();
        shown.pause();
        main.resume();
        shown.stop().destroy();
        waitUntil(() -> mineText(R.id.m_cont).length() > 0);
    }

    private String mineText(int id) {
        return text(mine.getView(), id);
    }

    private int badge() {
        // getCreatedFromResId returns the resource id the background drawable was loaded from,
        // which is compared with mipmap ids.
        return shadowOf(mine.getView().findViewById(R.id.m_renzheng).getBackground()).getCreatedFromResId();
    }

    /** The screen a screen starts next (network replies may come first). */
    private static Intent next(Activity a) throws Exception {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent, which is also
        // removed from the list.
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the permission screen the app has just started (the permissions are granted beforehand). */
    private static void permit(Activity a) {
        // The next started screen must be the permission screen; building and setting it up runs
        // it through its lifecycle.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WZPPermissionRequestActivity.class.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(WZPPermissionRequestActivity.class, i).setup();
    }

    /** The intent a screen has just started for a result. */
    private static Intent requested(Activity from, Class<?> screen) {
        // Like the plain variant, this removes the entry it returns.
        Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void deliver(Activity to, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        // receiveResult calls the starter's onActivityResult with the finished screen's code and
        // data; idling runs the work it posts.
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The information screen's "更多" menu and one of its buttons. */
    private static void more(Activity a, int button) {
        // The title bar's right-hand text opens the menu dialog.
        click(a.findViewById(R.id.right_tv));
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** Opens a dictionary field's wheel (once its list has loaded), moves it {@code down} rows and confirms. */
    private static void pickFromWheel(Activity a, int field, int down) throws Exception {
        // The tap is repeated inside the wait because the field opens its wheel only once its list
        // has loaded; the condition wants a showing dialog that holds the wheel.
        waitUntil(() -> {
            click(a.findViewById(field));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.loop_type) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // Laying out the dialog gives the wheel a height to aim taps at.
        layout(d.getWindow().getDecorView());
        View wheel = d.findViewById(R.id.loop_type);
        // For a wheel 700 px high, y is 350 + 100 = 450, one seventh below the centre.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 7f;   // the row under the centre one
        for (int i = 0; i < down; i++) {
            long t = SystemClock.uptimeMillis();
            // A down and an up 10 ms apart at one point make a tap; idling one second lets the
            // wheel settle before the next.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Confirms whatever row the wheel shows now.
        click(d.findViewById(R.id.submit));
    }

    /** Taps an area field and walks its picker from the root to a community of 新城区 (西安市, 陕西省). */
    private static void pickArea(Activity a, int field, String street, String community) throws Exception {
        click(a.findViewById(field));
        // The field starts the picker for a result; its walk ends with deliver handing the chosen
        // areas back.
        Intent req = requested(a, SHSelectCityActivity.class);
        SHSelectCityActivity picker = Robolectric.buildActivity(SHSelectCityActivity.class, req).setup().get();
        RecyclerView rv = picker.findViewById(R.id.recyclerview);
        for (String n : new String[]{"陕西省", "西安市", "新城区", street, community}) {
            waitUntil(() -> names(rv).contains(n));
            tap(rv, n);
        }
        deliver(a, req, picker);
    }

    /** Adds ({@code row} -1) or edits an address from the list; a null name keeps the name. */
    private static void saveAddress(SHJobAddressActivity list, int row, String name, boolean toggleDefault, String detail) throws Exception {
        // Row -1 uses the add button, any other row its own edit button.
        click(row < 0 ? list.findViewById(R.id.m_ok_add) : rows(list).get(row).findViewById(R.id.m_edit));
        Intent req = requested(list, SHAddAddressActivity.class);
        SHAddAddressActivity add = Robolectric.buildActivity(SHAddAddressActivity.class, req).setup().get();
        // The delete section is hidden when adding and shown when editing.
        assertEquals(row < 0 ? View.GONE : View.VISIBLE, add.findViewById(R.id.m_del_lin).getVisibility());
        if (row < 0) {
            // Only a new address picks its area; edits keep theirs.
            pickArea(add, R.id.m_gongzuo_quyu, "长乐中路街道", "长乐坊社区");
        }
        if (name != null) {
            fill(add, R.id.m_address_name, name);
        }
        if (toggleDefault) {
            click(add.findViewById(R.id.m_is_moren));
        }
        fill(add, R.id.m_address_deatil, detail);
        click(add.findViewById(R.id.right_tv));   // 保存
        waitUntil(add::isFinishing);
        deliver(list, req, add);
    }

    private static ArrayList<View> rows(SHJobAddressActivity list) {
        // Only children holding an edit button count as address rows, so any other child views in
        // the list are skipped.
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        layout(rv.getRootView());
        ArrayList<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.m_edit) != null) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    private static boolean isDefault(SHJobAddressActivity list, String name) {
        for (View r : rows(list)) {
            if (text(r, R.id.m_name).equals(name)) {
                // A row is the default when its default mark is visible; the first row with that
                // name decides.
                return r.findViewById(R.id.m_moren).getVisibility() == View.VISIBLE;
            }
        }
        // A missing name fails the test rather than returning false.
        throw new AssertionError("no address " + name);
    }

    /** The area names a picker shows, comma-separated. */
    private static String names(RecyclerView rv) {
        layout(rv.getRootView());
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Children without a name view are left out of the list.
            TextView t = rv.getChildAt(i).findViewById(R.id.contact);
            if (t != null) {
                b.append(b.length() > 0 ? "," : "").append(t.getText());
            }
        }
        return b.toString();
    }

    private static void tap(RecyclerView rv, String name) {
        // Only laid-out rows are children; every caller first waits on names, which lays the list
        // out.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), R.id.contact).equals(name)) {
                click(rv.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The camera (a device): writes the photo where the app's FileProvider uri points and returns OK. */
    private static void takePhoto(Activity a, int image, byte[] photo) throws Exception {
        // Taps the image, picks the camera in the dialog, consumes the permission screen, then
        // reads the capture intent.
        click(a.findViewById(image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera));
        permit(a);
        Intent cam = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        Uri out = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri must belong to the app's own FileProvider.
        assertEquals(a.getPackageName() + ".fileprovider", out.getAuthority());
        // Opening the uri for writing through the content resolver puts the bytes into the file
        // the app will upload.
        try (FileOutputStream os = new FileOutputStream(a.getContentResolver().openFileDescriptor(out, "w").getFileDescriptor())) {
            os.write(photo);
        }
        // An empty result intent is enough: the photo is already at the output uri.
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, new Intent());
        // The upload counts as done once its loading dialog has closed.
        waitUntil(EnterpriseProfileTest::uploadDone);
    }

    /** The gallery (a device): the picked image is a media-store row whose file path the app queries. */
    private static void pickPhoto(Activity a, int image, byte[] photo) throws Exception {
        File f = new File(a.getCacheDir(), "picked.png");
        Files.write(f.toPath(), photo);
        // The static path is set before the provider is registered, and its query reads it.
        Media.path = f.getPath();
        // Registers the provider under the media store authority so the app's query on the picked
        // uri reaches it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        click(a.findViewById(image));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture));
        permit(a);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The provider returns the same row for any uri, so the appended id is not looked at.
        Uri picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(EnterpriseProfileTest::uploadDone);
    }

    /** The upload's loading dialog has closed. */
    private static boolean uploadDone() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Without any dialog yet this is false, so waiting continues until one has shown and
        // closed.
        return d != null && !d.isShowing();
    }

    /** Taps a stored photo of a read-only form: it is downloaded and offered to other apps; returns its bytes. */
    private static byte[] opened(Activity a, int image) throws Exception {
        // Empties the list so the next entry read is the one this tap starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // screens started earlier for a result are still listed
        }
        click(a.findViewById(image));
        permit(a);
        // The chooser wraps the view intent that carries the downloaded file.
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW + " image/png", view.getAction() + " " + view.getType());
        String path = view.getData().getPath();   // <fileprovider>/external/... lies under the external storage root
        // Dropping the prefix turns "/external/a/b.png" into a/b.png under the external storage
        // directory.
        return Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), path.substring("/external/".length())).toPath());
    }

    private static void fill(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void layout(View root) {
        // Exact specs lay the view out at a fixed 1080 by 1920 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static byte[] png(int w, int h, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // Each pixel is the colour XOR x times y, so at x 3, y 2 it is rgb ^ 6; the image
                // is not flat, and differing sizes and colours give differing bytes.
                img.setRGB(x, y, rgb ^ (x * y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO encodes the image as PNG into the byte stream.
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The device's media store as far as a picked image goes: one row holding the picked file's path. */
    public static class Media extends ContentProvider {
        /**
         * Static because the framework creates the provider itself; pickPhoto sets it before
         * registering.
         */
        static String path;

        public boolean onCreate() { return true; }

        /**
         * Selection and order are ignored; the single row has one value, so the app's projection
         * must name exactly one column, or MatrixCursor rejects the row.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{path});
            return c;
        }

        /**
         * Every uri reports a PNG type.
         */
        public String getType(Uri uri) { return "image/png"; }

        /**
         * Writes are not supported: insert returns null and delete and update change nothing.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }

        public int delete(Uri uri, String selection, String[] args) { return 0; }

        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
