/*
 * Assigns the gson and application fields of a DeviceModel by direct writes, so those fields must
 * be reachable from this package; DeviceModelFactory calls both setters right after construction.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DeviceModelMembersInjector implements MembersInjector<DeviceModel> {
  @Override
  public void injectMembers(DeviceModel instance) {}

  public static void injectGson(DeviceModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceModel instance, Application application) {
    instance.application = application;
  }
}
