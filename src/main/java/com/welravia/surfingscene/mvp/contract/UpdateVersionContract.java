/*
 * Links a version check in the model to a view callback that shows an update. The model answers
 * with VersionUpdateEntity, while the view is given a different type, UpdateVersionEntity.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.UpdateVersionEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.VersionUpdateEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract of the about screen (AboutAppActivity): the update check and the prompt it opens.
 */
public interface UpdateVersionContract {
    interface View2 extends IView {
        void showUpdateVersion(UpdateVersionEntity entity);
    }

    interface View extends View2 {
    }

    interface Model extends IModel {
        /**
         * apiVersion is a boxed Integer, so unlike nowVer it may be null.
         */
        Observable<VersionUpdateEntity> requestVersionUpdate(int nowVer, String osType, String imsi, Integer apiVersion, String model);
    }
}
