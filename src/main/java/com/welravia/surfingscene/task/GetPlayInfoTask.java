/*
 * Requests playback information for one camera. doInBackground reads seven positional params:
 * camera id, streaming type, protocol id, timestamp, type code, billing action id and request
 * flag. It adds the network type, the user's province and city, and the IMSI and IMEI
 * 3DES-encrypted to hex, then sends one PlayRequest through the inherited client. The result is 1
 * only when the trimmed return code is "1" and 0 otherwise; the reply stays readable through
 * getResponse.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.net.NetworkHttpManager;
import com.welravia.surfingscene.request.PlayRequest;
import com.welravia.surfingscene.util.ThreeDes;

/**
 * 获取摄像头播放信息
 */
public class GetPlayInfoTask extends CommonAsyncTask {

	private FFCSResponse response;

	public GetPlayInfoTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		// params order is Integer, Integer, Integer, Long, Long, Long, Integer. typeCode and
		// actionId stay boxed, so a null there is passed into the request as is. A null in any
		// primitive slot throws on unboxing, before the try.
		PlayRequest arq = new PlayRequest();
		/**
		 * 摄像头id
		 */
		int globalEyeId = (Integer) params[0];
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

		Long typeCode = (Long) params[4];

		/**
		 * 单独计费Id 
		 */
		Long actionId = (Long) params[5];

		/**
		 * 0:播放码流url 1:核减流量和节点提供的播放url 2:请用户的实时资源情况，如果用户已经订购了就直接返回流地址，否则返回一个默认的1分钟收费播放流地址
		 */
		int reqFlag = (Integer) params[6];
		System.out.println("globalEyeId:" + globalEyeId);
		System.out.println("typeCode:" + typeCode);
		// Network type is 1 on WAP and 0 otherwise.
		if (NetworkHttpManager.isWap()) {
			arq.setNetType(1);
		} else {
			arq.setNetType(0);
		}

		try {
			arq.setGeyeId(globalEyeId);
			arq.setTypeCode(typeCode);
			arq.setActionId(actionId);
			arq.setReqFlag(reqFlag);
			arq.setStreamingType(streamingType);
			arq.setPlid(plid);
			arq.setTimestampId(timestampId);
			// Without a selected area, province and city both default to "100000".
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
			// Success needs the trimmed return code to equal "1"; exceptions from building or
			// sending fall through to 0.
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
