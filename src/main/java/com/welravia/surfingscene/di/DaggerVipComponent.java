/*
 * Builds the presenter for a VipFragment and sets it on the fragment. The Builder needs both an
 * AppComponent and a view before build() will succeed. The model and presenter providers are only
 * wired in the constructor, so creation waits for the first inject().
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.VipContract;
import com.welravia.surfingscene.mvp.model.VipModel;
import com.welravia.surfingscene.mvp.presenter.VipPresenter;
import com.welravia.surfingscene.mvp.presenter.VipPresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.insight.VipFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one VipFragment (the watched-people tab) to its presenter. The model and presenter are each
 * created once per component.
 */
public final class DaggerVipComponent {
    /**
     * DoubleCheck caches the presenter after its first get(), and every later inject() receives
     * that instance.
     */
    private final Provider<VipPresenter> presenterProvider;

    private DaggerVipComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final VipContract.VipView view = builder.view;
        // The model is built on first request from whatever the AppComponent's repository-manager
        // provider returns at that moment.
        Provider<VipContract.VipModel2> modelProvider = DoubleCheck.provider(
                () -> new VipModel(AppComponentProviders.repositoryManager(appComponent).get()));
        Provider<VipContract.VipView> viewProvider = () -> view;
        // VipPresenterFactory.create serves directly as the provider that DoubleCheck wraps. Its
        // arguments are ordered model, view, then the four AppComponent services.
        this.presenterProvider = DoubleCheck.provider(VipPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VipFragment target) {
        // Assignment goes through FragmentPresenterInjector, not the activity-side injectors used
        // by the screens' components.
        FragmentPresenterInjector.injectPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VipContract.VipView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(VipContract.VipView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A missing appComponent is reported first. Only a Builder that has its AppComponent can
         * fail on the view.
         */
        public DaggerVipComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(VipContract.VipView.class.getCanonicalName() + " must be set");
            }
            return new DaggerVipComponent(this);
        }
    }
}
