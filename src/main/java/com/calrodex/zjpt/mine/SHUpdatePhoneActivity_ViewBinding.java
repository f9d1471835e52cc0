/*
 * Binds the phone-change screen's views onto the activity's fields and wires clicks. The
 * code-request view and the confirm view both call the activity's onViewClicked1 with the clicked
 * view, through debouncing listeners, and the activity tells them apart by id. Each clickable view
 * is looked up once, cast into its typed field and also kept as a raw reference, so unbind can
 * detach its listener. unbind clears all six fields and both listeners before handing over to the
 * base binding.
 */
package com.calrodex.zjpt.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHUpdatePhoneActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHUpdatePhoneActivity target;

    private View mNewYzmView;
    private View mOkPsView;

    @UiThread
    public SHUpdatePhoneActivity_ViewBinding(SHUpdatePhoneActivity target) {
        // With no explicit root, lookups search the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHUpdatePhoneActivity_ViewBinding(final SHUpdatePhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mIphone = Utils.findRequiredViewAsType(source, R.id.m_iphone, "field 'mIphone'", TextView.class);
        target.mNewIpone = Utils.findRequiredViewAsType(source, R.id.m_new_ipone, "field 'mNewIpone'", EditText.class);
        target.mNewCode = Utils.findRequiredViewAsType(source, R.id.m_new_code, "field 'mNewCode'", EditText.class);
        // A single lookup serves both the typed field and the listener, and the description string
        // names both uses.
        view = Utils.findRequiredView(source, R.id.m_new_yzm, "field 'mNewYzm' and method 'onViewClicked1'");
        target.mNewYzm = Utils.castView(view, R.id.m_new_yzm, "field 'mNewYzm'", TextView.class);
        mNewYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the activity can switch on its id.
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_ok_ps, "field 'mOkPs' and method 'onViewClicked1'");
        target.mOkPs = Utils.castView(view, R.id.m_ok_ps, "field 'mOkPs'", RTextView.class);
        mOkPsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    }

    @Override
    public void unbind() {
        SHUpdatePhoneActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIphone = null;
        target.mNewIpone = null;
        target.mNewCode = null;
        target.mNewYzm = null;
        target.mOkPs = null;
        target.mContent = null;

        // The listeners are detached through the saved raw views, since the typed fields were
        // already cleared.
        mNewYzmView.setOnClickListener(null);
        mNewYzmView = null;
        mOkPsView.setOnClickListener(null);
        mOkPsView = null;

        super.unbind();
    }
}
