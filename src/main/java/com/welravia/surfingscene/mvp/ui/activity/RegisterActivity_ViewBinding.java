/*
 * Connects RegisterActivity to its inflated layout. The constructor finds each required view in
 * source, stores it in the activity's fields, and sends clicks on the back, get-code and register
 * views to onViewClick through debouncing listeners. It keeps its own references to the three
 * clickable views so that unbind can detach their listeners. unbind may run only once, after which
 * target is null.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View imgLeftView;
  private View getCodeView;
  private View registerBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.mPhonenumET = Utils.findRequiredViewAsType(source, R.id.register_phonenum_et, "field 'mPhonenumET'", EditText.class);
    target.mCodeET = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'mCodeET'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'mPasswordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'mGetCodeTV' and method 'onViewClick'");
    target.mGetCodeTV = Utils.castView(view, R.id.get_code_tv, "field 'mGetCodeTV'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The register button only routes clicks, so it is stored here but never in a field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClick'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.mPhonenumET = null;
    target.mCodeET = null;
    target.mPasswordET = null;
    target.mGetCodeTV = null;

    // Removing the listeners drops their captured reference to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
