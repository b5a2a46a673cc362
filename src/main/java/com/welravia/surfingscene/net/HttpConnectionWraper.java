/*
 * Creates a URLConnection for the stored URL with 20-second connect and read timeouts. It routes
 * through the system default HTTP proxy only when a proxy host is set and Wi-Fi is not the active
 * network.
 */
package com.welravia.surfingscene.net;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens a URL connection, through the WAP proxy when the phone uses one.
 */
public class HttpConnectionWraper {

	private final Context context;
	private final String url;

	public HttpConnectionWraper(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@SuppressWarnings("deprecation")
	public URLConnection getConnection() throws IOException {
		URLConnection connection;
		// On active Wi-Fi a configured proxy is ignored, and the connection goes direct.
		if (NetworkHttpManager.isWap() && !NetworkHttpManager.isWiFiActive(context)) {
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(android.net.Proxy.getDefaultHost(),
					android.net.Proxy.getDefaultPort()));
			connection = new URL(url).openConnection(proxy);
		} else {
			connection = new URL(url).openConnection();
		}
		// Both values are milliseconds. openConnection has not connected yet, so they apply to the
		// coming request.
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		return connection;
	}
}
