/*
 * Wraps a list of VideoEntiey objects. The field has no initializer, so getVideos returns null
 * until setVideos runs.
 */
package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.entity.VideoEntiey;

import java.util.List;

public class VideoResponse extends FFCSResponse {

	private List<VideoEntiey> videos;

	public List<VideoEntiey> getVideos() {
		return videos;
	}

	public void setVideos(List<VideoEntiey> videos) {
		this.videos = videos;
	}

}
