/*
 * Builds the presenter for a LogoutVerificationActivity and sets it on the activity. The view and
 * model types come from PairRequestContract, while the model class is LogoutVerificationModel. The
 * Builder must hold an AppComponent and a view before build(). The model and presenter providers
 * are cached, so both are created once, on the first inject().
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.PairRequestContract;
import com.welravia.surfingscene.mvp.model.LogoutVerificationModel;
import com.welravia.surfingscene.mvp.presenter.LogoutVerificationPresenter;
import com.welravia.surfingscene.mvp.presenter.LogoutVerificationPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.LogoutVerificationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one LogoutVerificationActivity to its presenter. The model and presenter are each created once per
 * component.
 */
public final class LogoutVerificationComponent {
    /**
     * Cached by DoubleCheck, so one presenter serves every inject() on this component.
     */
    private final Provider<LogoutVerificationPresenter> presenterProvider;

    private LogoutVerificationComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final PairRequestContract.View2 view = builder.view;
        // The model is created lazily on the first get(), using the repository manager the
        // AppComponent supplies then, and is returned unchanged on later calls.
        Provider<PairRequestContract.Model> modelProvider = DoubleCheck.provider(
                () -> new LogoutVerificationModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Fixed at build time to the view passed to Builder.view().
        Provider<PairRequestContract.View2> viewProvider = () -> view;
        // This factory takes the view provider before the model provider, followed by the error
        // handler, application, image loader and app manager.
        this.presenterProvider = DoubleCheck.provider(LogoutVerificationPresenterFactory.create(viewProvider, modelProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogoutVerificationActivity activity) {
        // The first call causes the model and presenter to be built, and the presenter is handed
        // over through ActivityPresenterInjector.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PairRequestContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(PairRequestContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * appComponent is checked before view. Either one unset throws IllegalStateException
         * naming its type, while a null passed to a setter has already thrown
         * NullPointerException.
         */
        public LogoutVerificationComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(PairRequestContract.View2.class.getCanonicalName() + " must be set");
            }
            return new LogoutVerificationComponent(this);
        }
    }
}
