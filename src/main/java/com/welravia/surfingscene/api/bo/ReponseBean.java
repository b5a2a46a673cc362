/*
 * Serializable holder for a server reply: a data string, a message and two integer codes, with
 * plain getters and setters. When Gson fills it, JSON keys are matched to field names exactly
 * ("data", "msg", "result_cd", "returnCode"). Keys that are absent leave the strings null and the
 * codes 0.
 */
package com.welravia.surfingscene.api.bo;

import java.io.Serializable;

public class ReponseBean implements Serializable{

    private String data;

    private String msg;

    private int result_cd;
    private int returnCode;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult_cd() {
        return result_cd;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult_cd(int result_cd) {
        this.result_cd = result_cd;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
