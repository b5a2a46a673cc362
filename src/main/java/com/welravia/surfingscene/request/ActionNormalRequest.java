/*
 * Describes the "/action/listNormal" call: three string fields become the text params cityId,
 * typeCode and countyId, and the reply is read as ActionNormalResponse. Each getTextParams call
 * builds a new map from the current field values, so a setter called afterwards changes the next
 * map but not one already returned.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.ActionNormalResponse;

import java.util.Map;

public class ActionNormalRequest implements FFCSRequest<ActionNormalResponse>{
	private String cityId;
	private String typeCode;
	private String countyId;

	/**
	 * No validation, so any of the three fields may still be null when the params are built.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	@Override
	public String getApiMethodName() {
		return "/action/listNormal";
	}

	@Override
	public Class<ActionNormalResponse> getResponseClass() {
		return ActionNormalResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("cityId", cityId);
		myMap.put("typeCode", typeCode);
		myMap.put("countyId",countyId);
		return myMap;
	}

	/**
	 * Timestamps are not supported: the getter returns null and the setter ignores its value.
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

	public String getCountyId() {
		return countyId;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

}
