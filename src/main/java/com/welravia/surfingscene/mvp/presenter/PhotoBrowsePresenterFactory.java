/*
 * Supplies PhotoBrowsePresenter instances to Dagger. It holds six providers, and get forwards to
 * createPresenter. That method obtains one value from every provider, builds the presenter from
 * model and view, and then sets the error handler, application, image loader and app manager via
 * PhotoBrowsePresenterMembersInjector. Because each build uses new and nothing is stored
 * afterwards, two get calls give two distinct presenters.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PhotoBrowseContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoBrowsePresenterFactory implements Factory<PhotoBrowsePresenter> {

    /**
     * Kept as providers so that each presenter receives whatever its binding supplies at build
     * time, and nothing is read earlier.
     */
    private final Provider<PhotoBrowseContract.View2> viewProvider;
    private final Provider<PhotoBrowseContract.Model> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PhotoBrowsePresenterFactory(Provider<PhotoBrowseContract.View2> viewProvider, Provider<PhotoBrowseContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns a new factory wrapping the six providers. The argument order is view, model, error
     * handler, application, image loader, app manager.
     */
    public static PhotoBrowsePresenterFactory create(Provider<PhotoBrowseContract.View2> viewProvider, Provider<PhotoBrowseContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new PhotoBrowsePresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public PhotoBrowsePresenter createPresenter() {
        // Model is passed first and view second to match the presenter constructor, even though
        // the factory stores the view provider first.
        PhotoBrowsePresenter presenter = new PhotoBrowsePresenter(modelProvider.get(), viewProvider.get());
        // These four writes run only once the presenter already exists, so its constructor sees
        // all four fields as null.
        PhotoBrowsePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        PhotoBrowsePresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        PhotoBrowsePresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        PhotoBrowsePresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Returns a new presenter from createPresenter.
     */
    @Override
    public PhotoBrowsePresenter get() {
        return createPresenter();
    }
}
