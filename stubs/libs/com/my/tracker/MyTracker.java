// Stand-in for myTracker (an analytics service, not served): events go to the device log.
package com.my.tracker;

import android.util.Log;

public final class MyTracker {
    private static final MyTrackerParams params = new MyTrackerParams();

    private MyTracker() {
    }

    public static MyTrackerParams getTrackerParams() {
        return params;
    }

    public static void trackEvent(String name) {
        Log.i("MyTracker", name);
    }
}
