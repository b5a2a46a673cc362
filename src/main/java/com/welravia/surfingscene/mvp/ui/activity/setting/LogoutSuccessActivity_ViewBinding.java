/*
 * Binds successBack from the layout and routes its debounced clicks to onViewClick. unbind
 * detaches the field and the listener, and may be called once.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class LogoutSuccessActivity_ViewBinding implements Unbinder {
  private LogoutSuccessActivity target;

  private View successBackView;

  @UiThread
  public LogoutSuccessActivity_ViewBinding(final LogoutSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.successBack, "field 'successBack' and method 'onViewClick'");
    target.successBack = Utils.castView(view, R.id.successBack, "field 'successBack'", ImageView.class);
    // Held here so unbind can clear the listener even after the activity's field is nulled.
    successBackView = view;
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
    LogoutSuccessActivity target = this.target;
    // A cleared target marks that unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successBack = null;

    successBackView.setOnClickListener(null);
    successBackView = null;
  }
}
