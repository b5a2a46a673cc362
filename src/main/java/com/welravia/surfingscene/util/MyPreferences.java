/*
 * Keeps one boolean per class name in a private shared-preferences file: a name never stored reads
 * as false, and setIsGuided stores true, which nothing here ever clears.
 */
package com.welravia.surfingscene.util;

import android.content.Context;

/**
 * Remembers which screens have shown their one-time guide overlay.
 */
public class MyPreferences {

	private static final String FILE = "guide_preferences";

	public static boolean activityIsGuided(Context context, String className) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(className, false);
	}

	public static void setIsGuided(Context context, String className) {
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(className, true).apply();
	}
}
