/*
 * Assigns the gson and application fields of an ExpertDetailModel by direct writes, so those
 * fields must be reachable from this package; ExpertDetailModelFactory calls both setters right
 * after the model is constructed.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ExpertDetailModelMembersInjector implements MembersInjector<ExpertDetailModel> {
  @Override
  public void injectMembers(ExpertDetailModel instance) {}

  public static void injectGson(ExpertDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ExpertDetailModel instance, Application application) {
    instance.application = application;
  }
}
