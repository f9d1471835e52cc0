/*
 * Connects the activity's top-bar fields and click handling to views found in a given root. The
 * constructor finds each required view, stores it in the target's fields, and attaches debounced
 * listeners that forward clicks to onProcessViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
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

public class SHBaseUnProcessV2BackActivity_ViewBinding implements Unbinder {
    private SHBaseUnProcessV2BackActivity target;

    /**
     * Views that have listeners attached are kept here so unbind can detach them after the
     * target's fields are cleared.
     */
    private View backLinView;
    private View leftLinView;
    private View rightIvView;
    private View rightTvView;

    @UiThread
    public SHBaseUnProcessV2BackActivity_ViewBinding(SHBaseUnProcessV2BackActivity target) {
        // Searches the whole window decor view, so views in the base frame and in the subclass
        // layout can all be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHBaseUnProcessV2BackActivity_ViewBinding(final SHBaseUnProcessV2BackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description string if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.base_top, "field 'mTop'");
        target.mTop = Utils.castView(view, R.id.base_top, "field 'mTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_lin, "field 'mBackLin' and method 'onProcessViewClicked'");
        target.mBackLin = Utils.castView(view, R.id.back_lin, "field 'mBackLin'", LinearLayout.class);
        backLinView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
        target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_left, "field 'mLeftLin' and method 'onProcessViewClicked'");
        target.mLeftLin = Utils.castView(view, R.id.lin_left, "field 'mLeftLin'", LinearLayout.class);
        leftLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_left, "field 'mLeftTv'");
        target.mLeftTv = Utils.castView(view, R.id.textview_left, "field 'mLeftTv'", TextView.class);
        // right_iv and right_tv get only click listeners here; they reach the activity's fields
        // through the lists built below.
        view = Utils.findRequiredView(source, R.id.right_iv, "method 'onProcessViewClicked'");
        rightIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'onProcessViewClicked'");
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProcessViewClicked(p0);
            }
        });
        // List order defines the indexes the activity uses: the title is 0 and right_tv is 1.
        target.mAllTextViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.title, "field 'mAllTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mAllTextViews'", TextView.class));
        // The back icon is index 0 and right_iv is index 1.
        target.mAllImageViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.back, "field 'mAllImageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'mAllImageViews'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SHBaseUnProcessV2BackActivity target = this.target;
        // Nulling target first means a second call throws instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTop = null;
        target.mBackLin = null;
        target.mBackTv = null;
        target.mLeftLin = null;
        target.mLeftTv = null;
        target.mAllTextViews = null;
        target.mAllImageViews = null;

        backLinView.setOnClickListener(null);
        backLinView = null;
        leftLinView.setOnClickListener(null);
        leftLinView = null;
        rightIvView.setOnClickListener(null);
        rightIvView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
