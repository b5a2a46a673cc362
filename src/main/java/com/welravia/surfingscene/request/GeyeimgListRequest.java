/*
 * Describes the "/geyeimgurl/geyeimglist" call: the four string fields puid, cityId, countyId and
 * geyeimgId become text params of the same names, and the reply is read as GeyeimgListResponse.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.GeyeimgListResponse;

import java.util.Map;

public class GeyeimgListRequest implements FFCSRequest<GeyeimgListResponse>{
	/**
	 * All four fields start null, and none has a default value.
	 */
	private String puid;
	private String cityId;
	private String countyId;
	private String geyeimgId;

	/**
	 * Empty check, so any combination of set and unset fields is accepted.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	@Override
	public String getApiMethodName() {
		return "/geyeimgurl/geyeimglist";
	}

	@Override
	public Class<GeyeimgListResponse> getResponseClass() {
		return GeyeimgListResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		// A fresh map is filled from the current values on each call. Later setter calls do not
		// alter a map already returned.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("puid", puid);
		myMap.put("cityId", cityId);
		myMap.put("countyId", countyId);
		myMap.put("geyeimgId", geyeimgId);
		return myMap;
	}

	/**
	 * The getter returns null, and setTimestamp drops its value.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
		
	}

	public String getPuid() {
		return puid;
	}

	public void setPuid(String puid) {
		this.puid = puid;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCountyId() {
		return countyId;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

	public String getGeyeimgId() {
		return geyeimgId;
	}

	public void setGeyeimgId(String geyeimgId) {
		this.geyeimgId = geyeimgId;
	}

}
