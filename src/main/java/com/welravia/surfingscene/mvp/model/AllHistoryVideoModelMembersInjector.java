/*
 * Writes the gson and application fields of an AllHistoryVideoModel directly, and the factory
 * calls these helpers after construction. injectMembers does nothing, so only these static helpers
 * fill those fields.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class AllHistoryVideoModelMembersInjector
    implements MembersInjector<AllHistoryVideoModel> {
  @Override
  public void injectMembers(AllHistoryVideoModel instance) {
    // Do nothing
  }

  public static void injectGson(AllHistoryVideoModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AllHistoryVideoModel instance, Application application) {
    instance.application = application;
  }
}
