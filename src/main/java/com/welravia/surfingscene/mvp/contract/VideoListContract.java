/*
 * Declares the view callbacks for a device, loading state, records, cloud files and messages, and
 * a model that adds a device fetch to VideoFileContract's model.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract of an alarm's recording (InsightNoticeDetail): the recording calls of VideoFileContract
 * plus the device list.
 */
public interface VideoListContract {
    /**
     * This view extends IView directly and declares all its callbacks itself, rather than reusing
     * another contract's view.
     */
    interface View extends IView {
        void showDevice(DeviceEntity deviceEntity);

        void startLoading();

        void stopLoading();

        void showRecords(List<RecordInfoEntity> recordInfoEntities);

        void showFileInfos(List<FileInfoEntity> fileInfoEntities);

        void displayMessage(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends VideoFileContract.Model {
        /**
         * GeyePlatformFlag and apiversion are boxed, so either may be passed as null.
         */
        Observable<DeviceEntity> getDevices(String geyeAccount, String geyePassword, String areaCode,
            Integer GeyePlatformFlag, Integer apiversion);
    }
}
