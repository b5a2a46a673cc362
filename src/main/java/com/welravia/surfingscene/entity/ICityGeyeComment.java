/*
 * Holds one camera comment as serializable fields: the camera id, the commenter's phone and
 * nickname, the text, and the added time as a string.
 */
package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * One comment on a camera: the camera, the commenter's phone and nickname, the text and when it
 * was added.
 */
public class ICityGeyeComment implements Serializable {

	/**
	 * Fixed at 1, so serialized comments still load after field changes as long as this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private Long geyeId;
	private String phoneNum;
	private String nickname;
	private String content;
	/**
	 * A preformatted string; nothing here parses it into a date.
	 */
	private String addTimeString;

	public Long getGeyeId() {
		return geyeId;
	}

	public void setGeyeId(Long geyeId) {
		this.geyeId = geyeId;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddTimeString() {
		return addTimeString;
	}

	public void setAddTimeString(String addTimeString) {
		this.addTimeString = addTimeString;
	}
}
