/*
 * EditText search box whose left search icon and hint are drawn centred while the box is unfocused
 * and empty. They return to the normal left-aligned position once the box gains focus or holds
 * text. Focus changes set mIsCenter, and onDraw shifts the canvas while it is set. Pressing Enter
 * hides the keyboard, drops focus and hands the trimmed text to KeybordListener, or calls onEmpty
 * when the input is blank.
 */
package com.calrodex.library.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calrodex.library.R;

@SuppressLint("AppCompatCustomView")
public class SHSearchView extends EditText implements View.OnFocusChangeListener {

    /**
     * Starts true so the first draw is centred; only onFocusChange changes it afterward.
     */
    private boolean mIsCenter = true;
    private boolean mIsSearched = false;
    private KeybordListener mListener;
    private Context mContext;

    public SHSearchView(Context context) {
        super(context);
        this.mContext = context;
        __init();
    }

    public SHSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        __init();
    }

    public SHSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        __init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SHSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        __init();
    }

    private void __init() {

        Drawable drawable = getResources().getDrawable(R.mipmap.search);
        // The icon bounds are a fixed 15 by 16 pixels, not scaled for density, and __translate
        // uses this width when centring.
        drawable.setBounds(0, 0, 15, 16);
        setCompoundDrawables(drawable, null, null, null);
        clearFocus();
        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            mIsCenter = false;
        } else if (!hasFocus && TextUtils.isEmpty(getText().toString())) {
            mIsCenter = true;
        } else {
            Log.i("你好", "=====555555555====" + hasFocus);
            mIsCenter = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mIsCenter) {
            super.onDraw(canvas);
        } else {
            // Index 0 of getCompoundDrawables is the left drawable set in __init.
            Drawable leftDrawable = getCompoundDrawables()[0];
            __translate(leftDrawable, canvas);
            // Because the canvas is translated before super.onDraw, the icon and the hint text
            // move together.
            super.onDraw(canvas);
        }
    }

    //得到drawableLeft居中时的位置坐标
    private void __translate(Drawable drawable, Canvas canvas) {

        //得到hint的長度
        float hintWidth = getPaint().measureText(this.getHint().toString());
        //得到drawablePadding長度
        float drawablePadding = this.getCompoundDrawablePadding();
        //得到Drawable的Width
        int drawableWidth = drawable.getBounds().width();
        //計算總和
        float contentWidth = hintWidth + drawablePadding + drawableWidth;
        //移動間距
        float X = this.getWidth() / 2 - contentWidth / 2 - this.getPaddingLeft();

        // Worked centring example: with view width 300, left padding 10, hint width 100, drawable
        // padding 5 and icon width 15, the content is 120 wide, so X = 150 - 60 - 10 = 80.
        if (drawable == getCompoundDrawables()[0]) {
            //水平移動 次參數 >0 则向右移动，  <0 则向左移动
            canvas.translate(X, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Enter is handled on key down, and the event is still passed to super.onKeyDown
        // afterward.
        if(keyCode==KeyEvent.KEYCODE_ENTER){
            hideKeybord();
            clearFocus();
            // Input made only of whitespace is empty after trim, so it goes to onEmpty.
            String arg=getText().toString().trim();
            if(arg!=null && !arg.equals("")){
                if(mListener!=null){
                    mListener.onClick(arg);
                }

            }else {
                if(mListener!=null){
                    mListener.onEmpty();
                }

            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 隐藏键盘
     */
    public void hideKeybord() {
        // The service is fetched from the context captured in the constructor.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
    }


    public void  setKeybordListener(KeybordListener listener){
        this.mListener=listener;
    }

    public interface KeybordListener{
        /**
         * Receives the trimmed, non-empty query when Enter is pressed.
         */
        public void onClick(String arg);

        /**
         * Called when Enter is pressed with blank input.
         */
        public void onEmpty();
    }
}
