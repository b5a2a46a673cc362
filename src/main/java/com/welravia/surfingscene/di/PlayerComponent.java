package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.GeyeAddressContract;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayerActivity;

/**
 * The player screen's component, built by PlayerComponentImpl. The Builder's view and appComponent
 * are the names the screen calls; they lead to setModule and setAppComponent.
 */
public interface PlayerComponent {
    void inject(PlayerActivity activity);

    interface Builder {
        Builder setModule(GeyeAddressContract.View2 view);

        Builder setAppComponent(AppComponent appComponent);

        PlayerComponent build();

        default Builder view(GeyeAddressContract.View2 view) {
            return setModule(view);
        }

        default Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }
    }
}
