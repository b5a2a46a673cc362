/*
 * Describes the "/geye/list" call: cityId, typeCode, puName and countyId become text params, and
 * the reply is read as GeyeListResponse. cityId is the only field without a default, so it is the
 * only one that is null unless the caller sets it.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.GeyeListResponse;

import java.util.Map;

public class GeyeListRequest implements FFCSRequest<GeyeListResponse> {
	private String cityId;
	/**
	 * typeCode, puName and countyId start as empty strings rather than null, so when they are left
	 * unset they are sent as empty strings.
	 */
	private String typeCode = "";
	private String puName = "";
	private String countyId = "";

	/**
	 * No validation, so cityId may still be null when getTextParams reads it.
	 */
	@Override
	public void check() throws ApiRuleException {

	}

	@Override
	public String getApiMethodName() {
		return "/geye/list";
	}

	@Override
	public Class<GeyeListResponse> getResponseClass() {
		return GeyeListResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("cityId", cityId);
		myMap.put("typeCode", typeCode);
		myMap.put("puName", puName);
		myMap.put("countyId", countyId);
		return myMap;
	}

	/**
	 * No timestamp: null is returned, and the setter keeps nothing.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getPuName() {
		return puName;
	}

	public void setPuName(String puName) {
		this.puName = puName;
	}

	public String getCountyId() {
		return countyId;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

}
