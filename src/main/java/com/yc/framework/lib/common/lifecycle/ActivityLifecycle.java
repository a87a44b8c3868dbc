/*
 * Application-wide Activity lifecycle listener that keeps ActivityManager's record in step with
 * the activities being created and destroyed, and styles system bars from the ImmersionBar
 * annotation. On creation it adds the Activity and, if the class carries the annotation, passes
 * the annotation's values to the ImmersionBar library. On destruction it removes the Activity. The
 * other callbacks do nothing.
 */
package com.yc.framework.lib.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yc.framework.lib.common.immersion.ImmersionBar;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //记录当前app的所有Activity
        ActivityManager.getInstance().addActivity(activity);

        //设置沉浸式状态栏
        if (activity.getClass().isAnnotationPresent(com.yc.framework.lib.common.immersion.ImmersionBar.class)) {
            ImmersionBar annotation = activity.getClass().getAnnotation(com.yc.framework.lib.common.immersion.ImmersionBar.class);
            if (annotation != null) {
                // Navigation bar icons are always set dark, whatever the annotation says, and
                // init() applies all the settings at once.
                com.gyf.immersionbar.ImmersionBar.with(activity)
                        .statusBarColor(annotation.statusBarColor())
                        .statusBarDarkFont(annotation.statusBarDarkFont())
                        .fitsSystemWindows(annotation.fitsSystemWindows())
                        .navigationBarColor(annotation.navigationBarColor())
                        .navigationBarDarkIcon(true)
                        .init();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityManager.getInstance().remove(activity);
    }
}
