/*
 * Connects DeviceFragment to its inflated layout. The constructor looks up the toolbar title and
 * the login-prompt layout by id into the fragment's fields, and it routes login-button clicks
 * through a debouncing listener to onViewClick. unbind clears those fields and the listener, and a
 * second call throws IllegalStateException.
 */
package com.welravia.surfingscene.mvp.ui.fragment.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  private View loginBtnView;

  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, and the message names the
    // field.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.device_unlogin_lay = Utils.findRequiredViewAsType(source, R.id.device_unlogin_lay, "field 'device_unlogin_lay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClick'");
    loginBtnView = view;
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
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbarTitleTv = null;
    target.device_unlogin_lay = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
