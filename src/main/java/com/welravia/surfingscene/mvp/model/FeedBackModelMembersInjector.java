/*
 * Assigns the gson and application fields of a FeedBackModel by direct writes, so those fields
 * must be reachable from this package; FeedBackModelFactory calls both setters right after
 * construction.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class FeedBackModelMembersInjector implements MembersInjector<FeedBackModel> {
  @Override
  public void injectMembers(FeedBackModel instance) {}

  public static void injectGson(FeedBackModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(FeedBackModel instance, Application application) {
    instance.application = application;
  }
}
