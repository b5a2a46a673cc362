/*
 * Connects DeviceListFragment to its inflated layout. The constructor looks up the keyword field,
 * search button, flat list, tree list and empty view by id into the fragment's fields. It sends
 * clicks on the keyword field and the search button through debouncing listeners to onViewClick.
 * unbind nulls those five fields and removes both listeners, and it throws IllegalStateException
 * if called again after the bindings are cleared.
 */
package com.welravia.surfingscene.mvp.ui.fragment.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.widget.EmptyView;
import com.welravia.surfingscene.widget.TopFixExpandableListView;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  private View searchKeyView;

  private View searchButtonView;

  @UiThread
  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    this.target = target;

    View view;
    // Views that have both a field and a click method are looked up once as View and kept for
    // unbind, then cast to the field's type; the cast throws if the layout holds a different
    // class.
    view = Utils.findRequiredView(source, R.id.search_key_et, "field 'mKeywordET' and method 'onViewClick'");
    target.mKeywordET = Utils.castView(view, R.id.search_key_et, "field 'mKeywordET'", EditText.class);
    searchKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seach_device, "field 'mSearchBtn' and method 'onViewClick'");
    target.mSearchBtn = Utils.castView(view, R.id.btn_seach_device, "field 'mSearchBtn'", Button.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Fields without click methods are found and cast in one step.
    target.mDeviceListView = Utils.findRequiredViewAsType(source, R.id.device_listview, "field 'mDeviceListView'", ListView.class);
    target.mTopFixExpandableListView = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'mTopFixExpandableListView'", TopFixExpandableListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeywordET = null;
    target.mSearchBtn = null;
    target.mDeviceListView = null;
    target.mTopFixExpandableListView = null;
    target.emptyView = null;

    // Listeners are removed through the saved views because the fragment's fields were already
    // nulled above.
    searchKeyView.setOnClickListener(null);
    searchKeyView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
