/*
 * Connects the activity's annotated fields to views found by ID in the source view and routes
 * clicks on the back arrow and the range label to onViewClick; unbind reverses each of these
 * steps.
 */
package com.welravia.surfingscene.mvp.ui.activity.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudVideoListActivity_ViewBinding implements Unbinder {
  private CloudVideoListActivity target;

  /**
   * Kept so unbind can detach the click listener from the img_left view; view2131297043 does the
   * same for tv_selected_date.
   */
  private View view2131296594;

  private View view2131297043;

  @UiThread
  public CloudVideoListActivity_ViewBinding(final CloudVideoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, so a removed or renamed view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    view2131296594 = view;
    // DebouncingOnClickListener drops a second click that arrives in the same burst, so a double
    // tap does not open the popup or finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_date, "field 'mSelectedDateTV' and method 'onViewClick'");
    target.mSelectedDateTV = Utils.castView(view, R.id.tv_selected_date, "field 'mSelectedDateTV'", TextView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataLayout'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudVideoListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.mSelectedDateTV = null;
    target.mNoDataLayout = null;
    target.mSmartRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are cleared so the views no longer hold a reference to the activity after
    // unbinding.
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
  }
}
