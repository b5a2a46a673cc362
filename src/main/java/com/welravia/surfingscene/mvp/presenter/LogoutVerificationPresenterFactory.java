/*
 * Produces LogoutVerificationPresenter objects for Dagger. Its view and model providers are typed
 * with PairRequestContract rather than a contract named after the presenter. Every get call goes
 * to createPresenter, which draws one value from each of the six providers, constructs the
 * presenter from model and view, and then injects the remaining four fields via
 * LogoutVerificationPresenterMembersInjector. Nothing is cached between calls, so each one returns
 * a new presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.PairRequestContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogoutVerificationPresenterFactory implements Factory<LogoutVerificationPresenter> {

    /**
     * The view and model types come from PairRequestContract, so any binding that feeds this
     * factory must supply PairRequestContract implementations.
     */
    private final Provider<PairRequestContract.View2> viewProvider;
    private final Provider<PairRequestContract.Model> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public LogoutVerificationPresenterFactory(Provider<PairRequestContract.View2> viewProvider, Provider<PairRequestContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Passes the six providers to the constructor in the same order it received them: view, model,
     * error handler, application, image loader, app manager.
     */
    public static LogoutVerificationPresenterFactory create(Provider<PairRequestContract.View2> viewProvider, Provider<PairRequestContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new LogoutVerificationPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public LogoutVerificationPresenter createPresenter() {
        // The constructor order is model then view. The presenter is built before injection
        // because the static injectors need an existing instance to write into.
        LogoutVerificationPresenter presenter = new LogoutVerificationPresenter(modelProvider.get(), viewProvider.get());
        // Until this call and the three after it complete, the corresponding fields on the new
        // presenter are still null.
        LogoutVerificationPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        LogoutVerificationPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        LogoutVerificationPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        LogoutVerificationPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Returns a new presenter from createPresenter.
     */
    @Override
    public LogoutVerificationPresenter get() {
        return createPresenter();
    }
}
