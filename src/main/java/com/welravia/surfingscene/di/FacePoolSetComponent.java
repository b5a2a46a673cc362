package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welravia.surfingscene.mvp.contract.FacePoolSetContract;
import com.welravia.surfingscene.mvp.ui.activity.insight.FacePoolSetActivity;

/**
 * Component of the face library screen, built by FacePoolSetComponentImpl: the view and the
 * AppComponent go to the builder, inject gives the activity its presenter.
 */
@ActivityScope
public interface FacePoolSetComponent {
    void inject(FacePoolSetActivity activity);

    interface Builder {
        Builder view(FacePoolSetContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        FacePoolSetComponent build();
    }
}
