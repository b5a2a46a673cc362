/*
 * Describes the "/action/list" call, sending cityId and typeCode as text params and reading the
 * reply as ActionsResponse. Both fields start null and are read only when getTextParams runs.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.ActionsResponse;

import java.util.Map;

public class ActionsRequest implements FFCSRequest<ActionsResponse>{
	private String cityId;
	private String typeCode;

	/**
	 * Empty check: unset or null fields are not rejected.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}

	@Override
	public String getApiMethodName() {
		return "/action/list";
	}

	@Override
	public Class<ActionsResponse> getResponseClass() {
		return ActionsResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		// The keys are string literals, so renaming a field leaves the sent key unchanged.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("cityId", cityId);
		myMap.put("typeCode", typeCode);
		return myMap;
	}

	/**
	 * No timestamp is stored; null comes back whatever was passed to setTimestamp.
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

}
