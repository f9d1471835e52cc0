/*
 * Binds the area picker's list, header icon, header label and header row through ButterKnife
 * lookups on the given root. The header row calls onViewClickedOnclick on click. The parent
 * binding runs first when binding and last when unbinding. unbind may run only once; it clears the
 * four fields and detaches the header listener.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHSearchSelectCityActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHSearchSelectCityActivity target;

  /**
   * Kept so that unbind can remove the listener from the header row.
   */
  private View view2131231062;

  @UiThread
  public SHSearchSelectCityActivity_ViewBinding(SHSearchSelectCityActivity target) {
    // Searches the whole window's decor view, so each id must be present in the content already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHSearchSelectCityActivity_ViewBinding(final SHSearchSelectCityActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.contactLeftTag = Utils.findRequiredViewAsType(source, R.id.contact_left_tag, "field 'contactLeftTag'", ImageView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    // The header row is fetched once as a raw view, so the same object is cast into mLinSelect,
    // stored and given the debounced listener.
    view = Utils.findRequiredView(source, R.id.m_lin_select, "field 'mLinSelect' and method 'onViewClickedOnclick'");
    target.mLinSelect = Utils.castView(view, R.id.m_lin_select, "field 'mLinSelect'", RelativeLayout.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    SHSearchSelectCityActivity target = this.target;
    // Throws on a second call rather than clearing fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.contactLeftTag = null;
    target.contact = null;
    target.mLinSelect = null;

    view2131231062.setOnClickListener(null);
    view2131231062 = null;

    super.unbind();
  }
}
