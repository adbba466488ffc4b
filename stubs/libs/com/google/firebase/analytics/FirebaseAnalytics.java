// Stand-in for Firebase Analytics (an analytics service, not served): events and properties go to the
// device log; the app-instance id is generated once per process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private static final String appInstanceId = UUID.randomUUID().toString();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("Analytics", name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        Log.i("Analytics", "property " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.i("Analytics", "user " + id);
    }

    /** The app-instance id, as a finished task. */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }
}
