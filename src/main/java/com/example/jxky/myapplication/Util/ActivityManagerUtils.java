package com.example.jxky.myapplication.Util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens: MyBaseAcitivity adds each screen when it is created and removes it
 * when destroyed, so that a screen can close others by class and the app can close all at exit.
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils instance = new ActivityManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // An activity that is not on the list is ignored.
        activities.remove(activity);
    }

    /** Finishes every open screen of the given class. */
    public void finishActivityclass(Class<?> clz) {
        // Loops over a copy, so removals from the list while screens finish don't disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: subclasses of clz stay open.
            if (activity.getClass() == clz) {
                activity.finish();
            }
        }
    }

    /** Finishes every open screen, which leaves the app. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once, since each screen's onDestroy comes only later.
        activities.clear();
    }
}
