/*
 * Declares the player's server calls: fetching a camera's play address, uploading a screenshot
 * file and three pan-tilt-zoom updates, each returned as an Observable. The view is told either
 * the loaded address or a failure message.
 */
package com.welravia.surfingscene.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GeyeAddrEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UploadImageEntity;

import io.reactivex.Observable;

/**
 * Player: the camera's play address, the screenshot upload and the pan-tilt-zoom commands; the
 * view hears whether the address came.
 */
public interface GeyeAddressContract {
    interface View2 extends IView {
        /**
         * Receives the fetched address entity; onGeyeAddrFailed is the other outcome.
         */
        void onGeyeAddrLoaded(GeyeAddrEntity entity);

        void onGeyeAddrFailed(String message);
    }

    interface Model extends IModel {
        /**
         * Primitive parameters such as timestampId, streamingType, plid and netType must always be
         * given, while the boxed Integer ones may be passed as null by type.
         */
        Observable<GeyeAddrEntity> fetchGeyeAddr(long timestampId, String puidAndChannelno, Integer reqFlag,
                                                 int streamingType, String areaCode, int plid, Integer loginFlag,
                                                 String userId, Integer ptzLag, Integer timestampType, String imsi,
                                                 String imei, int netType, Integer apiVersion);

        Observable<UploadImageEntity> uploadImage(String userId, String filePath);

        /**
         * The three update calls share userId, puidAndChannelno, ptzDirection, stepLength and
         * apiVersion. This one adds timeLength, updateDeviceAddress adds areaCode, and
         * updateDeviceLocation adds vauptzAdd and vauptzPort.
         */
        Observable<BaseResponse> updateDeviceInfo(String userId, String puidAndChannelno, String ptzDirection,
                                                  Integer stepLength, Integer timeLength, Integer apiVersion);

        Observable<BaseResponse> updateDeviceAddress(String userId, String puidAndChannelno, String ptzDirection,
                                                     Integer stepLength, String areaCode, Integer apiVersion);

        Observable<BaseResponse> updateDeviceLocation(String userId, String puidAndChannelno, String ptzDirection,
                                                      Integer stepLength, String vauptzAdd, String vauptzPort,
                                                      Integer apiVersion);
    }
}
