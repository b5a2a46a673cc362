package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;

/**
 * One hot search word of the knowledge search screen.
 */
public class HotWordInfo implements Serializable {
    private int id;
    private String name;

    public HotWordInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
