/*
 * Describes one available client release as a serializable bean: download location, size,
 * operating system type, status, description, update type and version strings, plus one Integer
 * field. Every other value is text, so comparing versions or sizes requires parsing by the caller.
 * It is carried inside VersionUpdateEntity as newClientVersion.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class UpdateVersionEntity implements Serializable {

    /**
     * Fixed identifier, so instances serialized earlier still deserialize after compatible changes
     * to the fields.
     */
    private static final long serialVersionUID = 1093665742989372165L;

    private String downloadUrl;
    private String fileSize;
    private Integer id;
    private String osType;
    private String status;
    private String updateDesc;
    private String updateType;
    private String versionName;
    private String sVersion;

    /**
     * Explicit no-argument constructor that leaves every field null.
     */
    public UpdateVersionEntity() {
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public Integer getId() {
        return id;
    }

    public String getOsType() {
        return osType;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * The accessors for sVersion keep the field's lowercase s after get and set, so the method
     * names read getsVersion and setsVersion.
     */
    public String getsVersion() {
        return sVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setsVersion(String sVersion) {
        this.sVersion = sVersion;
    }
}
