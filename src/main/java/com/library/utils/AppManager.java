/*
 * Keeps one process-wide list of open activities in the order they were added, so the last entry
 * is the newest. Callers add and remove entries. Both finish methods walk a copy of the list,
 * because they remove entries while iterating.
 */
package com.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 栈，BaseActivity 创建时加入、销毁时移除
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager get() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removing an activity that is not in the list changes nothing.
        activities.remove(activity);
    }

    /**
     * 最后打开、还未销毁的 Activity；没有时为 null
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭 cls 以外的全部 Activity
     */
    public void finishActivitiesWithoutTarget(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // The match is on the exact class, so an instance of a subclass of cls does not count
            // as a match and is finished.
            if (activity.getClass() != cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /**
     * 关闭 cls 的全部 Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
