/*
 * Builds the presenter for a LogoutSuccessActivity and sets it on the activity. A caller sets an
 * AppComponent and a LogoutSuccessContract.View2 on the Builder, calls build(), then calls
 * inject(). The constructor wires cached providers only, so the model and presenter are created
 * the first time inject() runs and are reused after that.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.LogoutSuccessContract;
import com.welravia.surfingscene.mvp.model.LogoutSuccessModel;
import com.welravia.surfingscene.mvp.presenter.LogoutSuccessPresenter;
import com.welravia.surfingscene.mvp.presenter.LogoutSuccessPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.LogoutSuccessActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one LogoutSuccessActivity to its presenter. The model and presenter are each created once per
 * component.
 */
public final class LogoutSuccessComponent {
    /**
     * DoubleCheck caches the result of the first get(), so repeated inject() calls share it.
     */
    private final Provider<LogoutSuccessPresenter> presenterProvider;

    private LogoutSuccessComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final LogoutSuccessContract.View2 view = builder.view;
        // The model is not created when the component is built. This lambda runs on the first
        // presenter request and reads the repository manager then.
        Provider<LogoutSuccessContract.Model> modelProvider = DoubleCheck.provider(
                () -> new LogoutSuccessModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Every get() returns the view captured from the Builder, so later Builder changes do not
        // reach it.
        Provider<LogoutSuccessContract.View2> viewProvider = () -> view;
        // The view provider comes before the model provider in this factory's arguments, followed
        // by the four AppComponent services.
        this.presenterProvider = DoubleCheck.provider(LogoutSuccessPresenterFactory.create(viewProvider, modelProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogoutSuccessActivity activity) {
        // Sets the cached presenter on the activity through ActivityPresenterInjector.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LogoutSuccessContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(LogoutSuccessContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A missing appComponent is reported before a missing view. For example, a Builder with
         * only view() called fails naming AppComponent.
         */
        public LogoutSuccessComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(LogoutSuccessContract.View2.class.getCanonicalName() + " must be set");
            }
            return new LogoutSuccessComponent(this);
        }
    }
}
