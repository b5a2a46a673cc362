/*
 * Obtains the device position through the app-wide SurfingSceneApp map calls. When
 * setGetAddInfo(true) is set, it also reverse-geocodes that position and picks the matching area
 * from the local database. Each lookup is started on SurfingSceneApp, then its isRunFinish flag is
 * polled every 500 ms, giving up with 0 after MAX_RETRY polls. onPostExecute joins city, district
 * and street into an address, shows it in the optional TextView, and saves it together with the E6
 * coordinates that GetActionGeyesTask reads back. setShowTv and setGetAddInfo must be called
 * before execute to take effect.
 */
package com.welravia.surfingscene.task;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKGeocoderAddressComponent;
import com.welravia.surfingscene.SurfingSceneApp;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.AreaEntity;

import java.util.List;

/**
 * 百度地图定位
 * 
 */
public class GetLocationTask extends CommonAsyncTask {

	private TextView showTv;
	public GeoPoint myLoactionGeoPoint = null;
	public MKGeocoderAddressComponent geocoderAddressComponent = null;
	/**
	 * False by default, so the task stops after the position and skips the address lookup.
	 */
	private boolean isGetAddInfo = false;

	private int retry = 0;
	/**
	 * At 500 ms per poll, 20 polls cap each wait at about 10 seconds.
	 */
	private final int MAX_RETRY = 20;

	public GetLocationTask(AsyncUpdate asyncUpdate, Context context,
			int asyncUpdateType) {
		super(asyncUpdate, context, asyncUpdateType);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (showTv != null) {
			showTv.setText("正在获取您当前所在位置...");
		}
	}

	@Override
	protected synchronized Integer doInBackground(Object... params) {
		SurfingSceneApp.surfingSceneApp.getLoactionGeoPoint();// 获得定位信息
		while (!SurfingSceneApp.surfingSceneApp.isRunFinish) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			retry++;
			if (retry >= MAX_RETRY) {
				return 0;
			}
		}
		// Reset so the address lookup gets its own budget of polls, separate from the position
		// wait.
		retry = 0;
		SurfingSceneApp.surfingSceneApp.removeLocationManager();
		myLoactionGeoPoint = SurfingSceneApp.surfingSceneApp.myLoactionGeoPoint;
		if (myLoactionGeoPoint == null) {
			return 0;
		}
		if (isGetAddInfo()) {
			SurfingSceneApp.surfingSceneApp.getAddrInfo();
			while (!SurfingSceneApp.surfingSceneApp.isRunFinish) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				retry++;
				if (retry >= MAX_RETRY) {
					return 0;
				}
			}
			geocoderAddressComponent = SurfingSceneApp.surfingSceneApp.geocoderAddressComponent;
			SurfingSceneApp.surfingSceneApp.mapManager.stop();
			if (geocoderAddressComponent == null) {
				return 0;
			}
			DatebaseHelp db = new DatebaseHelp(context);
			// The geocoded city name is the lookup key; the first matching row becomes the app's
			// current area, and with no match the previous area stays.
			List<AreaEntity> areaEntities = db.queryAreaCodeByCityId(geocoderAddressComponent.city);
			if (areaEntities!=null&&areaEntities.size()>0) {
				SurfingSceneApp.surfingSceneApp.areaEntity = areaEntities.get(0);
			}
		}
		return 1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		String address = "";
		MKGeocoderAddressComponent temp = geocoderAddressComponent;
		// Coordinates are saved only when an address component exists, so a run with
		// setGetAddInfo(false) still returns 1 but shows the "not available" text and saves
		// nothing.
		if (result == 1) {
			if (temp != null) {
				if (temp.city != null) {
					address = temp.city;
				}
				if (temp.district != null) {
					// Parts are joined without separators, so city "A", district "B" and street
					// "C" give "ABC"; a null part is skipped.
					if (address != null && !address.equals("")) {
						address += temp.district;
					} else {
						address = temp.district;
					}
				}
				if (temp.street != null) {
					if (address != null && !address.equals("")) {
						address += temp.street;
					} else {
						address = temp.street;
					}
				}
				if (showTv != null) {
					// The address is saved only when a TextView is set and the address is not
					// empty.
					if (address != null && !address.equals("")) {
						MySharedPreferences perPreferences = new MySharedPreferences(
								context);
						perPreferences.saveConfig("Current_Address", address);// 保存到本地
						showTv.setText("您在" + address);
					} else {
						showTv.setText("暂时获取不到您当前所在位置");
					}
				}

				// 当前位置的经纬度
				MySharedPreferences perPreferences = new MySharedPreferences(
						context);
				// Stored as integer millionths of a degree, so 39.915 degrees is saved as
				// 39915000.
				perPreferences.saveIntConfig("Current_City_Longitude",
						myLoactionGeoPoint.getLongitudeE6());
				perPreferences.saveIntConfig("Current_City_Latitude",
						myLoactionGeoPoint.getLatitudeE6());
			} else {
				if (showTv != null) {
					showTv.setText("暂时获取不到您当前所在位置");
				}
			}
		} else {
			if (showTv != null) {
				showTv.setText("暂时获取不到您当前所在位置");
			}
		}
		super.onPostExecute(result);
	}

	public GeoPoint getMyLoactionGeoPoint() {
		return myLoactionGeoPoint;
	}

	public void setMyLoactionGeoPoint(GeoPoint myLoactionGeoPoint) {
		this.myLoactionGeoPoint = myLoactionGeoPoint;
	}

	public MKGeocoderAddressComponent getGeocoderAddressComponent() {
		return geocoderAddressComponent;
	}

	public void setGeocoderAddressComponent(
			MKGeocoderAddressComponent geocoderAddressComponent) {
		this.geocoderAddressComponent = geocoderAddressComponent;
	}

	public boolean isGetAddInfo() {
		return isGetAddInfo;
	}

	public void setGetAddInfo(boolean isGetAddInfo) {
		this.isGetAddInfo = isGetAddInfo;
	}

	public TextView getShowTv() {
		return showTv;
	}

	public void setShowTv(TextView showTv) {
		this.showTv = showTv;
	}

}
