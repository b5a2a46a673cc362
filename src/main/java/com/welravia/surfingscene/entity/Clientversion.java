/*
 * Holds client version info, namely name, internal and display version numbers, file path, key
 * name, upgrade notes and a forced-upgrade version, and is Serializable with a fixed
 * serialVersionUID.
 */
package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * Indicate the software version info.
 */
public class Clientversion implements Serializable {
    /** serialVersionUID. */
    private static final long serialVersionUID = 5454155825314635342L;
    // 客户端名称
    private String clientName;
    //内部版本号
    private Long nversion;
    //显示版本号
    private Long sversion;
    // 版本所在文件
    private String filePath;
    // 版本key
    private String keyName;

    /**
     * 客户端名称.
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * 客户端名称.
     */
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * 内部版本号.
     */
    public Long getNversion() {
        return nversion;
    }

    /**
     * Both version numbers are boxed Long and null until set, so compare them with equals or unbox
     * only after a null check.
     */
    public void setNversion(Long nversion) {
        this.nversion = nversion;
    }

    /**
     * 显示版本号.
     */
    public Long getSversion() {
        return sversion;
    }

    public void setSversion(Long sversion) {
        this.sversion = sversion;
    }

    /**
     * 版本所在文件.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * The path is stored exactly as given, without any check.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 版本key.
     */
    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    /**
     * SerialVersionUID
     */
    public static long getSerialversionuid() {
        // Returns the fixed serial id; changing that constant makes earlier serialized instances
        // fail to deserialize.
        return serialVersionUID;
    }

    /**
     * 升级说明
     */
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
    /**
     * 强制升级
     */
    private Long forceVersion;

    /**
     * Also a boxed Long that stays null until set; nothing here compares it with nversion.
     */
    public Long getForceVersion() {
        return forceVersion;
    }

    public void setForceVersion(Long forceVersion) {
        this.forceVersion = forceVersion;
    }

}
