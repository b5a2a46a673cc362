/*
 * Performs one HTTP GET and returns the body decoded as UTF-8. Any status other than 200, or any
 * exception, gives null. The connection is disconnected in every case.
 */
package com.welravia.surfingscene.net.ws;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET of the camera platform's services.
 */
public class GlobalEyeHelper {

	/** The answer's text, or null when the request failed. */
	public static String doGet(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			// getResponseCode sends the request. Any code but 200, including other 2xx codes,
			// returns null without reading a body.
			if (connection.getResponseCode() != 200) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			// The whole body is held in memory before it is decoded.
			return out.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
