/*
 * Serializable response bean with a string code, a message and a list of GeyeRecords.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeyeListEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String msg;
    /**
     * data starts as an empty list, so getData does not return null before setData runs.
     * setData(null) would undo that, and setData stores the caller's list rather than a copy.
     */
    private List<GeyeRecords> data = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<GeyeRecords> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<GeyeRecords> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
