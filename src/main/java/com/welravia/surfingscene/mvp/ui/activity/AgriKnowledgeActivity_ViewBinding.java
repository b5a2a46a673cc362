/*
 * Looks up the AgriKnowledgeActivity views by id and stores them in the activity's fields. Clicks
 * on both the back view and the search field go to the activity's single onClick, which tells them
 * apart by id. unbind clears the fields and both listeners and may run only once. A missing or
 * mistyped view throws with a message naming the field.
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

import com.welravia.surfingscene.R;

public class AgriKnowledgeActivity_ViewBinding implements Unbinder {
  private AgriKnowledgeActivity target;

  /**
   * The back view and the search field are held separately so unbind can remove their listeners
   * after the activity's fields have been cleared.
   */
  private View viewImgLeft;

  private View viewKeyEdit;

  @UiThread
  public AgriKnowledgeActivity_ViewBinding(final AgriKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // The search field gets both a field and a click handler, so the view is looked up once, cast,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.keyEdit, "field 'keyEdit' and method 'onClick'");
    target.keyEdit = Utils.castView(view, R.id.keyEdit, "field 'keyEdit'", EditText.class);
    viewKeyEdit = view;
    // Debounced like the back view, so a quick double tap on the search field starts the search
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mErvLevel1 = Utils.findRequiredViewAsType(source, R.id.ervLevel1, "field 'mErvLevel1'", RecyclerView.class);
    target.mErvLevel2 = Utils.findRequiredViewAsType(source, R.id.ervLevel2, "field 'mErvLevel2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriKnowledgeActivity target = this.target;
    // A repeat call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbar = null;
    target.keyEdit = null;
    target.mErvLevel1 = null;
    target.mErvLevel2 = null;

    // Both listeners are removed so neither view keeps a reference to the activity through its
    // anonymous listener.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewKeyEdit.setOnClickListener(null);
    viewKeyEdit = null;
  }
}
