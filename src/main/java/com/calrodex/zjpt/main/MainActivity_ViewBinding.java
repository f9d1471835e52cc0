package com.calrodex.zjpt.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;

/**
 * Wires views from activity_main into the activity's fields and tab click handlers. Any missing
 * id throws during construction.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View lyFirstView;
    private View lySecondView;
    private View lyThirdView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.m_number, "field 'mNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_first, "method 'bottomViewClick'");
        lyFirstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_second, "method 'bottomViewClick'");
        lySecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_third, "method 'bottomViewClick'");
        lyThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomViewClick(p0);
            }
        });

        // The argument order fixes each list's indices 0..2, which bottomViewClick and
        // __changeFragment treat as tab positions.
        target.mLinerLayout = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.ly_first, "field 'mLinerLayout'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ly_second, "field 'mLinerLayout'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ly_third, "field 'mLinerLayout'", LinearLayout.class));
        target.mImageViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.img_bottom_first, "field 'mImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_bottom_second, "field 'mImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_bottom_third, "field 'mImageViews'", ImageView.class));
        target.mTextViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tx_bottom_first, "field 'mTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_bottom_second, "field 'mTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_bottom_third, "field 'mTextViews'", TextView.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNumber = null;
        target.mLinerLayout = null;
        target.mImageViews = null;
        target.mTextViews = null;

        lyFirstView.setOnClickListener(null);
        lyFirstView = null;
        lySecondView.setOnClickListener(null);
        lySecondView = null;
        lyThirdView.setOnClickListener(null);
        lyThirdView = null;
    }
}
