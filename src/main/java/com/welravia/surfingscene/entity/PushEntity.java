package com.welravia.surfingscene.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What one push brought: its type (1 notices, 2 cameras, 3 actions), the notices and the pushed
 * cameras or actions.
 */
public class PushEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long pushType;
	private List<Notice> notices;
	private List<Push> pushs;

	public Long getPushType() {
		return pushType;
	}

	public void setPushType(Long pushType) {
		this.pushType = pushType;
	}

	public List<Notice> getNotices() {
		return notices;
	}

	public void setNotices(List<Notice> notices) {
		this.notices = notices;
	}

	public List<Push> getPushs() {
		return pushs;
	}

	public void setPushs(List<Push> pushs) {
		this.pushs = pushs;
	}
}
