/*
 * Describes the "/geye/geyecommentlist" call: one text param, puidAndChannelno, is sent, and the
 * reply is read as GetCommentRespone, with the class name spelled exactly as it stands.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.GetCommentRespone;

import java.util.Map;

public class GetCommentRequest implements FFCSRequest<GetCommentRespone> {
	private String puidAndChannelno;

	public String getPuidAndChannelno() {
		return puidAndChannelno;
	}

	public void setPuidAndChannelno(String puidAndChannelno) {
		this.puidAndChannelno = puidAndChannelno;
	}

	/**
	 * Empty check, so puidAndChannelno may still be null when sent.
	 */
	@Override
	public void check() throws ApiRuleException {

	}

	@Override
	public String getApiMethodName() {
		return "/geye/geyecommentlist";
	}

	@Override
	public Class<GetCommentRespone> getResponseClass() {
		return GetCommentRespone.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		FFCSHashMap myMap = new FFCSHashMap();
		// The key literal matches the field name, and a new map is built on each call.
		myMap.put("puidAndChannelno", puidAndChannelno);
		return myMap;
	}

	/**
	 * Null is always returned, and the setter keeps nothing.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

}
