/*
 * Retrofit interface for version checks, password changes and generic posts, all form-encoded to
 * AiVideoApi.ROUTER, plus a multipart image upload.
 */
package com.welravia.surfingscene.mvp.model.api;

import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UploadImageEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.VersionUpdateEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The user service, on the same router as AiVideoApi; the screenshot upload posts a file to the
 * full address it is given.
 */
public interface UserApi {
    @FormUrlEncoded
    @POST(AiVideoApi.ROUTER)
    Observable<VersionUpdateEntity> checkVersionUpdate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(AiVideoApi.ROUTER)
    Observable<BaseResponse> updatePassword(@FieldMap Map<String, Object> params);

    /**
     * postRequest and commonRequest build the same request, and both are parsed as BaseResponse.
     */
    @FormUrlEncoded
    @POST(AiVideoApi.ROUTER)
    Observable<BaseResponse> postRequest(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(AiVideoApi.ROUTER)
    Observable<BaseResponse> commonRequest(@FieldMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<UploadImageEntity> uploadImage(@Url String url, @Part MultipartBody.Part file);
}
