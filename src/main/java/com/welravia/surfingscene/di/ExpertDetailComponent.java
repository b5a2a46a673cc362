package com.welravia.surfingscene.di;

import com.welravia.surfingscene.mvp.ui.activity.ExpertDetailActivity;

/**
 * Component of the expert detail screen: gives an ExpertDetailActivity its presenter. Built by
 * ExpertDetailComponentImpl.builder().
 */
public interface ExpertDetailComponent {
    void inject(ExpertDetailActivity activity);
}
