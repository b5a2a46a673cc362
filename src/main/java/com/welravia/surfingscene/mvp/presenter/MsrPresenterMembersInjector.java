/*
 * Writes four framework dependencies into an MsrPresenter by direct field assignment, one static
 * method per field. MsrPresenterFactory calls these after building each presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MsrPresenterMembersInjector implements MembersInjector<MsrPresenter> {
    @Override
    public void injectMembers(MsrPresenter instance) {
        // The fields are injected through the static methods below.
    }

    public static void injectApplication(MsrPresenter instance, Application application) {
        // Stores the argument without checking for null and overwrites any previous value. The
        // field must be visible within this package for this line to compile.
        instance.application = application;
    }

    public static void injectImageLoader(MsrPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MsrPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectErrorHandler(MsrPresenter instance, RxErrorHandler errorHandler) {
        // Independent of the other three setters, so the order in which the factory calls them has
        // no effect.
        instance.errorHandler = errorHandler;
    }
}
