/*
 * Connects InsightActivity's views to its fields and click handler, then releases them again in
 * unbind. The constructor looks up each view by id in the given root view and stores it in the
 * activity's matching field. Four of those views, the left button, the date label, the right icon
 * and the settings label, forward their clicks to the same onViewClick method. A private reference
 * is kept to each clickable view so that unbind can detach its listener later.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Works as a one-shot object: it binds when constructed, and unbind may succeed only once.
 */
public class InsightActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which uses it as the marker that the bindings are still live.
     */
    private InsightActivity target;

    @UiThread
    public InsightActivity_ViewBinding(final InsightActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so a missing id fails
        // here and not later on first use.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClick'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", TextView.class);
        // Kept so that unbind can reach the view after the activity's field has been cleared.
        imgLeftView = view;
        // All four clickable views share onViewClick, so the activity must tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_selected_date, "field 'mSelectedDateTV' and method 'onViewClick'");
        target.mSelectedDateTV = Utils.castView(view, R.id.tv_selected_date, "field 'mSelectedDateTV'", TextView.class);
        selectedDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.snap_viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iVright' and method 'onViewClick'");
        target.iVright = Utils.castView(view, R.id.iv_right, "field 'iVright'", ImageView.class);
        insightRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The settings label has no field on the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_insight_setting, "method 'onViewClick'");
        insightSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InsightActivity target = this.target;
        // A second call fails at once rather than clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.commonToolbarTitleTv = null;
        target.mSelectedDateTV = null;
        target.recyclerView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.iVright = null;

        // Detaching the listeners drops the anonymous classes' hold on the old target activity.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        selectedDateView.setOnClickListener(null);
        selectedDateView = null;
        insightRightView.setOnClickListener(null);
        insightRightView = null;
        insightSettingView.setOnClickListener(null);
        insightSettingView = null;
    }

    private View imgLeftView;
    private View selectedDateView;
    private View insightRightView;
    private View insightSettingView;
}
