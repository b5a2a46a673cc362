/*
 * Immutable record of one expert: the constructor sets all fields once, and they are only read
 * through getters. Being Serializable lets it travel in an Intent or Bundle.
 */
package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;

/**
 * One agricultural expert of the expert list: name, position and a short introduction.
 */
public class ExpertInfo implements Serializable {
    /**
     * A plain int, so an id that was never set reads as 0.
     */
    private int id;
    private String name;
    private String position;
    private String content;

    public ExpertInfo(int id, String name, String position, String content) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }
}
