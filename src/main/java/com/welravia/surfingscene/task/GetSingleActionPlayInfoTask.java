/*
 * Requests playback information for one activity. doInBackground reads four positional params:
 * activity id, streaming type, protocol id and timestamp. It adds the user's province and city and
 * the IMSI and IMEI 3DES-encrypted to hex, then sends a SingleActionPlayRequest; no network type
 * is set here. The result is 1 on a trimmed return code of "1" and 0 otherwise, and getResponse
 * exposes the reply.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.request.SingleActionPlayRequest;
import com.welravia.surfingscene.util.ThreeDes;

/**
 * 获取单个活动的播放信息
 */
public class GetSingleActionPlayInfoTask extends CommonAsyncTask {

	private FFCSResponse response;

	public GetSingleActionPlayInfoTask(AsyncUpdate asyncUpdate,
			Context context, int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		// params order is Long, Integer, Integer, Long; the casts run before the try, so a bad
		// element throws instead of returning 0.
		SingleActionPlayRequest arq = new SingleActionPlayRequest();
		/**
		 * 活动id
		 */
		Long actionId = (Long) params[0];
		/**
		 * 0:RTSP 1:RTMP 2:HTTP3GP 3:HTTPFLV 4:HTTPMP4 5:HTTPHLS 6:HTTPVD
		 */
		int streamingType = (Integer) params[1];

		/**
		 * 播放协议Id 
		 */
		int plid = (Integer) params[2];

		/**
		 * 时间戳
		 */
		long timestampId = (Long) params[3];

		try {
			arq.setActionId(actionId);
			arq.setStreamingType(streamingType);
			arq.setPlid(plid);
			arq.setTimestampId(timestampId);
			// Without a selected area, province and city default to "100000".
			if (SurfingSceneApp.surfingSceneApp.areaEntity != null) {
				arq.setUserProvinceId(SurfingSceneApp.surfingSceneApp.areaEntity
						.getParentCode());
				arq.setUserCityId(SurfingSceneApp.surfingSceneApp.areaEntity
						.getAreaCode());
			} else {
				arq.setUserProvinceId("100000");
				arq.setUserCityId("100000");
			}
			arq.setImsi(ThreeDes
					.encryptSrc2Hex(SurfingSceneApp.surfingSceneApp.imsi));
			arq.setImei(ThreeDes
					.encryptSrc2Hex(SurfingSceneApp.surfingSceneApp.imei));

			response = client.execute(arq);
			// Any exception during building or sending is printed and gives 0.
			if (response != null && response.getReturnCode().trim().equals("1")) {
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public FFCSResponse getResponse() {
		return response;
	}

	public void setResponse(FFCSResponse response) {
		this.response = response;
	}

}
