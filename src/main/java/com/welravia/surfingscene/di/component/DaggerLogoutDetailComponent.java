/*
 * Builds the logout-detail screen's presenter from a View2 and an AppComponent collected by the
 * builder. build() rejects either being missing. The constructor stores one memoized lambda that
 * creates the model and presenter and then sets the framework fields. Every AppComponent getter
 * used there is null-checked, so failures surface on the first inject(), not at build().
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.LogoutDetailContract;
import com.welravia.surfingscene.mvp.model.LogoutDetailModel;
import com.welravia.surfingscene.mvp.presenter.LogoutDetailPresenter;
import com.welravia.surfingscene.mvp.presenter.LogoutDetailPresenterMembersInjector;
import com.welravia.surfingscene.mvp.ui.activity.setting.LogoutDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one LogoutDetailActivity to its presenter. LogoutDetailPresenterFactory wants the
 * contract's View, which the activity (a View2) is not, so the presenter is built here and then
 * given its framework fields. The presenter is created once per component.
 */
public final class DaggerLogoutDetailComponent {
    /**
     * Message of the NullPointerException thrown when an AppComponent getter returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * DoubleCheck runs the lambda once; every later get() returns that presenter.
     */
    private final Provider<LogoutDetailPresenter> logoutDetailPresenterProvider;

    private DaggerLogoutDetailComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Captured as a final local; later setter calls on the builder do not affect this
        // component.
        final LogoutDetailContract.View2 view = builder.view;
        this.logoutDetailPresenterProvider = DoubleCheck.provider(() -> {
            // The model is created inside the lambda, so it exists only once the presenter is
            // built and is owned by that one presenter.
            LogoutDetailPresenter presenter = new LogoutDetailPresenter(new LogoutDetailModel(
                    Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL)), view);
            // The four framework fields are set after construction, so they are not yet available
            // inside the presenter's constructor.
            LogoutDetailPresenterMembersInjector.injectRxErrorHandler(presenter,
                    Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
            LogoutDetailPresenterMembersInjector.injectApplication(presenter,
                    Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
            LogoutDetailPresenterMembersInjector.injectImageLoader(presenter,
                    Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
            LogoutDetailPresenterMembersInjector.injectAppManager(presenter,
                    Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LogoutDetailActivity activity) {
        // The presenter keeps the builder's view, and repeated inject() calls hand over the same
        // presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, logoutDetailPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private LogoutDetailContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            // Null is refused at once with a NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(LogoutDetailContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerLogoutDetailComponent build() {
            // AppComponent is checked before the view, so it is the one named when both are
            // missing.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(LogoutDetailContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerLogoutDetailComponent(this);
        }
    }
}
