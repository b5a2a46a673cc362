/*
 * Builds the PhotoBrowseActivity presenter from an AppComponent and a view, and hands it to the
 * activity on inject. Callers set both values on the Builder, call build(), then call
 * inject(activity); build() rejects a missing value. The constructor only wires providers. The
 * presenter is created on the first inject and the model on its first request, and DoubleCheck
 * caches both so later injects reuse them.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.PhotoBrowseContract;
import com.welravia.surfingscene.mvp.model.PhotoBrowseModel;
import com.welravia.surfingscene.mvp.presenter.PhotoBrowsePresenter;
import com.welravia.surfingscene.mvp.presenter.PhotoBrowsePresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.PhotoBrowseActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one PhotoBrowseActivity to its presenter. The model and presenter are each created once per
 * component.
 */
public final class DaggerPhotoBrowseComponent {
    private final Provider<PhotoBrowsePresenter> photoBrowsePresenterProvider;

    private DaggerPhotoBrowseComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // The repository manager is fetched only when the model is first requested, and
        // DoubleCheck keeps that single PhotoBrowseModel.
        final Provider<PhotoBrowseModel> modelProvider = DoubleCheck.provider(
                () -> new PhotoBrowseModel(AppComponentProviders.repositoryManager(appComponent).get()));
        final Provider<PhotoBrowseContract.View2> viewProvider = InstanceFactory.create(builder.view);
        // This factory takes the view before the model. The arguments are positional, so their
        // order must match its parameters.
        this.photoBrowsePresenterProvider = DoubleCheck.provider(PhotoBrowsePresenterFactory.create(
                viewProvider, modelProvider::get,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PhotoBrowseActivity activity) {
        // A repeated inject gets the cached presenter, not a new one.
        ActivityPresenterInjector.injectPresenter(activity, photoBrowsePresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PhotoBrowseContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            // A null here throws NullPointerException at once rather than waiting for build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(PhotoBrowseContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerPhotoBrowseComponent build() {
            // The app component is checked first, so with both values unset the message reads
            // com.jess.arms.di.component.AppComponent must be set.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(PhotoBrowseContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoBrowseComponent(this);
        }
    }
}
