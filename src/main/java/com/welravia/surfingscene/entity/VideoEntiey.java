package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * A recorded video of an action: its name and thumbnail URL.
 */
public class VideoEntiey implements Serializable {

	private static final long serialVersionUID = 1L;

	private String videoName;
	private String thumUrl;

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getThumUrl() {
		return thumUrl;
	}

	public void setThumUrl(String thumUrl) {
		this.thumUrl = thumUrl;
	}
}
