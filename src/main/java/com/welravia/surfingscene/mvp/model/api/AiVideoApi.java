package com.welravia.surfingscene.mvp.model.api;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The video service's router: every operation is a form post whose "method" parameter names it.
 */
public interface AiVideoApi {
    String ROUTER = "aivideoapi/router/rest";

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<UserEntity> appLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(ROUTER)
    Observable<UserEntity> login(@FieldMap Map<String, Object> params);
}
