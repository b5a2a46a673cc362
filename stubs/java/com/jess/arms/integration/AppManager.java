// Replacement for MVPArms (com.jess.arms): keeps the stack of live activities, starts screens and
// shows messages on the one in front.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;

public class AppManager {
    private final Application application;
    private final List<Activity> activities = new LinkedList<>();
    private Activity currentActivity;
    private static AppManager instance;

    public AppManager(Application application) {
        this.application = application;
        instance = this;
    }

    public static AppManager getAppManager() {
        return instance;
    }

    void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getTopActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(application, activityClass));
    }

    public void showSnackbar(String message) {
        Activity top = getTopActivity();
        if (top == null) {
            Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
        } else {
            Snackbar.make(top.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
