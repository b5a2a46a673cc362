/*
 * Builds the presenter for InsightNoticeDetailActivity and injects it. The Builder takes the
 * AppComponent and the screen as VideoListContract.View, and both are required. The constructor
 * chains the model, the view and the AppComponent's services into
 * InsightNoticeDetailPresenterFactory. inject then hands the presenter to the activity.
 * DoubleCheck makes the model and the presenter single instances for the life of this component.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.VideoListContract;
import com.welravia.surfingscene.mvp.model.InsightNoticeDetailModel;
import com.welravia.surfingscene.mvp.model.InsightNoticeDetailModelFactory;
import com.welravia.surfingscene.mvp.presenter.InsightNoticeDetailPresenter;
import com.welravia.surfingscene.mvp.presenter.InsightNoticeDetailPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.insight.InsightNoticeDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one InsightNoticeDetailActivity (an alarm with its recording) to its presenter. The model
 * and presenter are each created once per component.
 */
public final class ActivityComponent {
    /**
     * Cached provider: the first get builds the presenter, and later calls return that same
     * object.
     */
    private final Provider<InsightNoticeDetailPresenter> presenterProvider;

    private ActivityComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final VideoListContract.View view = builder.view;
        // DoubleCheck wraps the factory, so the model is built on the first get and reused after
        // that.
        final Provider<InsightNoticeDetailModel> modelInstanceProvider = DoubleCheck.provider(InsightNoticeDetailModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent)));
        // Narrows the concrete model provider to the contract's Model type the presenter factory
        // asks for; each get still goes through the cached instance.
        Provider<VideoListContract.Model> modelProvider = modelInstanceProvider::get;
        // Returns the view given to the Builder as it is, on every call.
        Provider<VideoListContract.View> viewProvider = () -> view;
        this.presenterProvider = DoubleCheck.provider(InsightNoticeDetailPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(InsightNoticeDetailActivity target) {
        // Each call to inject hands over the same presenter instance.
        BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VideoListContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(VideoListContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public ActivityComponent build() {
            // The setters already reject null through checkNotNull; build checks that both were
            // called and names the missing type in the exception.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(VideoListContract.View.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent(this);
        }
    }
}
