// Stand-in for AppsFlyer (an attribution service): events go to the device log.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        Log.i("AppsFlyer", name + " " + values);
    }

    /** The older name of logEvent. */
    public void trackEvent(Context context, String name, Map<String, Object> values) {
        logEvent(context, name, values);
    }

    public void setCustomerUserId(String id) {
    }
}
