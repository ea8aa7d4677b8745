package com.py.iplug.baseic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: gives the app context to code without a screen and keeps the list of open
 * screens (the newest is the focus), so they can be closed together.
 */
public class IPlugApplication extends Application {
    private static IPlugApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Adds the screen as the newest, which makes it the focus.
     */
    public void setFocusActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * True when the screen is the one in front: the newest open screen that is not finishing.
     */
    boolean isFront(Context screen) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i) == screen;
            }
        }
        return false;
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen except this one.
     */
    public void removeOthers(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
