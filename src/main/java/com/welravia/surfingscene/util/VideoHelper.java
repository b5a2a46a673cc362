/*
 * A single shared helper that starts camera playback: each play method stores the context, camera
 * id, stream type, name and a fresh timestamp in shared fields, then runs an async lookup task
 * tagged with a request code (10, 16, 30, 37 or 11). When a task finishes, updateViews is called
 * with that code and a status; it reads the response from the task held in the matching field and
 * opens VLC or ControlVLC with the RTSP address in a Bundle. Every call overwrites the same
 * fields, so a request started before the previous one finishes replaces the context, name and
 * task that updateViews will read. The backup and callback requests depend on fields left by an
 * earlier play request.
 */
package com.welravia.surfingscene.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.ActionGeye;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.net.ws.GlobalEyeConstants;
import com.welravia.surfingscene.net.ws.GlobalEyeHelper;
import com.welravia.surfingscene.response.PlayResponse;
import com.welravia.surfingscene.response.SingleActionPlayResponse;
import com.welravia.surfingscene.task.AsyncUpdate;
import com.welravia.surfingscene.task.GetMySelfPlayInfoTask;
import com.welravia.surfingscene.task.GetPlayInfoTask;
import com.welravia.surfingscene.task.GetSingleActionPlayInfoTask;
import com.welravia.surfingscene.task.PlayCallbackTask;

import java.text.DecimalFormat;

import vlc.android.ControlVLC;
import vlc.android.VLC;

/**
 * 视频工具类
 * @description 主要包含了各种点播视频的方法
 */
public class VideoHelper implements AsyncUpdate{

	/**
	 * Kept so updateViews can read its response for codes 10 and 30; a newer request replaces it.
	 */
	private GetPlayInfoTask getPlayInfoTask;//获取其它点播地址
	
	/**
	 * Read by updateViews for code 16.
	 */
	private GetSingleActionPlayInfoTask getSingleActionPlayInfoTask;//获取单个活动的播放地址
	
	/**
	 * Read by updateViews for code 37, on success and on failure.
	 */
	private GetMySelfPlayInfoTask getMySelfPlayInfoTask;
	
	/**
	 * Context of the latest request; used to start activities and show toasts when tasks finish,
	 * and reused by the backup and callback requests, which take no context of their own.
	 */
	private Context context;
	
	/**
	 * Set from the caller, from the backup camera or from the code-16 response; sent with the play
	 * callback.
	 */
	private int globalEyeId;//视频ID
	
	private int streamType;//流类型
	
	private String name;//视频名称
	
	/**
	 * Set to System.currentTimeMillis() at each request start; the callback sends the same value
	 * so its report pairs with the last request.
	 */
	private long timestampId;//时间戳为传入的参数id
	
	private PlayCallbackTask playCallbackTask;//调用playCallBack方式
	
	/**
	 * Backup camera from the last code-10 answer; null until one arrives.
	 */
	private ActionGeye actionGeye;
	
	/**
	 * Copied onto the camera entity when a code-37 answer succeeds.
	 */
	private int ptzFlag = 0;//ptz是否可以进行控制
	
	/**
	 * Created eagerly; the constructor is private, so all callers share these fields.
	 */
	public static VideoHelper instance = new VideoHelper();
	
	/**
	 * 构造方法，不允许产生VideoHelper对象
	 */
	private VideoHelper() {
		
	}
	
	/**
	 * 通过geyeid播放活动中（之外）的视频
	 */
	public void playVideoByGlobalEyeIdFromAction(Context context,int geyeId,int streamType,int netType,String geyeName,Long srcType,Long actId){
		this.context = context;
		timestampId = System.currentTimeMillis();
		globalEyeId = geyeId;
		this.streamType = streamType;
		this.name = geyeName;
		// Code 10 makes updateViews open VLC with the answer; execute takes id, stream type, net
		// type, timestamp, source type, activity id and request origin in that order.
		getPlayInfoTask = new GetPlayInfoTask(this,context,10);
		getPlayInfoTask.setShowProgressDialog(true);
		getPlayInfoTask.execute(geyeId,streamType, netType, timestampId, srcType,actId,SurfingSceneApp.PLAY_REQ_NOT_FROM_ACCOUNT);
	}
	
	/**
	 * 播放视频失败后通过geyeid重新播放
	 */
	public void playVideoByGlobalEyeIdFromBackup(){
		// Needs the backup camera of the last play answer (type 10); without one there is nothing
		// to play.
		if (actionGeye == null) {
			return;
		}
		//重新更新timestampId
		timestampId = System.currentTimeMillis();
		this.globalEyeId = actionGeye.getGeyeId().intValue();
		this.name = actionGeye.getPuName();
		// Code 30 makes updateViews reload the address in the running VLC instead of starting a
		// new one.
		getPlayInfoTask = new GetPlayInfoTask(this,context,30);
		getPlayInfoTask.setShowProgressDialog(true);
		// Net type is fixed at 1, source type 0 and no activity id; stream type and context stay
		// from the earlier request.
		getPlayInfoTask.execute(globalEyeId,streamType, 1, timestampId, (long) 0,null,SurfingSceneApp.PLAY_REQ_NOT_FROM_ACCOUNT);
	}
	
	/**
	 * 通过geyeid播放视频(搜索界面播放)
	 */
	public void playVideoByGlobalEyeIdFromSearch(Context context,int geyeId,int streamType,int netType,String geyeName,Long srcType){
		this.context = context;
		timestampId = System.currentTimeMillis();
		this.globalEyeId = geyeId;
		this.streamType = streamType;
		this.name = geyeName;
		getPlayInfoTask = new GetPlayInfoTask(this,context,10);
		getPlayInfoTask.setShowProgressDialog(true);
		// Same as the other code-10 requests except for the origin flag PLAY_REQ_FROM_SEARCH and
		// no activity id.
		getPlayInfoTask.execute(geyeId,streamType, netType, timestampId, srcType,null,SurfingSceneApp.PLAY_REQ_FROM_SEARCH);
	}
	
	/**
	 * 通过geyeid播放视频（推送过来的文字或语音播放）
	 */
	public void playVideoByGlobalEyeIdFromPush(Context context,int geyeId,int streamType,int netType,String geyeName,Long srcType,Long actId){
		this.context = context;
		timestampId = System.currentTimeMillis();
		this.globalEyeId = geyeId;
		this.streamType = streamType;
		this.name = geyeName;
		getPlayInfoTask = new GetPlayInfoTask(this,context,10);
		getPlayInfoTask.setShowProgressDialog(true);
		// Passes the activity id and marks the origin as PLAY_REQ_FROM_PUSH.
		getPlayInfoTask.execute(geyeId,streamType, netType, timestampId, srcType,actId,SurfingSceneApp.PLAY_REQ_FROM_PUSH);
	}
	
	/**
	 * 通过geyeid播放视频（地图界面播放）
	 */
	public void playVideoByGlobalEyeIdFromMap(Context context,int geyeId,int streamType,int netType,String geyeName,Long srcType){
		this.context = context;
		timestampId = System.currentTimeMillis();
		this.globalEyeId = geyeId;
		this.streamType = streamType;
		this.name = geyeName;
		getPlayInfoTask = new GetPlayInfoTask(this,context,10);
		getPlayInfoTask.setShowProgressDialog(true);
		// Marks the origin as PLAY_REQ_FROM_MAP, with no activity id.
		getPlayInfoTask.execute(geyeId,streamType, netType, timestampId, srcType,null,SurfingSceneApp.PLAY_REQ_FROM_MAP);
	}
	
	/**
	 * 通过geyeid播放视频
	 */
	public void playVideoByGlobalEyeIdFromOther(Context context,int geyeId,int streamType,int netType,String geyeName,Long srcType){
		this.context = context;
		timestampId = System.currentTimeMillis();
		this.globalEyeId = geyeId;
		this.streamType = streamType;
		this.name = geyeName;
		getPlayInfoTask = new GetPlayInfoTask(this,context,10);
		getPlayInfoTask.setShowProgressDialog(true);
		// Like the action request but without an activity id.
		getPlayInfoTask.execute(geyeId,streamType, netType, timestampId, srcType,null,SurfingSceneApp.PLAY_REQ_NOT_FROM_ACCOUNT);
	}
	
	/**
	 * 通过 action id 播放视频
	 */
	public void playVideoByActionId(Context context,long actionId,int streamType,int netType){
		this.context = context;
		timestampId = System.currentTimeMillis();
		this.streamType = streamType;
		// Code 16; neither name nor camera id is set here, the id comes from the response in
		// updateViews.
		getSingleActionPlayInfoTask = new GetSingleActionPlayInfoTask(this,context,16);
		getSingleActionPlayInfoTask.setShowProgressDialog(true);
		getSingleActionPlayInfoTask.execute(actionId,streamType,netType,timestampId);
		
	}
	
	/**
	 * 直接播放视频
	 * @param context 上下文
	 * @param rtspAddr 视频地址
	 */
	public void playVideo(Context context,String rtspAddr){
		this.context = context;
		// No lookup: the address goes straight to VLC under the "rtsp" key, the same key
		// updateViews uses.
		Intent intent = new Intent(this.context,VLC.class);
		Bundle bundle = new Bundle();
		bundle.putString("rtsp", rtspAddr);
		intent.putExtras(bundle);
		this.context.startActivity(intent);
	}
	
	/**
	 * 只保存上下文，不做其它处理
	 */
	public void playVideoByActionIdChangeStreamType(Context context,int longTime,int plid){
		this.context = context;
	}
	
	/**
	 * 调用playVideoByGlobalEyeIdCallBack接口,通过id播放
	 */
	public void playVideoByGlobalEyeIdCallBack(int playStatus, int playSubStatus, long milliseconds, String msg, String qosRequestId){
		// Code 11 reports the outcome for the camera and timestamp of the last play request;
		// updateViews has no branch for 11, so completion does nothing here.
		playCallbackTask = new PlayCallbackTask(this,context,11);
		playCallbackTask.execute(globalEyeId,timestampId,playStatus,playSubStatus,milliseconds,msg,qosRequestId);
	}
	
	
	/**
	 * 播放自己的视频（从本地选择视频点播）
	 * @param context 上下文
	 * @param look_geye_manage 视频信息
	 * @param userName 用户名
	 * @param streamingType 节目流类型
	 */
	public void playVideoBySelfGeye(Context context,GlobalEyeEntity look_geye_manage,String userName,int streamingType){
		
		// The query carries the user id, PU id with channel, PuProperty fixed at 1, the VAU PTZ
		// and RTSP address and port, and the stream type.
		String reqVauAdd = GlobalEyeConstants.PSS_ADDRESS
				+ "?UserId=" + look_geye_manage.getUserId()
				+ "&PuId-ChannelNo=" + look_geye_manage.getPuidAndChannelno()
				+ "&PuProperty=" + 1
				+ "&VauPtzAdd=" + look_geye_manage.getVauAddress().getVauPtzAdd()
				+ "&VauPtzPort=" + look_geye_manage.getVauAddress().getVauPtzPort()
				+ "&VauRtspAdd=" + look_geye_manage.getVauAddress().getVauRtspAdd()
				+ "&VauRtspPort=" + look_geye_manage.getVauAddress().getVauRtspPort()
				+ "&StreamingType=" + streamingType;
		System.out.println("reqVauAdd:" + reqVauAdd);
		// doGet is called directly, so the calling thread waits for the reply.
		String resStr = GlobalEyeHelper.doGet(reqVauAdd);
		if (resStr != null && !resStr.trim().equalsIgnoreCase("")) {
			// Takes the text after the first "url=" up to the first "\"/>"; a reply without both
			// markers in that order counts as the address lookup failing.
			int rtspStartIndex = resStr.indexOf("url=");
			int rtspEndIndex = resStr.indexOf("\"/>");
			// Example: "url=" at index 5 and "\"/>" at index 12 give a start of 9 and a
			// 3-character address; an end before index 9 fails, while an end at exactly 9 passes
			// with an empty address.
			if (rtspStartIndex < 0 || rtspEndIndex < rtspStartIndex + "url=".length()) {
				Toast.makeText(context, "查询Vau地址错误", Toast.LENGTH_LONG).show();
				return;
			}
			rtspStartIndex += "url=".length();
			String rtspAddress = resStr.substring(rtspStartIndex, rtspEndIndex);

			// ControlVLC also gets the entity, user name and camera name, unlike the plain VLC
			// path.
			Intent intent = new Intent(context, ControlVLC.class);
			Bundle bundle = new Bundle();
			bundle.putString("rtsp", rtspAddress);
			bundle.putSerializable("geye", look_geye_manage);
			bundle.putString("userName", userName);
			bundle.putString("name", look_geye_manage.getPuName());
			intent.putExtras(bundle);
			context.startActivity(intent);
		} else {
			Toast.makeText(context, "查询Vau地址错误", Toast.LENGTH_LONG).show();
			// Empty reply or null: toast and log only, nothing is started.
			Log.i("", String.format("pss not online"));
		}

	}
	
	/**
	 * 播放自己的视频。（播放我   里面的视频）
	 * @param context 上下文
	 * @param streamType 节目流类型 
	 * @param plid 网络类型
	 * @param globalEyeName 视频名称
	 */
	public void playVideoBySelfGeye(Context context,int streamType,int plid,String globalEyeName,String puidAndChannelno,String areaCode,int ptzFlag){
		// Code 37; ptzFlag is kept so the result branch can copy it onto the returned entity.
		this.context = context;
		timestampId = System.currentTimeMillis();
		this.streamType = streamType;
		this.name = globalEyeName;
		this.ptzFlag = ptzFlag;
		getMySelfPlayInfoTask = new GetMySelfPlayInfoTask(this,context,37);
		getMySelfPlayInfoTask.setShowProgressDialog(true);
		getMySelfPlayInfoTask.execute(streamType,plid,timestampId,SurfingSceneApp.PLAY_REQ_FROM_ACCOUNT,puidAndChannelno,areaCode);
	}
	
	/**
	 * 实现画面刷新接口
	 */
	@Override
	public void updateViews(int asyncUpdateType, int statusCode) {
		
		// Only status 1 is handled for code 10; other statuses leave the screen unchanged here.
		if(asyncUpdateType == 10 && statusCode == 1){
			PlayResponse getPlayInfoResponse = (PlayResponse) getPlayInfoTask.getResponse();
			// Saved for a later playVideoByGlobalEyeIdFromBackup; may be null.
			actionGeye = getPlayInfoResponse.getBuckupActionGeye();
			//若取到了当前城市的经纬度，根据服务器返回的摄像头的经纬度，计算视频距离当前城市的距离
			String distanct = "";
			MySharedPreferences shareConfig = new MySharedPreferences(context);
			// Stored as integers scaled by 1e6 and divided by 1E6 below; 0 means no city position.
			int mCurrentLatitudeInit = shareConfig.getIntConfig("Current_City_Latitude");
			int mCurrentLongitudeInit = shareConfig.getIntConfig("Current_City_Longitude");
			// Stay 0.0 when parsing fails, which later skips the distance.
			Double cameraLatitude = 0.0;
			Double cameraLongitude = 0.0;
			try {
				cameraLatitude = Double.valueOf(getPlayInfoResponse.getGeye().getLatitude());
				cameraLongitude = Double.valueOf(getPlayInfoResponse.getGeye().getLongitude());
			} catch (NumberFormatException e) {
				// A camera without numeric coordinates is played without a distance.
			}
			System.out.println(getPlayInfoResponse.getGeye().getPuName()+":"+"经度:" + cameraLatitude + ",纬度:" + cameraLongitude);
			// Any zero coordinate leaves the distance empty. Example: getDistance 12340 gives
			// 12.34, formatted "12.3"; 800 gives 0.8, formatted ".8" because "#" prints no leading
			// zero.
			if (cameraLatitude != 0 && cameraLongitude != 0 && mCurrentLatitudeInit != 0 && mCurrentLongitudeInit != 0) {
				DecimalFormat fnum = new DecimalFormat("#.0");
				distanct = fnum.format(
							Constants.getDistance(mCurrentLatitudeInit / 1E6, mCurrentLongitudeInit / 1E6, cameraLatitude,
									cameraLongitude) / 1000.0F);
			}
			
			//关闭上个视频
			MyApplication.getInstance().finishVlc();
			
			/*单视频模式 start*/
			Intent intent = new Intent(context,VLC.class);
			// The address, name, distance and whole camera entity go to VLC in one Bundle.
			Bundle bundle = new Bundle();
			bundle.putString("rtsp", getPlayInfoResponse.getGeye().getRtspAddr());
			bundle.putString("name", name);
			// Server fields left null fall back to netType 3, linkType 0 and showPlayErrorFlag 1.
			bundle.putInt("netType", getPlayInfoResponse.getGeye().getNetType()==null?3:getPlayInfoResponse.getGeye().getNetType());
			bundle.putInt("linkType", getPlayInfoResponse.getGeye().getLinkType()==null?0:getPlayInfoResponse.getGeye().getLinkType());
			bundle.putInt("showPlayErrorFlag", getPlayInfoResponse.getGeye().getShowPlayErrorFlag()==null?1:getPlayInfoResponse.getGeye().getShowPlayErrorFlag());
			bundle.putString("qosRequestId", getPlayInfoResponse.getGeye().getQosRequestId());
			bundle.putString("distanct", distanct);
			bundle.putSerializable("globeyes", getPlayInfoResponse.getGeye());
			intent.putExtras(bundle);
			context.startActivity(intent);
			/*单视频模式 end*/
			
		}else if(asyncUpdateType == 16 && statusCode == 1){
			// The camera id is taken from the answer so a later callback reports this camera.
			SingleActionPlayResponse singleActionPlayResponse = (SingleActionPlayResponse) getSingleActionPlayInfoTask.getResponse();
			globalEyeId = singleActionPlayResponse.getGeye().getGeyeId();
			
			//关闭上个视频
			MyApplication.getInstance().finishVlc();
			
			//传递RTSP地址和qosRequestId参数
			Intent intent = new Intent(context,VLC.class);
			Bundle bundle = new Bundle();
			// Only the address and qosRequestId are passed; no name or distance.
			bundle.putString("rtsp", singleActionPlayResponse.getGeye().getRtspAddr());
			bundle.putString("qosRequestId", singleActionPlayResponse.getGeye().getQosRequestId());
			intent.putExtras(bundle);
			context.startActivity(intent);
		}else if(asyncUpdateType == 30 && statusCode == 1){
			PlayResponse getPlayInfoResponse = (PlayResponse) getPlayInfoTask.getResponse();
			// Reloads through the static VLC instance, using the backup camera's address and name
			// from the answer.
			VLC.sInstance.reloadRtsp(getPlayInfoResponse.getGeye().getRtspAddr(), getPlayInfoResponse.getGeye().getPuName());
		}else if(asyncUpdateType == 37) {
			// Code 37 is the only code that handles failure too.
			if (statusCode == 1) {// 获取播放地址成功
				PlayResponse myselfPlayResponse = (PlayResponse) getMySelfPlayInfoTask.getResponse();
				GlobalEyeEntity geyeEntity = myselfPlayResponse.getGeye();
				// Carries the flag given by the caller into ControlVLC.
				geyeEntity.setPtzFlag(ptzFlag);
				Intent intent = new Intent(context, ControlVLC.class);
				Bundle bundle = new Bundle();
				bundle.putInt("netType", myselfPlayResponse.getGeye().getNetType()==null?3:myselfPlayResponse.getGeye().getNetType());
				bundle.putInt("linkType", myselfPlayResponse.getGeye().getLinkType()==null?0:myselfPlayResponse.getGeye().getLinkType());
				bundle.putString("rtsp", myselfPlayResponse.getGeye().getRtspAddr());
				bundle.putSerializable("geye", geyeEntity);
				// User name is read from the stored preferences and trimmed.
				bundle.putString("userName", SurfingSceneApp.surfingSceneApp.preferences.getConfig("PERSON_USER_NAME").trim());
				bundle.putString("name", name);
				intent.putExtras(bundle);
				context.startActivity(intent);
			} else {
				// The server message is shown only when a response with a message exists;
				// otherwise failure is silent.
				if (getMySelfPlayInfoTask.getResponse() != null
						&& getMySelfPlayInfoTask.getResponse().getMsg() != null) {
					Toast.makeText(context, getMySelfPlayInfoTask.getResponse().getMsg(), Toast.LENGTH_LONG).show();
				}
			}
		}
	}

}
