/*
 * Dialog that sits against the bottom edge at full screen width and shows a given layout with a
 * given theme. Only the public constructor, which takes resId, runs __initDialog; the others are
 * private.
 */
package com.calrodex.library.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class SHBottomDialog extends Dialog {

    private SHBottomDialog(@NonNull Context context) {
        super(context);
    }

    private SHBottomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private SHBottomDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SHBottomDialog(int resId, Context context, int theme){
        super(context,theme);

        __initDialog(resId);
    }

    private void __initDialog(int resId){
        // The window feature has to be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(resId);

        Window window = this.getWindow();
        // Edits a copy of the window's layout attributes, which take effect only once set back on
        // the window.
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;


        window.setAttributes(wlp);

    }
}
