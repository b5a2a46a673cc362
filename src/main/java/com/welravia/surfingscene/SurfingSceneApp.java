/*
 * Application-wide singleton that sets up device identifiers, preferences, the Baidu map engine
 * and a pooled HTTP client when the process starts, and exposes them to activities through the
 * static surfingSceneApp reference. Location lookup is asynchronous: getLoactionGeoPoint clears
 * isRunFinish and starts location updates, mLocationListener stores the fix in myLoactionGeoPoint
 * and sets the flag again, then getAddrInfo reverse-geocodes that point and mkSearchListener
 * stores the address components. Callers poll isRunFinish to see whether the pending step has
 * finished, and getAddrInfo needs a fix from the first step. Static lists and maps such as mapList
 * carry data between activities.
 */
package com.welravia.surfingscene;

import com.welravia.baselibrary.base.BaseApp;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.MKGeocoderAddressComponent;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.welravia.surfingscene.db.MySharedPreferences;
import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.entity.GlobalEyeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class SurfingSceneApp extends BaseApp {

	// 播放请求来源
	public final static Integer PLAY_REQ_NOT_FROM_ACCOUNT = Integer
			.valueOf(1);
	public final static Integer PLAY_REQ_FROM_ACCOUNT = Integer.valueOf(2);
	public final static Integer PLAY_REQ_FROM_SEARCH = Integer.valueOf(3);
	public final static Integer PLAY_REQ_FROM_PUSH = Integer.valueOf(4);
	public final static Integer PLAY_REQ_FROM_MAP = Integer.valueOf(5);
	//手机唯一标识
	public String imei;
	public String imsi;

	public boolean isLogin = false;// 默认是false

	/**
	 * Per-instance list, while mapList below is static so any activity can fill it before opening
	 * the map screen.
	 */
	public List<GlobalEyeEntity> nearbyList = new ArrayList<GlobalEyeEntity>();// 附近摄像头集合
	public static List<GlobalEyeEntity> mapList = new ArrayList<GlobalEyeEntity>();// 周边摄像头列表

	// shareProferences保存配置数据
	public MySharedPreferences preferences;
	// 当前用户的地区信息
	public AreaEntity areaEntity;

	// 收藏状态
	public static Map<String, Boolean> isFav = new HashMap<String, Boolean>();
	// 当前位置
	public static String Current_Position = "";

	// 个人收藏夹
	public static String myfav;

	// 百度地图
	public BMapManager mapManager;
	public MKSearch mkSearch;

	public static final int platformId = 1;
	public String mStrKey = "YOUR_BAIDU_MAP_KEY";

	public GeoPoint myLoactionGeoPoint = null; // 当前位置
	public MKGeocoderAddressComponent geocoderAddressComponent = null; // 当前位置的地址消息
	/**
	 * Cleared only by MyGeneralListener when the permission callback reports the key error.
	 */
	public boolean m_bKeyRight = true; // 启动地图引擎是否成功
	/**
	 * Set false when a location or reverse-geocode request starts and true again in the matching
	 * callback, so it reflects only the most recent request.
	 */
	public boolean isRunFinish = true; // 获取位置信息运行完成
	public static SurfingSceneApp surfingSceneApp;

	// 定位 listener
	LocationListener mLocationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (location != null) {
				// Reuses the existing point when there is one. Degrees are scaled to microdegrees
				// and truncated by the int cast, e.g. 31.2304167 becomes 31230416.
				if (myLoactionGeoPoint != null) {
					myLoactionGeoPoint.setLatitudeE6((int) (location
							.getLatitude() * 1E6));
					myLoactionGeoPoint.setLongitudeE6((int) (location
							.getLongitude() * 1E6));
				} else {
					myLoactionGeoPoint = new GeoPoint(
							(int) (location.getLatitude() * 1E6),
							(int) (location.getLongitude() * 1E6));
				}

			}
			// Set even when location is null, so a poller stops waiting without getting a fix.
			isRunFinish = true;
		}
	};

	// 反地理编码 listener
	MKSearchListener mkSearchListener = new MKSearchListener() {
		@Override
		public void onGetAddrResult(MKAddrInfo res, int error) {
			if (res != null) {
				// A null result keeps the previous address components.
				geocoderAddressComponent = res.addressComponents;
			}
			isRunFinish = true;
		}

		@Override
		public void onGetPoiResult(MKPoiResult res, int type, int error) {
		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		}

		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		}

		@Override
		public void onGetBusDetailResult(MKBusLineResult result, int iError) {
		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult result, int iError) {
		}

		@Override
		public void onGetPoiDetailSearchResult(int type, int iError) {
		}

		@Override
		public void onGetRGCShareUrlResult(String url, int iError) {
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be assigned before the map engine starts, because MyGeneralListener reaches the
		// application only through this static field.
		surfingSceneApp = this;
		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		//手机唯一标识
		imsi = mTelephonyMgr.getSubscriberId();
		imei = mTelephonyMgr.getDeviceId();
		preferences = new MySharedPreferences(this);
		mapManager = new BMapManager(this);
		// Engine errors come back asynchronously through MyGeneralListener.
		mapManager.init(mStrKey, new MyGeneralListener());
		httpClient = createHttpClient();
	}

	public void startLocationManager() {
		// Updates continue until removeLocationManager is called with the same listener instance.
		mapManager.getLocationManager().requestLocationUpdates(mLocationListener);
	}

	public void removeLocationManager() {
		mapManager.getLocationManager().removeUpdates(mLocationListener);
	}

	public void removeMapManager() {
		if (mapManager != null) {
			mapManager.destroy();
			// Nulled so a second call does nothing.
			mapManager = null;
		}
	}

	public void startMKSearch() {
		// A new MKSearch bound to mkSearchListener is created on every call, so each reverse
		// geocode has a fresh search object.
		mkSearch = new MKSearch();
		mkSearch.init(mapManager, mkSearchListener);
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
		removeMapManager();
		shutdownHttpClient();
	}

	public void getLoactionGeoPoint() {
		isRunFinish = false;
		// The engine is started before updates are requested.
		mapManager.start();
		startLocationManager();
	}

	public void getAddrInfo() {
		isRunFinish = false;
		startMKSearch();
		// Uses whatever point getLoactionGeoPoint last stored, so that step has to complete first.
		mkSearch.reverseGeocode(myLoactionGeoPoint);
	}

	// 通用网络引擎处理，这里处理网络错误和鉴权验证等
	static class MyGeneralListener implements MKGeneralListener {
		@Override
		public void onGetNetworkState(int iError) {
			Toast.makeText(surfingSceneApp.getApplicationContext(), "您的网络出错啦！",
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onGetPermissionState(int iError) {
			if (iError == 300) {
				// 授权Key错误：
				Toast.makeText(
						surfingSceneApp.getApplicationContext(),
						"请在SurfingSceneApp.java文件输入正确的授权Key！",
						Toast.LENGTH_LONG).show();
				// Leaves a flag that other code can check after the toast.
				surfingSceneApp.m_bKeyRight = false;
			}
		}
	}
	//连接资源池
	private HttpClient httpClient;
	/**
	 * 创建可以同时访问http和https的HttpClient
	 */
	private HttpClient createHttpClient() {
		final HttpParams params = new BasicHttpParams();
		// ISO-8859-1 is the default content charset for entities that do not declare one.
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, HTTP.ISO_8859_1);
		HttpProtocolParams.setUseExpectContinue(params, true);

		// 握手timeout
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		// 请求超时
		HttpConnectionParams.setSoTimeout(params, 20000);

		// 设置缓存大小
		HttpConnectionParams.setSocketBufferSize(params, 8192);

		// 设置同时访问http和https
		final SchemeRegistry schReg = new SchemeRegistry();
		schReg.register(new Scheme("http",
				PlainSocketFactory.getSocketFactory(), 80));
		schReg.register(new Scheme("https",
				SSLSocketFactory.getSocketFactory(), 443));

		// The thread-safe manager pools connections so one client can serve concurrent requests.
		final ClientConnectionManager connMgr = new ThreadSafeClientConnManager(
				params, schReg);
		return new DefaultHttpClient(connMgr, params);
	}
	/**
	 * 关闭httpClient
	 */
	private void shutdownHttpClient() {
		// Shutting down the manager closes every pooled connection.
		if (httpClient != null && httpClient.getConnectionManager() != null) {
			httpClient.getConnectionManager().shutdown();
		}
	}
	public HttpClient getHttpClient() {
		return httpClient;
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		shutdownHttpClient();
		// The pool is rebuilt after shutdown, so any code still holding the old client reference
		// has a closed connection manager. Get it again through getHttpClient.
		httpClient = createHttpClient();
	}
}
