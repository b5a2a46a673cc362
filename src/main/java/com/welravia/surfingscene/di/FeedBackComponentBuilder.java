/*
 * Builds the presenter for a FeedBackActivity and sets it on the activity. The Builder requires an
 * AppComponent and a ResponseContract view. In the constructor, FeedBackModelFactory and
 * FeedBackPresenterFactory are wrapped in DoubleCheck, so each runs at most once. An adapter
 * lambda exposes the concrete model as the contract's Model type.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.ResponseContract;
import com.welravia.surfingscene.mvp.model.FeedBackModel;
import com.welravia.surfingscene.mvp.model.FeedBackModelFactory;
import com.welravia.surfingscene.mvp.presenter.FeedBackPresenter;
import com.welravia.surfingscene.mvp.presenter.FeedBackPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.FeedBackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one FeedBackActivity to its presenter. The model and presenter are each created once per
 * component.
 */
public final class FeedBackComponentBuilder {
    /**
     * The cached presenter. Each inject() call on this component gets the same instance.
     */
    private final Provider<FeedBackPresenter> feedBackPresenterProvider;

    private FeedBackComponentBuilder(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final ResponseContract.View view = builder.view;
        // The model factory receives the providers for the repository manager, Gson and
        // application, not their values.
        final Provider<FeedBackModel> feedBackModelProvider = DoubleCheck.provider(FeedBackModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent)));
        // Java generics are invariant, so a Provider<FeedBackModel> is not a
        // Provider<ResponseContract.Model>. This method reference bridges the two and still
        // returns the one cached model.
        Provider<ResponseContract.Model> modelProvider = feedBackModelProvider::get;
        // Fixed at build time: every get() yields the view that was passed to Builder.view().
        Provider<ResponseContract.View> viewProvider = () -> view;
        // Arguments go model, view, then error handler, application, image loader and app manager.
        this.feedBackPresenterProvider = DoubleCheck.provider(FeedBackPresenterFactory.create(modelProvider,
                viewProvider, AppComponentProviders.rxErrorHandler(appComponent),
                AppComponentProviders.application(appComponent), AppComponentProviders.imageLoader(appComponent),
                AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(FeedBackActivity activity) {
        // Triggers creation on first use. Later calls reuse the presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, feedBackPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ResponseContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(ResponseContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Validation checks appComponent before view. With only the view set, the exception names
         * AppComponent.
         */
        public FeedBackComponentBuilder build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(ResponseContract.View.class.getCanonicalName() + " must be set");
            }
            return new FeedBackComponentBuilder(this);
        }
    }
}
