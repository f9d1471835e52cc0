/*
 * Splash screen base: onCreate locks portrait, hides the title and status bar, shows the start
 * layout, reads a stored flag and then calls the subclass init. The subclass calls
 * enterMainActivity, which picks the guide or main page from that flag, starts it after a delay
 * and finishes the splash.
 */
package com.calrodex.library.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calrodex.library.R;
import com.calrodex.library.util.ZSLSharedference;
import com.calrodex.library.util.ZSLTools;

/**
 * 功    能：启动页的父类
 *   例如：如果引导页不止一个时，
 *        跳转传入引导欲跳转的Activity
 *        如果只有一个的时候，
 *        就传入启动页跳转的Activity
 */
public abstract class SHStartBaseActivity extends Activity {

    public boolean mIsFirst = true;

    /**
     * 启动图
     */
    public ImageView mStartImage;

    public ZSLSharedference mSp = new ZSLSharedference();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏
        // requestWindowFeature has to run before setContentView, otherwise the platform throws
        // when the feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
        setContentView(R.layout.activity_start);

        mStartImage = (ImageView) findViewById(R.id.image);

        // The flag is read from preferences named after the app, under key isFirst, and defaults
        // to false when absent, so a fresh install reads false.
        mIsFirst = mSp.getBoolean(ZSLTools.getAppName(SHStartBaseActivity.this), "isFirst", false, SHStartBaseActivity.this);
        init();
    }

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * Left empty so the Back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
       //拦截按钮，屏蔽启动页按钮功能
    }

    /**
     * 进入引导页或者主页
     * 参数：
     * 1.int time---表示启动页停留的时间
     * 2.Bundle bundle--携带跳转数据
     * 3.Class<?> mainActivity--主页面的名字
     * 4.Class<?> guidePage--引导页的名字
     */
    public void enterMainActivity(int time, final Bundle bundle, final Class<?> mainActivity, final Class<?> guidePage) {

        final Intent intent;

        // A false flag, including one never stored, opens guidePage; true opens mainActivity.
        if (!mIsFirst) {
            intent = new Intent(SHStartBaseActivity.this, guidePage);
        } else {
            intent = new Intent(SHStartBaseActivity.this, mainActivity);
        }

        // The Handler binds to the calling thread's Looper; time is in milliseconds, so 2000 keeps
        // the splash for two seconds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                // Finishing removes the splash so Back from the next page does not return to it.
                finish();
            }
        }, time);
    }
}
