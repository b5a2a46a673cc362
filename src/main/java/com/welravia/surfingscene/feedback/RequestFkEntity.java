/*
 * Plain holder that carries one submission from OpinionMain to OpinionTask as the task's only
 * parameter. Its eight fields mirror OpinionRequest, and OpinionTask copies each one across by
 * hand, so a field added here needs a matching field and copy there as well.
 */
package com.welravia.surfingscene.feedback;

public class RequestFkEntity {
	/**
	 * Built in OpinionMain as "050" plus a 14-digit time plus 4 chars. The same value is stored
	 * locally and later used to look up replies.
	 */
	private String REQ_SERIAL;
	private String OPINION_TITLE;
	private String OPINION_CONTENT;
	private String OPINION_TYPE;
	private String SUBMIT_TIME;
	private String CLIENT_TYPE;
	private String REQ_TYPE;
	private String EXT_FIELD;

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
