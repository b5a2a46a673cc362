/*
 * Wires the device-search screen's views from a layout root into fields of SearchDeviceActivity,
 * and sends clicks on the return and cancel buttons to its onViewClick. The constructor looks up
 * each view once and keeps the two clickable views, so that unbind can later detach their
 * listeners. unbind may run only once after construction, because a second call finds target null
 * and throws.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.widget.SideBar;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a repeated unbind is detected.
   */
  private SearchDeviceActivity target;

  /**
   * Kept only for unbind: the anonymous listener captures the activity, so leaving it attached
   * would keep the activity reachable from this view.
   */
  private View viewBtnSearchReturn;

  private View viewBtnSearchCancle;

  @UiThread
  public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, which names both the field and the method, if
    // the id is missing from the layout. A renamed id therefore fails here rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.btn_search_return, "field 'mBackBtn' and method 'onViewClick'");
    target.mBackBtn = Utils.castView(view, R.id.btn_search_return, "field 'mBackBtn'", TextView.class);
    viewBtnSearchReturn = view;
    // The debouncing listener filters out rapid repeat taps. Both buttons share onViewClick, which
    // has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.device_search_ed = Utils.findRequiredViewAsType(source, R.id.device_search_edit, "field 'device_search_ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_cancle, "field 'btn_search_cancle' and method 'onViewClick'");
    target.btn_search_cancle = Utils.castView(view, R.id.btn_search_cancle, "field 'btn_search_cancle'", TextView.class);
    viewBtnSearchCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.device_list_lv, "field 'sortListView'", ListView.class);
    target.mNoDataLay = Utils.findRequiredViewAsType(source, R.id.no_search_result, "field 'mNoDataLay'", LinearLayout.class);
    target.mNoDataTV = Utils.findRequiredViewAsType(source, R.id.default_no_data_txt, "field 'mNoDataTV'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.device_search_ed = null;
    target.btn_search_cancle = null;
    target.sortListView = null;
    target.mNoDataLay = null;
    target.mNoDataTV = null;
    target.sideBar = null;
    target.dialog = null;

    // Listeners come off through the saved view references, because target's fields were already
    // nulled above.
    viewBtnSearchReturn.setOnClickListener(null);
    viewBtnSearchReturn = null;
    viewBtnSearchCancle.setOnClickListener(null);
    viewBtnSearchCancle = null;
  }
}
