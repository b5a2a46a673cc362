/*
 * Each factory captures the AppComponent and returns a lambda. The components pass these lambdas
 * to their model and presenter factories. Any caching comes only from the DoubleCheck wrappers
 * there.
 */
package com.welravia.surfingscene.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Adapts the AppComponent's getters to Providers for the components. Nothing is cached: each get()
 * calls the AppComponent again and rejects a null result.
 */
final class AppComponentProviders {
    /**
     * Message of the NullPointerException that checkNotNull throws when an AppComponent getter
     * returns null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Private constructor: only the static factories are meant to be used.
     */
    private AppComponentProviders() {
    }

    static Provider<IRepositoryManager> repositoryManager(final AppComponent appComponent) {
        // Calls the getter again on every get; a null result throws with NOT_NULL instead of being
        // passed on.
        return () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
    }

    static Provider<Gson> gson(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    }

    static Provider<Application> application(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    }

    static Provider<RxErrorHandler> rxErrorHandler(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
    }

    static Provider<ImageLoader> imageLoader(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
    }

    static Provider<AppManager> appManager(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    }
}
