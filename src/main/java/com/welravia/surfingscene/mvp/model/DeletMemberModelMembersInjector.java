/*
 * Sets the gson and application fields of a DeletMemberModel through static methods that its
 * factory calls. injectMembers is a no-op, so only these methods fill those fields.
 */
package com.welravia.surfingscene.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class DeletMemberModelMembersInjector implements MembersInjector<DeletMemberModel> {
  @Override
  public void injectMembers(DeletMemberModel instance) {
    // Do nothing
  }

  public static void injectGson(DeletMemberModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeletMemberModel instance, Application application) {
    instance.application = application;
  }
}
