package com.welravia.surfingscene.di;

import com.welravia.surfingscene.mvp.contract.PlayLocalVideoContract;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayLocalVideoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Activity-scoped injector of PlayLocalVideoActivity. Its Builder is filled through setModule and
 * setAppComponent; view and appComponent are the names the screen calls.
 */
@ActivityScope
public interface PlayLocalVideoComponent {

    void inject(PlayLocalVideoActivity activity);

    interface Builder {

        Builder setModule(PlayLocalVideoContract.View2 view);

        Builder setAppComponent(AppComponent appComponent);

        PlayLocalVideoComponent build();

        default Builder view(PlayLocalVideoContract.View2 view) {
            return setModule(view);
        }

        default Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }
    }
}
