// Stand-in for AppMetrica (an analytics service, not served): events and profiles go to the device log.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

import io.appmetrica.analytics.profile.UserProfile;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        Log.i("AppMetrica", "activated");
    }

    /**
     * Does nothing here; AppMetrica itself starts tracking activity lifecycles.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String name, Map<String, Object> attributes) {
        Log.i("AppMetrica", name + " " + attributes);
    }

    public static void setUserProfileID(String id) {
        Log.i("AppMetrica", "user " + id);
    }

    public static void reportUserProfile(UserProfile profile) {
        Log.i("AppMetrica", "profile " + profile);
    }
}
