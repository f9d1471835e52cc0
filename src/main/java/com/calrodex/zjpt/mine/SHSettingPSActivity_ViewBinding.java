/*
 * Binds the password-change screen's three EditText fields (new password, repeated new password,
 * old password) onto the activity and routes clicks on the confirm view to the activity's
 * no-argument onViewClicked1 through a debouncing listener. The constructor runs the base binding
 * first and then fills the fields. unbind reverses this: it clears the fields and the click
 * listener, then lets the base class clean up its own part, and it may be called only once.
 */
package com.calrodex.zjpt.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;

public class SHSettingPSActivity_ViewBinding extends SHBaseActivity_ViewBinding {
    private SHSettingPSActivity target;

    private View mOkPsView;

    @UiThread
    public SHSettingPSActivity_ViewBinding(SHSettingPSActivity target) {
        // The activity's window decor view is the root that every later lookup searches.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHSettingPSActivity_ViewBinding(final SHSettingPSActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mNewPs = Utils.findRequiredViewAsType(source, R.id.m_new_ps, "field 'mNewPs'", EditText.class);
        target.mNewPs2 = Utils.findRequiredViewAsType(source, R.id.m_new_ps2, "field 'mNewPs2'", EditText.class);
        target.mOldPs = Utils.findRequiredViewAsType(source, R.id.m_old_ps, "field 'mOldPs'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m_ok_ps, "method 'onViewClicked1'");
        // The view is kept so that unbind can detach the listener after the field references are
        // gone.
        mOkPsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1();
            }
        });
    }

    @Override
    public void unbind() {
        SHSettingPSActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewPs = null;
        target.mNewPs2 = null;
        target.mOldPs = null;

        mOkPsView.setOnClickListener(null);
        mOkPsView = null;

        super.unbind();
    }
}
