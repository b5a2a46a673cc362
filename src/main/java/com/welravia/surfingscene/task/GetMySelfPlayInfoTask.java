/*
 * Requests playback information for a video the user uploaded. doInBackground reads six positional
 * params: streaming type, protocol id, timestamp, request flag, puid-and-channel string and area
 * code. It adds the stored user name, the network type, the user's province and city, and the IMSI
 * and IMEI 3DES-encrypted to hex, then sends one PlaySelfRequest through the inherited client. The
 * result is 1 only when the trimmed return code is "1" and 0 otherwise; the reply stays readable
 * through getResponse either way.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.net.NetworkHttpManager;
import com.welravia.surfingscene.request.PlaySelfRequest;
import com.welravia.surfingscene.util.ThreeDes;

/**
 * 获取用户上传视频播放信息
 */
public class GetMySelfPlayInfoTask extends CommonAsyncTask {

	/**
	 * Holds the last reply, including one with a failing return code; it keeps its old value
	 * (initially null) if execute throws.
	 */
	private FFCSResponse response;

	public GetMySelfPlayInfoTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		// params must hold Integer, Integer, Long, Integer, String, String in that order; a wrong
		// type, a null primitive or a short array throws here, outside the try, so it does not
		// turn into a 0 result.
		PlaySelfRequest arq = new PlaySelfRequest();
		/**
		 * 0:RTSP 1:RTMP 2:HTTP3GP 3:HTTPFLV 4:HTTPMP4 5:HTTPHLS 6:HTTPVD
		 */
		int streamingType = (Integer) params[0];

		/**
		 * 播放协议Id 
		 */
		int plid = (Integer) params[1];

		/**
		 * 时间戳
		 */
		long timestampId = (Long) params[2];

		/**
		 * 0:播放码流url 1:核减流量和节点提供的播放url 2:请用户的实时资源情况，如果用户已经订购了就直接返回流地址，否则返回一个默认的1分钟收费播放流地址
		 */
		int reqFlag = (Integer) params[3];

		String puidAndChannelno = (String) params[4];
		
		String areaCode = (String) params[5];

		// Trimmed so spaces around the stored user name are not sent.
		String userId = SurfingSceneApp.surfingSceneApp.preferences.getConfig(
				"PERSON_USER_NAME").trim();

		// The request carries network type 1 on a WAP connection and 0 on any other.
		if (NetworkHttpManager.isWap()) {
			arq.setNetType(1);
		} else {
			arq.setNetType(0);
		}

		try {
			arq.setPuidAndChannelno(puidAndChannelno);
			arq.setAreaCode(areaCode);			
			arq.setReqFlag(reqFlag);
			arq.setStreamingType(streamingType);
			arq.setPlid(plid);
			arq.setTimestampId(timestampId);
			// With no area selected, both province and city fall back to the code "100000".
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
			arq.setUserId(userId);

			response = client.execute(arq);
			// Trimming lets a code such as " 1" count as success; any exception while building or
			// sending is caught below and yields 0.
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
