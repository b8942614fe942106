package com.ralridor.teachinginteraction_student.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens, so that login and logout can close all of them at once.
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    /**
     * MainActivity is added both by BaseAcivity and by AndroidUtils.addActivity, so it is kept once.
     */
    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
