/*
 * Creates a DownloadListPresenter from an AppComponent and a DownloadListContract.View, and stores
 * it on a DownloadListActivity through BaseActivity_MembersInjector.injectMPresenter. The view is
 * wrapped with InstanceFactory instead of a lambda. The model and presenter providers are both
 * memoized, so the first inject builds them and later calls reuse them.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.DownloadListContract;
import com.welravia.surfingscene.mvp.model.DownloadListModel;
import com.welravia.surfingscene.mvp.model.DownloadListModelFactory;
import com.welravia.surfingscene.mvp.presenter.DownloadListPresenter;
import com.welravia.surfingscene.mvp.presenter.DownloadListPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.document.DownloadListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one DownloadListActivity to its presenter. The model and presenter are each created once
 * per component.
 */
public final class DaggerDownloadListComponent {
    /**
     * The cached presenter provider, which is the only field the component keeps after
     * construction.
     */
    private final Provider<DownloadListPresenter> downloadListPresenterProvider;

    private DaggerDownloadListComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // This memoized provider is typed to the concrete model. It is adapted to the factory's
        // parameter type at the call below.
        final Provider<DownloadListModel> modelProvider = DoubleCheck.provider(DownloadListModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent)));
        // The view is read straight from the builder, where build has already confirmed it is
        // non-null. InstanceFactory returns that same object on every get.
        final Provider<DownloadListContract.View> viewProvider = InstanceFactory.create(builder.view);
        // modelProvider::get creates an adapter whose each get still reads the single cached
        // model.
        this.downloadListPresenterProvider = DoubleCheck.provider(DownloadListPresenterFactory.create(
                modelProvider::get, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(DownloadListActivity activity) {
        // The first get here constructs the model and presenter. A second activity injected by
        // this component receives the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, downloadListPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DownloadListContract.View view;

        /**
         * Passing null throws NullPointerException at once, while never calling this setter fails
         * later in build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(DownloadListContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The AppComponent check comes first, so it determines the exception message when neither
         * input was set.
         */
        public DaggerDownloadListComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(DownloadListContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerDownloadListComponent(this);
        }
    }
}
