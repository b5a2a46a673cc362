package com.welravia.surfingscene.entity;

import java.io.Serializable;

/**
 * A snapshot shared from a camera: its id (the paging cursor with puid), the camera's puid and
 * name, the thumbnail URL and the camera.
 */
public class GeyeImgurl implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long geyeimgId;
	private String puid;
	private String puName;
	private String thumUrl;
	private GlobalEyeEntity geye;

	public Long getGeyeimgId() {
		return geyeimgId;
	}

	public void setGeyeimgId(Long geyeimgId) {
		this.geyeimgId = geyeimgId;
	}

	public String getPuid() {
		return puid;
	}

	public void setPuid(String puid) {
		this.puid = puid;
	}

	public String getPuName() {
		return puName;
	}

	public void setPuName(String puName) {
		this.puName = puName;
	}

	public String getThumUrl() {
		return thumUrl;
	}

	public void setThumUrl(String thumUrl) {
		this.thumUrl = thumUrl;
	}

	public GlobalEyeEntity getGeye() {
		return geye;
	}

	public void setGeye(GlobalEyeEntity geye) {
		this.geye = geye;
	}
}
