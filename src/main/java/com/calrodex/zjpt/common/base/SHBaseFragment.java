/*
 * Base for the app's fragments, built on a lazy-load fragment from the library, with the same
 * helpers and optional event bus and download setup as the activity base. onCreate stores the host
 * activity, fixes the font scale and fetches the helpers. onCreateView lets the subclass inflate
 * its view through initView, binds it, then calls initData. Showing a hidden fragment calls
 * __zslOnResume in place of onResume, and hiding it calls onPause. onDestroy unbinds views,
 * cancels requests tagged with the class name and reverses the optional registrations.
 */
package com.calrodex.zjpt.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.calrodex.library.base.SHLazyLoadBaseFragment;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelper;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.ZSLCacheManager;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.SHNetworkService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SHBaseFragment extends SHLazyLoadBaseFragment implements View.OnClickListener,
        XExecutor.OnAllTaskEndListener {
    //==========================================================常用成员变量===========================================
    public SHNetworkService mNetworkService = null;
    public ZSLConnectSP mSp = null;
    public WZPImageLoaderManager mImageUtil = null;
    public ZSLCacheManager mCacheManager = null;
    /**
     * Host activity captured in onCreate and null until then; used for intents, the transition
     * animation and window metrics.
     */
    public Activity mActivity;

    protected WZPIRefreshHelper mRefreshHelper;

    /*下载api*/
    public OkDownload mOkDownLoad;
    //========================================================== 常用成员变量===========================================
    private Unbinder unbinder;

    /**
     * Only the cache manager is fetched in the constructor; the other helpers wait for onCreate.
     */
    public SHBaseFragment() {
        super();
        mCacheManager = ZSLCacheManager.getInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initFontScale, which reads window metrics through mActivity.
        mActivity = getActivity();
        /*阻止fragment中的源于系统放大的问题*/
        initFontScale();
        mNetworkService = SHNetworkService.getInstance();
        // The activity base updates this on every onResume, but a fragment registers only once,
        // here in onCreate.
        mNetworkService.setParams(mActivity, getClass().getName());
        mImageUtil = WZPImageLoaderManager.getInstance();
        mSp = ZSLConnectSP.getInstance();

        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }

        if (isToDownLoad()) {
            initOKGoDownLoad();
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        // The subclass inflates and returns the root view; binding it before initData lets
        // initData use bound fields.
        android.view.View view = initView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    protected void initData() {
    }

    protected abstract android.view.View initView(LayoutInflater inflater, ViewGroup container,
                                                  Bundle savedInstanceState);

    /**
     * bundle may be null; the intent is built from the host activity's context.
     */
    protected void enterActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }

    /*启动一个新的activity根据Bundle无值传NULL*/
    public void enterActivityWithAnim(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The transition animation is set on the host activity, since a fragment has no
        // overridePendingTransition of its own.
        startActivity(intent);
        /**
         * 指定跳转的动画
         * */
        mActivity.overridePendingTransition(R.anim.activity_open, 0);
    }

    /*这个函数是fragment destroy触发*/
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and relies on onCreateView having created the unbinder; it
        // then cancels OkGo requests tagged with this class name.
        unbinder.unbind();
        //region 取消所有网络请求
        OkGo.getInstance().cancelTag(getClass().getName());
        //endregion
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }

        if (isToDownLoad()) {
            mOkDownLoad.removeOnAllTaskEndListener(this);
        }
    }

    /*通过覆写onHiddenChanged()方法模拟activity的onResume()方法*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is false when the fragment becomes visible, so the onResume hook runs; hiding it
        // calls this fragment's own onPause.
        if (hidden == false) {
            SHLogUtil.i("测试token", "------------3-----------");
            __zslOnResume();
        } else {
            SHLogUtil.i("测试token", "{}{}{}{}{}0");
            onPause();
        }
        // On any visibility change with downloads enabled, this fragment stops receiving
        // onAllTaskEnd callbacks.
        if (isToDownLoad()) {

            mOkDownLoad.removeOnAllTaskEndListener(this);

        }

    }

    /*模拟Activity onResume() 生命周期,子类覆写实现onResume 生命周期逻辑*/
    protected void __zslOnResume() {

    }

    /*是否注册了EventBus*/
    protected boolean isRegisterEventBus() {
        // A subclass returns true to register in onCreate, and must give the same answer in
        // onDestroy so the unregister matches.
        return false;
    }

    /*订阅方法eventBus*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent wzpEvent) {
        if (wzpEvent != null) {
            receiveEvent(wzpEvent);
        }
    }

    /**
     * A sticky subscription also delivers the most recent sticky WZPEvent right after
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(WZPEvent wzpEvent) {
        if (wzpEvent != null) {
            receiveStickyEvent(wzpEvent);
        }
    }

    protected void receiveEvent(WZPEvent wzpEvent) {
    /*根据具体业务复写此方法*/
    }

    protected void receiveStickyEvent(WZPEvent wzpEvent) {
	/*根据具体业务复写此方法*/
    }

    /*供子类增加配置或赋值*/
    public void initOKGoDownLoad() {
        mOkDownLoad = OkDownload.getInstance();
        // Uses a different download folder from SHBaseActivity, with the same three core threads.
        String path = Environment.getExternalStorageDirectory().getPath() + "/gwtFileDownLoad/";
        mOkDownLoad.setFolder(path);
        mOkDownLoad.getThreadPool().setCorePoolSize(3);
        mOkDownLoad.addOnAllTaskEndListener(this);
    }

    @Override
    public void onAllTaskEnd() {

    }

    public boolean isToDownLoad() {
        return false;
    }

    /**
     * Same calculation as the activity base: fontScale 1 makes scaledDensity equal density (for
     * example 3.0 gives 3.0); it needs mActivity to be set first.
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;  //0.85 small size, 1 standard size,1.15 big size,1.3 bigger size
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }
}
