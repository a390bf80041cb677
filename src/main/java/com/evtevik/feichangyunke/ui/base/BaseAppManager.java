/*
 * One eagerly made instance keeps the list. Every method holds its lock, so adds and removes from
 * different screens do not interleave. Closing works by calling finish on screens; for
 * BaseAppCompatActivity screens the finish override then removes each one from the list.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first. BaseAppCompatActivity adds each screen when it is created and
 * removes it when it is destroyed.
 */
public class BaseAppManager {

    private static final BaseAppManager instance = new BaseAppManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static BaseAppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Closes every screen. */
    public synchronized void clear() {
        // Iterates over a copy because each finish removes the screen from mActivities, which
        // would break iteration over the live list.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /** Closes every screen above the first one. */
    public synchronized void clearToTop() {
        // Goes from the end down to index 1, so removals at the end do not shift the indexes still
        // to visit: with [A, B, C, D] it finishes D, C and B and keeps A.
        for (int i = mActivities.size() - 1; i > 0; i--) {
            mActivities.get(i).finish();
        }
    }

    /** Closes the screen just below the top one. */
    public synchronized void clearSecendTop() {
        // With [A, B, C] it finishes B; with one screen or none it does nothing.
        if (mActivities.size() > 1) {
            mActivities.get(mActivities.size() - 2).finish();
        }
    }
}
