/*
 * Builds AddMemberPresenter objects for a Dagger graph from six stored providers. Each call to get
 * or createPresenter asks every provider for one value and builds the presenter from the model and
 * the view. It then sets the error handler, application, image loader and app manager through
 * static calls on AddMemberPresenter_MembersInjector. Nothing is cached, so every call creates a
 * distinct presenter and makes six provider lookups.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.welravia.surfingscene.mvp.contract.AddMemberContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddMemberPresenterFactory implements Factory<AddMemberPresenter> {

    /**
     * The providers are only stored here and are first read inside createPresenter, so no
     * dependency is resolved when the factory itself is built.
     */
    private final Provider<AddMemberContract.View2> viewProvider;
    private final Provider<AddMemberContract.Model> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AddMemberPresenterFactory(Provider<AddMemberContract.View2> viewProvider, Provider<AddMemberContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * The providers are taken in the order view, model, error handler, application, image loader,
     * app manager and passed unchanged to the constructor. The two contract types differ, so
     * swapping the view and model arguments would fail to compile rather than misbehave.
     */
    public static AddMemberPresenterFactory create(Provider<AddMemberContract.View2> viewProvider, Provider<AddMemberContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AddMemberPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public AddMemberPresenter createPresenter() {
        // The presenter constructor takes the model before the view, the reverse of the factory's
        // own parameter order. Construction has to come first because the four later values are
        // written into an existing object. Until those writes run, the fields hold Java's default
        // null, so the constructor body cannot use them.
        AddMemberPresenter presenter = new AddMemberPresenter(modelProvider.get(), viewProvider.get());
        // Each injector call writes one field, and these four calls do not depend on one another.
        // A field missing from this list stays null on the returned presenter.
        AddMemberPresenter_MembersInjector.injectRxErrorHandler(presenter, errorHandlerProvider.get());
        AddMemberPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
        AddMemberPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        AddMemberPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Returns a new presenter from createPresenter.
     */
    @Override
    public AddMemberPresenter get() {
        return createPresenter();
    }
}
