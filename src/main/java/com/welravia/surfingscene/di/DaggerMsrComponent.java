/*
 * Builds an MsrPresenter for an MsrFragment from an AppComponent and an MsrContract.View2, and
 * injects it via FragmentPresenterInjector. The model is constructed directly with the repository
 * manager. The view is passed to the presenter factory as View2, without being widened. Both
 * providers are memoized, so the first inject creates the model and presenter for this component.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.MsrContract;
import com.welravia.surfingscene.mvp.model.MsrModel;
import com.welravia.surfingscene.mvp.presenter.MsrPresenter;
import com.welravia.surfingscene.mvp.presenter.MsrPresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.insight.MsrFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one MsrFragment (the strangers tab) to its presenter. The model and presenter are each
 * created once per component.
 */
public final class DaggerMsrComponent {
    /**
     * A cached presenter provider, shared by every inject call on one component.
     */
    private final Provider<MsrPresenter> presenterProvider;

    private DaggerMsrComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final MsrContract.View2 view = builder.view;
        // The lambda runs only on the first get. DoubleCheck then returns that MsrModel for every
        // later request.
        Provider<MsrContract.Model> modelProvider = DoubleCheck.provider(
                () -> new MsrModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Returns the builder's view, which build has already null-checked.
        Provider<MsrContract.View2> viewProvider = () -> view;
        // The factory takes the view provider first and the model provider second.
        this.presenterProvider = DoubleCheck.provider(MsrPresenterFactory.create(viewProvider, modelProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MsrFragment target) {
        // The first call constructs the model and presenter, and later calls reuse them.
        FragmentPresenterInjector.injectPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MsrContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null view throws NullPointerException here, while never setting it makes build throw.
         */
        public Builder view(MsrContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * AppComponent is checked before the view, which determines the message when both are
         * absent.
         */
        public DaggerMsrComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(MsrContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerMsrComponent(this);
        }
    }
}
