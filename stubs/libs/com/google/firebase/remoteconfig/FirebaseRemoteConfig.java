// Stand-in for Firebase Remote Config (a config service, not served). There is no config server: the
// values are the in-app defaults (setDefaultsAsync with the app's <defaultsMap> XML); a fetch activates
// nothing new and no real-time update ever comes.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public synchronized String getString(String key) {
        FirebaseRemoteConfigValue value = values.get(key);
        return value == null ? "" : value.asString();
    }

    public synchronized long getLong(String key) {
        FirebaseRemoteConfigValue value = values.get(key);
        return value == null ? 0 : value.asLong();
    }

    public synchronized boolean getBoolean(String key) {
        FirebaseRemoteConfigValue value = values.get(key);
        return value != null && value.asBoolean();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        return new HashMap<>(values);
    }

    /**
     * The settings are ignored, unlike the real call, which applies their fetch interval and
     * timeout.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int xmlResource) {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            XmlResourceParser parser = context.getResources().getXml(xmlResource);
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    synchronized (this) {
                        values.put(key, new FirebaseRemoteConfigValue(parser.getText()));
                    }
                    key = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /**
     * Always false and fetches nothing; the real call fetches from the server and is true when
     * fetched values get activated.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    // The older calls of the same requests.
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(int xmlResource) {
        setDefaultsAsync(xmlResource);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        return false;
    }

    /**
     * Drops the listener; the real call keeps it and calls onUpdate when the server publishes
     * changed keys.
     */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }
}
