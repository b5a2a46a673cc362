/*
 * Looks up the AgriKnowDetActivity views by id and stores them in the activity's fields. Clicks on
 * the back view go to the activity's onClick, and unbind undoes everything once. Each required
 * lookup throws with a message naming the field if the view is missing or cannot be cast to the
 * field's type.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class AgriKnowDetActivity_ViewBinding implements Unbinder {
  private AgriKnowDetActivity target;

  /**
   * Holds the back view so unbind can still remove its listener after the activity's imgLeft field
   * has been cleared.
   */
  private View viewImgLeft;

  @UiThread
  public AgriKnowDetActivity_ViewBinding(final AgriKnowDetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    viewImgLeft = view;
    // The debouncing listener drops repeat taps until the main thread has handled the previous
    // one, so onClick runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.dianZanCount = Utils.findRequiredViewAsType(source, R.id.dianZanCount, "field 'dianZanCount'", TextView.class);
    target.dianZanLayout = Utils.findRequiredViewAsType(source, R.id.dianZanLayout, "field 'dianZanLayout'", LinearLayout.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
    target.collectLayout = Utils.findRequiredViewAsType(source, R.id.collectLayout, "field 'collectLayout'", LinearLayout.class);
    target.releseDate = Utils.findRequiredViewAsType(source, R.id.releseDate, "field 'releseDate'", TextView.class);
    target.playCount = Utils.findRequiredViewAsType(source, R.id.playCount, "field 'playCount'", TextView.class);
    // viewLine is declared as a plain View, so it needs only the lookup and no typed cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriKnowDetActivity target = this.target;
    // Binding may be cleared only once. After the first call target is null, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.dianZanCount = null;
    target.dianZanLayout = null;
    target.collect = null;
    target.collectLayout = null;
    target.releseDate = null;
    target.playCount = null;
    target.viewLine = null;
    target.content = null;

    // Detaching the listener breaks the view's reference to the anonymous class and, through it,
    // to the activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
