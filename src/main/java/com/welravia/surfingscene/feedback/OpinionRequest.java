/*
 * Describes the "opinion_sumbit" API call for the REST client. OpinionTask copies a
 * RequestFkEntity into its fields, and client.execute sends the map from getTextParams and parses
 * the reply as OpinionResponse. check performs no validation, so callers must reject empty content
 * themselves, as OpinionMain does. The timestamp is not stored: the setter ignores its value and
 * the getter returns null.
 */
package com.welravia.surfingscene.feedback;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;

import java.util.Map;

/**
 * @Title：意见反馈 opinion_sumbit
 */

public class OpinionRequest implements FFCSRequest<OpinionResponse> {

	private String REQ_SERIAL;
	private String OPINION_TITLE;
	private String OPINION_CONTENT;
	private String OPINION_TYPE;
	private String SUBMIT_TIME;
	private String CLIENT_TYPE;
	private String REQ_TYPE;
	private String EXT_FIELD;

	@Override
	public Map<String, String> getTextParams() {
		// Maps each field to its lower-case wire name. Fields that were never set are put as null.
		FFCSHashMap txtParams = new FFCSHashMap();
		
		txtParams.put("req_serial", REQ_SERIAL);
		txtParams.put("opinion_title", OPINION_TITLE);
		txtParams.put("opinion_content", OPINION_CONTENT);
		txtParams.put("opinion_type", OPINION_TYPE);
		txtParams.put("submit_time", SUBMIT_TIME);
		txtParams.put("client_type", CLIENT_TYPE);
		txtParams.put("req_type", REQ_TYPE);
		txtParams.put("ext_field", EXT_FIELD);
		return txtParams;
	}

	@Override
	public String getApiMethodName() {
		// OpinionTask also appends this same string to the base URL.
		return "opinion_sumbit";
	}

	@Override
	public Class<OpinionResponse> getResponseClass() {
		return OpinionResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {

	}

	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

	public String getREQ_SERIAL() {
		return REQ_SERIAL;
	}

	public void setREQ_SERIAL(String rEQ_SERIAL) {
		REQ_SERIAL = rEQ_SERIAL;
	}

	public String getOPINION_TITLE() {
		return OPINION_TITLE;
	}

	public void setOPINION_TITLE(String oPINION_TITLE) {
		OPINION_TITLE = oPINION_TITLE;
	}

	public String getOPINION_CONTENT() {
		return OPINION_CONTENT;
	}

	public void setOPINION_CONTENT(String oPINION_CONTENT) {
		OPINION_CONTENT = oPINION_CONTENT;
	}

	public String getOPINION_TYPE() {
		return OPINION_TYPE;
	}

	public void setOPINION_TYPE(String oPINION_TYPE) {
		OPINION_TYPE = oPINION_TYPE;
	}

	public String getSUBMIT_TIME() {
		return SUBMIT_TIME;
	}

	public void setSUBMIT_TIME(String sUBMIT_TIME) {
		SUBMIT_TIME = sUBMIT_TIME;
	}

	public String getCLIENT_TYPE() {
		return CLIENT_TYPE;
	}

	public void setCLIENT_TYPE(String cLIENT_TYPE) {
		CLIENT_TYPE = cLIENT_TYPE;
	}

	public String getREQ_TYPE() {
		return REQ_TYPE;
	}

	public void setREQ_TYPE(String rEQ_TYPE) {
		REQ_TYPE = rEQ_TYPE;
	}

	public String getEXT_FIELD() {
		return EXT_FIELD;
	}

	public void setEXT_FIELD(String eXT_FIELD) {
		EXT_FIELD = eXT_FIELD;
	}

}
