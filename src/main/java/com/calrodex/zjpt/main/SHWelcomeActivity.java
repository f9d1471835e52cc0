/*
 * Startup screen. On first launch it shows a swipeable guide of four images; touching the last
 * page marks the guide as seen and opens MainActivity. On later launches it shows the splash view
 * and, after one second, routes by the stored role. During view setup it requests the phone-state
 * permission. Once granted, it builds a device UUID from telephony and Android IDs and stores it,
 * unless one is already stored. Denial offers a settings dialog; cancelling shows a snackbar.
 */
package com.calrodex.zjpt.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calrodex.enterprise.main.QYMainActivity;
import com.calrodex.library.permissions.WZPPermissionHelper;
import com.calrodex.library.permissions.annotation.WZPPermissionCancled;
import com.calrodex.library.permissions.annotation.WZPPermissionDenied;
import com.calrodex.library.permissions.annotation.WZPPermissionSuccess;
import com.calrodex.library.permissions.bean.WZPDeniedBean;
import com.calrodex.library.permissions.util.ZSLProcessPermissionUtil;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.calrodex.zjpt.main.adapter.YinDaoVpAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SHWelcomeActivity extends SHBaseActivity {


    @BindView(R.id.m_qidong)
    LinearLayout mQidong;
    @BindView(R.id.m_yindao_viewPager)
    ViewPager mYindaoViewPager;
    @BindView(R.id.yindao)
    LinearLayout yindao;
    private YinDaoVpAdapter vpAdapter;
    private ArrayList<ImageView> imageViews;
    /**
     * Guide pages in display order. Only the last index gets the touch listener that ends the
     * guide.
     */
    private static int[] imgs = {R.mipmap.welcomepage1, R.mipmap.welcomepage2, R.mipmap.welcomepage3, R.mipmap.welcomepage4};


    @Override
    protected void getStatusBarColor() {
        mStuatusBarBg = R.color.colorWhite;
        super.getStatusBarColor();
    }

    @Override
    protected void initViews() {
        setActivityType(10000);
        setContentView(R.layout.activity_welcome);
        // The request is sent during view setup, before initData. The result comes back through
        // the annotated methods below, which match on request code 50007.
        readCallLogClick();

    }

    /**
     * 请求读取手机状态权限
     */
    private void readCallLogClick() {
        WZPPermissionHelper.with(this)
                .requestCode(50007)
                .requestPermission(Manifest.permission.READ_PHONE_STATE)
                .request();
    }

    /**
     * 权限请求结果回调
     */
    @WZPPermissionSuccess(requestCode = 50007)
    private void readCallLog() {
        // The UUID is computed only when none is stored, so it stays the same across later grants.
        String mUuid = mSp.getDeviceUuid(this);
        if (mUuid == null || mUuid.equals("")) {
            mUuid = getMyUUID();
            mSp.setDeviceUuid(this, mUuid);
        }
    }

    @WZPPermissionCancled(requestCode = 50007)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mQidong, "您取消了打开手机读写权限");
    }

    @WZPPermissionDenied(requestCode = 50007)
    private void readCallLogDenied(WZPDeniedBean bean) {
        // A null bean leaves nothing to check, so the method returns without a dialog.
        if (bean == null) {
            return;
        }
        List<String> denyList = bean.getDenyList();


        ZSLProcessPermissionUtil pu = new ZSLProcessPermissionUtil(SHWelcomeActivity.this);
        // Opens the settings dialog once for each READ_PHONE_STATE entry in the denied list.
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.READ_PHONE_STATE.equals(denyList.get(i))) {
                pu.showDialog("打开手机", getPackageName());
            }
        }
    }

    /**
     * 获取设备UUID
     */
    @SuppressLint("MissingPermission")
    private String getMyUUID() {
        TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(TELEPHONY_SERVICE);
        // Concatenating with "" turns a null ID into the text "null", so the hashCode calls below
        // never see null.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String strAndroidId = "" + (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // The high 64 bits come from the Android ID's hash, an int widened to long. The low 64
        // bits put the device ID's hash in the upper 32 bits, combined by OR with the SIM serial's
        // hash. The same three inputs always give the same UUID string.
        UUID deviceUuid = new UUID(strAndroidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        Log.d("debug", "uuid=" + uniqueId);
        return uniqueId;
    }

    @Override
    protected void initData() {
        initImages();
        // The flag stays false until the guide's last page is touched, so the guide keeps
        // appearing until then.
        if (!mSp.getUserFristLogin(this)) {
            yindao.setVisibility(View.VISIBLE);
            vpAdapter = new YinDaoVpAdapter(imageViews);
            mYindaoViewPager.setAdapter(vpAdapter);
        } else {
            mQidong.setVisibility(View.VISIBLE);
            // After 1000 ms, routing uses the stored role: null, empty or "用户" opens MainActivity,
            // and any other value opens QYMainActivity. The activity then finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String PT = mSp.getPT(SHWelcomeActivity.this);
                    if (PT == null || PT.equals("")) {
                        enterActivity(null, MainActivity.class);
                    } else if (PT.equals("用户")) {
                        enterActivity(null, MainActivity.class);
                    } else {
                        enterActivity(null, QYMainActivity.class);
                    }
                    finish();
                }

            }, 1000);

        }

    }

    private void initImages() {
        // All pages share this one LayoutParams instance.
        ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < imgs.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(imgs[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(iv);

            if (i == imgs.length - 1) {
                // Any touch on the last page ends the guide, including the first finger-down.
                // Returning true consumes the event.
                iv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Sets the flag read in initData, so later launches skip the guide. This
                        // path always opens MainActivity, whatever role is stored.
                        mSp.setUserFristLogin(true, SHWelcomeActivity.this);
                        yindao.setVisibility(View.GONE);
                        mQidong.setVisibility(View.VISIBLE);
                        enterActivity(null, MainActivity.class);
                        finish();
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
