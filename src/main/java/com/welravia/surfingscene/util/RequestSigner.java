/*
 * Builds the system parameters, signs them, and turns them into a URL query. buildSignedQuery
 * calls buildSignParams afresh each time, so each query gets its own timestamp and sign. The sign
 * is computed before it is put in the map, so it never covers itself.
 */
package com.welravia.surfingscene.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * System parameters of the router (app key, time stamp, format, version, sign method) and their
 * signature: sha256 of the secret, the sorted keys and values, and the secret again.
 */
public class RequestSigner {
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    public static Map<String, Object> buildSignParams() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp is written in GMT+8 whatever the device's own time zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // A TreeMap iterates in key order, so the signed text lists app_key, format, sign_method,
        // timestamp, v in that order.
        Map<String, Object> params = new TreeMap<String, Object>();
        params.put("app_key", APP_KEY);
        params.put("timestamp", format.format(new Date()));
        params.put("format", "json");
        params.put("v", "1.0");
        params.put("sign_method", "sha256");
        // The signed text is the secret, then each key directly followed by its value (e.g.
        // "formatjson", "sign_methodsha256", "v1.0"), then the secret again, with no separators
        // anywhere.
        StringBuilder text = new StringBuilder(APP_SECRET);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            text.append(entry.getKey()).append(entry.getValue());
        }
        text.append(APP_SECRET);
        params.put("sign", HashUtil.sha256(text.toString()));
        return params;
    }

    public static String buildSignedQuery() {
        StringBuilder query = new StringBuilder();
        for (Iterator<Map.Entry<String, Object>> it = buildSignParams().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            try {
                query.append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            // Only values are URL-encoded, and '&' goes only between pairs. For example, the space
            // in the timestamp becomes '+' and each ':' becomes %3A. The added "sign" key sorts
            // just before "sign_method".
            if (it.hasNext()) {
                query.append('&');
            }
        }
        return query.toString();
    }
}
