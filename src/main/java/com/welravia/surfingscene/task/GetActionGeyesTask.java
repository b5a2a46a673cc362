/*
 * Fetches the cameras of one activity from the server, flags each one that is also in the local
 * favourites table, and orders them by distance from the saved current-city position. The
 * constructor reads the saved position once, as integer millionths of a degree. doInBackground
 * runs the request and splits the cameras into those with a usable coordinate and those without.
 * It sorts the first group and appends the second. Callers read the result through
 * getActionGeyeList after the task returns 1; any exception during the request or processing gives
 * 0.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.request.ActionInfoRequest;
import com.welravia.surfingscene.response.ActionInfoResponse;
import com.welravia.surfingscene.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 获取一个活动的摄像头列表，按距离排序
 * @参数: GlobalEyeEntity
 */
public class GetActionGeyesTask extends CommonAsyncTask {

	/**
	 * Cameras with a computed distance; once doInBackground finishes, it also holds the cameras
	 * without one, appended at the end.
	 */
	private List<GlobalEyeEntity> distanctList = new ArrayList<GlobalEyeEntity>();
	private List<GlobalEyeEntity> noneDistanctList = new ArrayList<GlobalEyeEntity>();
	/**
	 * Integer millionths of a degree, divided by 1E6 before the distance call, so 31230416 becomes
	 * 31.230416.
	 */
	private int lat = 0;
	private int lon = 0;
	
	public GetActionGeyesTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
		MySharedPreferences preferences = new MySharedPreferences(context);
		lat = preferences.getIntConfig("Current_City_Latitude");
		lon = preferences.getIntConfig("Current_City_Longitude");
	}

	@Override
	protected Integer doInBackground(Object... arg0) {
		DatebaseHelp db = new DatebaseHelp(context);
		List<GlobalEyeEntity> favList = db.queryAllOrderByPuName();
		// Parameters must arrive as a Long activity id, then a String city id; these casts sit
		// before the try, so a wrong type is not caught by it.
		Long actionId = (Long) arg0[0];
		String cityId = (String) arg0[1];
		ActionInfoRequest arq = new ActionInfoRequest();
		try {
			arq.setActionId(actionId);
			arq.setCityId(cityId);
			ActionInfoResponse response = client.execute(arq);

			if (response.getGeyes() != null && response.getGeyes().size() > 0) {
				
				for (GlobalEyeEntity globalEyeEntity : response.getGeyes()) {
					// Each camera is checked against every favourite, and the break stops at the
					// first match on the puid-and-channel string.
					for (GlobalEyeEntity entity : favList) {
						if (globalEyeEntity.getPuidAndChannelno().equals(
								entity.getPuidAndChannelno())) {
							globalEyeEntity.setFav(true);
							break;
						}
					}
					
					// Null, blank or exactly "0" coordinate strings go to the no-distance group;
					// strings such as "0.0" pass this test and are caught by the numeric zero
					// check below.
					if(globalEyeEntity.getLatitude()==null||globalEyeEntity.getLongitude()==null ||
							globalEyeEntity.getLatitude().trim().equals("")||globalEyeEntity.getLongitude().trim().equals("")
							||globalEyeEntity.getLatitude().trim().equals("0")||globalEyeEntity.getLongitude().trim().equals("0")){
						noneDistanctList.add(globalEyeEntity);
					}else{
						// A non-numeric coordinate puts the camera with those without a distance.
						Double eLat;
						Double eLon;
						try {
							eLat = Double.valueOf(globalEyeEntity.getLatitude());
							eLon =Double.valueOf(globalEyeEntity.getLongitude());
						} catch (NumberFormatException e) {
							noneDistanctList.add(globalEyeEntity);
							continue;
						}
						// A parsed zero on either axis, such as "0.000", also counts as no
						// position.
						if(eLat!=0&&eLon!=0){
							globalEyeEntity.setDistanct(Constants.getDistance(lat / 1E6, lon / 1E6, eLat, eLon));
							distanctList.add(globalEyeEntity);
						}else{
							noneDistanctList.add(globalEyeEntity);
						}
					}
				}
				Comparator com1 = new Comparator<GlobalEyeEntity>() { 
					@Override
					public int compare(GlobalEyeEntity lhs, GlobalEyeEntity rhs) {
						// Orders ascending by distance, so a camera at 1.2 comes before one at
						// 3.5; equal distances compare as 0.
						int ret =-1;  
						if(lhs.getDistanct() != null && rhs.getDistanct() != null){  
							if(lhs.getDistanct() < rhs.getDistanct()){  
								ret= -1;  
							}else if(lhs.getDistanct().doubleValue() == rhs.getDistanct().doubleValue()){  
								ret= 0;  
							}else if(lhs.getDistanct() > rhs.getDistanct()){  
								ret= 1;  
							}  
						}  

						return ret;
					}
					
				};
				Collections.sort(distanctList,com1);
				// Appending after the sort keeps cameras without a position at the end, in the
				// order the server sent them.
				distanctList.addAll(noneDistanctList);
				noneDistanctList.clear();
				noneDistanctList = null;
			}

		} catch (Exception e) {

			e.printStackTrace();
			return 0;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return 1;
	}

	public List<GlobalEyeEntity> getActionGeyeList() {
		return distanctList;
	}

	public void setActionGeyeList(List<GlobalEyeEntity> actionGeyeList) {
		this.distanctList = actionGeyeList;
	}

}
