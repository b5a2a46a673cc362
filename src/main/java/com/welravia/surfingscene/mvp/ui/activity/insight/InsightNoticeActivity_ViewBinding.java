/*
 * Wires the views of InsightNoticeActivity's layout into that activity's fields and later releases
 * them. The constructor looks up each view by id inside source and assigns it straight to the
 * activity's field. unbind clears those same fields and may run only once per binding object.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InsightNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity. It is null after the first unbind, which is how a
   * repeated call is detected.
   */
  private InsightNoticeActivity target;

  @UiThread
  public InsightNoticeActivity_ViewBinding(InsightNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, when source has no view with the id or
    // the view is not of the requested class. All eight ids must therefore be present in the
    // layout.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.defaultNoDataTxt = Utils.findRequiredViewAsType(source, R.id.default_no_data_txt, "field 'defaultNoDataTxt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightNoticeActivity target = this.target;
    // A second unbind call lands here because this.target was nulled on the first, so a double
    // release throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.tvRight = null;
    target.commonToolbar = null;
    target.defaultNoDataTxt = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNoDataLayout = null;
  }
}
