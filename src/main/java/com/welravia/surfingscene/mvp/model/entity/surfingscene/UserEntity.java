/*
 * Extends BaseResponse with user-related strings (cityId, sessionId, intergaceId, userName, name,
 * platformFlag) and a list of GeyeAccount entries. Every field starts null, and each accessor only
 * stores or returns the value, without validation or copying.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

import java.util.List;

public class UserEntity extends BaseResponse {

    private String cityId;
    private String sessionId;
    private String intergaceId;
    /**
     * userName and name are two separate fields with their own accessors; setting one never fills
     * the other.
     */
    private String userName;
    private String name;
    private String platformFlag;
    /**
     * The field name starts with a capital G; tools that map by field name see GeyeAccounts, while
     * accessor-based tools see geyeAccounts.
     */
    private List<GeyeAccount> GeyeAccounts;

    public String getCityId() {
        return cityId;
    }

    public List<GeyeAccount> getGeyeAccounts() {
        return GeyeAccounts;
    }

    public String getIntergaceId() {
        return intergaceId;
    }

    public String getName() {
        return name;
    }

    public String getPlatformFlag() {
        return platformFlag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setGeyeAccounts(List<GeyeAccount> GeyeAccounts) {
        this.GeyeAccounts = GeyeAccounts;
    }

    public void setIntergaceId(String intergaceId) {
        this.intergaceId = intergaceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformFlag(String platformFlag) {
        this.platformFlag = platformFlag;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
