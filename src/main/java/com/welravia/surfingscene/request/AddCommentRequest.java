/*
 * Describes the "/geye/geyecommentadd" call: three string fields become the text params
 * puidAndChannelno, commentUsername and content, and the reply is read as AddCommentResponse. The
 * accessors here come before the interface methods, but nothing depends on that order.
 */
package com.welravia.surfingscene.request;

import com.welravia.android.api.ApiRuleException;
import com.welravia.android.api.FFCSRequest;
import com.welravia.android.api.internal.util.FFCSHashMap;
import com.welravia.surfingscene.response.AddCommentResponse;

import java.util.Map;

public class AddCommentRequest implements FFCSRequest<AddCommentResponse> {
	private String puidAndChannelno;
	private String commentUsername;
	private String content;

	public String getPuidAndChannelno() {
		return puidAndChannelno;
	}

	public void setPuidAndChannelno(String puidAndChannelno) {
		this.puidAndChannelno = puidAndChannelno;
	}

	public String getCommentUsername() {
		return commentUsername;
	}

	public void setCommentUsername(String commentUsername) {
		this.commentUsername = commentUsername;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * No rule is enforced, so content is neither checked for null nor limited in length before it
	 * is sent.
	 */
	@Override
	public void check() throws ApiRuleException {

	}

	@Override
	public String getApiMethodName() {
		return "/geye/geyecommentadd";
	}

	@Override
	public Class<AddCommentResponse> getResponseClass() {
		return AddCommentResponse.class;
	}

	@Override
	public Map<String, String> getTextParams() {
		// A fresh map is built on every call, and the keys match the field names exactly. Changing
		// a literal changes what the server receives.
		FFCSHashMap myMap = new FFCSHashMap();
		myMap.put("puidAndChannelno", puidAndChannelno);
		myMap.put("commentUsername", commentUsername);
		myMap.put("content", content);
		return myMap;
	}

	/**
	 * The getter always returns null, and setTimestamp keeps nothing.
	 */
	@Override
	public Long getTimestamp() {
		return null;
	}

	@Override
	public void setTimestamp(Long timestamp) {

	}

}
