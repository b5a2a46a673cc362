/*
 * Binds ChangePwdActivity's toolbar views and both password EditTexts from a root view. Clicks on
 * img_left and btn_changepwd go to onViewClick through debouncing listeners. The two clickable
 * views are kept so unbind can remove their listeners after clearing the activity's fields, and a
 * second unbind throws IllegalStateException.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View viewImgLeft;

  private View viewChangePwd;

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    // initData reads both EditTexts straight away to set icons and touch listeners, so these must
    // be bound before it runs. A missing id throws here.
    target.mOldPasswordET = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mOldPasswordET'", EditText.class);
    target.mNewPasswordET = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mNewPasswordET'", EditText.class);
    // btn_changepwd has no field in the activity; only its click listener is attached, and it is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_changepwd, "method 'onViewClick'");
    viewChangePwd = view;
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
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail fast.
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.mOldPasswordET = null;
    target.mNewPasswordET = null;

    // Only the click listeners set here are removed; the touch listeners that initData set on the
    // EditTexts are left as they are.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
  }
}
