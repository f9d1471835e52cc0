package com.calrodex.enterprise.main;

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
 * Wires views from activity_qy_main into the activity's fields and tab click handlers. Any missing
 * id throws during construction.
 */
public class QYMainActivity_ViewBinding implements Unbinder {
    private QYMainActivity target;

    private View lyFirstView;
    private View lySecondView;
    private View lyThirdView;
    private View lyFourthView;

    @UiThread
    public QYMainActivity_ViewBinding(QYMainActivity target) {
        // Views are looked up under the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QYMainActivity_ViewBinding(final QYMainActivity target, View source) {
        this.target = target;

        View view;
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.m_number, "field 'mNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_first, "method 'bottomViewClick'");
        lyFirstView = view;
        // Debouncing drops further clicks until the reset posted by the first click has run. A
        // fast double tap therefore calls bottomViewClick only once.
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
        view = Utils.findRequiredView(source, R.id.ly_fourth, "method 'bottomViewClick'");
        lyFourthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomViewClick(p0);
            }
        });

        // The argument order fixes each list's indices 0..3, which bottomViewClick and
        // __changeFragment treat as tab positions.
        target.mLinerLayout = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.ly_first, "field 'mLinerLayout'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ly_second, "field 'mLinerLayout'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ly_third, "field 'mLinerLayout'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ly_fourth, "field 'mLinerLayout'", LinearLayout.class));
        target.mImageViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.img_bottom_first, "field 'mImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_bottom_second, "field 'mImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_bottom_third, "field 'mImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_bottom_fourth, "field 'mImageViews'", ImageView.class));
        target.mTextViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tx_bottom_first, "field 'mTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_bottom_second, "field 'mTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_bottom_third, "field 'mTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_bottom_fourth, "field 'mTextViews'", TextView.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        QYMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeat unbind fails fast with IllegalStateException
        // instead of touching released views.
        this.target = null;

        target.mNumber = null;
        target.mLinerLayout = null;
        target.mImageViews = null;
        target.mTextViews = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        lyFirstView.setOnClickListener(null);
        lyFirstView = null;
        lySecondView.setOnClickListener(null);
        lySecondView = null;
        lyThirdView.setOnClickListener(null);
        lyThirdView = null;
        lyFourthView.setOnClickListener(null);
        lyFourthView = null;
    }
}
