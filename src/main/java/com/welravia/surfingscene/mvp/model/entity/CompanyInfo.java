package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;

/**
 * One agricultural supplies company of the company list: its name and the address of its picture.
 */
public class CompanyInfo implements Serializable {
    private int id;
    private String title;
    private String url;

    public CompanyInfo(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
