/*
 * Assigns the four framework fields of a MinePresenter, one static method per field.
 * MinePresenterFactory invokes these methods after constructing each presenter.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterMembersInjector implements MembersInjector<MinePresenter> {
    @Override
    public void injectMembers(MinePresenter instance) {
        // The fields are injected through the static methods below.
    }

    public static void injectApplication(MinePresenter instance, Application application) {
        // Plain assignment with no null check, and a later call replaces the earlier value. This
        // relies on the field being visible within this package.
        instance.application = application;
    }

    public static void injectImageLoader(MinePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MinePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
        // This setter is called first by the factory, but it is independent of the other three.
        instance.errorHandler = errorHandler;
    }
}
