/*
 * Provides an abstract base activity that wraps each subclass layout in a shared frame with a
 * configurable top bar, and routes the hardware back key and top-bar clicks to overridable hooks
 * instead of closing the page. onCreate sets up the status bar, installs the frame layout and
 * obtains the shared singletons. It then calls initViews and initData, where subclasses are
 * expected to call setActivityType before setContentView, because setContentView binds the views
 * and applies the stored bar settings at that moment. onDestroy undoes the work of onCreate: it
 * cancels requests, detaches the download listener, unbinds the views, unregisters EventBus and
 * removes the activity from the shared activity manager.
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
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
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
import com.calrodex.library.view.SHCenterDialog;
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
 * @bief 不处理返回键,需是用户点击处理返回键，点击取消，或者退出保留当前页面的Activity.
 */
public abstract class SHBaseUnProcessV2BackActivity extends Activity implements View.OnClickListener, XExecutor.OnAllTaskEndListener {

    /**
     * Status bar tint resource read by __initSystemBar; subclasses change it in getStatusBarColor,
     * which runs just before the tint is applied.
     */
    public int mStuatusBarBg = R.color.colorWhite; //状态栏背景色
    public SHNetworkService mNetworkService = null;
    public ZSLConnectSP mSp = null; // 短存储
    protected WZPIRefreshHelper mRefreshHelper; // 刷新类
    /**
     * Top-bar layout code compared in __initTopView; the default -1 matches no case, so only the
     * back icon and the title are set.
     */
    private int mType = -1;
    private static final int ACTIVITY_TOP_TYPE_ONE = 10000; // 隐藏顶部导航条
    private static final int ACTIVITY_TOP_TYPE_TWO = 10002; // 显示返回键和右侧键
    private static final int ACTIVITY_TOP_TYPE_THREE = 10003; // 显示返回键和文字键
    private static final int ACTIVITY_TOP_TYPE_FOUR = 10004; // 显示返回键和右侧键以及文字键
    public WZPImageLoaderManager mImageUtil = null; // 图片类
    public ZSLCacheManager mCacheManager = null; // 缓存
    // 关闭dialog
    public SHCenterDialog mQuitDialog;
    @BindView(R.id.back_lin)
    LinearLayout mBackLin;
    @BindView(R.id.base_top)
    RelativeLayout mTop;
    @BindViews({R.id.back, R.id.right_iv})
    List<ImageView> mAllImageViews;
    @BindViews({R.id.title, R.id.right_tv})
    List<TextView> mAllTextViews;

    @BindView(R.id.back_tv)
    TextView mBackTv;
    private String mBackWithText;// 返回文字
    @BindView(R.id.lin_left)
    LinearLayout mLeftLin;
    @BindView(R.id.textview_left)
    TextView mLeftTv;
    private String mLeftText;// 左上侧文字

    private String mTitle; // 当前标题名称
    private String mRightText = ""; // 右侧文字
    private int mBackImage; // 返回图标
    private int mImageId; // 右侧图标id
    LinearLayout mViewGroup; // 中转视图
    private Unbinder mButterKnifeBinder; // 中转视图view绑定

    /**
     * Shared manager the activity joins in onCreate and leaves in onDestroy.
     */
    public SHToFinishAllActivityManager mToFinishAll = SHToFinishAllActivityManager.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so the activity is tracked even if a later setup step throws.
        mToFinishAll.pushOneActivity(this);
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制为竖屏
        }
        getStatusBarColor();
        __initSystemBar(); // 初始化状态栏颜色
        // Calls the superclass directly because the overridden setContentView only adds children
        // to the container, and that container exists only after this frame is inflated.
        super.setContentView(R.layout.layout_base); // 第一步，设置中转视图
        mNetworkService = SHNetworkService.getInstance();
        mNetworkService.setParams(SHBaseUnProcessV2BackActivity.this, getClass().getName()); // 设置网络请求参数
        mCacheManager = ZSLCacheManager.getInstance();
        mSp = ZSLConnectSP.getInstance();
        mImageUtil = WZPImageLoaderManager.getInstance(); // 图片类
        // Until this assignment mViewGroup is null, so any setContentView call made before it is
        // silently ignored.
        mViewGroup = (LinearLayout) findViewById(R.id.base_container);
        // Subclasses normally call setContentView here, which is when ButterKnife binds and the
        // top bar is configured.
        initViews();
        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this); // 注册eventBus
        }
        initData();
        if (isToDownLoad()) { // 启动下载
            initOKGoDownLoad();
        }
    }

    protected void getStatusBarColor() {
    }

    /**
     * Each lookup resets the resources to a default Configuration, so a user font-scale setting is
     * replaced by the default scale of 1 in every string or dimension read through this activity.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * @param -title
     * @bief 改变title
     */
    public void changeTitle(String title) {
        mAllTextViews.get(0).setText(title);
    }

    /**
     * 设置导航条类型
     * @parame int type 类型
     * @parame drawableID 返回图标
     * @parame args[0] 标题名称
     * @parame args[1] 右侧文字
     */
    public void setActivityType(int type, int drawableID, String... args) {
        mType = type;
        // With no varargs the title becomes an empty string rather than null.
        mTitle = args.length > 0 ? args[0] : ""; // 默认为标题文字
        mBackImage = drawableID; // 返回图
        // Only type THREE reads args[1]; for any other type mRightText keeps its earlier value,
        // which is empty unless set before.
        if (mType == ACTIVITY_TOP_TYPE_THREE) {
            mRightText = args.length > 1 ? args[1] : ""; // 默认为右侧文字
        }
    }

    /**
     * @bief 包含右侧图标
     * @parame drawableID[0] 返回图标, drawableID[1] 右侧图标
     */
    public void setActivityType(String arg, int... drawableID) {
        mType = ACTIVITY_TOP_TYPE_TWO;
        mTitle = arg; // 默认为标题文字
        mBackImage = drawableID[0]; // 返回图
        mImageId = drawableID[1]; // 右侧图标
    }

    /**
     * @param rightText
     * @bief 包含右测文字
     */
    public void setActivityType(String arg, String rightText, int... drawableID) {
        mType = ACTIVITY_TOP_TYPE_FOUR;
        mTitle = arg; // 默认为标题文字
        mRightText = rightText; // 右侧文字
        mBackImage = drawableID[0]; // 返回图
        mImageId = drawableID[1]; // 右侧图标
    }

    /**
     * 只想显示一个返回键，不需要其他操作
     * @parame int type 类型
     */
    public void setActivityType(int type) {
        mType = type;
    }

    /**
     * @see 设置xml 布局
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates with a null parent so the view gets its layout params from the container in the
        // overload below.
        setContentView(View.inflate(this, layoutResID, null));
    }

    /**
     * @bief 设置到中转视图
     */
    @Override
    public void setContentView(View view) {

        if (mViewGroup == null) {// 没有中转视图时不添加
            return;
        }
        // Each call appends one more child to the container; calling it twice stacks both layouts
        // vertically.
        mViewGroup.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding happens after the child is added, so views from the subclass layout can be
        // found; a second call replaces mButterKnifeBinder and loses the earlier binder.
        mButterKnifeBinder = ButterKnife.bind(SHBaseUnProcessV2BackActivity.this);
        __initBase();
    }

    /**
     * @bief 初始化返回title
     */
    private void __initBase() {
        // Uses the title stored by setActivityType, so that call has to come before setContentView
        // for the title to appear.
        mAllTextViews.get(0).setText(mTitle);
        // 设置类型
        __initTopView();
    }

    /**
     * @bief 类型参数处理
     */
    private void __initTopView() {
        ImageView back = mAllImageViews.get(0);
        // Index 0 of mAllImageViews is the back icon and index 1 is the right icon, following the
        // order of the ids in @BindViews.
        back.setImageResource(mBackImage);
        // Restores the back area in case updateLeftTextView hid it earlier.
        mBackLin.setVisibility(View.VISIBLE); // 显示非左上角文字
        switch (mType) {
            case ACTIVITY_TOP_TYPE_ONE:
                // Type ONE hides the whole bar, so the title and icons set above stay invisible.
                mTop.setVisibility(View.GONE);
                break;
            case ACTIVITY_TOP_TYPE_TWO:
                ImageView iv = mAllImageViews.get(1); // 右侧图标
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(mImageId);
                mAllTextViews.get(1).setVisibility(View.GONE); // 关闭右侧文字
                break;
            case ACTIVITY_TOP_TYPE_THREE: // 包含文字消息
                mAllImageViews.get(1).setVisibility(View.GONE); // 关闭右侧图标
                TextView tv = mAllTextViews.get(1);
                tv.setVisibility(View.VISIBLE);
                tv.setText(mRightText);
                break;
            case ACTIVITY_TOP_TYPE_FOUR: // 图标文字都有
                ImageView rightIv = mAllImageViews.get(1); // 右侧图标
                rightIv.setVisibility(View.VISIBLE);
                rightIv.setImageResource(mImageId);
                mAllImageViews.get(1).setVisibility(View.VISIBLE); // 显示右侧图标
                TextView tv2 = mAllTextViews.get(1);
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(mRightText);
                break;
        }
    }

    /**
     * 改变字体颜色
     * @param colorId
     */
    public void changTitleColor(int colorId) {
        // The value goes straight to setTextColor, so it must be a resolved color, unlike
        // changTopBackgroundColor, which turns a resource id into a color.
        mAllTextViews.get(0).setTextColor(colorId);
    }

    /**
     * 改变头部背景色
     * @param colorId
     */
    public void changTopBackgroundColor(int colorId) {
        mTop.setBackgroundColor(ContextCompat.getColor(this,colorId));
    }

    /**
     * 隐藏右侧文字
     */
    public void setRightViewGone() {
        mAllTextViews.get(1).setVisibility(View.GONE);
    }

    @OnClick({R.id.back_lin, R.id.right_iv, R.id.right_tv, R.id.lin_left})
    public void onProcessViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_lin:// 点击头部左上角
                leftFinish();
                break;
            case R.id.right_iv:
                processRightImageViewClick();
                break;
            case R.id.right_tv:
                processRightTextViewClick(mAllTextViews.get(1));
                break;
            case R.id.lin_left:// 头部左上角
                processLeftTextViewClick(mLeftTv);
                break;
        }
    }

    /**
     * Empty by default, and both the top-left area and the hardware back key call it, so pressing
     * back does nothing unless a subclass overrides this.
     */
    public void leftFinish() {
    }

    /**
     * 退出弹框提示
     * @return
     */
    public String[] getFinishDialogParams() {
        // Index 0 is the dialog title and index 1 is the confirm-button text; subclasses override
        // this to fill them in.
        String[] params = {"提示", ""};
        return params;
    }

    /**
     * 展示退出弹框
     */
    public void showFinishTipDialog() {
        String[] params = getFinishDialogParams();
        // The dialog is built once, so params from getFinishDialogParams are applied only on the
        // first call; later calls show the same texts.
        if (mQuitDialog == null) {
            mQuitDialog = new SHCenterDialog(R.layout.dialog_tip, this);
            TextView cancle = (TextView) mQuitDialog.findViewById(R.id.cancle_tip);
            TextView entify = (TextView) mQuitDialog.findViewById(R.id.finish_tip);
            TextView title = (TextView) mQuitDialog.findViewById(R.id.edit_add_group_name);
            title.setText(params[0]);
            // Both buttons report to this activity's View.OnClickListener, so the subclass's
            // onClick must check the clicked ids.
            cancle.setOnClickListener(this);
            mQuitDialog.setCancelable(true);
            mQuitDialog.setCanceledOnTouchOutside(true);
            entify.setOnClickListener(this);
            entify.setText(params[1]);
        }
        mQuitDialog.show();
    }

    /**
     * @param view
     * @bief 点击左侧文字
     */
    protected void processLeftTextViewClick(TextView view) {

    }

    /**
     * @param -view
     * @bief 点击右侧文字
     */
    protected void processRightTextViewClick(TextView view) {

    }

    /**
     * @bief 点击右侧图标
     */
    public void processRightImageViewClick() {
    }

    public void enterActivity(Bundle bundle, Class<?> className) {
        Intent intent = new Intent(SHBaseUnProcessV2BackActivity.this, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void enterActivityWithAnim(Bundle bundle, Class<?> className) {
        Intent intent = new Intent(SHBaseUnProcessV2BackActivity.this, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Passing 0 as the exit animation leaves the current page without its own transition.
        overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * @bief 更新左侧文字
     * @parame leftTxt 左侧文字
     * @parame rightText 右侧文字
     */
    public void updateLeftTextView(String leftTxt, String rightText) {
        // Switches the top-left corner from the back area to the text area; updateAllTextView
        // switches it back, and both also set the right text.
        mBackLin.setVisibility(View.GONE);
        mLeftLin.setVisibility(View.VISIBLE);
        mLeftTv.setText(leftTxt);
        TextView tv = mAllTextViews.get(1);
        tv.setText(rightText);
    }

    public void updateAllTextView(String rightText) {
        mBackLin.setVisibility(View.VISIBLE);
        mLeftLin.setVisibility(View.GONE);
        TextView tv = mAllTextViews.get(1);
        tv.setText(rightText);
    }

    /**
     * 更新返回文字
     * @param rightText
     */
    public void updateBackTextView(String rightText) {
        // Does nothing if views are not yet bound, for example before setContentView has run.
        if (mBackTv != null) {
            mBackTv.setText(rightText);
        }
    }

    /**
     * @bief 配置状态栏颜色
     */
    private void __initSystemBar() {
        SHSystemBarTintManager tintManager = new SHSystemBarTintManager(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 设置状态栏透明
            setTranslucentStatus(true);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(mStuatusBarBg);
        }
        // 状态栏图标使用深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Vendor-specific light-mode calls that follow the standard light status-bar flag set
        // above.
        tintManager.MIUISetStatusBarLightMode(getWindow(), false);
        tintManager.FlymeSetStatusBarLightMode(getWindow(), true);
    }

    /**
     * @see 设置透视状态
     * @parame on ture 透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit, so the other window flags are kept.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * @see 接触绑定ButterKnife
     * @see 注销EventBus
     */
    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with the class name, the same string given to
        // mNetworkService.setParams in onCreate.
        OkGo.getInstance().cancelTag(getClass().getName());
        // mOkDownLoad is set only when isToDownLoad returned true, so it is null otherwise.
        if (mOkDownLoad != null) {
            mOkDownLoad.removeOnAllTaskEndListener(this);
        }
        // Relies on setContentView having run, because mButterKnifeBinder is assigned only there.
        mButterKnifeBinder.unbind(); // 注销
        // Must return the same answer as it did in onCreate, so that registration and
        // unregistration stay paired.
        if (isRegisterEventBus())
            WZPEventBusUil.unregister(this);
        mToFinishAll.removeOneActivity(this);
    }


    /**
     * @bief 是否注册eventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * @param event
     * @see 页面接收到eventBus处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent event) {
        // Null events are dropped before the hook runs.
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * 粘性事件接收
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(WZPEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    /**
     * @param event
     * @see 实现接收
     */
    protected void receiveEvent(WZPEvent event) {
    }

    /**
     * @param event
     * @see 实现接受
     */
    protected void receiveStickyEvent(WZPEvent event) {

    }

    /**
     * @see 友盟页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics: each onResume is paired with the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the system never finishes the activity by itself; closing is
        // left to leftFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leftFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);// 通过调用父类的onKeyDown方法获得系统的默认处理
    }

    /********************** 是否启动后台启动更新 *****************************/

    public OkDownload mOkDownLoad;

    /**
     * 是否启动后台更新
     * @return
     */
    public boolean isToDownLoad() {
        return false;
    }

    public void initOKGoDownLoad() {
        mOkDownLoad = OkDownload.getInstance();
        //设置下载保存的文件夹，必须设置
        String folder = android.os.Environment.getExternalStorageDirectory().getPath() + "/" + "公务通"+ "/";
        mOkDownLoad.setFolder(folder);
        //设置同时下载的任务数
        mOkDownLoad.getThreadPool().setCorePoolSize(3);
        //设置全部任务结束的监听
        mOkDownLoad.addOnAllTaskEndListener(this);
    }

    @Override
    public void onAllTaskEnd() {
        // 所有的下载任务都执行完了
    }
}
