// Stand-in for Flurry (an analytics service, not served): events go to the device log.
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void logEvent(String name, Map<String, String> params) {
        Log.i("Flurry", name + " " + params);
    }
}
