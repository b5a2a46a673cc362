/*
 * Connects AgriComDetailActivity's annotated fields to views found under a given root view and
 * routes clicks on img_left to the activity's onClick. unbind undoes both, and it can run only
 * once per binding.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.baselibrary.widget.textview.TextViewExpandableAnimation;
import com.welravia.surfingscene.R;

public class AgriComDetailActivity_ViewBinding implements Unbinder {
  private AgriComDetailActivity target;

  private View viewImgLeft;

  @UiThread
  public AgriComDetailActivity_ViewBinding(final AgriComDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and its message names both the field
    // and the method; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    // Kept so that unbind can detach the click listener without looking the view up again.
    viewImgLeft = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts after each click, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each remaining lookup is required and type-checked in one call, failing with the field name
    // if the id is absent or the view has another type.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextViewExpandableAnimation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriComDetailActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbar = null;
    target.comName = null;
    target.tvExpand = null;

    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
