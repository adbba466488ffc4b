/*
 * Points LPApplication.currentActivity at the most recently resumed activity through a weak
 * reference, and clears it when that same activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import ru.zendavex.app.LPApplication;

/**
 * Keeps LPApplication.currentActivity on the activity in front.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The weak reference lets an activity be collected even if nothing clears this field.
        LPApplication.currentActivity = new WeakReference<>(activity);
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
        // Only the tracked activity clears it, so destroying an activity in the background leaves
        // the newer one in place.
        if (LPApplication.currentActivity.get() == activity) {
            LPApplication.currentActivity = new WeakReference<>(null);
        }
    }
}
