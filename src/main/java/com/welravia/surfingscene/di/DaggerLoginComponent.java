/*
 * Builds a LoginPresenter for a LoginActivity from an AppComponent and a LoginModule. It injects
 * the presenter via ActivityPresenterInjector. The module supplies the view and wraps the cached
 * LoginModel as the contract model, so the builder takes the module instead of a view. The module
 * instance is captured at construction, and later builder changes do not reach a built component.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.di2.LoginModule;
import com.welravia.surfingscene.mvp.contract.LoginContract;
import com.welravia.surfingscene.mvp.model.LoginModel;
import com.welravia.surfingscene.mvp.presenter.LoginPresenter;
import com.welravia.surfingscene.mvp.presenter.LoginPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one LoginActivity to its presenter through LoginModule. The model and presenter are each
 * created once per component.
 */
public final class DaggerLoginComponent {
    /**
     * The memoized presenter provider, so all inject calls on one component share a presenter.
     */
    private final Provider<LoginPresenter> loginPresenterProvider;

    private DaggerLoginComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final LoginModule module = builder.loginModule;
        // The model is created on the first get using the repository manager's provider, and
        // DoubleCheck keeps that single instance.
        final Provider<LoginModel> loginModelProvider = DoubleCheck.provider(
                () -> new LoginModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Each get passes the cached LoginModel through module.provideModel. That call itself is
        // not memoized.
        Provider<LoginContract.Model> modelProvider = () -> module.provideModel(loginModelProvider.get());
        // The view comes from the module rather than the builder, and provideView runs on every
        // get of this provider.
        Provider<LoginContract.View> viewProvider = module::provideView;
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LoginActivity activity) {
        // The first call constructs the model and presenter, and later calls reuse them.
        ActivityPresenterInjector.injectPresenter(activity, loginPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LoginModule loginModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null module throws NullPointerException here, while an unset module makes build throw
         * instead.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        /**
         * AppComponent is checked before the module, which decides the message when both are
         * missing.
         */
        public DaggerLoginComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }
    }
}
