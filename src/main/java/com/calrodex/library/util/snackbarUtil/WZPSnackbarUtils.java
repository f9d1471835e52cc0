/*
 * Shows a short Toast from the anchor view's context, moving the work to the main thread when
 * called from elsewhere.
 */
package com.calrodex.library.util.snackbarUtil;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * 功能描述：底部短提示
 *   没有 design 库，用 Toast（LENGTH_SHORT）显示提示文字；
 *   在子线程里调用时切换到主线程再显示。
 */
public class WZPSnackbarUtils {

    /**
     * 显示提示
     *
     * @param anchor 提示所属的View（用它的Context）
     * @param msg    提示文字
     */
    public static void showSnackbar(final View anchor, final String msg) {
        // Comparing loopers tells whether the caller is on the main thread; otherwise the toast is
        // posted to a main-thread Handler and shown later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            __show(anchor, msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    __show(anchor, msg);
                }
            });
        }
    }

    private static void __show(View anchor, String msg) {
        Toast.makeText(anchor.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
