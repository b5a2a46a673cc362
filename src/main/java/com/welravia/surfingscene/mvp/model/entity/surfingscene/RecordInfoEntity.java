/*
 * Describes one entry of the recordInfos list in LocalVideoEntity as a serializable bean of plain
 * fields with matching getters and setters. Start time, end time and file size are kept as
 * strings, so any date or number parsing is left to the reader.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class RecordInfoEntity implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable after compatible field changes without the
     * runtime recomputing an identifier.
     */
    private static final long serialVersionUID = 1L;
    private String fileSize;
    private String sn;
    private String startTime;
    private String name;
    private String deviceId;
    private String endTime;
    private Double id;

    /**
     * Static, so it returns the same constant 1 with no instance needed.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public Double getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSn() {
        return sn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
