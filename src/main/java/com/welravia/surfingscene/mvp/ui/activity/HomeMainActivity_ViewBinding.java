/*
 * Binds HomeMainActivity's bottom navigation bar and fragment container. The constructor looks up
 * each id in source, requires that the view exists with the expected type, and assigns it to the
 * target field; unbind clears both fields.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.framelibrary.widget.bottomnavigation.BottomNavigationBar;
import com.welravia.surfingscene.R;

public class HomeMainActivity_ViewBinding implements Unbinder {

    private HomeMainActivity target;

    @UiThread
    public HomeMainActivity_ViewBinding(HomeMainActivity target, View source) {
        this.target = target;

        target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_group, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMainActivity target = this.target;
        // target is nulled on the first unbind, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mBottomNavigationBar = null;
        target.mFrameLayout = null;
    }
}
