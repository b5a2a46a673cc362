/*
 * Creates LogoutReasonPresenter objects on demand for Dagger. The six providers are captured once,
 * and each get call delegates to createPresenter. That method pulls one value from every provider,
 * passes model and view to the presenter constructor, and then fills the remaining four fields via
 * LogoutReasonPresenterMembersInjector. No presenter is kept, so two get calls return two separate
 * presenters.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.LogoutReasonContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogoutReasonPresenterFactory implements Factory<LogoutReasonPresenter> {

    /**
     * These are held as providers rather than resolved values, so what a presenter receives is
     * whatever each provider yields at the moment createPresenter runs.
     */
    private final Provider<LogoutReasonContract.View2> viewProvider;
    private final Provider<LogoutReasonContract.Model> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public LogoutReasonPresenterFactory(Provider<LogoutReasonContract.View2> viewProvider, Provider<LogoutReasonContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Only wraps the constructor, so the argument order must match it exactly, with the view
     * provider first and the model provider second.
     */
    public static LogoutReasonPresenterFactory create(Provider<LogoutReasonContract.View2> viewProvider, Provider<LogoutReasonContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new LogoutReasonPresenterFactory(viewProvider,  modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public LogoutReasonPresenter createPresenter(){
        // Model is passed before view here even though the factory receives the view provider
        // first, following the presenter constructor's parameter order.
        LogoutReasonPresenter presenter = new LogoutReasonPresenter(modelProvider.get(), viewProvider.get());
        // Field injection happens after construction, so the presenter constructor cannot see
        // these four fields yet. Each field stays null until its own call below has run.
        LogoutReasonPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        LogoutReasonPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        LogoutReasonPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        LogoutReasonPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Returns a new presenter from createPresenter.
     */
    @Override
    public LogoutReasonPresenter get() {
        return createPresenter();
    }
}
