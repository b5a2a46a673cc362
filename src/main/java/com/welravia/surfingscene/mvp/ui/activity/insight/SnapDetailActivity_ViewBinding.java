/*
 * Connects SnapDetailActivity's annotated view fields to views found by id under a source view,
 * sends clicks on the back control to onViewClick, and undoes all of it in unbind.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class SnapDetailActivity_ViewBinding implements Unbinder {
  private SnapDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View imgLeftView;

  @UiThread
  public SnapDetailActivity_ViewBinding(final SnapDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; the message names both the field and the click method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    // The debouncing listener drops clicks arriving before the previous one is handled, so
    // onViewClick, which may start HomeMainActivity, runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapDetailActivity target = this.target;
    // A second unbind throws, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.tvRight = null;
    target.commonToolbar = null;
    // Leaves the activity's pager null, which updateCaptures checks before using the list.
    target.pager = null;
    target.nameTv = null;
    target.timeTv = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
