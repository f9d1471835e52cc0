/*
 * Gives portrait activities a shared base with a common top bar. onCreate fixes the font scale,
 * registers the activity with the finish-all manager, styles the status bar, installs layout_base
 * and fetches shared singletons, then calls the subclass hooks initViews and initData in that
 * order. The subclass's setContentView puts its layout inside base_container, binds views and then
 * builds the top bar from the type, title, icons and right text set earlier by setActivityType.
 * Because of that, setActivityType must be called before setContentView. Top-bar clicks go to
 * overridable hooks that do nothing by default, and onDestroy undoes the OkGo, binding, EventBus
 * and manager registrations.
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

public abstract class SHBaseUnProcessBackActivity extends Activity implements View.OnClickListener {
    /**
     * Index 0 is the back icon and index 1 the right image; the rest of the class reads them by
     * index.
     */
    @BindViews({R.id.back, R.id.right_iv})
    List<ImageView> mAllImageViews;
    /**
     * Index 0 is the title and index 1 the right-hand text.
     */
    @BindViews({R.id.title, R.id.right_tv})
    List<TextView> mAllTextViews;
    @BindView(R.id.base_top)RelativeLayout mTop;
    @BindView(R.id.back_lin)LinearLayout mBackLin;
    @BindView(R.id.back_tv)TextView mBackTv;
    @BindView(R.id.lin_left)LinearLayout mLeftLin;
    @BindView(R.id.textview_left) TextView mLeftTv;
    protected WZPIRefreshHelper mRefreshHelper;
    private Unbinder mButterKnifeBinder;
    /**
     * Read by __initSystemBar during onCreate, so a subclass must change it inside
     * getStatusBarColor, which runs just before, for the new colour to apply.
     */
    public int mStuatusBarBg = R.color.colorWhite;// 沉浸式状态栏
    public SHNetworkService mNetworkService = null;           //网络请求服务
    public ZSLConnectSP mSp = null;         //SP的服务对象

    private String mTitle, mRightText = "", mBackWithText, mLeftText;
    /**
     * The default mType of -1 matches no case in __initTopView, so the right-hand views keep their
     * layout defaults.
     */
    private int mType = -1, mBackImage, mImageId;
    public WZPImageLoaderManager mImageUtil = null;
    public ZSLCacheManager mCacheManager = null;
    LinearLayout mViewGroup;

    private SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFontScale();
        mToFinishAll.pushOneActivity(this);
        //3.3.设置朝向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //4.4.设置状态栏颜色
        getStatusBarColor();
        //5.5.初始化状态栏
        __initSystemBar();
        // Calls the super version directly to skip this class's override, which would try to add
        // into mViewGroup while it is still null.
        super.setContentView(R.layout.layout_base);
        this.mNetworkService = SHNetworkService.getInstance();
        // The same class name is later used as the OkGo tag to cancel requests in onDestroy.
        mNetworkService.setParams(this, this.getClass().getName());
        this.mCacheManager = ZSLCacheManager.getInstance();
        this.mSp = ZSLConnectSP.getInstance();
        this.mImageUtil = WZPImageLoaderManager.getInstance();
        // Must be assigned before initViews so that setContentView calls made there have a
        // container; any earlier call is silently ignored.
        mViewGroup = (LinearLayout) findViewById(R.id.base_container);
        initViews();
        //判断是否注册EventBus
        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }
        initData();
    }

    /**
     * Hook that runs before __initSystemBar; override it to assign mStuatusBarBg.
     */
    protected void getStatusBarColor() {
    }

    public void changeTitle(String title) {
        // Works only after setContentView has bound the views; before that the list is null.
        this.mAllTextViews.get(0).setText(title);
    }

    /**
     * For example, setActivityType(10003, icon, "Orders", "Edit") sets the title to "Orders" and
     * the right text to "Edit". For any other type the second string is ignored and mRightText
     * keeps its previous value, "" at first. Missing strings give "".
     */
    public void setActivityType(int type, int drawableID, String... args) {
        this.mType = type;
        this.mTitle = args.length > 0 ? args[0] : "";
        this.mBackImage=drawableID;
        if (this.mType == 10003)
            this.mRightText = args.length > 1 ? args[1] : "";
    }
    /**
     * 设置type
     * @param args
     * @param drawableID
     */
    public void setActivityType(String args, int... drawableID) {
        // Needs at least two IDs, the back icon first and the right icon second; fewer throw
        // ArrayIndexOutOfBoundsException.
        this.mType = 10002;
        this.mTitle=args;
        this.mBackImage = drawableID[0];
        this.mImageId = drawableID[1];
    }

    /**
     * 带箭头的文字
     * @param arg
     * @param rightText
     * @param drawableID
     */
    public void setActivityType(String arg, String rightText, int... drawableID) {
        // Same two-ID requirement as the 10002 overload; the bar then shows both the right image
        // and the right text.
        this.mType = 10004;
        this.mTitle=arg;
        this.mRightText = rightText;
        this.mBackImage = drawableID[0];
        this.mImageId = drawableID[1];
    }

    public void setActivityType(int type) {
        // Only the type changes; the title and back icon keep whatever was set before.
        this.mType = type;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflated with no parent, and the View overload gives it match_parent in both directions.
        this.setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        if (mViewGroup == null) {
            return;
        }
        mViewGroup.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding runs only after the subclass layout is attached, so the subclass's own bound
        // fields resolve as well as the base ones.
        mButterKnifeBinder = ButterKnife.bind(this);
        __initBase();//初始化类型
    }


    private void __initBase() {
        this.mAllTextViews.get(0).setText(this.mTitle);
        __initTopView();
    }


    /**
     * 初始化头部
     */
    private void __initTopView() {
        ImageView back = this.mAllImageViews.get(0);
        back.setImageResource(mBackImage);
        this.mBackLin.setVisibility(View.VISIBLE);

        // 10000 hides the whole bar, 10002 shows only the right image, 10003 only the right text,
        // and 10004 both.
        switch (this.mType) {
            case 10000:
                this.mTop.setVisibility(View.GONE);
                break;
            case 10002:
                ImageView iv = this.mAllImageViews.get(1);
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(mImageId);
                this.mAllTextViews.get(1).setVisibility(View.GONE);
                break;
            case 10003:
                this.mAllImageViews.get(1).setVisibility(View.GONE);
                TextView tv = this.mAllTextViews.get(1);
                tv.setVisibility(View.VISIBLE);
                tv.setText(this.mRightText);
                break;
            case 10004:
                ImageView rightIv = this.mAllImageViews.get(1);
                rightIv.setVisibility(View.VISIBLE);
                rightIv.setImageResource(mImageId);
                this.mAllImageViews.get(1).setVisibility(View.VISIBLE);
                TextView tv1 = this.mAllTextViews.get(1);
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(this.mRightText);
                break;

        }
    }

    public void changTitleColor(int color) {
        this.mAllTextViews.get(0).setTextColor(color);
    }

    public void changTopBackgroundColor(int color) {
        this.mTop.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @OnClick({R.id.back_lin, R.id.right_iv,R.id.right_tv,R.id.lin_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_lin:
                // leftFinish does nothing by default, so the back area does not close the activity
                // unless a subclass overrides it.
                leftFinish();
                break;
            case R.id.right_iv:
                processRightImageViewClick();
                break;
            case R.id.right_tv:
                processRightTextViewClick(this.mAllTextViews.get(1));
                break;
            case R.id.lin_left:
                processLeftTextViewClick(mLeftTv);
                break;
        }
    }

    protected void processLeftTextViewClick(TextView textviewLeft) {

    }

    public void leftFinish(){

    }


    protected void processRightTextViewClick(TextView textView) {

    }

    public void processRightImageViewClick() {

    }

    public void enterActivity(Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void enterActivityWithAnim(Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // An exit animation of 0 means this activity leaves without an animation.
        overridePendingTransition(R.anim.activity_open, 0);
    }
    /**修改左边的文字*/
    public void updateLeftTextView(String leftTxt, String rightTxt){
        // Swaps the back area for the left text area; the right text changes, but its visibility
        // stays as it was.
        this.mBackLin.setVisibility(View.GONE);
        this.mLeftLin.setVisibility(View.VISIBLE);
        this.mLeftTv.setText(leftTxt);
        TextView textView = this.mAllTextViews.get(1);
        textView.setText(rightTxt);
    }
    public void updateAllTextView(String rightTxt){
        this.mBackLin.setVisibility(View.VISIBLE);
        this.mLeftLin.setVisibility(View.GONE);
        TextView textView = this.mAllTextViews.get(1);
        textView.setText(rightTxt);
    }
    public void updateBackTextView(String leftTxt){
        // mBackTv is null before binding and after unbind, and the null check covers both.
        if(null!=this.mBackTv)
        this.mBackTv.setText(leftTxt);
    }


    //沉浸式状态栏支持
    private void __initSystemBar() {
        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);
        // Tinting happens only on KitKat and later, but the light-mode calls below run on every
        // API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            // 设置状态栏颜色
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(mStuatusBarBg);
        }
        // 浅色状态栏图标模式
        getWindow().getDecorView().setSystemUiVisibility(8192);
        //设置字体颜色为深色
        tintManager.MIUISetStatusBarLightMode(getWindow(), false);
        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = 67108864;
        // Setting uses OR and clearing uses AND-NOT, so the other window flags keep their values.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //如果集成的有OKGO,取消当前Tag所对应的所有请求
        OkGo.getInstance().cancelTag(getClass().getName());
        mButterKnifeBinder.unbind();
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }
        mToFinishAll.removeOneActivity(this);
    }

    //判断是否注册EventBus
    protected boolean isRegisterEventBus() {
        return false;
    }

    //接受EventBus发来的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent event) {
        // Null events are dropped before the hook is called; the sticky handler does the same.
        if (event != null) {
            receiveEvent(event);
        }
    }

    //接受EventBus发来的粘性广播
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(WZPEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    //子类选择性实现来处理EventBus传来的消息(非粘性)
    protected void receiveEvent(final WZPEvent event) {
    }

    //子类选择性实现来处理EventBus传来的消息（粘性）
    protected void receiveStickyEvent(final WZPEvent event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics tracks time on screen from paired resume and pause calls, so both
        // overrides must keep calling through.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    //禁止修改字体大小
    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, including a font scale of 1, so a
        // change to the system font size while the app runs still has no effect. initFontScale
        // also goes through this method.
        Resources res = super.getResources();    //防止修改字体大小之后，出现的布局混乱
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    private void initFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a density of 2.75 gives a scaledDensity of 2.75, so sp sizes render exactly
        // like dp whatever the system font setting.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
    }
}
