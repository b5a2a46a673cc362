/*
 * Binds StartAnswerActivity's toolbar, form and picture-grid views from a layout root, and sends
 * clicks on the back arrow and the commit button to its single onClick. Each view is looked up
 * once in the constructor. The two clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.baselibrary.widget.CircleImageView;
import com.welravia.surfingscene.R;

public class StartAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private StartAnswerActivity target;

  /**
   * Held only for unbind: the anonymous listener captures the activity, so removing it stops this
   * view from keeping the activity reachable.
   */
  private View viewImgLeft;

  private View viewCommit;

  @UiThread
  public StartAnswerActivity_ViewBinding(final StartAnswerActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, the lookup throws with this
    // description, which names both the field and the method bound to the view.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    viewImgLeft = view;
    // Debounced to filter out rapid repeat taps. onClick tells back and commit apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.headIcon, "field 'headIcon'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.typeEt = Utils.findRequiredViewAsType(source, R.id.typeEt, "field 'typeEt'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.recyclerPic = Utils.findRequiredViewAsType(source, R.id.recyclerPic, "field 'recyclerPic'", RecyclerView.class);
    // commit goes through the same find, cast and listen sequence as img_left, so it needs the
    // same cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAnswerActivity target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbar = null;
    target.headIcon = null;
    target.userName = null;
    target.address = null;
    target.addressEt = null;
    target.type = null;
    target.typeEt = null;
    target.content = null;
    target.contentEt = null;
    target.count = null;
    target.recyclerPic = null;
    target.commit = null;

    // Listeners come off through the saved references, because target's fields no longer hold the
    // views.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
