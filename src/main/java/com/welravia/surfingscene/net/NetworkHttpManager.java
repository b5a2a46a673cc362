package com.welravia.surfingscene.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Network state for the older screens: any connection, Wi-Fi, a WAP proxy (CTWAP) and the
 * carrier's own Wi-Fi.
 */
public class NetworkHttpManager {

	private static final String CHINANET_SSID = "ChinaNet";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWiFiActive(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** True when the mobile connection goes through a WAP proxy. */
	@SuppressWarnings("deprecation")
	public static boolean isWap() {
		String host = android.net.Proxy.getDefaultHost();
		return host != null && host.length() > 0;
	}

	/** True on the carrier's Wi-Fi (SSID "ChinaNet"). */
	public static boolean isChinaNetWifi(Context context) {
		if (!isWiFiActive(context)) {
			return false;
		}
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		String ssid = info == null ? null : info.getSSID();
		return ssid != null && ssid.replace("\"", "").equalsIgnoreCase(CHINANET_SSID);
	}
}
