/*
 * Binds seven views of InsightSettingActivity's layout by id into its package-visible fields and
 * clears them again on unbind. It attaches no click listeners, so the activity sets its own on
 * these fields, which requires this binding to have run first.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class InsightSettingActivity_ViewBinding implements Unbinder {
  private InsightSettingActivity target;

  @UiThread
  public InsightSettingActivity_ViewBinding(InsightSettingActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with a message naming the field. All
    // seven ids, including pushView and ivRight, must therefore exist in the layout.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.faceView = Utils.findRequiredViewAsType(source, R.id.faceView, "field 'faceView'", RelativeLayout.class);
    target.pushView = Utils.findRequiredViewAsType(source, R.id.pushView, "field 'pushView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightSettingActivity target = this.target;
    // A second unbind throws because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.tvRight = null;
    target.ivRight = null;
    target.commonToolbar = null;
    target.faceView = null;
    target.pushView = null;
  }
}
