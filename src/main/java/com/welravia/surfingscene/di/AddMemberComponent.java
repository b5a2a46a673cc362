/*
 * Declares an activity-scoped injection contract for AddMemberActivity: a Builder takes an
 * AddMemberContract.View2 and an AppComponent, and build() returns a component exposing inject for
 * that activity.
 */
package com.welravia.surfingscene.di;

import com.welravia.surfingscene.mvp.contract.AddMemberContract;
import com.welravia.surfingscene.mvp.ui.activity.insight.AddMemberActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface AddMemberComponent {
    void inject(AddMemberActivity activity);

    interface Builder {

        Builder view(AddMemberContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        AddMemberComponent build();
    }
}
