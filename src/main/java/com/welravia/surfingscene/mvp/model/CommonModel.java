package com.welravia.surfingscene.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.util.RequestSigner;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the models that call the router: its signed system parameters, the request built from
 * them, and the session cookie.
 */
public class CommonModel extends BaseModel {

    public CommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public static Map<String, Object> getCommonParams() {
        return new HashMap<String, Object>(RequestSigner.buildSignParams());
    }

    /**
     * The operation's parameters after the system ones, so a key of the operation wins.
     */
    public Map<String, Object> buildRequest(Map<String, Object> params) {
        Map<String, Object> request = getCommonParams();
        request.putAll(params);
        return request;
    }

    public Map<String, Object> buildRequestParams(Map<String, Object> params) {
        return buildRequest(params);
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId());
        return headers;
    }
}
