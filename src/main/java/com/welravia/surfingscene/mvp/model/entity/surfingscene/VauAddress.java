/*
 * Holds the RTSP and PTZ address and port of a forwarding server as four strings in a serializable
 * bean with a fixed serialVersionUID. Ports are text, so callers must parse them before use.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class VauAddress implements Serializable {
    private String vauRtspAdd;
    private String vauRtspPort;
    private String vauPtzAdd;
    private String vauPtzPort;
    private static final long serialVersionUID = 1L;

    /**
     * Leaves all four strings null; nothing fills them from the flat vau fields of
     * GlobalEyeEntity.
     */
    public VauAddress() {
    }

    public String getVauPtzAdd() {
        return vauPtzAdd;
    }

    public String getVauPtzPort() {
        return vauPtzPort;
    }

    public String getVauRtspAdd() {
        return vauRtspAdd;
    }

    public String getVauRtspPort() {
        return vauRtspPort;
    }

    public void setVauPtzAdd(String vauPtzAdd) {
        this.vauPtzAdd = vauPtzAdd;
    }

    public void setVauPtzPort(String vauPtzPort) {
        this.vauPtzPort = vauPtzPort;
    }

    public void setVauRtspAdd(String vauRtspAdd) {
        this.vauRtspAdd = vauRtspAdd;
    }

    public void setVauRtspPort(String vauRtspPort) {
        this.vauRtspPort = vauRtspPort;
    }
}
