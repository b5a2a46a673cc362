/*
 * Binds MineFragment's three view fields and routes clicks on three more views to its onClick
 * method. The constructor looks up each required id and wraps the call in Butter Knife's
 * DebouncingOnClickListener, which filters rapid repeated clicks. unbind nulls the fields and
 * detaches those listeners.
 */
package com.welravia.surfingscene.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.baselibrary.widget.CircleImageView;
import com.welravia.surfingscene.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;
  /**
   * The clicked views are kept only so unbind can remove their listeners; none of them is assigned
   * to a fragment field.
   */
  private View loginView;
  private View fileManagerView;
  private View settingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;
    View view;
    target.mNickNameTV = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mNickNameTV'", TextView.class);
    target.mBtnLay = Utils.findRequiredViewAsType(source, R.id.btn_lay, "field 'mBtnLay'", LinearLayout.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'userPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each listener passes the clicked view along, so onClick tells the three apart by its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_file_manager, "method 'onClick'");
    fileManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Fails on a second call because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameTV = null;
    target.mBtnLay = null;
    target.userPhoto = null;

    // Removing the listeners drops their references to the fragment, so a detached view no longer
    // calls into it.
    loginView.setOnClickListener(null);
    loginView = null;
    fileManagerView.setOnClickListener(null);
    fileManagerView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
