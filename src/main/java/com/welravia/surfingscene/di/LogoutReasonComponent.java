/*
 * Builds the presenter for a LogoutReasonActivity and sets it on the activity. The Builder needs
 * an AppComponent and a LogoutReasonContract.View2. Construction only wires a cached model, a
 * fixed view provider and a cached presenter. The model and presenter first come into existence on
 * inject().
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.LogoutReasonContract;
import com.welravia.surfingscene.mvp.model.LogoutReasonModel;
import com.welravia.surfingscene.mvp.presenter.LogoutReasonPresenter;
import com.welravia.surfingscene.mvp.presenter.LogoutReasonPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.LogoutReasonActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one LogoutReasonActivity to its presenter. The model and presenter are each created once per
 * component.
 */
public final class LogoutReasonComponent {
    /**
     * Memoized presenter: one instance per component, shared by all inject() calls.
     */
    private final Provider<LogoutReasonPresenter> presenterProvider;

    private LogoutReasonComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final LogoutReasonContract.View2 view = builder.view;
        // The lambda runs once, on the first get(). It creates the model from the repository
        // manager the AppComponent supplies at that moment.
        Provider<LogoutReasonContract.Model> modelProvider = DoubleCheck.provider(
                () -> new LogoutReasonModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Each get() returns the object that was given to Builder.view().
        Provider<LogoutReasonContract.View2> viewProvider = () -> view;
        // This factory takes the view provider first and the model provider second, the reverse of
        // the order used for VipPresenterFactory.
        this.presenterProvider = DoubleCheck.provider(LogoutReasonPresenterFactory.create(viewProvider, modelProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogoutReasonActivity activity) {
        // The first call builds the model and presenter, and ActivityPresenterInjector receives
        // that presenter.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LogoutReasonContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(LogoutReasonContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The checks run in order: appComponent, then view. The first one missing decides which
         * type the exception names.
         */
        public LogoutReasonComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(LogoutReasonContract.View2.class.getCanonicalName() + " must be set");
            }
            return new LogoutReasonComponent(this);
        }
    }
}
