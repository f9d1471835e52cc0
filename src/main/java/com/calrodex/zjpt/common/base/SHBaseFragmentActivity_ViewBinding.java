/*
 * Connects the base activity's annotated view fields and top-bar clicks to real views. The
 * constructor finds each required view under the given root and stores it in the activity's
 * fields, and it attaches debounced click listeners to the back area, the left text area and the
 * right icon and text, each of which calls onViewClicked. It also builds the two view lists in a
 * fixed order that the activity relies on by index. unbind clears all of these again and can be
 * called only once.
 */
package com.calrodex.zjpt.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;

public class SHBaseFragmentActivity_ViewBinding implements Unbinder {
    private SHBaseFragmentActivity target;

    private View mBackLinView;
    private View mLeftLinView;
    private View mRightIvView;
    private View mRightTvView;

    @UiThread
    public SHBaseFragmentActivity_ViewBinding(SHBaseFragmentActivity target) {
        // With no root given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHBaseFragmentActivity_ViewBinding(final SHBaseFragmentActivity target, View source) {
        this.target = target;

        // The required-view lookups throw when an ID is missing from the layout, so the base
        // layout must contain every one of these views.
        target.mTop = Utils.findRequiredViewAsType(source, R.id.base_top, "field 'mTop'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_lin, "field 'mBackLin' and method 'onViewClicked'");
        target.mBackLin = Utils.castView(view, R.id.back_lin, "field 'mBackLin'", LinearLayout.class);
        mBackLinView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
        // double tap on back does not run the finish path twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'mBackTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_left, "field 'mLeftLin' and method 'onViewClicked'");
        target.mLeftLin = Utils.castView(view, R.id.lin_left, "field 'mLeftLin'", LinearLayout.class);
        mLeftLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.textview_left, "field 'mLeftTv'", TextView.class);
        // The right icon is bound only for clicks here; its field access goes through
        // mAllImageViews at index 1.
        view = Utils.findRequiredView(source, R.id.right_iv, "method 'onViewClicked'");
        mRightIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
        mRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The order gives title at index 0 and right text at index 1; right_tv is the same view
        // that received a click listener above.
        target.mAllTextViews = Utils.listOf(
                Utils.<TextView>findRequiredViewAsType(source, R.id.title, "field 'mAllTextViews'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.right_tv, "field 'mAllTextViews'", TextView.class));
        target.mAllImageViews = Utils.listOf(
                Utils.<ImageView>findRequiredViewAsType(source, R.id.back, "field 'mAllImageViews'", ImageView.class),
                Utils.<ImageView>findRequiredViewAsType(source, R.id.right_iv, "field 'mAllImageViews'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SHBaseFragmentActivity target = this.target;
        // A null target means unbind has already run, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTop = null;
        target.mBackLin = null;
        target.mBackTv = null;
        target.mLeftLin = null;
        target.mLeftTv = null;
        target.mAllTextViews = null;
        target.mAllImageViews = null;

        // The click listeners are removed as well, so the views no longer hold the listeners, and
        // through them the activity.
        mBackLinView.setOnClickListener(null);
        mBackLinView = null;
        mLeftLinView.setOnClickListener(null);
        mLeftLinView = null;
        mRightIvView.setOnClickListener(null);
        mRightIvView = null;
        mRightTvView.setOnClickListener(null);
        mRightTvView = null;
    }
}
