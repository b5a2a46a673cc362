/*
 * Binds the fragment's mPhotoView field to the GestureImageView with id preview_pic inside the
 * given root view, and clears that field again in unbind.
 */
package com.welravia.surfingscene.mvp.ui.fragment.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ffcs.wisdom.photo.wiget.GestureImageView;

import com.welravia.surfingscene.R;

public class PictureInfoFragment_ViewBinding implements Unbinder {
  private PictureInfoFragment target;

  @UiThread
  public PictureInfoFragment_ViewBinding(PictureInfoFragment target,
      View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.preview_pic, "field 'mPhotoView'", GestureImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureInfoFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
