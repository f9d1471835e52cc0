/*
 * Binds the job search screen's layout views to fields of SHQYJobSearchActivity and connects five
 * clickable views to its handlers, then undoes all of it in unbind. The constructor looks up each
 * view by id under source; Utils.findRequiredView and findRequiredViewAsType throw if an id is
 * absent or the view has the wrong type. The five clickable views are kept in fields only so
 * unbind can detach their listeners. unbind works once: it clears the activity's fields, removes
 * the listeners, then lets the base class unbind its own views.
 */
package com.calrodex.enterprise.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrodex.library.refresh.recyclerviewRefresh.SwipeToLoadLayout;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.calrodex.library.refresh.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.calrodex.library.view.SHEmptyView;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity_ViewBinding;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public class SHQYJobSearchActivity_ViewBinding extends SHBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SHQYJobSearchActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's mDelete field is cleared
   * separately.
   */
  private View deleteView;
  private View backFinishView;
  private View showFbtimeView;
  private View showMoneyFanweiView;
  private View showMoreView;

  @UiThread
  public SHQYJobSearchActivity_ViewBinding(SHQYJobSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHQYJobSearchActivity_ViewBinding(final SHQYJobSearchActivity target, View source) {
    // The base class binds the views it declares before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The description string only ends up in the exception message if R.id.delete is missing.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'processCurrentView'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap calls processCurrentView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    target.mSearchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'mSearchTxt'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerview'", WZPWrapRecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mRefreshHeader'", WZPRefreshHeaderView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mLoadView'", WZPLoadMoreFooterView.class);
    target.nodate = Utils.findRequiredViewAsType(source, R.id.nodate, "field 'nodate'", SHEmptyView.class);
    target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'mRlFilter'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mLineView = Utils.findRequiredView(source, R.id.targetView, "field 'mLineView'");
    // The back button shares processCurrentView with mDelete, so that handler must tell the two
    // apart by the id of p0.
    view = Utils.findRequiredView(source, R.id.back_finish, "method 'processCurrentView'");
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processCurrentView(p0);
      }
    });
    // The three filter views that follow all call onViewClicked1, which receives the clicked view
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.show_fbtime, "method 'onViewClicked1'");
    showFbtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_money_fanwei, "method 'onViewClicked1'");
    showMoneyFanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_more, "method 'onViewClicked1'");
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SHQYJobSearchActivity target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mSearchTxt = null;
    target.mRecyclerview = null;
    target.mSwipeToLoadLayout = null;
    target.mRefreshHeader = null;
    target.mLoadView = null;
    target.nodate = null;
    target.mRlFilter = null;
    target.mLineView = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    deleteView.setOnClickListener(null);
    deleteView = null;
    backFinishView.setOnClickListener(null);
    backFinishView = null;
    showFbtimeView.setOnClickListener(null);
    showFbtimeView = null;
    showMoneyFanweiView.setOnClickListener(null);
    showMoneyFanweiView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;

    // The base class is unbound last, after this class has released its own fields.
    super.unbind();
  }
}
