/*
 * Posts status-bar notifications for pushed content and checks whether a named service is running.
 * A lazily created shared instance keeps the NotificationManager fetched by the last show call,
 * and cancleNotification later uses it to clear every notification. One show method builds its
 * text from a PushEntity's type and list sizes; the other uses push counters stored in shared
 * preferences. Both use the action as the notification id, so a later notification with the same
 * id replaces the earlier one.
 */
package com.welravia.surfingscene.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.PushEntity;

import java.util.List;

/**
 * 通知栏
 * 
 */
public class NotifTools {
	
	private static NotifTools instance;
	public static NotifTools getInstance(){
		if (instance == null){
			instance = new NotifTools();
		}
		return instance;
	}
	/**
	 * Null until a show method has run once, so cancelling before that does nothing.
	 */
	private NotificationManager nm;
	public static final String serverName = "com.welravia.surfingscene.services.PushService";
	
	public void cancleNotification(){
		if (nm != null){
			nm.cancelAll();
		}
	}
	
	public void showBbsNotification(Context mContext, Object object,int action) {
		Long pushType = 0L;
		String notifTitle = "";
		String notifContent = "";
		int iconId = R.drawable.notify_talk;
		PendingIntent contentIntent  = null;
		if (object instanceof PushEntity){
			PushEntity pushEntity = (PushEntity)object;
			pushType = pushEntity.getPushType();
		}
		// Types 1 to 3 replace the caller's action with their own string resource id, so each push
		// type keeps a single notification slot. These branches run only when object is a
		// PushEntity, because pushType stays 0 otherwise. Any other type posts with an empty title
		// and text.
		if (pushType == 1){
			action = R.string.status_bar_notice;
			iconId = R.drawable.notify_new;
			notifTitle = "天翼景象";
			notifContent = "发布"+((PushEntity)object).getNotices().size()+"条新的公告";
		} else if (pushType == 2){
			action = R.string.status_bar_geye;
			iconId = R.drawable.notify_new;
			notifTitle = "天翼景象";
			notifContent = "天翼景象,新增" + ((PushEntity)object).getPushs().size() + "个全球眼";
		} else if (pushType == 3){
			action = R.string.status_bar_action;
			iconId = R.drawable.notify_new;
			notifTitle = "天翼景象";
			notifContent = "天翼景象有" + ((PushEntity)object).getPushs().size() + "个新活动";
		} 
		nm = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification.Builder(mContext).setSmallIcon(iconId)
				.setTicker(notifContent).setWhen(System.currentTimeMillis())
				.setContentTitle(notifTitle).setContentText(notifContent)
				.setContentIntent(contentIntent).build();
		// The pattern is in milliseconds: wait 100, vibrate 250, pause 100, vibrate 500.
		notification.vibrate = new long[] { 100, 250, 100, 500 };
		// This assignment replaces, rather than adds to, any flags the builder set.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		nm.notify(action, notification);
	}
	/**
	 * 通知
	 * @param mContext
	 */
	public void showBbsNotification(Context mContext,int action) {
		String notifTitle = "天翼景象";
		String notifContent = "";
		int iconId = R.drawable.notify_new;
		PendingIntent contentIntent  = null;
		MySharedPreferences sharedPreferences = new MySharedPreferences(mContext);
		String notic_action_count = sharedPreferences.getConfig("PUSH_NOTIC_COUNT");
		String geye_count = sharedPreferences.getConfig("PUSH_GEYE_COUNT");
		// The two parts are appended with no separator; when both counters are "0" the text is
		// empty.
		if (!notic_action_count.equals("0")){
			notifContent +="新增活动公告:"+notic_action_count+"个";
		}
		if (!geye_count.equals("0")){
			notifContent +="新增摄像头:"+geye_count+"个";
		}
		nm = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification.Builder(mContext).setSmallIcon(iconId)
				.setTicker(notifContent).setWhen(System.currentTimeMillis())
				.setContentTitle(notifTitle).setContentText(notifContent)
				.setContentIntent(contentIntent).build();
		notification.vibrate = new long[] { 100, 250, 100, 500 };
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		nm.notify(action, notification);
	}
	/**
	 * 将server的类名传入即可判断某Service是否运行着
	 * 
	 * @param mContext
	 * @param serviceName
	 * @return true 或 false
	 */
	public static boolean isServiceRunning(Context mContext, String serviceName) {
		boolean isRunning = false;
		ActivityManager am = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);

		// Only the first 30 running services are checked, and the class name must match exactly,
		// as serverName does for the push service.
		List<ActivityManager.RunningServiceInfo> serviceList = am
				.getRunningServices(30);
		if (!(serviceList.size() > 0)) {
			return false;
		} else {
			for (int i = 0; i < serviceList.size(); i++) {
				if (serviceList.get(i).service.getClassName().equals(
						serviceName) == true) {
					isRunning = true;
					break;
				}
			}
		}
		return isRunning;
	}
}
