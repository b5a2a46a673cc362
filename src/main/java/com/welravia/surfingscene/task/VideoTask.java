/*
 * Fetches the videos for one action id, passed as a Long in params[0], and appends them to a list
 * that the caller reads with getList. Returns 1 on success and 0 when the request throws.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.entity.VideoEntiey;
import com.welravia.surfingscene.request.VideoRequest;
import com.welravia.surfingscene.response.VideoResponse;

import java.util.ArrayList;
import java.util.List;

public class VideoTask extends CommonAsyncTask {

	private List<VideoEntiey> list;

	public VideoTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
		list = new ArrayList<VideoEntiey>();
	}

	@Override
	protected Integer doInBackground(Object... params) {
		Long actionId = (Long) params[0];
		VideoRequest vrq = new VideoRequest();
		try {
			vrq.setActionId(actionId);
			VideoResponse resp = client.execute(vrq);
			if (resp.getVideos() != null) {
				// A null video list still counts as success and leaves the list empty.
				list.addAll(resp.getVideos());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

	public List<VideoEntiey> getList() {
		return list;
	}

	public void setList(List<VideoEntiey> list) {
		this.list = list;
	}

}
