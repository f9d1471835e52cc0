/*
 * Binds the job search screen's views into fields of SHJobSearchActivity and routes its clickable
 * views to two handlers. The delete icon and back_finish call processCurrentView. The five filter
 * and address TextViews call onViewClicked1. Both handlers receive the clicked view, so one
 * handler can serve several views. The base binding runs first, and each lookup is required, so a
 * missing id or wrong view type throws during construction. The binding keeps its own reference to
 * each clickable view so unbind can detach listeners after nulling the activity's fields. A second
 * unbind throws.
 */
package com.calrodex.zjpt.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHJobSearchActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  private SHJobSearchActivity target;

  /**
   * Seven clickable views each keep a reference here. unbind uses them to clear listeners,
   * including back_finish, which has no field on the activity.
   */
  private View mDeleteView;

  private View mShowAllView;

  private View mShowZhiweiView;

  private View mShowMoneyFanweiView;

  private View mShowMoreView;

  private View mAddressView;

  private View mBackFinishView;

  @UiThread
  public SHJobSearchActivity_ViewBinding(SHJobSearchActivity target) {
    // Searches the whole window content, so the layout must be set before construction or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHJobSearchActivity_ViewBinding(final SHJobSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup message names both the field and the handler, so an error shows every use of the
    // missing view.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through; delete and back_finish share processCurrentView, which
        // tells them apart by this argument.
        target.processCurrentView(p0);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    // The recycler view is found by id swipe_target, not by a recycler-specific id.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    // show_all, show_zhiwei, show_money_fanwei, show_more and m_address all use this same pattern:
    // a field, a saved view and a listener calling onViewClicked1 with the clicked view.
    view = Utils.findRequiredView(source, R.id.show_all, "field 'showAll' and method 'onViewClicked1'");
    target.showAll = Utils.castView(view, R.id.show_all, "field 'showAll'", TextView.class);
    mShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_zhiwei, "field 'showZhiwei' and method 'onViewClicked1'");
    target.showZhiwei = Utils.castView(view, R.id.show_zhiwei, "field 'showZhiwei'", TextView.class);
    mShowZhiweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_money_fanwei, "field 'showMoneyFanwei' and method 'onViewClicked1'");
    target.showMoneyFanwei = Utils.castView(view, R.id.show_money_fanwei, "field 'showMoneyFanwei'", TextView.class);
    mShowMoneyFanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_more, "field 'showMore' and method 'onViewClicked1'");
    target.showMore = Utils.castView(view, R.id.show_more, "field 'showMore'", TextView.class);
    mShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_address, "field 'mAddress' and method 'onViewClicked1'");
    target.mAddress = Utils.castView(view, R.id.m_address, "field 'mAddress'", TextView.class);
    mAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'mRlFilter'", LinearLayout.class);
    // findRequiredView without a type does no cast, so mLineView is a plain View of any subclass.
    target.mLineView = Utils.findRequiredView(source, R.id.targetView, "field 'mLineView'");
    // back_finish is looked up only for its handler, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
    mBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHJobSearchActivity target = this.target;
    // The first unbind nulls target, so a repeat call fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.nodate = null;
    target.showAll = null;
    target.showZhiwei = null;
    target.showMoneyFanwei = null;
    target.showMore = null;
    target.mAddress = null;
    target.mRlFilter = null;
    target.mLineView = null;

    // Listeners are detached only after the fields are nulled; each removal drops an anonymous
    // listener that holds the activity through target.
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mShowAllView.setOnClickListener(null);
    mShowAllView = null;
    mShowZhiweiView.setOnClickListener(null);
    mShowZhiweiView = null;
    mShowMoneyFanweiView.setOnClickListener(null);
    mShowMoneyFanweiView = null;
    mShowMoreView.setOnClickListener(null);
    mShowMoreView = null;
    mAddressView.setOnClickListener(null);
    mAddressView = null;
    mBackFinishView.setOnClickListener(null);
    mBackFinishView = null;

    // The base binding clears its own views last, the reverse of the constructor's order.
    super.unbind();
  }
}
