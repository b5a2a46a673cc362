/*
 * Two static helpers write gson and application into a DeviceListModel after its factory builds
 * it. injectMembers leaves the instance as it is, so it cannot stand in for them.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DeviceListModelMembersInjector implements MembersInjector<DeviceListModel> {
  @Override
  public void injectMembers(DeviceListModel instance) {
    // Do nothing
  }

  public static void injectGson(DeviceListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceListModel instance, Application application) {
    instance.application = application;
  }
}
