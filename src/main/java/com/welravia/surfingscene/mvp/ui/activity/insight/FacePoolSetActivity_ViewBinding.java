/*
 * Binds the activity's annotated view fields to views found under a given root view, and clears
 * them again on unbind.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacePoolSetActivity_ViewBinding implements Unbinder {
  private FacePoolSetActivity target;

  /**
   * Every lookup is required: if an id is missing or the view has a different type, Utils throws
   * and names the field in its message.
   */
  @UiThread
  public FacePoolSetActivity_ViewBinding(FacePoolSetActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.addFaceTv = Utils.findRequiredViewAsType(source, R.id.addFaceTv, "field 'addFaceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacePoolSetActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so this binder no longer holds the activity; then each bound field on
    // the activity is set to null.
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.tvRight = null;
    target.ivRight = null;
    target.commonToolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.addFaceTv = null;
  }
}
