/*
 * Supplies the welcome screen with UserContract's types: the view stored at construction and a
 * WelcomeModel returned as UserContract.Model, which compiles only because WelcomeModel implements
 * that interface.
 */
package com.welravia.surfingscene.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.UserContract;
import com.welravia.surfingscene.mvp.model.WelcomeModel;

/**
 * Keeps the welcome view from the constructor.
 */
public class WelcomeModule {
    private UserContract.View view;

    public WelcomeModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public UserContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public UserContract.Model provideModel(WelcomeModel model) {
        return model;
    }
}
