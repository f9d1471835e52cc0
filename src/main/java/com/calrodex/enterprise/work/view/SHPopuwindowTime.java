/*
 * A full-width popup that collects a start and end date for a search filter. Tapping either date
 * field opens a bottom wheel dialog (ZSLAnyDateDialogUtil in any-date mode) and writes the chosen
 * string back into that field; reset clears both fields, and confirm checks the pair, hands both
 * strings to the TimeSelectListener, then closes the popup. Showing plays an enter animation on
 * the root layout. Dismissing plays an exit animation first, closes the window only when that
 * animation ends, and uses mIsDismiss to block re-entry in the meantime.
 */
package com.calrodex.enterprise.work.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrodex.library.util.ZSLDateUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.library.view.SHBottomDialog;
import com.calrodex.zjpt.R;

import java.util.Date;

public class SHPopuwindowTime extends PopupWindow implements View.OnClickListener
{

	/**
	 * True while the exit animation is running, so repeated dismiss() calls are ignored;
	 * onAnimationEnd and both show methods set it back to false.
	 */
	private boolean mIsDismiss = false;
	private Animation mAnimationIn;
	private Animation mAnimationOut;
	private Context mContext;
	/**
	 * Only its measured height is used, in __getPopuHeight, to size the popup.
	 */
	private View mTargetView;
	private LinearLayout mRootView;  //弹出框根布局，即展示内容的主体布局
	private Activity mActivity;
	private TextView mStartTime;
	private TextView mEndTime;
	private View mPopuWindowView;
	private TimeSelectListener mListener;

	public SHPopuwindowTime(Context context , View view , Activity mActivity)
	{
		this.mContext = context;
		this.mTargetView = view;
		this.mActivity = mActivity;
		mPopuWindowView = View.inflate(context , R.layout.popuwindow_search_time , null);
		setContentView(mPopuWindowView);
		mPopuWindowView.findViewById(R.id.m_reset).setOnClickListener(this);
		mPopuWindowView.findViewById(R.id.m_entify).setOnClickListener(this);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// __getPopuHeight reads mTargetView and mActivity, so both fields must be assigned before
		// this call, as above.
		setHeight(__getPopuHeight());

		//设置动画
		setAnimationStyle(R.style.WindowStyle);
		// Focusable and outside-touchable together mean a tap outside the window calls the
		// overridden dismiss(), so the exit animation still runs.
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		// An alpha of 123 out of 255 gives a roughly half-transparent black backdrop.
		setBackgroundDrawable(new ColorDrawable(Color.argb(123 , 0 , 0 , 0)));
		mAnimationIn = AnimationUtils.loadAnimation(context , R.anim.photo_album_show);
		mAnimationOut = AnimationUtils.loadAnimation(context , R.anim.photo_album_dismiss);
		initView();
	}

	/**
	 * Measuring with 0,0 (unspecified specs) gives the target a height even before it has been
	 * laid out. The popup gets the screen height minus the target height, minus 70dp, minus the
	 * status bar. For example, a 1920px screen, a 150px target, a 210px dip2px result and a 72px
	 * status bar give 1920 − 150 − 210 − 72 = 1488px.
	 */
	private int __getPopuHeight()
	{
		mTargetView.measure(0 , 0);
		int mBottomHeight = mTargetView.getMeasuredHeight();
		int mStatusBarHeight = ZSLTools.getStatusBarHeight(mActivity);
		int dp70 = ZSLTools.dip2px(mContext , 70);
		int mScreenHeight = ZSLTools.getScreenSize(mContext)[1];
		int mPopuHeiht = mScreenHeight - mBottomHeight - dp70 - mStatusBarHeight;
		return mPopuHeiht;
	}

	private void initView()
	{
		mStartTime = (TextView)mPopuWindowView.findViewById(R.id.m_startTime);
		mStartTime.setOnClickListener(this);
		mEndTime = (TextView)mPopuWindowView.findViewById(R.id.m_endTime);
		mEndTime.setOnClickListener(this);
		mRootView = (LinearLayout)mPopuWindowView.findViewById(R.id.root_view);
	}

	public void showAtLocation(View parent , int gravity , int x , int y)
	{
		// The animation starts only after the window is shown, so mRootView is attached; clearing
		// mIsDismiss lets the next dismiss() run.
		super.showAtLocation(parent , gravity , x , y);
		mIsDismiss = false;
		mRootView.startAnimation(mAnimationIn);
	}

	public void showAsDropDown(View anchor , int xoff , int yoff , int gravity)
	{
		// Any exception from the platform show call is printed and swallowed, so the popup stays
		// hidden and the enter animation is skipped.
		try
		{
			super.showAsDropDown(anchor , xoff , yoff , gravity);
			mIsDismiss = false;
			mRootView.startAnimation(mAnimationIn);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void dismiss()
	{
		// A call that arrives during the exit animation stops here.
		if (mIsDismiss)
		{
			return;
		}
		mIsDismiss = true;
		mRootView.startAnimation(mAnimationOut);
		// mIsDismiss is already true, so this nested call returns at once; the window really
		// closes in onAnimationEnd below.
		dismiss();
		// The listener is set after startAnimation but still receives onAnimationEnd, because the
		// animation runs on later frames.
		mAnimationOut.setAnimationListener(new Animation.AnimationListener()
		{
			@Override public void onAnimationStart(Animation animation)
			{

			}

			@Override public void onAnimationEnd(Animation animation)
			{
				// Cleared before closing so that a later show and dismiss cycle works again.
				mIsDismiss = false;
				// On API 16 and below, the real close is posted to the next message-loop pass
				// through dismiss4Pop instead of running inside this callback.
				if (Build.VERSION.SDK_INT <= 16)
				{
					dismiss4Pop();
				}
				else
				{
					SHPopuwindowTime.super.dismiss();
				}
			}

			@Override public void onAnimationRepeat(Animation animation)
			{

			}
		});
	}

	private void dismiss4Pop()
	{
		new Handler().post(new Runnable()
		{
			@Override public void run()
			{
				SHPopuwindowTime.super.dismiss();
			}
		});
	}

	/**
	 * 修改TextView的drawable大小
	 *
	 * @param drawable
	 * @param index    0：left；1：top;2:right;3:bottom
	 */
	private void modifyTextViewDrawable(TextView v , Drawable drawable , int index)
	{
		// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set here to
		// its minimum size; any index other than 0–2 places the drawable at the bottom.
		drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
		if (index == 0)
		{
			v.setCompoundDrawables(drawable , null , null , null);
		}
		else if (index == 1)
		{
			v.setCompoundDrawables(null , drawable , null , null);
		}
		else if (index == 2)
		{
			v.setCompoundDrawables(null , null , drawable , null);
		}
		else
		{
			v.setCompoundDrawables(null , null , null , drawable);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.m_entify:
				// Both fields must be filled in; both messages are anchored to mStartTime.
				if (mStartTime.getText().toString().equals(""))
				{
					WZPSnackbarUtils.showSnackbar(mStartTime , "开始时间不能为空");
					return;
				}
				if (mEndTime.getText().toString().equals(""))
				{
					WZPSnackbarUtils.showSnackbar(mStartTime , "结束时间不能为空");
					return;
				}

				String sd = mStartTime.getText().toString();
				// Each string is turned into milliseconds; equal start and end times pass, and
				// only et < st is rejected.
				long st = ZSLDateUtil.parseString2Mill2(sd);
				String date = mEndTime.getText().toString();
				long et = ZSLDateUtil.parseString2Mill2(date);
				if (et - st < 0)
				{
					WZPSnackbarUtils.showSnackbar(mStartTime , "结束时间必须大于等于开始时间");
					return;
				}

				// mListener is used with no null check, so setOnTimeSelectListener must be called
				// before confirm can be tapped.
				mListener.checked(mStartTime.getText().toString() , mEndTime.getText().toString());
				dismiss();
				break;

			case R.id.m_reset:
				mStartTime.setText("");
				mEndTime.setText("");
				break;

			case R.id.m_startTime:
				// Type 2 lets the wheel offer any date, past or future.
				__showSelectTimeDialog(mStartTime , 2 , "开始时间");
				break;

			case R.id.m_endTime:
				__showSelectTimeDialog(mEndTime , 2 , "结束时间");
				break;

			default:
				break;
		}
	}

	private ZSLAnyDateDialogUtil mDateUtil = null;

	/**
	 * A fresh bottom dialog and helper are built on every tap. The field's current text, or
	 * today's date from format5Calendar when the field is empty, seeds the wheels, and onSubmit
	 * writes the chosen string straight into the given TextView.
	 */
	private void __showSelectTimeDialog(final TextView view , int type , String name)
	{
		SHBottomDialog dialog = new SHBottomDialog(R.layout.dialog_time_select_bottom , mContext , R.style.BottomDialogSyle);

		mDateUtil = new ZSLAnyDateDialogUtil(mContext , dialog , type , new ZSLAnyDateDialogUtil.IDialogClickListener()
		{
			@Override public void onSubmit(int position , String date)
			{
				view.setText(date);
			}
		});

		String dateStr = view.getText().toString();
		if (dateStr == null || dateStr.equals(""))
		{
			dateStr = ZSLTools.format5Calendar(new Date());
		}

		mDateUtil.initView(dateStr , 0 , name);
	}

	public void setOnTimeSelectListener(TimeSelectListener listener)
	{
		this.mListener = listener;
	}

	/**
	 * Receives the two strings exactly as shown in the fields, after validation.
	 */
	public interface TimeSelectListener
	{
		void checked(String startTime , String endTime);
	}
}
