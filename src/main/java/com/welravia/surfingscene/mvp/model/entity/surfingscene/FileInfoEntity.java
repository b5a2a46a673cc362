/*
 * Serializable bean for one playable file: an HTTP URI, a data size, and start and end play times.
 * All four values are strings stored as given, so the size and times must be parsed before any
 * arithmetic or comparison.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class FileInfoEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps older serialized forms loadable.
     */
    private static final long serialVersionUID = 1L;

    private String httpUri;
    private String playDataSize;
    private String playEndTime;
    private String playStartTime;

    public String getHttpUri() {
        return httpUri;
    }

    public String getPlayDataSize() {
        return playDataSize;
    }

    public String getPlayEndTime() {
        return playEndTime;
    }

    public String getPlayStartTime() {
        return playStartTime;
    }

    public void setHttpUri(String httpUri) {
        this.httpUri = httpUri;
    }

    public void setPlayDataSize(String playDataSize) {
        this.playDataSize = playDataSize;
    }

    public void setPlayEndTime(String playEndTime) {
        this.playEndTime = playEndTime;
    }

    public void setPlayStartTime(String playStartTime) {
        this.playStartTime = playStartTime;
    }
}
