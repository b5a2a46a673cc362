package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;

/**
 * One agricultural knowledge article of the search results: its title and summary.
 */
public class AgriKnowInfo implements Serializable {
    private int id;
    private String title;
    private String content;

    public AgriKnowInfo(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
