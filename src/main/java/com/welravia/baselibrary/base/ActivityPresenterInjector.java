package com.welravia.baselibrary.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

/**
 * Gives a BaseSupportActivity its presenter under both names the screens read.
 */
public final class ActivityPresenterInjector {
    private ActivityPresenterInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseSupportActivity<P> activity, P presenter) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
        activity.presenter = presenter;
    }
}
