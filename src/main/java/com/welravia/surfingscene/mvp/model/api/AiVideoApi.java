/*
 * Retrofit interface in which every call is a form-encoded POST to the one relative path ROUTER.
 * Because the request is built only from the annotations and the field map, a method's name
 * decides just the type the answer is parsed into. The pairs appLogin/login,
 * getDeviceFiles/getCloudVideos, getLocationFiles/getLocalVideos and
 * getLocalFilePlay/getLocalVideoRtsp send identical requests. requestGeyeList is the only call
 * that also takes headers.
 */
package com.welravia.surfingscene.mvp.model.api;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CloudVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GeyeAddrEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.LocalVideoRtspEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserFeedbackEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The video service's router: every operation is a form post whose "method" parameter names it.
 * Some operations stand under two names, as the models call them.
 */
public interface AiVideoApi {
    /**
     * Relative path, resolved against the Retrofit base URL; UserApi posts to the same path.
     */
    String ROUTER = "aivideoapi/router/rest";

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<UserEntity> appLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<UserEntity> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<UserFeedbackEntity> getUserFeedback(@FieldMap Map<String, Object> params);

    /**
     * The answer is parsed only as BaseResponse, for operations that need no body fields.
     */
    @FormUrlEncoded
    @POST(ROUTER)
    Observable<BaseResponse> postRequest(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<CloudVideoEntity> getDeviceFiles(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<CloudVideoEntity> getCloudVideos(@FieldMap Map<String, Object> params);

    /**
     * The header map carries headers such as the session Cookie built by CommonModel.getHeaders();
     * none of the other calls here adds headers.
     */
    @FormUrlEncoded
    @POST(ROUTER)
    Observable<DeviceEntity> requestGeyeList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<LocalVideoEntity> getLocationFiles(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<LocalVideoEntity> getLocalVideos(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<LocalVideoRtspEntity> getLocalFilePlay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<LocalVideoRtspEntity> getLocalVideoRtsp(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<BaseResponse> sendValidateCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<BaseResponse> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<GeyeAddrEntity> getGeyeAddr(@FieldMap Map<String, Object> params);
}
