/*
 * Sets a DeviceListPresenter's four framework fields, using one static assignment per field.
 * Unlike the other presenters shown, the fields here have no m prefix: application, imageLoader,
 * appManager and errorHandler.
 */
package com.welravia.surfingscene.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterMembersInjector
    implements MembersInjector<DeviceListPresenter> {
  @Override
  public void injectMembers(DeviceListPresenter instance) {
    // The fields are injected through the static methods below.
  }

  /**
   * Direct assignment with no null check, and a repeat call overwrites the field.
   */
  public static void injectApplication(
      DeviceListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      DeviceListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      DeviceListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(
      DeviceListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
