/*
 * Builds the parameters for /action/showSingle from an actionId plus the same device, user and
 * region fields as the play requests, and reads the reply as SingleActionPlayResponse. It has no
 * puidAndChannelno, geyeId, vPlayer, netType or areaCode, and getTextParams copies the current
 * values of its 14 fields into a new map on each call.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.SingleActionPlayResponse;

import java.util.Map;

public class SingleActionPlayRequest implements FFCSRequest<SingleActionPlayResponse> {
	/**
	 * streamingType 2, plid 1, deviceType 1 and apiversion 3 are defaults that are sent unless
	 * overwritten; the other fields start null, except loginFlag.
	 */
	private Integer	streamingType	= 2;
	private Long	timestampId;
	private Integer	plid			= 1;
	private String	imsi;
	private String	imei;
	private String	phoneNum;
	private String	userProvinceId;
	private String	userCityId;
	private String	userCountryId;
	private Integer	deviceType		= 1;
	/**
	 * loginFlag starts at 0, as in PlayRequest and unlike PlaySelfRequest.
	 */
	private Integer	loginFlag		= 0;
	private String	userId;
	/**
	 * actionId has no default, so unless setActionId is called, the value put under actionId is
	 * null.
	 */
	private Long	actionId;
	/**
	 * apiversion defaults to 3, as in PlayRequest and PlaySelfRequest.
	 */
	private Integer apiversion    = 3; 

	@Override
	public String getApiMethodName() {
		return "/action/showSingle";
	}

	@Override
	public Map<String, String> getTextParams() {
		// actionId is put first, then the shared user fields. Every value is read at call time, so
		// later setter calls do not change a map that was already built.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("actionId", this.actionId);
		myMap.put("timestampId", this.timestampId);
		myMap.put("streamingType", this.streamingType);
		myMap.put("plid", this.plid);
		myMap.put("imsi", this.imsi);
		myMap.put("imei", this.imei);
		myMap.put("phoneNum", this.phoneNum);
		myMap.put("userProvinceId", this.userProvinceId);
		myMap.put("userCityId", this.userCityId);
		myMap.put("userCountryId", this.userCountryId);
		myMap.put("deviceType", this.deviceType);
		myMap.put("loginFlag", this.loginFlag);
		myMap.put("userId", this.userId);
		myMap.put("apiversion", this.apiversion);
		return myMap;
	}

	/**
	 * Returns null in every case, because setTimestamp keeps nothing.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
		
	}
	
	/**
	 * Binds the /action/showSingle reply to SingleActionPlayResponse.
	 */
	@Override
	public Class<SingleActionPlayResponse> getResponseClass() {
		return SingleActionPlayResponse.class;
	}

	/**
	 * No preconditions are checked, not even a null actionId.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	public Long getTimestampId() {
		return timestampId;
	}

	public void setTimestampId(Long timestampId) {
		this.timestampId = timestampId;
	}

	public Integer getStreamingType() {
		return streamingType;
	}

	public void setStreamingType(Integer streamingType) {
		this.streamingType = streamingType;
	}

	public Integer getPlid() {
		return plid;
	}

	public void setPlid(Integer plid) {
		this.plid = plid;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getUserProvinceId() {
		return userProvinceId;
	}

	public void setUserProvinceId(String userProvinceId) {
		this.userProvinceId = userProvinceId;
	}

	public String getUserCityId() {
		return userCityId;
	}

	public void setUserCityId(String userCityId) {
		this.userCityId = userCityId;
	}

	public String getUserCountryId() {
		return userCountryId;
	}

	public void setUserCountryId(String userCountryId) {
		this.userCountryId = userCountryId;
	}

	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public Integer getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(Integer loginFlag) {
		this.loginFlag = loginFlag;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Long getActionId() {
		return actionId;
	}

	public void setActionId(Long actionId) {
		this.actionId = actionId;
	}

	public Integer getApiversion() {
		return apiversion;
	}

	public void setApiversion(Integer apiversion) {
		this.apiversion = apiversion;
	}
}
