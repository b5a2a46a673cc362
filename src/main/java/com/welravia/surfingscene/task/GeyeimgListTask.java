/*
 * Fetches the images shared for one camera. It sends puid, image id and city id in a
 * GeyeimgListRequest and keeps the reply. The result is 1 when the reply carries an image list,
 * even an empty one. It is 0 on a null reply, a missing list or an ApiException.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.ApiException;
import com.welravia.surfingscene.request.GeyeimgListRequest;
import com.welravia.surfingscene.response.GeyeimgListResponse;

/**
 * 摄像头分享图片
 */
public class GeyeimgListTask extends CommonAsyncTask {

	private GeyeimgListResponse response = null;

	public GeyeimgListTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		String puid = (String) params[0];
		String geyeimgId = (String) params[1];
		String cityId = (String) params[2];
		// Fields are set outside the try, and only ApiException from execute is caught; other
		// exceptions propagate out of doInBackground.
		GeyeimgListRequest arq = new GeyeimgListRequest();
		arq.setPuid(puid);
		arq.setGeyeimgId(geyeimgId);
		arq.setCityId(cityId);
		try {
			response = client.execute(arq);
			if (response != null) {
				if (response.getGeyeimglist() != null) {
					return 1;
				}
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public GeyeimgListResponse getResponse() {
		return response;
	}

	public void setResponse(GeyeimgListResponse response) {
		this.response = response;
	}

}
