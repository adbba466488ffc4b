// Stand-in for Firebase Analytics (an analytics service, not served): events and properties go to the
// device log; the app-instance id is generated once per process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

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

    /** The app-instance id request. */
    public InstanceIdRequest a() {
        return new InstanceIdRequest();
    }

    public static class InstanceIdRequest {
        /** Hands the id to the listener. */
        public void b(OnSuccessListener<String> listener) {
            listener.onSuccess(appInstanceId);
        }
    }
}
