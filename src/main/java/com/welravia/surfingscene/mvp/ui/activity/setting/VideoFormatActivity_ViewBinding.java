/*
 * Connects a VideoFormatActivity's layout views to that activity's fields. It also sends clicks on
 * the back button and on both definition options to the activity's onViewClick, and unbind undoes
 * all of this. The constructor looks up each required view in source, casts it to TextView, stores
 * it on the target, and keeps its own reference to every clickable view so unbind can detach the
 * listener later. unbind works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;

public class VideoFormatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A non-null value means the bindings are still live.
   */
  private VideoFormatActivity target;

  private View viewImgLeft;

  private View viewStandardDefinition;

  private View viewHighDefinition;

  @UiThread
  public VideoFormatActivity_ViewBinding(final VideoFormatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming this field and method when img_left is not in
    // source, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    viewImgLeft = view;
    // The debouncing listener lets one click through and ignores clicks that follow at once, so a
    // fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The title has no click handler, so only the view is stored and no private reference is kept.
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.standard_definition, "field 'standardDefinition' and method 'onViewClick'");
    target.standardDefinition = Utils.castView(view, R.id.standard_definition, "field 'standardDefinition'", TextView.class);
    viewStandardDefinition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_definition, "field 'highDefinition' and method 'onViewClick'");
    target.highDefinition = Utils.castView(view, R.id.high_definition, "field 'highDefinition'", TextView.class);
    viewHighDefinition = view;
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
    VideoFormatActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails here and does not
    // touch views it already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.standardDefinition = null;
    target.highDefinition = null;

    // The private references are needed here because the target's fields were just nulled.
    // Removing each listener releases the anonymous class that holds the target.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewStandardDefinition.setOnClickListener(null);
    viewStandardDefinition = null;
    viewHighDefinition.setOnClickListener(null);
    viewHighDefinition = null;
  }
}
