/*
 * Declares how the camera's SD-card recordings are listed. The model queries one page of videos
 * between two time strings and emits a LocalVideoEntity, and the view shows a loading state,
 * messages and the record list.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract of the camera's SD-card recordings list (LocalVideoFragment): the presenter talks to
 * View, the fragment implements View2.
 */
public interface LocalRecordsContract {
    interface View extends IView {
        void displayMessage(String message);

        void startLoading();

        /**
         * Takes a List of RecordInfoEntity, a different type from the LocalVideoEntity the model
         * emits.
         */
        void showRecords(List<RecordInfoEntity> recordInfoEntities);
    }

    interface View2 extends View {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Paged by numPerPage and pageNum; unlike the player contract, apiversion is a String
         * here.
         */
        Observable<LocalVideoEntity> getLocalVideos(String userId, String userName, String puidAndChannelno, String
            startTime, String endTime, Integer numPerPage, Integer pageNum, Integer reqType, Integer fileLocation,
            String apiversion);
    }
}
