/*
 * Declares the activity-scoped injector for AboutAppActivity, whose Builder takes an
 * UpdateVersionContract.View2 and the AppComponent before build() returns a component whose
 * inject() fills the activity.
 */
package com.welravia.surfingscene.di;

import com.welravia.surfingscene.mvp.contract.UpdateVersionContract;
import com.welravia.surfingscene.mvp.ui.activity.setting.AboutAppActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface AboutAppActivityComponent {

    public void inject(AboutAppActivity activity);

    interface Builder {

        Builder view(UpdateVersionContract.View2 view);

        Builder appComponent(AppComponent appComponent);
        AboutAppActivityComponent build();
    }

}
