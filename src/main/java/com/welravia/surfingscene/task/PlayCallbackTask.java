/*
 * Reports a playback event to the server. doInBackground packs the camera id, timestamp, play
 * status, sub-status, duration in milliseconds, error text and QoS request id into a
 * PlayCallbackRequest and sends it once. The return code is never inspected. The result is 1
 * whenever execute returns without throwing, including a null reply, and 0 only on an exception.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.android.api.FFCSResponse;
import com.welravia.surfingscene.request.PlayCallbackRequest;

/**
 * 播放回调
 */
public class PlayCallbackTask extends CommonAsyncTask {
	private FFCSResponse response;

	public PlayCallbackTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected Integer doInBackground(Object... params) {
		// params order is Integer, Long, Integer, Integer, Long, String, String. The duration must
		// be a boxed long such as 0L for a start event; an Integer there fails the cast before the
		// try.
		PlayCallbackRequest arq = new PlayCallbackRequest();
		/**
		 * 摄像头id
		 */
		int globalEyeId = (Integer) params[0];

		/**
		 * 时间戳
		 */
		long timestampId = (Long) params[1];

		/**
		 * 播放状态 1播放开始 2播放结束 3播放出错
		 */
		int playStatus = (Integer) params[2];

		/**
		 * 播放子状态
		 */
		int playSubStatus = (Integer) params[3];

		/**
		 * 播放时长 如果是开始传0，其他状态进行时长转换（毫秒）
		 */
		long playLongTime = (Long) params[4];

		/**
		 * 播放时回调的错误代码
		 */
		String msg = (String) params[5];

		String qosRequestId = (String) params[6];

		System.out.println("msg>>"+msg);
		
		
		
		try {
			arq.setGeyeId(globalEyeId);
			arq.setTimestampId(timestampId);
			arq.setPlayStatus(playStatus);
			arq.setPlaySubStatus(playSubStatus);
			arq.setPlayLongTime(playLongTime);
			arq.setCallBackError(msg);
			arq.setQosRequestId(qosRequestId);

			// The reply is kept for getResponse but does not affect the result.
			response = client.execute(arq);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

	public FFCSResponse getResponse() {
		return response;
	}

	public void setResponse(FFCSResponse response) {
		this.response = response;
	}

}
