package com.welravia.surfingscene.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import vlc.android.VLC;

/**
 * The open screens of the older version (not the Application): exit() closes them all,
 * finishVlc() closes the open player.
 */
public class MyApplication {

	private static MyApplication instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	private MyApplication() {
	}

	public static synchronized MyApplication getInstance() {
		if (instance == null) {
			instance = new MyApplication();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isFinishing()) {
				activities.remove(i);
			}
		}
		activities.add(activity);
	}

	/** Finishes every screen. */
	public synchronized void exit() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	/** Finishes the player screens. */
	public synchronized void finishVlc() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i) instanceof VLC) {
				activities.remove(i).finish();
			}
		}
	}
}
