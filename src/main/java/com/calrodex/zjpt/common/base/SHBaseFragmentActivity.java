/*
 * Base activity for the app's screens: it wraps each subclass layout in a shared page that has a
 * top bar, locks portrait orientation and a fixed font scale, tints the status bar, and hooks into
 * analytics, the network service and an activity stack. onCreate installs the base layout, fills
 * the shared service fields, then calls initViews and initData in that order. Calling
 * setContentView with the subclass layout adds it to the container, binds the annotated views and
 * shows or hides top-bar parts by the type recorded through setActivityType. Top-bar clicks and
 * event-bus messages are routed to overridable no-op hooks.
 */
package com.calrodex.zjpt.common.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
 * Activity的基类，提供一些基础的方法，必须要使用setActivityType方法给定界面类型才可以使用，
 * 否则界面会缺失
 */
public abstract class SHBaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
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
    @BindViews({R.id.title, R.id.right_tv})
    List<TextView> mAllTextViews;  //存放两个TextView的集合
    @BindViews({R.id.back, R.id.right_iv})
    List<ImageView> mAllImageViews; //存放所有的imageview
    /**
     * Found in onCreate before initViews; stays null until then, and setContentView(View) does
     * nothing while it is null.
     */
    LinearLayout mViewGroup;      //保存除顶层按钮外的布局

    private Unbinder mButterKnifeBinder;  //绑定ButterKnife
    private String mTitle, mLeftText, mBackWithText;
    private String mRightText = "";

    private int mImageId;

    /**
     * Only the back area and the right text are hidden here; the title is always set by
     * __initBase.
     */
    private static final int BACK_WITH_IMAGEVIEW_AND_TEXTVIEW = 10000;//隐藏左边的返回区域和右边的TextView，只显示中间的标题
    /**
     * Leaves the top bar as it is, but a back click also plays the close animation.
     */
    private static final int BACK_WITH_IMAGEVIEW_AND_IMAGEVIEW = 10001; //关闭界面时使用退出动画
    /**
     * Shows the right icon and hides the right text; setActivityType(String, int...) always picks
     * this type.
     */
    private static final int BACK_WITH_ONLY_IMAGEVIEW = 10002; //显示右边的ImageView
    /**
     * Shows the right text taken from the second string passed to setActivityType.
     */
    private static final int BACK_WITH_TEXTVIEW_TEXTVIEW = 10003; //显示右边的TextView

    /**
     * Read once by __initSystemBar, so a subclass must change it in getStatusBarColor, which runs
     * just before, for it to take effect.
     */
    public int mStuatusBarBg = R.color.colorWhite;//沉浸式状态栏默认背景

    protected abstract void initViews();  //初始化控件

    protected abstract void initData();  //初始化需要使用的数据
    public SHNetworkService mNetworkService = null;
    public ZSLConnectSP mSp = null;
    /**
     * Stays -1 unless setActivityType is called, in which case no type-specific branch runs and
     * only the back icon and back area are set.
     */
    private int mType = -1;
    private int mBackImage;
    public WZPImageLoaderManager mImageUtil = null;
    public ZSLCacheManager mCacheManager = null;
    public SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();
    protected WZPIRefreshHelper mRefreshHelper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFontScale();
        // Registers this screen with the shared activity stack; onDestroy removes it again.
        mToFinishAll.pushOneActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
        // Hook for subclasses to change mStuatusBarBg before the status bar is tinted on the next
        // line.
        getStatusBarColor();
        __initSystemBar();

        // Calls the superclass directly, because this class's own override would try to add into
        // mViewGroup, which is still null at this point.
        super.setContentView(R.layout.layout_base);   //加载基础布局
        mNetworkService = SHNetworkService.getInstance();    //init 网络服务
        // The class name given here is also the tag that onDestroy cancels pending OkGo requests
        // by.
        mNetworkService.setParams(this, this.getClass().getName());     //set params to NetworkService
        mCacheManager = ZSLCacheManager.getInstance();  //初始化cache
        mSp = ZSLConnectSP.getInstance(); //初始化mSP
        mImageUtil = WZPImageLoaderManager.getInstance();
        mViewGroup = (LinearLayout) findViewById(R.id.base_container);
        // Subclasses are expected to call setActivityType and then setContentView here, because
        // setContentView reads the stored type and titles at once and is where the views get
        // bound.
        initViews();

        // Registration depends on the subclass hook, and onDestroy checks the same hook, so it
        // must return the same value both times.
        if (isRegisterEventBus())
            WZPEventBusUil.register(this);

        initData();
    }

    protected void getStatusBarColor() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public Resources getResources() { //设置字体显示大小不受手机设置的影响
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    /**
     * 解决字体大小不受系统影响的问题
     */
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }


    //设置TopView，顶部View的相关操作
    public void changeTitle(String title) {
        mAllTextViews.get(0).setText(title);
    }

    public void changeTop() {
        mTop.setVisibility(View.GONE);
    }

    //根据类型设置ActivityType
    public void setActivityType(int type, int drawableID, String... title) {
        this.mType = type;
        this.mTitle = title.length > 0 ? title[0] : "";
        this.mBackImage = drawableID;
        if (mType == BACK_WITH_TEXTVIEW_TEXTVIEW) {
            this.mRightText = title.length > 1 ? title[1] : "";
        }
    }

    //根据给定的类型和两个drawable设置Type
    public void setActivityType(String title, int... drawableResources) {
        this.mType = BACK_WITH_ONLY_IMAGEVIEW;
        this.mTitle = title;
        this.mBackImage = drawableResources[0];
        this.mImageId = drawableResources[1];
    }

    //设置contentView,外部调用setContentView的时候调用此方法
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates with no parent, so the root layout's own layout params are replaced by the
        // match-parent params added in setContentView(View).
        this.setContentView(View.inflate(this, layoutResID, null));
    }

    //set contentView
    @Override
    public void setContentView(View view) {
        if (mViewGroup == null) {
            return;
        }
        mViewGroup.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding happens only here, so bound fields stay null, and the top-bar helpers cannot be
        // used, until a subclass sets its content view.
        mButterKnifeBinder = ButterKnife.bind(this);
        //根据类型操作view
        this.__initBase();
    }

    /**
     * new the View base_top
     */
    private void __initBase() {
        mAllTextViews.get(0).setText(mTitle);    //设置中间的title

        //根据传递过来的type，设置view的显示与否
        __initTopView();
    }

    /**
     * 根据类型初始化View的显示逻辑
     */
    private void __initTopView() {
        ImageView imageview_left = mAllImageViews.get(0);
        // The back icon is set for every type, including the default -1.
        imageview_left.setImageResource(mBackImage);
        // Reset to visible first, because only one case hides the back area again.
        mBackLin.setVisibility(View.VISIBLE);
        switch (mType) {
            case BACK_WITH_IMAGEVIEW_AND_TEXTVIEW:  //隐藏左边的返回区域和右边的TextView
                mBackLin.setVisibility(View.GONE);
                mAllTextViews.get(1).setVisibility(View.GONE);
                break;
            case BACK_WITH_IMAGEVIEW_AND_IMAGEVIEW:
                break;
            case BACK_WITH_ONLY_IMAGEVIEW:
                ImageView imageView = mAllImageViews.get(1);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(mImageId);
                mAllTextViews.get(1).setVisibility(View.GONE);
                break;
            case BACK_WITH_TEXTVIEW_TEXTVIEW://隐藏右边的图片，右边显示TextView
                mAllImageViews.get(1).setVisibility(View.GONE);
                TextView textView = mAllTextViews.get(1);
                textView.setVisibility(View.VISIBLE);
                textView.setText(mRightText);
                break;
        }
    }

    /**
     * 改变标题字体颜色
     *
     * @param color
     */
    public void changTitleColor(int color) {
        mAllTextViews.get(0).setTextColor(color);
    }

    /**
     * 改变顶部导航栏的背景色
     *
     * @param color
     */
    public void changTopBackgroundColor(int color) {
        mTop.setBackgroundColor(ContextCompat.getColor(this, color));
    }


    /***
     * 顶部导航栏的点击事件
     * @param view
     */
    @OnClick({R.id.back_lin, R.id.right_iv, R.id.right_tv, R.id.lin_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_lin:  //整个左边的点击事件
                this.leftFinish();
                // leftFinish runs before finish so a subclass can act before the screen closes;
                // the exit animation must be overridden after finish to apply.
                finish();
                if (mType == BACK_WITH_IMAGEVIEW_AND_IMAGEVIEW) {
                    // An enter animation of 0 means no animation for the screen being revealed;
                    // only the closing one animates.
                    overridePendingTransition(0, R.anim.activity_close);
                }
                break;
            case R.id.right_iv:  //右边的imageVIew
                this.processRightImageViewClick();
                break;
            case R.id.right_tv: //右边的textView
                this.processRightTextViewClick(mAllTextViews.get(1));
                break;
            case R.id.lin_left:  //左边textView的父布局
                this.processLeftTextViewClick(mLeftTv);
                break;
        }
    }

    /**
     * 左边TextView的点击事件
     *
     * @param textViewLeft
     */
    protected void processLeftTextViewClick(TextView textViewLeft) {

    }

    /**
     * 如果需要做关闭的操作的话，重写这个方法。
     */
    public void leftFinish() {

    }

    /**
     * 处理右边TextView的点击事件
     */
    protected void processRightTextViewClick(TextView rightTextView) {

    }

    /**
     * 处理右边ImageView的点击事件
     */
    public void processRightImageViewClick() {

    }

    //跳转到制定Activity
    public void enterActivity(Bundle bundle, Class<?> classs) {
        Intent intent = new Intent(this, classs);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void enterActivityWithAnim(Bundle bundle, Class<?> classs) {
        Intent intent = new Intent(this, classs);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * Swaps the back area for the left text area and sets the right text, without changing whether
     * the right text is visible.
     */
    public void updateLeftTextView(String leftText, String rightText) {

        mBackLin.setVisibility(View.GONE);
        mLeftLin.setVisibility(View.VISIBLE);
        mLeftTv.setText(leftText);
        TextView textView = mAllTextViews.get(1);
        textView.setText(rightText);
    }

    public void updateAllTextView(String str) {
        // Undoes updateLeftTextView by showing the back area again and hiding the left text area.
        mBackLin.setVisibility(View.VISIBLE);
        mLeftLin.setVisibility(View.GONE);
        TextView textView = mAllTextViews.get(1);
        textView.setText(str);
    }

    public void updateBackTextView(String str) {
        mBackTv.setText(str);
    }

    private void __initSystemBar() {
        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);

        // Below API 19 the status bar is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            setTranslucentStatus(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(mStuatusBarBg);

            // Requests dark status-bar icons, to suit the default white tint set above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // Vendor-specific light-mode calls from the tint helper, made on top of the platform
            // flag above.
            tintManager.MIUISetStatusBarLightMode(getWindow(), false);
            tintManager.FlymeSetStatusBarLightMode(getWindow(), true); //flyme设置状态栏浅色模式

        }
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only this flag bit changes: on ORs it in, and off clears it with the inverted mask, so
        // other window flags are kept.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /***
     * 需要处理请求取消的处理,重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight OkGo requests tagged with this class name, so responses do not arrive
        // after the screen is gone.
        OkGo.getInstance().cancelTag(getClass().getName());
        // Assumes setContentView(View) ran, since that is the only place the binder is assigned.
        mButterKnifeBinder.unbind();  //解除Butterknief的绑定
        if (isRegisterEventBus())
            WZPEventBusUil.unregister(this);
        mToFinishAll.removeOneActivity(this);
    }

    /***
     * 判断子类是否需要注册EventBus
     *
     * @return
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /***
     * 消息事件监听，不带粘性的消息事件，在MAIN线程中进行消息的接收，
     * 子类如果需要重写此方法改变线程，需重写此方法添加线程注解
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent event) {
        // Null events are ignored; anything else is handed to receiveEvent on the main thread.
        if (event != null)
            receiveEvent(event);
    }

    /***
     * 粘性事件监听，同上面方法，注解不同
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(WZPEvent event) {
        // Sticky events are also delivered if they were posted before this screen registered.
        if (event != null)
            receiveStickyEvent(event);
    }

    /***
     * 此方法用于子类接收消息
     *
     * @param event
     */
    protected void receiveEvent(WZPEvent event) {

    }

    /**
     * 此方法用于子类接收粘性消息
     *
     * @param event
     */
    protected void receiveStickyEvent(WZPEvent event) {

    }

}
