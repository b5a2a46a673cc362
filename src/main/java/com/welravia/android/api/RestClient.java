/*
 * Turns an FFCSRequest into a signed HTTP call, and its JSON answer into the request's response
 * object. execute and executeGet build the URL with urlOf and the parameter list with pairsOf,
 * which runs the request's check and adds the common fields and the sign. Both then hand the HTTP
 * request to send, which runs it on the lazily built shared client and reports each failure as an
 * ApiException.
 */
package com.welravia.android.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * HTTP client of the older REST API (Apache HttpClient). A method name starting with "/" is
 * appended to the server URL; any other name is already the URL's last segment. Besides the
 * request's text parameters it sends method, app_key, timestamp, format, v, sign_method and an MD5
 * sign (secret + sorted names and values + secret); the JSON answer is read into the request's
 * response class by field name.
 */
public class RestClient implements FFCSClient {

	private static final String VERSION = "2.0";
	/**
	 * Built once by client() and shared by every RestClient instance.
	 */
	private static HttpClient sharedClient;

	private final String serverUrl;
	private final String appKey;
	private final String appSecret;
	private final Context context;
	private final Gson gson = new Gson();

	public RestClient(String serverUrl, String appKey, String appSecret, Context context) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.context = context;
	}

	@Override
	public <T extends FFCSResponse> T execute(FFCSRequest<T> request) throws ApiException {
		HttpPost post = new HttpPost(urlOf(request));
		try {
			post.setEntity(new UrlEncodedFormEntity(pairsOf(request), "UTF-8"));
		} catch (IOException e) {
			throw new ApiException(e);
		}
		return send(post, request);
	}

	@Override
	public <T extends FFCSResponse> T executeGet(FFCSRequest<T> request) throws ApiException {
		String url = urlOf(request);
		String query = URLEncodedUtils.format(pairsOf(request), "UTF-8");
		// Puts "?" before the encoded parameters, or "&" if the URL already carries a query.
		return send(new HttpGet(url + (url.indexOf('?') < 0 ? "?" : "&") + query), request);
	}

	private String urlOf(FFCSRequest<?> request) {
		String method = request.getApiMethodName();
		if (method != null && method.startsWith("/")) {
			// One trailing slash on the server URL is dropped, so "/api/" plus "/geye/list" gives
			// "/api/geye/list" rather than a double slash.
			return (serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl) + method;
		}
		return serverUrl;
	}

	private List<NameValuePair> pairsOf(FFCSRequest<?> request) throws ApiException {
		// Checked first, so a rule failure throws ApiRuleException before any parameter is built
		// or anything is sent.
		request.check();
		// The TreeMap keeps keys in ascending order, and both the sign and the order of the sent
		// parameters follow it.
		Map<String, String> params = new TreeMap<String, String>();
		Map<String, String> text = request.getTextParams();
		if (text != null) {
			for (Map.Entry<String, String> e : text.entrySet()) {
				// Entries with a null key or value are skipped; a TreeMap with natural ordering
				// cannot hold a null key.
				if (e.getKey() != null && e.getValue() != null) {
					params.put(e.getKey(), e.getValue());
				}
			}
		}
		Long timestamp = request.getTimestamp();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		params.put("method", request.getApiMethodName());
		params.put("app_key", appKey);
		params.put("timestamp", format.format(new Date(timestamp == null ? System.currentTimeMillis() : timestamp)));
		params.put("format", "json");
		params.put("v", VERSION);
		params.put("sign_method", "md5");
		// The sign covers every other parameter but not itself, because it is added only after
		// sign() has read the map.
		params.put("sign", sign(params));
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		return pairs;
	}

	private String sign(Map<String, String> sorted) throws ApiException {
		// For {a=1, b=2} and secret S the signed text is "Sa1b2S"; its 16-byte MD5 becomes 32
		// uppercase hex digits.
		StringBuilder text = new StringBuilder(appSecret);
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			text.append(e.getKey()).append(e.getValue());
		}
		text.append(appSecret);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new ApiException(e);
		}
	}

	private <T extends FFCSResponse> T send(HttpUriRequest httpRequest, FFCSRequest<T> request) throws ApiException {
		String body;
		try {
			HttpResponse response = client().execute(httpRequest);
			int status = response.getStatusLine().getStatusCode();
			// The body is read before the status check, so the entity is consumed for every
			// status. The ApiException below is not an IOException, so the catch does not take it.
			body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
			if (status != 200) {
				throw new ApiException("HTTP " + status + " from " + httpRequest.getURI());
			}
		} catch (IOException e) {
			// Aborting ends the failed request's use of its connection before the error is
			// reported.
			httpRequest.abort();
			throw new ApiException("cannot reach " + httpRequest.getURI(), e);
		}
		try {
			// Gson yields null for an empty body, which is reported as an empty answer instead of
			// being returned.
			T answer = gson.fromJson(body, request.getResponseClass());
			if (answer == null) {
				throw new ApiException("empty answer from " + httpRequest.getURI());
			}
			// The raw text goes with the parsed answer; body is transient, so serializing the
			// answer drops it.
			answer.setBody(body);
			return answer;
		} catch (JsonParseException e) {
			throw new ApiException("unreadable answer from " + httpRequest.getURI(), e);
		}
	}

	/** One thread-safe connection pool for all clients: 20 s to connect and to read. */
	private static synchronized HttpClient client() {
		// Synchronized and lazy: the first caller on any thread builds the client, and later
		// callers reuse it.
		if (sharedClient == null) {
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 20000);
			HttpConnectionParams.setSoTimeout(params, 20000);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			sharedClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
		}
		return sharedClient;
	}
}
