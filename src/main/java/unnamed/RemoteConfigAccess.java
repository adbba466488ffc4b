package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Direct reads of remote config values, outside RemoteConfigManager's caching.
 */
public class RemoteConfigAccess {
    private static final RemoteConfigAccess instance = new RemoteConfigAccess();

    public static RemoteConfigAccess getInstance() {
        return instance;
    }

    public String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
