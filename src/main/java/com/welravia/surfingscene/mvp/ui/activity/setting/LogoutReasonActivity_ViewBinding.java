/*
 * Connects LogoutReasonActivity's bound fields to views in its layout and sends clicks on the
 * commit view to onViewClick. unbind reverses this and may run only once.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class LogoutReasonActivity_ViewBinding implements Unbinder {
  private LogoutReasonActivity target;

  private View commitView;

  @UiThread
  public LogoutReasonActivity_ViewBinding(final LogoutReasonActivity target, View source) {
    this.target = target;

    View view;
    target.suggestEdit = Utils.findRequiredViewAsType(source, R.id.suggestEdit, "field 'suggestEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    // Kept separately so unbind can remove the listener after the activity's commit field has been
    // nulled.
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutReasonActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestEdit = null;
    target.commit = null;
    target.mListView = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
