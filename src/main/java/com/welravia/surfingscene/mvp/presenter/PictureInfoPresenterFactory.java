/*
 * Produces PictureInfoPresenter objects for Dagger. The six providers are captured when the
 * factory is created, and each get call runs createPresenter. That method reads one value from
 * every provider, constructs the presenter from model and view, and then fills the error handler,
 * application, image loader and app manager through PictureInfoPresenterMembersInjector. No
 * presenter is cached, so every call returns a new one.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PictureInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PictureInfoPresenterFactory implements Factory<PictureInfoPresenter> {

    /**
     * Read only inside createPresenter, so every presenter build triggers one lookup from each of
     * these six providers.
     */
    private final Provider<PictureInfoContract.View2> viewProvider;
    private final Provider<PictureInfoContract.Model> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public PictureInfoPresenterFactory(Provider<PictureInfoContract.View2> viewProvider, Provider<PictureInfoContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static shortcut to the constructor that keeps the same parameter order.
     */
    public static PictureInfoPresenterFactory create(Provider<PictureInfoContract.View2> viewProvider, Provider<PictureInfoContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new PictureInfoPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public PictureInfoPresenter createPresenter() {
        // The presenter constructor takes the model before the view. Construction must come first,
        // since the static injectors below need an instance to write into.
        PictureInfoPresenter presenter = new PictureInfoPresenter(modelProvider.get(), viewProvider.get());
        // Until this and the next three calls finish, the matching fields on the new presenter
        // still hold null.
        PictureInfoPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        PictureInfoPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        PictureInfoPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        PictureInfoPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Returns a new presenter from createPresenter.
     */
    @Override
    public PictureInfoPresenter get() {
        return createPresenter();
    }
}
