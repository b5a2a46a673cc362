/*
 * Sets the four framework fields on a LogoutSuccessPresenter through static methods, each of which
 * performs a single direct assignment. LogoutSuccessPresenterFactory uses them once per newly
 * built presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogoutSuccessPresenterMembersInjector implements MembersInjector<LogoutSuccessPresenter> {
    @Override
    public void injectMembers(LogoutSuccessPresenter instance) {
        // The fields are injected through the static methods below.
    }

    public static void injectApplication(LogoutSuccessPresenter instance, Application application) {
        // Stores the given reference as is, null included. Calling it again replaces the previous
        // value.
        instance.application = application;
    }

    public static void injectImageLoader(LogoutSuccessPresenter instance, ImageLoader imageLoader) {
        // Writes the field directly, which depends on the field not being private in
        // LogoutSuccessPresenter within this package.
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(LogoutSuccessPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectErrorHandler(LogoutSuccessPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
