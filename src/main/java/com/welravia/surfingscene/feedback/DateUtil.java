package com.welravia.surfingscene.feedback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads and writes feedback dates in a given pattern.
 */
public class DateUtil {

	public static Date stringConvertDate(String pattern, String text) throws ParseException {
		return new SimpleDateFormat(pattern).parse(text);
	}

	public static String dateConvertString(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
