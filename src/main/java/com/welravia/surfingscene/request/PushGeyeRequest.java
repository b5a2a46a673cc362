/*
 * Sends pushStartTime, pushEndTime and areaCode to /push/geye/list and reads the reply as
 * PushGeyeResponse; it mirrors PushActionRequest field for field, and only the endpoint and
 * response type differ.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.PushGeyeResponse;

import java.util.Map;

public class PushGeyeRequest implements FFCSRequest<PushGeyeResponse> {
	private String	pushStartTime;
	private String	pushEndTime;
	private String	areaCode;

	@Override
	public String getApiMethodName() {
		return "/push/geye/list";
	}

	@Override
	public Map<String, String> getTextParams() {
		// Each call builds a new map holding the three current field values; a field that was
		// never set is passed as null.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("pushStartTime", pushStartTime);
		myMap.put("pushEndTime", pushEndTime);
		myMap.put("areaCode", areaCode);
		return myMap;
	}

	@Override
	public Long getTimestamp() {
		return null;
	}

	/**
	 * Drops the value, so getTimestamp above always returns null.
	 */
	@Override
	public void setTimestamp(Long timestamp) {
	}

	public String getPushStartTime() {
		return pushStartTime;
	}

	public void setPushStartTime(String pushStartTime) {
		this.pushStartTime = pushStartTime;
	}

	public String getPushEndTime() {
		return pushEndTime;
	}

	public void setPushEndTime(String pushEndTime) {
		this.pushEndTime = pushEndTime;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * No validation, so an empty time window or a missing areaCode is not rejected here.
	 */
	@Override
	public void check() throws ApiRuleException {
	}

	@Override
	public Class<PushGeyeResponse> getResponseClass() {
		return PushGeyeResponse.class;
	}

}
