package com.welravia.surfingscene.api.response;

/**
 * Fields every answer of the router carries: the return code ("1" is success, "-100" an expired
 * session) and the server's message.
 */
public class BaseResponse {
    public static final String SUCCESS = "1";

    private String returnCode;
    private String msg;

    public boolean isSuccess() {
        return SUCCESS.equals(returnCode);
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }
}
