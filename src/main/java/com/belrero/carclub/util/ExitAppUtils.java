package com.belrero.carclub.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds itself on create and removes itself on destroy)
 * so that screens can be closed by class or all at once.
 */
public class ExitAppUtils {

    private static ExitAppUtils instance;

    private final List<Activity> activityList = new ArrayList<>();

    private ExitAppUtils() {
    }

    public static ExitAppUtils getInstance() {
        if (instance == null) {
            instance = new ExitAppUtils();
        }
        return instance;
    }

    /**
     * The live list, oldest first.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Only removes the activity from the list; it is not finished.
     */
    public void delActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every listed activity of exactly this class and removes it from the list.
     */
    public void delActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * Finishes every listed activity and empties the list. The process keeps running.
     */
    public void exit() {
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
