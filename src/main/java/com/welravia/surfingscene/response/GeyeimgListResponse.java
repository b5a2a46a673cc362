/*
 * Wraps a list of GeyeImgurl entries. Unlike its sibling responses, this field starts as an empty
 * ArrayList, so a fresh instance returns an empty list rather than null, though setGeyeimglist can
 * still store null.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.GeyeImgurl;

import java.util.ArrayList;
import java.util.List;

public class GeyeimgListResponse extends FFCSResponse {
	private List<GeyeImgurl> geyeimglist = new ArrayList<GeyeImgurl>();

	public List<GeyeImgurl> getGeyeimglist() {
		return geyeimglist;
	}

	public void setGeyeimglist(List<GeyeImgurl> geyeimglist) {
		this.geyeimglist = geyeimglist;
	}

}
