/*
 * Connects AllHistoryVideoActivity's back button, toolbar title and two tab-label fields to views
 * in the inflated layout. Clicks on the back button and both labels are routed to the activity's
 * onViewClick. The three clickable views are kept here so unbind can remove their listeners.
 * unbind nulls the activity's four fields and may be called only once.
 */
package com.welravia.surfingscene.mvp.ui.activity.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class AllHistoryVideoActivity_ViewBinding implements Unbinder {
  private AllHistoryVideoActivity target;

  private View imgLeftView;

  private View tabSPView;

  private View tabJTView;

  @UiThread
  public AllHistoryVideoActivity_ViewBinding(final AllHistoryVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method so a missing view reports which
    // binding failed; findRequiredView fails rather than returning null.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    // Each listener only forwards to onViewClick, which tells the three views apart by id. The
    // debouncing base class drops further clicks until a re-enable message, posted after the
    // accepted click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The title view has no listener, so it is assigned directly and no reference is kept for
    // unbind.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tabSPTv, "field 'tabSPTv' and method 'onViewClick'");
    target.tabSPTv = Utils.castView(view, R.id.tabSPTv, "field 'tabSPTv'", TextView.class);
    tabSPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabJTTv, "field 'tabJTTv' and method 'onViewClick'");
    target.tabJTTv = Utils.castView(view, R.id.tabJTTv, "field 'tabJTTv'", TextView.class);
    tabJTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHistoryVideoActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.tabSPTv = null;
    target.tabJTTv = null;

    // Listeners are removed from the views kept by the constructor so those views no longer call
    // back into the released activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tabSPView.setOnClickListener(null);
    tabSPView = null;
    tabJTView.setOnClickListener(null);
    tabJTView = null;
  }
}
