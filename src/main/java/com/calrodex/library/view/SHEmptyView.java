/*
 * Placeholder view for when there is nothing to list: it inflates layout_empty into itself and
 * lets the user ask for a refresh. EmptyRefreshListener.emptyRefresh runs on a tap of the
 * m_onClick text, or on a downward drag of more than 25 pixels on lin_onClick. All constructors
 * call __setConvertView, so the child views exist once construction ends.
 */
package com.calrodex.library.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.RTextView;
import com.calrodex.library.R;

public class SHEmptyView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
	private ImageView imageView;
	private RTextView m_onClick;
	private Context mContext;
	private EmptyRefreshListener mListener;
	private LinearLayout linearLayout;
	// 按下时触点位置
	private float mPosX;
	private float mPosY;
	// 当前触点位置
	private float mCurPosX;
	private float mCurPosY;

	public SHEmptyView(Context context) {
		super(context);
		mContext = context;
		__setConvertView();
	}

	public SHEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		__setConvertView();
	}

	public SHEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		__setConvertView();
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public SHEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		__setConvertView();
	}

	private void __setConvertView() {
		// With attachToRoot true, the layout is added as children of this view, and the returned
		// view is this view itself.
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, this, true);
		imageView = view.findViewById(R.id.imageView);
		m_onClick = view.findViewById(R.id.m_onClick);
		linearLayout = view.findViewById(R.id.lin_onClick);
		m_onClick.setOnClickListener(this);
		linearLayout.setOnTouchListener(this);
	}

	public void setContent(int drawableRes, String text) {

	}

	public void setContent(int drawableRes) {
		imageView.setBackgroundResource(drawableRes);
	}

	public void setEmptyRefreshListener(EmptyRefreshListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View view) {
		if (mListener != null) {
			mListener.emptyRefresh();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:// 按下
				mPosX = event.getX();
				mPosY = event.getY();
				// The current position starts at the press point, so a press and release with no
				// move gives a drag of zero.
				mCurPosX = mPosX;
				mCurPosY = mPosY;
				break;
			case MotionEvent.ACTION_MOVE:// 移动
				mCurPosX = event.getX();
				mCurPosY = event.getY();

				break;
			case MotionEvent.ACTION_UP:// 抬起，向下滑动超过25则刷新
				// Only vertical travel counts. Pressing at y=100 and moving to y=130 gives 30 > 25
				// and a refresh, while y=120 or any upward drag gives none.
				if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
					if (mListener != null) {
						mListener.emptyRefresh();
					}
				}
				break;
			default:
				break;
		}
		// Returning true consumes every event, so the layout's own touch handling does not run.
		return true;
	}

	/**
	 * This can only hide the button; passing false leaves its visibility unchanged.
	 */
	public void setShowOnClick(boolean isShow) {
		if (isShow) {
			m_onClick.setVisibility(GONE);
		}
	}

	public interface EmptyRefreshListener {
		void emptyRefresh();
	}
}
