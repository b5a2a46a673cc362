package com.welravia.surfingscene.di;

import com.welravia.surfingscene.mvp.contract.PicturePreviewContract;
import com.welravia.surfingscene.mvp.ui.activity.document.PicturePreviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Activity-scoped injector of PicturePreviewActivity. Its Builder is filled through setModule and
 * setAppComponent; view and appComponent are the names the screen calls.
 */
@ActivityScope
public interface PicturePreviewComponent {

    void inject(PicturePreviewActivity activity);

    interface Builder {

        Builder setModule(PicturePreviewContract.View2 view);

        Builder setAppComponent(AppComponent appComponent);

        PicturePreviewComponent build();

        default Builder view(PicturePreviewContract.View2 view) {
            return setModule(view);
        }

        default Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }
    }
}
