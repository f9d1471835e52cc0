package com.calrodex.library.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calrodex.library.R;

/**
 * Dialog that shows a layout resource in one of two styles chosen by mIsRound. When it is false,
 * the dialog uses a drawable background and closes on an outside touch; when true, it uses
 * CenterDialogStyle, ignores outside touches and has no dimmed backdrop. Only the constructors
 * that take resId build the content, and mContext is set only by the others.
 */
public class SHCenterDialog extends Dialog {
	private Context mContext;
	private boolean mIsRound = false;

	public SHCenterDialog(int resId, Context context) {
		super(context);
		__initDialog(resId);
	}

	public SHCenterDialog(int resId, Context context, boolean isRound) {
		super(context,R.style.CenterDialogStyle);
		// mIsRound must be set before __initDialog, which reads it.
		this.mIsRound = isRound;
		__initDialog(resId);
	}

	private SHCenterDialog(@NonNull Context context) {
		super(context);
		this.mContext = context;
	}

	public SHCenterDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		this.mContext = context;
	}

	private SHCenterDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener
			cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}

	private void __initDialog(int resId) {
		// Has to come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(resId);

		Window window = this.

		getWindow();
		if (!mIsRound) {
			this.setCanceledOnTouchOutside(true);
			window.setBackgroundDrawableResource(R.drawable.dialog_bg_circle);
		} else {
			this.setCanceledOnTouchOutside(false);
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	public void hideSystemUI(View view) {
		// The immersive sticky flag exists from API 19, so older versions leave the view as it is.
		if (Build.VERSION.SDK_INT >= 19) {
			view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
}
