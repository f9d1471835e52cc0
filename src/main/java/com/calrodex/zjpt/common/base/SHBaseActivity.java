/*
 * Base for the app's activities. It wraps each subclass layout in a shared shell with a
 * configurable top bar, locks portrait orientation, and sets the status bar tint and font scale.
 * It also wires up the network, cache, preference and image helpers. onCreate runs in a fixed
 * order: it inflates layout_base, then calls initViews, where a subclass should pick a bar mode
 * with setActivityType and then call setContentView, which attaches its layout, binds views and
 * draws the bar from mType; initData follows. Event bus registration and download setup are opt-in
 * through isRegisterEventBus and isToDownLoad, and onDestroy reverses each step those hooks
 * enabled.
 */
package com.calrodex.zjpt.common.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.calrodex.library.base.SHSystemBarTintManager;
import com.calrodex.library.eventBusUtil.WZPEvent;
import com.calrodex.library.eventBusUtil.WZPEventBusUil;
import com.calrodex.library.glide.WZPImageLoaderManager;
import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelper;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.SHToFinishAllActivityManager;
import com.calrodex.zjpt.common.util.ZSLCacheManager;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.SHNetworkService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Being abstract, it leaves View.OnClickListener.onClick to subclasses, along with initViews and
 * initData.
 */
public abstract class SHBaseActivity extends Activity implements View.OnClickListener, XExecutor.OnAllTaskEndListener {

    //==========================================================常用成员变量===========================================
    public SHNetworkService mNetworkService = null;
    /**
     * These shared helpers stay null until onCreate fetches their singletons, so subclasses can
     * use them from initViews onward.
     */
    public ZSLConnectSP mSp = null;
    public WZPImageLoaderManager mImageUtil = null;
    public ZSLCacheManager mCacheManager = null;

    /*下载api*/
    public OkDownload mOkDownLoad;

    protected WZPIRefreshHelper mRefreshHelper;

    //==========================================================常用成员变量===========================================

    @BindViews({R.id.title, R.id.right_tv})
    List<TextView> mAllTextViews;
    /**
     * mAllTextViews holds title at index 0 and right_tv at 1; mAllImageViews holds back at 0,
     * right_iv at 1 and right_lift_img at 2, and every method here reaches these views by those
     * indices.
     */
    @BindViews({R.id.back, R.id.right_iv, R.id.right_lift_img})
    List<ImageView> mAllImageViews;
    /**
     * Container inside layout_base that receives subclass layouts; it is found in onCreate with
     * findViewById because it must exist before setContentView binds anything.
     */
    LinearLayout mViewGroup;
    @BindView(R.id.base_top)
    RelativeLayout mTop;
    @BindView(R.id.back_lin)
    LinearLayout mBackLin;
    @BindView(R.id.back_tv)
    TextView mBackTv;
    @BindView(R.id.lin_left)
    LinearLayout mLeftLin;
    @BindView(R.id.textview_left)
    TextView mLeftTv;

    private Unbinder mButterKnifeBinder;
    /**
     * mImageId is used by modes 10002, 10004 and 10005; liftmImageId is used only by mode 10005.
     */
    private int mImageId, liftmImageId;
    private int mBackImage;
    private String mTitle;
    private String mRightText;
    /**
     * Top bar mode read by __initTopView and onViewClicked; the constructor default -1 matches no
     * case, so only the back icon and title are applied.
     */
    private int mType;
    private String mLeftText, mBackWithText;
    /**
     * Status bar tint colour resource; a subclass must change it inside getStatusBarColor, because
     * __initSystemBar reads it right after that hook in onCreate.
     */
    public int mStuatusBarBg = R.color.colorWhite;
    private SHToFinishAllActivityManager mToFinishAll;

    /**
     * Runs before any lifecycle call, so only plain defaults and the shared activity stack manager
     * are set here.
     */
    public SHBaseActivity() {
        mRightText = "";
        mType = -1;
        mToFinishAll = SHToFinishAllActivityManager.getInstance();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each activity registers itself with the shared manager before anything else and removes
        // itself in onDestroy.
        mToFinishAll.pushOneActivity(this);
        super.onCreate(savedInstanceState);
        initFontScale();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The hook runs before __initSystemBar so that a subclass change to mStuatusBarBg takes
        // effect in the tint.
        getStatusBarColor();
        __initSystemBar();
        // super.setContentView is called directly because the override below would try to add into
        // mViewGroup, which is still null at this point.
        super.setContentView(R.layout.layout_base);
        mNetworkService = SHNetworkService.getInstance();
        mCacheManager = ZSLCacheManager.getInstance();
        mSp = ZSLConnectSP.getInstance();
        mImageUtil = WZPImageLoaderManager.getInstance();
        mViewGroup = (LinearLayout) findViewById(R.id.base_container);

        // initViews must call setActivityType before setContentView, since __initBase reads mTitle
        // and mType only once, inside setContentView.
        initViews();

        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }

        initData();

        if (isToDownLoad()) {
            initOKGoDownLoad();
        }

    }

    /*供子类覆写改变状态栏的颜色*/
    protected void getStatusBarColor() {

    }


    /*供子类改变主标题*/
    public void changeTitle(String t) {
        // Valid only after setContentView has bound the views; before that the list field is null.
        mAllTextViews.get(0).setText(t);
    }

    /*供子类改变左上角的图片*/
    public void changeLiftImage(int imageID) {
        ImageView Iv = mAllImageViews.get(2);
        Iv.setVisibility(View.VISIBLE);
        Iv.setImageResource(imageID);
    }

    /*供子类改变右上角的图片*/
    public void changeRightImage(int id) {
        ImageView Iv = mAllImageViews.get(1);
        Iv.setVisibility(View.VISIBLE);
        Iv.setImageResource(id);
    }

    public void changeRightImageVISIBLE() {
        ImageView Iv = mAllImageViews.get(1);
        Iv.setVisibility(View.GONE);
    }

    /*完成初始化并确定title和右侧的内容，根据type值确定是否显示right_tv并传入其值 */
    public void setActivityType(int type, int backResourcesID, String... title) {

        this.mType = type;
        // Example: setActivityType(10003, icon, "Orders", "Edit") gives title "Orders" and right
        // text "Edit"; with no strings the title is empty and the right text keeps its previous
        // value.
        this.mTitle = title.length > 0 ? title[0] : "";
        /*设置back*/
        mBackImage = backResourcesID;
        /*如果类型为10003说明顶部右侧需要文本选项，文本为数组第二个元素*/
        if (mType == 10003) {
            mRightText = title.length > 1 ? title[1] : "";
        }
    }

    //初始化右上角是imageView
    public void setActivityType(String title, int... resourcesID) {
        // Needs at least two ids, back icon first and right icon second; fewer throws
        // ArrayIndexOutOfBoundsException.
        this.mType = 10002;
        this.mTitle = title;
        /*设置back*/
        this.mBackImage = resourcesID[0];
        /*设置右上角imageView*/
        this.mImageId = resourcesID[1];

    }

    //初始化右上角是imageView Ttype为10005 b模式
    public void setActivityRightType(String title, int... resourcesID) {
        this.mType = 10005;
        this.mTitle = title;
        /*设置back*/
        this.mBackImage = resourcesID[0];
        /*设置右上角imageView*/
        this.mImageId = resourcesID[1];
        // Reads a third id, so this variant needs three: back, right icon, and the icon left of
        // it.
        this.liftmImageId = resourcesID[2];
    }

    //初始化右上角是自己加的imageView
    public void setActivityType(String title, String rightText,
                                int... resourcesID) {
        // Mode 10004 shows the right text and the right icon together.
        this.mType = 10004;
        this.mTitle = title;
        /*rigthText*/
        this.mRightText = rightText;
        /*设置back*/
        this.mBackImage = resourcesID[0];
        /*设置右上角imageView*/
        this.mImageId = resourcesID[1];
    }

    /**
     * Sets only the mode, for example 10000 to hide the bar or 10001 for the close animation on
     * back; title and back icon keep their earlier values.
     */
    public void setActivityType(int type) {
        this.mType = type;
    }

    /**
     * 继承自Activity的setContentView方法，根据布局参数，添加布局并调用ButterKnife
     * bind()使之生效
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates with no parent so the view can be added to the container with match-parent
        // parameters.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Calls made before onCreate has found the container are ignored.
        if (mViewGroup == null) {
            return;
        }
        // The subclass layout is attached before binding because bind searches the whole window,
        // which covers the shell bar views and any subclass fields.
        mViewGroup.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        /*关键代码*/
        mButterKnifeBinder = ButterKnife.bind(this);
        /*初始化顶层的View*/
        __initBase();
    }

    /*使用Eventbus方式更新Ui时如果子activity需要更改title或者相关部分则重写此方法*/
    protected void receiveEvent(WZPEvent wzpEvent) {

    }

    /*默认是将title布局中的textViews的第一个用于显示titl，如有改动可自行子类更改
    * */
    private void __initBase() {
        mAllTextViews.get(0).setText(mTitle);
        __initTopView();

    }

    private void __initTopView() {
        ImageView IvOne = mAllImageViews.get(0);
        // The back icon is set and the back area shown in every mode, including 10000, where the
        // whole bar is then hidden.
        IvOne.setImageResource(mBackImage);
        mBackLin.setVisibility(View.VISIBLE);
        // 10002 shows the right icon only, 10003 the right text only, 10004 both, and 10005 the
        // right icon plus right_lift_img.
        switch (mType) {
            case 10000:
                mTop.setVisibility(View.GONE);
                break;
            case 10002:
                ImageView IvTwo = mAllImageViews.get(1);
                IvTwo.setVisibility(View.VISIBLE);
                IvTwo.setImageResource(mImageId);
                mAllTextViews.get(1).setVisibility(View.GONE);
                break;
            case 10003:
                mAllImageViews.get(1).setVisibility(View.GONE);
                TextView TvOne = mAllTextViews.get(1);
                TvOne.setVisibility(View.VISIBLE);
                TvOne.setText(mRightText);
                break;
            case 10004:
                ImageView IvThree = mAllImageViews.get(1);
                IvThree.setVisibility(View.VISIBLE);
                IvThree.setImageResource(mImageId);
                mAllImageViews.get(1).setVisibility(View.VISIBLE);
                TextView TvTwo = mAllTextViews.get(1);
                TvTwo.setVisibility(View.VISIBLE);
                TvTwo.setText(mRightText);
                break;
            case 10005:
                ImageView IvFour = mAllImageViews.get(1);
                IvFour.setVisibility(View.VISIBLE);
                IvFour.setImageResource(mImageId);
                ImageView IvFive = mAllImageViews.get(2);
                IvFive.setVisibility(View.VISIBLE);
                IvFive.setImageResource(liftmImageId);
                break;
        }

    }

    //改变主标题的颜色
    public void changTitleColor(int color) {
        TextView TvOne = mAllTextViews.get(0);
        TvOne.setTextColor(color);
    }

    //定制化添加，更改top部分的背景
    public void changTopBackgroundColor(int color) {

        // Takes a colour resource id and resolves it, unlike changTitleColor, which takes the
        // colour value itself.
        mTop.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /**
     * butterknife 点击代码基类实现,如果子类有需要可以用getId()重写此方法finish()在关闭前如果有其他业务逻辑操作需要
     */
    @OnClick({R.id.back_lin, R.id.right_iv, R.id.right_tv, R.id.lin_left, R.id.right_lift_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_lin:
                // leftFinish runs before finish so a subclass can act while the activity is still
                // running.
                leftFinish();
                finish();
                // Mode 10001 only affects this close animation; __initTopView has no case for it.
                if (mType == 10001) {
                    /*指定关闭的动画*/
                    overridePendingTransition(0, R.anim.activity_close);
                }
                break;
            case R.id.right_iv:
                processRightImageViewClick(view);
                break;
            case R.id.right_tv:
                // Passes the bound right_tv view, which is the same object as the clicked view
                // here.
                processRightTextViewClick(mAllTextViews.get(1));
                break;
            case R.id.lin_left:
                processLeftTextViewClick(mLeftTv);
                break;
            case R.id.right_lift_img:
                processLiftRightImageViewClick(view);
                break;
        }

    }

    protected void processLeftTextViewClick(TextView v) {
    }

    public void leftFinish() {

    }


    /*可由子类复写，来定制化文本框*/
    protected void processRightTextViewClick(TextView view) {
    }

    /*可由子类复写来定制化页面imageview点击事件*/
    public void processRightImageViewClick(View view) {
    }

    public void processLiftRightImageViewClick(View view) {

    }

    /*启动一个新的activity根据Bundle无值传NULL*/
    public void enterActivity(Bundle bundle, Class<?> cls) {
        // bundle may be null, in which case no extras are added.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }

    /*启动一个新的activity根据Bundle无值传NULL*/
    public void enterActivityWithAnim(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The animation override must follow startActivity to apply to this transition; 0 gives
        // the current activity no exit animation.
        startActivity(intent);
        /**
         * 指定跳转的动画
         * */
        overridePendingTransition(R.anim.activity_open, 0);
    }


    //供子类更改左面的Tv
    public void updateLeftTextView(String left, String right) {
        // Swaps the back area for the left text area and sets the right text; updateAllTextView
        // reverses the swap.
        mBackLin.setVisibility(View.GONE);
        mLeftLin.setVisibility(View.VISIBLE);
        mLeftTv.setText(left);
        TextView TvTwo = mAllTextViews.get(1);
        TvTwo.setText(right);
    }

    //供子类更改TextView
    public void updateAllTextView(String right) {
        mBackLin.setVisibility(View.VISIBLE);
        mLeftLin.setVisibility(View.GONE);
        TextView TvTwo = mAllTextViews.get(1);
        TvTwo.setText(right);
    }

    //供子类更改左上角
    public void changBackToGone() {
        mBackLin.setVisibility(View.GONE);

    }

    //供子类更改topBack
    public void updateBackTextView(String backText) {
        mBackTv.setText(backText);
    }

    private void __initSystemBar() {

        //用于管理沉浸式状态栏

        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);

        // The translucent status bar and tint apply only from KitKat; the light-status flag and
        // the two vendor calls below run on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(mStuatusBarBg);

        }

        // Requests dark status bar icons, which the framework honours from API 23; it replaces any
        // other system UI flags on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        tintManager.MIUISetStatusBarLightMode(getWindow(), false);

        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // The flag is added with OR and removed by AND with its complement, leaving other window
        // flags untouched.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {

        // Relies on setContentView having run, since only setContentView creates the binder.
        mButterKnifeBinder.unbind();
        // Cancels OkGo requests tagged with this class name, the same string passed to
        // mNetworkService.setParams in onResume.
        OkGo.getInstance().cancelTag(getClass().getName());
        // These hooks must answer as they did in onCreate so that each registration is undone
        // exactly once.
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }

        if (isToDownLoad()) {
            mOkDownLoad.removeOnAllTaskEndListener(this);
        }
        mToFinishAll.removeOneActivity(this);
        super.onDestroy();
    }


    /*是否注册了EventBus*/
    protected boolean isRegisterEventBus() {
        // A subclass returns true to be registered in onCreate and to receive events through
        // receiveEvent and receiveStickyEvent.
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

    protected void receiveStickyEvent(WZPEvent wzpEvent) {
        /*根据具体业务复写此方法*/
    }

    /*供子类初始化数据*/
    protected abstract void initData();

    /*供子类初始化组件的方法*/
    protected abstract void initViews();


    /*Umeng 方法*/
    @Override
    protected void onResume() {
        super.onResume(); //统计时长
        /*友盟统计*/
        MobclickAgent.onResume(this);
        // Passes this activity and its class name to the network service each time it comes to the
        // foreground.
        mNetworkService.setParams(this, getClass().getName());

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /*供子类增加配置或赋值*/
    public void initOKGoDownLoad() {
        // Sets the download folder on the shared OkDownload under external storage and allows
        // three core threads; this activity gets onAllTaskEnd until onDestroy removes it.
        mOkDownLoad = OkDownload.getInstance();
        String path = Environment.getExternalStorageDirectory().getPath() + "/公务通/";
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

    //禁止app字体大小跟随系统字体大小调节
    @Override
    public Resources getResources() {
        // Runs on every resource lookup and replaces the configuration with defaults each time, so
        // the system font scale never reaches this activity's resources.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private void initFontScale() {
        // Goes through the overridden getResources, so the defaults are already applied before
        // fontScale is set.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;  //0.85 small size, 1 standard size,1.15 big size,1.3 bigger size
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // With fontScale 1, scaledDensity equals density (for example 2.0 and 2.0), so sp sizes
        // render the same as dp.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }

}
