/*
 * Builds the feedback-reply screen's presenter from a UserFeedbackContract.View and an
 * AppComponent. The builder requires both, and the constructor wires FeedBackReplyModelFactory and
 * FeedBackReplyPresenterFactory behind memoizing providers. Each AppComponent value is wrapped in
 * a supplier that checks it for null, so these getters run, and can fail, only when the first
 * inject() builds the model and presenter.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.UserFeedbackContract;
import com.welravia.surfingscene.mvp.model.FeedBackReplyModel;
import com.welravia.surfingscene.mvp.model.FeedBackReplyModelFactory;
import com.welravia.surfingscene.mvp.presenter.FeedBackReplyPresenter;
import com.welravia.surfingscene.mvp.presenter.FeedBackReplyPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.FeedBackReplyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one FeedBackReplyActivity to its presenter. The model and presenter are each created once
 * per component; the AppComponent's getters are asked on each use and may not return null.
 */
public final class DaggerFeedBackReplyComponent {
    /**
     * Message of the NullPointerException thrown when any wrapped AppComponent getter returns
     * null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Memoized, so one presenter is shared by every inject() on this component.
     */
    private final Provider<FeedBackReplyPresenter> feedBackReplyPresenterProvider;

    private DaggerFeedBackReplyComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final UserFeedbackContract.View view = builder.view;
        // Three checked suppliers feed the model factory; a null gson(), for example, fails when
        // the model is first built rather than at build().
        final Provider<FeedBackReplyModel> feedBackReplyModelProvider = DoubleCheck.provider(
                FeedBackReplyModelFactory.create(
                        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL),
                        () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL),
                        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL)));
        // The model provider is adapted by method reference because Provider is not covariant; it
        // still returns the single memoized model.
        Provider<UserFeedbackContract.Model> modelProvider = feedBackReplyModelProvider::get;
        // The captured view is wrapped so the factory can take it as a provider.
        Provider<UserFeedbackContract.View> viewProvider = () -> view;
        // The error handler, application, image loader and app manager are each null-checked when
        // the factory reads them while building the presenter.
        this.feedBackReplyPresenterProvider = DoubleCheck.provider(FeedBackReplyPresenterFactory.create(modelProvider,
                viewProvider,
                () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL),
                () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL),
                () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL),
                () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(FeedBackReplyActivity activity) {
        // The presenter's view is the one passed to the builder, not this activity.
        BaseActivity_MembersInjector.injectMPresenter(activity, feedBackReplyPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private UserFeedbackContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with a NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(UserFeedbackContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerFeedBackReplyComponent build() {
            // AppComponent is checked first, so its message is the one thrown when both are
            // missing.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(UserFeedbackContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedBackReplyComponent(this);
        }
    }
}
