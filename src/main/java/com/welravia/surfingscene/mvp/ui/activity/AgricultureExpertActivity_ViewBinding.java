/*
 * Connects AgricultureExpertActivity's bound view fields and its onClick handler to views found by
 * id under a source view, and disconnects them again. The constructor fills each field and puts a
 * debouncing click listener on the back button; unbind nulls those fields, removes the listener,
 * and may be called only once.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.baselibrary.widget.loading.CommonLoadingView;
import com.welravia.surfingscene.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgricultureExpertActivity_ViewBinding implements Unbinder {
  private AgricultureExpertActivity target;

  /**
   * Kept apart from target.imgLeft so unbind can still remove the click listener after it clears
   * the target's fields.
   */
  private View imgLeftView;

  @UiThread
  public AgricultureExpertActivity_ViewBinding(final AgricultureExpertActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string names the field
    // and method for the error message.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    // Debouncing ignores further clicks that arrive before the current one has been handled, then
    // forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.keyEdit = Utils.findRequiredViewAsType(source, R.id.keyEdit, "field 'keyEdit'", EditText.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.eRecyclerView = Utils.findRequiredViewAsType(source, R.id.eRecyclerView, "field 'eRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mCommonLoadingView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mCommonLoadingView'", CommonLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgricultureExpertActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.keyEdit = null;
    target.mCommonTabLayout = null;
    target.eRecyclerView = null;
    target.smartRefresh = null;
    target.mCommonLoadingView = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
