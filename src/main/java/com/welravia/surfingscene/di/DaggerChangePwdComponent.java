/*
 * Builds the presenter for ChangePwdActivity and injects it. The Builder takes the AppComponent
 * through initialize and the screen as ChangePwdContract.View2, and both are required. The model,
 * built from the repository manager, Gson and Application, is passed with the view and the
 * AppComponent's services to ChangePwdPresenterFactory. The model and the presenter are cached, so
 * every inject call receives the same presenter.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.ChangePwdContract;
import com.welravia.surfingscene.mvp.model.ChangePwdModel;
import com.welravia.surfingscene.mvp.model.ChangePwdModelFactory;
import com.welravia.surfingscene.mvp.presenter.ChangePwdPresenter;
import com.welravia.surfingscene.mvp.presenter.ChangePwdPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.ChangePwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one ChangePwdActivity to its presenter. The model and presenter are each created once per
 * component.
 */
public final class DaggerChangePwdComponent {
    /**
     * Cached: the first get builds the presenter, and later calls return that same object.
     */
    private final Provider<ChangePwdPresenter> changePwdPresenterProvider;

    private DaggerChangePwdComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final ChangePwdContract.View2 view = builder.view;
        // DoubleCheck makes the model a single instance, built on first use.
        final Provider<ChangePwdModel> changePwdModelProvider = DoubleCheck.provider(ChangePwdModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent)));
        // Exposes the cached concrete model under the contract's Model type the presenter factory
        // needs.
        Provider<ChangePwdContract.Model> modelProvider = changePwdModelProvider::get;
        // Returns the View2 given to the Builder on every call.
        Provider<ChangePwdContract.View2> viewProvider = () -> view;
        this.changePwdPresenterProvider = DoubleCheck.provider(ChangePwdPresenterFactory.create(modelProvider,
                viewProvider, AppComponentProviders.rxErrorHandler(appComponent),
                AppComponentProviders.application(appComponent), AppComponentProviders.imageLoader(appComponent),
                AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call to inject hands over the same presenter instance.
     */
    public void inject(ChangePwdActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, changePwdPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ChangePwdContract.View2 view;

        /**
         * Sets the AppComponent; this builder names the setter initialize, and null is rejected at
         * once.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ChangePwdContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both setters must have been called; a missing one throws IllegalStateException naming
         * its type.
         */
        public DaggerChangePwdComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(ChangePwdContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangePwdComponent(this);
        }
    }
}
