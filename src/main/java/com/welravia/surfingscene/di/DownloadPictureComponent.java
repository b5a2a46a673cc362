package com.welravia.surfingscene.di;

import com.welravia.surfingscene.mvp.contract.DownloadPictureContract;
import com.welravia.surfingscene.mvp.ui.fragment.document.DownloadPictureFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

/**
 * Fragment-scoped injector of DownloadPictureFragment; its Builder takes the view and the
 * AppComponent before build().
 */
@FragmentScope
public interface DownloadPictureComponent {

    void inject(DownloadPictureFragment fragment);

    interface Builder {

        Builder view(DownloadPictureContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        DownloadPictureComponent build();
    }
}
