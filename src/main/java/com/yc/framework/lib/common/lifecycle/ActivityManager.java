/*
 * Process-wide singleton keeping a LinkedList of activities: addActivity appends, remove drops the
 * first equal entry, and getFirst peeks at the head without removing it.
 */
package com.yc.framework.lib.common.lifecycle;

import android.app.Activity;

import java.util.LinkedList;

/**
 * 当前存活的 Activity 栈，按创建顺序排列，由 ActivityLifecycle 维护。
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();

    /**
     * Adding the same activity twice keeps two entries; removing an absent one does nothing.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    private ActivityManager() {
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 最早创建、仍存活的 Activity；没有则为 null
     */
    public Activity getFirst() {
        return activities.peekFirst();
    }
}
