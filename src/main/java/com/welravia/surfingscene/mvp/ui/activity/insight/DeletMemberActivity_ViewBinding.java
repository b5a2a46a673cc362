/*
 * Binds the eight view fields of DeletMemberActivity from its root view and clears them again.
 * Each id is looked up with findRequiredViewAsType, which fails with the quoted field name in its
 * message when a view is missing or of another type. nameEt is bound here as a TextView, matching
 * its field type. unbind nulls the stored target first, so a repeated call throws.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class DeletMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings already released.
   */
  private DeletMemberActivity target;

  @UiThread
  public DeletMemberActivity_ViewBinding(DeletMemberActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", TextView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", ImageView.class);
    target.deletFaceTv = Utils.findRequiredViewAsType(source, R.id.deletFaceTv, "field 'deletFaceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletMemberActivity target = this.target;
    // Stops a second unbind from running on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.tvRight = null;
    target.ivRight = null;
    target.commonToolbar = null;
    target.nameEt = null;
    target.headerIv = null;
    target.deletFaceTv = null;
  }
}
