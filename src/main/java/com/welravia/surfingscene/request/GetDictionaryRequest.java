/*
 * Describes the "/sysdictionary/getDictionary" call: the single text param dicTypeCode is sent,
 * and the reply is read as GetDictionaryResponse. Because the field has a default, a request with
 * no setter call is complete.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.GetDictionaryResponse;

import java.util.Map;

public class GetDictionaryRequest implements FFCSRequest<GetDictionaryResponse>{
	/**
	 * Starts as "COMMENT_TYPE", so that value is sent unless setDicTypeCode replaces it.
	 */
	private String dicTypeCode = "COMMENT_TYPE";

	/**
	 * No checks run, so a null set here reaches put.
	 */
	@Override
	public void check() throws ApiRuleException {
	}

	@Override
	public String getApiMethodName() {
		return "/sysdictionary/getDictionary";
	}

	@Override
	public Class<GetDictionaryResponse> getResponseClass() {
		return GetDictionaryResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("dicTypeCode", dicTypeCode);
		return myMap;
	}

	/**
	 * No timestamp is kept: the getter returns null.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {
		
	}

	public String getDicTypeCode() {
		return dicTypeCode;
	}

	public void setDicTypeCode(String dicTypeCode) {
		this.dicTypeCode = dicTypeCode;
	}

}
