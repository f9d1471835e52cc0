/*
 * Inflates an empty-state layout into itself and turns two gestures into one refresh request: a
 * click on the m_onClick text, or a downward swipe over the lin_onClick container. Both paths call
 * the registered EmptyRefreshListener and do nothing while none is set. The touch handler keeps
 * the start and latest pointer positions in four fields across the events of one gesture.
 */
package com.hyphenate.easeui.widget;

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
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class SHEmptyView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;

    private ImageView imageView;


    private TextView m_onClick;
    private LinearLayout linearLayout;

    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;


    private EmptyRefreshListener mListener;

    public SHEmptyView(Context context) {
        super(context);
        this.mContext = context;
        __setConvertView();
    }

    public SHEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        __setConvertView();
    }

    public SHEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        __setConvertView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SHEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        __setConvertView();
    }

    /**
     * Reads mContext, so each constructor assigns it first; the layout is attached to this view,
     * and the returned root is searched for the child views.
     */
    private void __setConvertView(){
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View mView = mInflater.inflate(R.layout.layout_empty,this,true);

        imageView = (ImageView) mView.findViewById(R.id.imageView);

        m_onClick = (TextView) mView.findViewById(R.id.m_onClick);

        linearLayout = (LinearLayout) mView.findViewById(R.id.lin_onClick);

        m_onClick.setOnClickListener(this);
        linearLayout.setOnTouchListener(this);
    }

    public void setContent(int res,String resStr){
    }

    public void setContent(int res){
        imageView.setBackgroundResource(res);
    }

    public void setEmptyRefreshListener(EmptyRefreshListener listener){
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener!=null){
            mListener.emptyRefresh();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                // Resetting the current point to the start gives a tap without movement zero
                // displacement, so a tap never refreshes.
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                break;
            // The check uses the last MOVE position, not the UP event's own coordinates; for
            // example, down at y=100 with a last move at y=140 gives 40 and refreshes, while a
            // last move at y=120 gives 20 and does not.
            case MotionEvent.ACTION_UP:
                // a downward swipe of more than 25px triggers a refresh
                if (mCurPosY-mPosY>0
                        && (Math.abs(mCurPosY-mPosY)>25)){
                    if (mListener!=null){
                        mListener.emptyRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                break;
        }
        // Returning true for every action, DOWN included, keeps the later MOVE and UP events of
        // the gesture coming to this handler.
        return true;
    }

    //不需要点击屏幕刷新数据
    public void setShowOnClick(boolean isShowOnClick){
        // True hides the click target; false leaves its visibility as it is.
        if (isShowOnClick){
            m_onClick.setVisibility(GONE);
        }
    }

    public interface EmptyRefreshListener{
        void emptyRefresh();
    }

}
