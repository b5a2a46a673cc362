package com.welravia.surfingscene.di;

import com.welravia.surfingscene.mvp.contract.DownloadVideoContract;
import com.welravia.surfingscene.mvp.ui.fragment.document.DownloadVideoFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

/**
 * Fragment-scoped injector of DownloadVideoFragment; its Builder takes the view and the
 * AppComponent before build().
 */
@FragmentScope
public interface DownloadVideoComponent {

    void inject(DownloadVideoFragment fragment);

    interface Builder {

        Builder view(DownloadVideoContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        DownloadVideoComponent build();
    }
}
