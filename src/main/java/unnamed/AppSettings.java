package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;

/**
 * AppPreferences under the names the start-up code uses: the API URL is the stored base URL and
 * the start-up state is the application status.
 */
public class AppSettings extends AppPreferences {

    public AppSettings(Context appContext, RemoteConfigManager remoteConfig) {
        super(appContext, remoteConfig);
    }

    public SharedPreferences prefs() {
        return getPreferences();
    }

    public String apiUrl() {
        return getLastBaseUrl();
    }

    public void setApiUrl(String url) {
        setLastBaseUrl(url);
    }

    public void setStartupState(int state) {
        setApplicationStatus(state);
    }
}
