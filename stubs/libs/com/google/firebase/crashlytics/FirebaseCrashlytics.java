// Stand-in for Firebase Crashlytics (crash reporting, not served): reports go to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private boolean enabled;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }

    public void recordException(Throwable t) {
        // Only logs; real Crashlytics queues it as a non-fatal report to upload.
        Log.w("Crashlytics", "recorded" + (enabled ? "" : " (collection off)"), t);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUserId(String id) {
        Log.i("Crashlytics", "user " + id);
    }
}
