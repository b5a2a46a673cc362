/*
 * Connects PicturePreviewActivity's back button, toolbar title and InterceptViewPager fields to
 * views in the inflated layout, and routes back-button clicks to onViewClick. Only the back button
 * gets a listener, so only its view is kept for unbind. unbind clears that listener and nulls all
 * three fields, and calling it twice throws.
 */
package com.welravia.surfingscene.mvp.ui.activity.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.widget.InterceptViewPager;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  private View imgLeftView;

  @UiThread
  public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    // The pager is looked up and checked as InterceptViewPager, so the layout must use that class
    // under this id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.preview_viewpager, "field 'mViewPager'", InterceptViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.mViewPager = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
