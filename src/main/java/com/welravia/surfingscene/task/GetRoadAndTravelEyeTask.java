/*
 * Loads the road and scenic camera list for a city and orders it by distance from the user's
 * stored city position. The constructor reads that position from preferences. doInBackground
 * fetches the cameras and marks those already in the local favourites table. Cameras with usable
 * coordinates get a distance and go into distanctList; the rest keep their arrival order in
 * noneDistanctList. onPostExecute sorts distanctList ascending and rebuilds the static
 * Constants.geyeList as the sorted cameras followed by the rest, which getList returns. Both lists
 * are set to null after a successful run, so each instance produces one result.
 */
package com.welravia.surfingscene.task;

import android.content.Context;

import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.request.GeyeListRequest;
import com.welravia.surfingscene.response.GeyeListResponse;
import com.welravia.surfingscene.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 获取景区摄像头列表的任务,并获取当前摄像头与用户所在位置的距离并根据距离进行排列 未配置地理信息的摄像头会被按顺序排列在已配置的摄像头后面
 */
public class GetRoadAndTravelEyeTask extends CommonAsyncTask {
	private List<GlobalEyeEntity> distanctList = new ArrayList<GlobalEyeEntity>();
	private List<GlobalEyeEntity> noneDistanctList = new ArrayList<GlobalEyeEntity>();

	/**
	 * User position as whole millionths of a degree, since it is divided by 1E6 before use:
	 * 26080000 gives 26.08. A value of 0 means no position and turns off distance for every
	 * camera.
	 */
	private int lat = 0;
	private int lon = 0;

	public GetRoadAndTravelEyeTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
		MySharedPreferences preferences = new MySharedPreferences(context);
		lat = preferences.getIntConfig("Current_City_Latitude");
		lon = preferences.getIntConfig("Current_City_Longitude");
	}

	@Override
	protected Integer doInBackground(Object... params) {
		DatebaseHelp db = new DatebaseHelp(context);
		// Favourites are read before the request; the helper is closed in the finally block
		// whatever the outcome.
		List<GlobalEyeEntity> favList = db.queryAllOrderByPuName();
		String cityId = (String) params[0];
		String typeCode = (String) params[1];
		String puName = (String) params[2];
		String countyId = "";
		// The fourth param, county id, is optional; without it an empty string is sent.
		if ((params != null) && (params.length == 4)) {
			countyId = (String) params[3];
		}
		GeyeListRequest grq = new GeyeListRequest();
		try {
			grq.setCityId(cityId);
			grq.setTypeCode(typeCode);
			grq.setPuName(puName);
			grq.setCountyId(countyId);
			GeyeListResponse response = client.execute(grq);
			if ((response.getGeyes() != null)
					&& response.getGeyes().size() > 0) {
				if ((response.getGeyes() != null)
						&& (response.getGeyes().size() > 0)) {
					for (GlobalEyeEntity globalEyeEntity : response.getGeyes()) {
						// Only cameras with both coordinates present are checked against
						// favourites, matched on the puid-and-channel string, so a camera without
						// coordinates is never marked as a favourite.
						if ((globalEyeEntity.getLatitude() != null)
								&& (globalEyeEntity.getLongitude() != null)) {
							for (GlobalEyeEntity entity : favList) {
								if (globalEyeEntity.getPuidAndChannelno()
										.equals(entity.getPuidAndChannelno())) {
									globalEyeEntity.setFav(true);
									break;
								}
							}
							Double eLat;
							Double eLon;
							// A coordinate that is not a number sends the camera to the
							// no-distance list instead of failing the whole task.
							try {
								eLat = Double.valueOf(globalEyeEntity
										.getLatitude());
								eLon = Double.valueOf(globalEyeEntity
										.getLongitude());
							} catch (NumberFormatException e) {
								noneDistanctList.add(globalEyeEntity);
								continue;
							}
							System.out.println(globalEyeEntity.getPuName()
									+ ":" + "经度:" + eLat + ",纬度:" + eLon);
							// A zero in either camera coordinate or either user coordinate counts
							// as unknown. Example: a user at 26080000/119300000 yields
							// getDistance(26.08, 119.3, eLat, eLon).
							if ((eLat.doubleValue() != 0.0)
									&& (eLon.doubleValue() != 0.0)
									&& (lat != 0) && (lon != 0)) {
								globalEyeEntity.setDistanct(Constants
										.getDistance(lat / 1E6, lon / 1E6,
												eLat, eLon));
								distanctList.add(globalEyeEntity);
							} else {
								noneDistanctList.add(globalEyeEntity);
							}
						} else {
							noneDistanctList.add(globalEyeEntity);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the result is 0; whatever was collected before is not published.
			return 0;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return 1;
	}

	@Override
	protected void onPostExecute(Integer result) {				
		// The shared list is cleared on every finish, failure included, so after a failed run
		// getList returns an empty list.
		Constants.geyeList.clear();
		if (result == 1) {
			// Orders cameras by distance ascending; every entry in distanctList had setDistanct
			// called before it was added.
			Comparator com1 = new Comparator<GlobalEyeEntity>() {
				@Override
				public int compare(GlobalEyeEntity lhs, GlobalEyeEntity rhs) {
					if ((lhs.getDistanct() != null)
							&& (rhs.getDistanct() != null)){
						if (lhs.getDistanct() < rhs.getDistanct()) {
							return -1;
						} else if (lhs.getDistanct().doubleValue() == rhs.getDistanct().doubleValue()) {
							return 0;
						} else if (lhs.getDistanct() > rhs.getDistanct()) {
							return 1;
						} else {
							return -1;
						}
					}else{
						return -1;
					}
					
				}
			};

			try {
				// If sorting throws, the error is printed and the lists are still published in
				// their current order.
				Collections.sort(distanctList, com1);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Cameras with a distance come first, then the others in the order the server sent
			// them.
			Constants.geyeList.addAll(distanctList);
			Constants.geyeList.addAll(noneDistanctList);
			distanctList.clear();
			distanctList = null;
			noneDistanctList.clear();
			noneDistanctList = null;
		}
		// Called only after geyeList is rebuilt, so whatever the base class does with the result
		// sees the final list.
		super.onPostExecute(result);
	}

	/**
	 * Returns the shared static list itself, which any later run of this task clears and refills.
	 */
	public List<GlobalEyeEntity> getList() {
		return Constants.geyeList;
	}

}
