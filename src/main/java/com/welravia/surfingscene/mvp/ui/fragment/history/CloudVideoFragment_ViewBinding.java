/*
 * Connects CloudVideoFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's field, and gives both date arrows a debouncing click listener
 * that forwards to onViewClick. unbind reverses this: it nulls the fragment fields, removes the
 * two listeners, and may run only once.
 */
package com.welravia.surfingscene.mvp.ui.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudVideoFragment_ViewBinding implements Unbinder {
  private CloudVideoFragment target;

  /**
   * The arrow views are also kept here, so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View beforeDayView;
  private View nextDayView;

  @UiThread
  public CloudVideoFragment_ViewBinding(final CloudVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_before_day, "field 'mBeforeDayIV' and method 'onViewClick'");
    target.mBeforeDayIV = Utils.castView(view, R.id.iv_before_day, "field 'mBeforeDayIV'", ImageView.class);
    beforeDayView = view;
    // A DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
    // move the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'mSelectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next_day, "field 'mNextDayIV' and method 'onViewClick'");
    target.mNextDayIV = Utils.castView(view, R.id.iv_next_day, "field 'mNextDayIV'", ImageView.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataLayout'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudVideoFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBeforeDayIV = null;
    target.mSelectedDate = null;
    target.mNextDayIV = null;
    target.mNoDataLayout = null;
    target.mSmartRefreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed through the stored views, since the fragment's own fields were cleared
    // above.
    beforeDayView.setOnClickListener(null);
    beforeDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
  }
}
