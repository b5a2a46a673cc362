package com.welravia.surfingscene.api.bo;

import java.io.Serializable;

/**
 * One page of the face library: the list as its JSON text and the number of pages.
 */
public class BaseData implements Serializable {
    private String list;
    private int totalPage;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
