/*
 * Wires LogoutVerificationActivity's phone label, code button, next button and code field to its
 * layout. Clicks on both buttons go through debouncing listeners to the single onViewClick method,
 * which branches on the view id. unbind clears the four fields and both listeners.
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

public class LogoutVerificationActivity_ViewBinding implements Unbinder {
  private LogoutVerificationActivity target;

  private View codeBnView;

  private View sureNextView;

  @UiThread
  public LogoutVerificationActivity_ViewBinding(final LogoutVerificationActivity target,
      View source) {
    // Lookups fail at once if any id is missing from the layout, so every bound field is non-null
    // once construction finishes.
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.codeBn, "field 'codeBn' and method 'onViewClick'");
    target.codeBn = Utils.castView(view, R.id.codeBn, "field 'codeBn'", TextView.class);
    // Each clickable view is kept in its own field so unbind can remove its listener after the
    // activity fields are nulled.
    codeBnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureNext, "field 'sureNext' and method 'onViewClick'");
    target.sureNext = Utils.castView(view, R.id.sureNext, "field 'sureNext'", TextView.class);
    sureNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutVerificationActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.codeBn = null;
    target.sureNext = null;
    target.editCode = null;

    codeBnView.setOnClickListener(null);
    codeBnView = null;
    sureNextView.setOnClickListener(null);
    sureNextView = null;
  }
}
