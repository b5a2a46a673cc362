/*
 * Connects the view fields of SearchAgriKnowActivity to views found under a source view and
 * forwards clicks on img_left and keyEdit to its onClick method. The constructor looks up each id
 * and casts the result to the field's type. unbind clears the fields and the two click listeners,
 * and it may run only once.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.baselibrary.widget.loading.CommonLoadingView;
import com.welravia.surfingscene.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAgriKnowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private SearchAgriKnowActivity target;

  /**
   * The two views that got click listeners are kept so unbind can remove those listeners again.
   */
  private View view2131296642;

  private View view2131296594;

  /**
   * findRequiredView throws when an id is absent from source; the description string passed with
   * each id names the field in that error.
   */
  @UiThread
  public SearchAgriKnowActivity_ViewBinding(final SearchAgriKnowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    view2131296642 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for fields that
    // have no click handler.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.keyEdit, "field 'keyEdit' and method 'onClick'");
    target.keyEdit = Utils.castView(view, R.id.keyEdit, "field 'keyEdit'", EditText.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotWordView = Utils.findRequiredViewAsType(source, R.id.hotWordView, "field 'hotWordView'", RecyclerView.class);
    target.knowView = Utils.findRequiredViewAsType(source, R.id.knowView, "field 'knowView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mCommonLoadingView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mCommonLoadingView'", CommonLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAgriKnowActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbar = null;
    target.keyEdit = null;
    target.hotWordView = null;
    target.knowView = null;
    target.smartRefresh = null;
    target.mCommonLoadingView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
