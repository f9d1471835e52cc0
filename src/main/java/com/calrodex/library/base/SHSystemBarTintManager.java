package com.calrodex.library.base;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 功能描述：沉浸式状态栏管理
 *   1.在DecorView顶部放一个和状态栏一样高的View，用它的背景给状态栏"着色"
 *   2.MIUI、Flyme 两家ROM的状态栏深色图标模式（反射调用，其他ROM上静默失败）
 */
public class SHSystemBarTintManager {

    /**
     * 状态栏着色用的View，默认隐藏
     */
    private View mStatusBarTintView;

    public SHSystemBarTintManager(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();

        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, __getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        decorView.addView(mStatusBarTintView);
    }

    /**
     * 是否显示状态栏着色
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置状态栏着色的资源（颜色或者drawable的资源id）
     */
    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }

    /**
     * MIUI 设置状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标设置为深色
     * @return 成功执行返回true（非MIUI返回false）
     */
    public boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                Class<?> miuiLayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = miuiLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(null);
                Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags(value, mask)
                setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                result = true;
            } catch (Exception e) {
                // 不是MIUI，静默失败
            }
        }
        return result;
    }

    /**
     * Flyme 设置状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标设置为深色
     * @return 成功执行返回true（非Flyme返回false）
     */
    public boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                // 不是Flyme，静默失败
            }
        }
        return result;
    }

    /**
     * 系统状态栏的高度（px）
     */
    private int __getStatusBarHeight(Resources res) {
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
