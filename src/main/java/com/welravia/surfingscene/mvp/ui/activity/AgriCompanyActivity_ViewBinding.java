/*
 * Looks up the views of the AgriCompanyActivity layout by id, stores them in the activity's fields
 * and sends clicks on the back view to the activity's onClick. unbind undoes this and may run only
 * once. Each lookup throws with a message naming the field if the view is missing or has the wrong
 * type.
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

public class AgriCompanyActivity_ViewBinding implements Unbinder {
  private AgriCompanyActivity target;

  /**
   * Holds the back view so unbind can remove its click listener, because the activity's imgLeft
   * field is cleared before that step.
   */
  private View viewImgLeft;

  @UiThread
  public AgriCompanyActivity_ViewBinding(final AgriCompanyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    viewImgLeft = view;
    // A debouncing listener ignores further taps until the main thread has handled the previous
    // one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    AgriCompanyActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.keyEdit = null;
    target.mCommonTabLayout = null;
    target.eRecyclerView = null;
    target.smartRefresh = null;
    target.mCommonLoadingView = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep alive.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
