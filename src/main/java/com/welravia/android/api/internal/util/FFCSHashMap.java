/*
 * Both the copy constructor and the Object overload route through the String put, which drops any
 * entry whose key or value is null or empty.
 */
package com.welravia.android.api.internal.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * The text parameters of a request: numbers become their decimal text, dates
 * "yyyy-MM-dd HH:mm:ss" (GMT+8), and null or empty values are left out.
 */
public class FFCSHashMap extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;

	public FFCSHashMap() {
	}

	public FFCSHashMap(Map<? extends String, ? extends String> map) {
		for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public String put(String key, String value) {
		// A dropped entry returns null and leaves any value already stored under that key
		// unchanged.
		if (key == null || key.length() == 0 || value == null || value.length() == 0) {
			return null;
		}
		return super.put(key, value);
	}

	public String put(String key, Object value) {
		String text;
		if (value == null) {
			text = null;
		} else if (value instanceof String) {
			text = (String) value;
		} else if (value instanceof Date) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			text = format.format((Date) value);
		} else {
			// Other values use toString, so an Integer 42 becomes "42".
			text = value.toString();
		}
		return put(key, text);
	}
}
