/*
 * Assigns the gson and application fields of an InsightModel by direct writes, so those fields
 * must be reachable from this package; InsightModelFactory calls both setters right after
 * construction.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class InsightModelMembersInjector implements MembersInjector<InsightModel> {
  @Override
  public void injectMembers(InsightModel instance) {}

  public static void injectGson(InsightModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(InsightModel instance, Application application) {
    instance.application = application;
  }
}
