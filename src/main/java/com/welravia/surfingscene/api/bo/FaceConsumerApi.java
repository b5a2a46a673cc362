/*
 * Sends the face-record requests (paged query, delete, add) to the server's
 * "aivideoapi/router/rest" endpoint under the base URL string resource, using OkHttpUtils. Each
 * response goes to the caller's StringCallback. Every request sends a Cookie header built from the
 * session id in the MySelfInfo singleton, so that session must be stored before any call. The
 * query and delete calls append RequestSigner.buildSignedQuery() and their parameters to the URL.
 * The add call instead merges RequestSigner.buildSignParams() into a JSON body.
 */
package com.welravia.surfingscene.api.bo;

import android.util.Log;

import com.welravia.baselibrary.base.BaseApp;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.util.RequestSigner;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class FaceConsumerApi {

    /**
     * 查询人脸
     * @param index
     * @param callback
     */
    public void queryConsumerPages(int index, StringCallback callback) {
        // This map only feeds the log line below; the request carries the parameters concatenated
        // into the URL, so a change to one should be mirrored in the other.
        Map params = new HashMap();
        // The page size is fixed at 20 here and in the URL; for example, index 3 becomes
        // pageIndex=3&perNum=20.
        params.put("pageIndex", index + "");
        params.put("perNum", "20");
        params.put("method", "AiVideoInterface/biConsumer/pages");
        params.put("apiversion", "5");


        Log.e("FaceApi", "查询人脸请求参数:" + JsonUtils.toJson(params));

        // The signed query comes first and the request parameters follow it, so index 2 produces
        // "...rest?" + signed query +
        // "&pageIndex=2&perNum=20&method=AiVideoInterface/biConsumer/pages&apiversion=5".
        String url = BaseApp.getAppContext().getString(R.string.api_base_url) + "aivideoapi/router/rest?" + RequestSigner.buildSignedQuery()
                + "&pageIndex=" + index + "&perNum=20" +
                "&method=AiVideoInterface/biConsumer/pages" +
                "&apiversion=5";

        // This is a GET with no body; execute(callback) runs the call and hands the response text
        // or the failure to the callback.
        OkHttpUtils.get()
                .url(url)
                .addHeader("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId())
                .build().execute(callback);
    }


    /**
     * 删除人脸
     *
     * @param consumer_id
     * @param callback
     */
    public void deleteConsumer(String consumer_id, StringCallback callback) {
        // The same consumer_id, method and apiversion values are sent twice: in the JSON body
        // built from this map and in the query string below.
        Map params = new HashMap();
        params.put("consumer_id", consumer_id);
        params.put("method", "AiVideoInterface/biConsumer/delete");
        params.put("apiversion", "5");

        Log.e("FaceApi", "删除人脸请求参数2:" + JsonUtils.toJson(params));

        String url = BaseApp.getAppContext().getString(R.string.api_base_url) + "aivideoapi/router/rest?" + RequestSigner.buildSignedQuery()
                + "&consumer_id=" + consumer_id
                + "&method=AiVideoInterface/biConsumer/delete"
                + "&apiversion=5";

        // The JSON body holds only the three values from the map, while the signed query travels
        // in the URL.
        OkHttpUtils.postString()
                .content(JsonUtils.toJson(params))
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId())
                .build().execute(callback);
    }

    /**
     * 新增人脸
     *
     * @param imgFaceBase64Obj
     * @param idcardno
     * @param realname
     * @param callback
     */
    public void addConsumer(String imgFaceBase64Obj, String idcardno, String realname, StringCallback callback) {
        Map params = new HashMap();
        // The signing parameters go in first, so the request-specific puts below overwrite any
        // signing key that has the same name.
        params.putAll(RequestSigner.buildSignParams());

        params.put("consumer_id", "0");
        params.put("imgFaceBase64Obj", imgFaceBase64Obj);
        params.put("idcardno", idcardno);
        params.put("realname", realname);
        params.put("method", "AiVideoInterface/biConsumer/add");
        params.put("apiversion", "5");

        // Only method and apiversion are logged; the image data, ID number and name are left out
        // of the log.
        Log.e("FaceApi", "添加人脸请求参数2: method=" + params.get("method") + ", apiversion=" + params.get("apiversion"));
        // Unlike the other two calls, this URL has no query string, so the signing values and all
        // parameters travel together in the JSON body.
        OkHttpUtils.postString()
                .content(JsonUtils.toJson(params))
                .url(BaseApp.getAppContext().getString(R.string.api_base_url) + "aivideoapi/router/rest")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId())
                .build().execute(callback);
    }
}
