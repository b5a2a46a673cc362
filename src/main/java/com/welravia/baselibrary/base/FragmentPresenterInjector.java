package com.welravia.baselibrary.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Gives a BaseSupportFragment its presenter under both names the fragments read.
 */
public final class FragmentPresenterInjector {
    private FragmentPresenterInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseSupportFragment<P> fragment, P presenter) {
        fragment.mPresenter = presenter;
        fragment.presenter = presenter;
    }
}
