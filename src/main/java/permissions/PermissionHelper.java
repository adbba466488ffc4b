package permissions;

import android.Manifest;
import android.os.Build;

import javax.inject.Inject;

import app.catalog.AppPreferences;
import app.net.ApiClient;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * The permissions the home shell asks for when a session starts: on Android 13 and later, the
 * notifications permission, at most once a day.
 */
public class PermissionHelper {

    private final AppPreferences preferences;

    @Inject
    public PermissionHelper(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * True when a permission request was started; its result comes back to the activity.
     */
    public boolean handlePermissions(UserHomeActivity activity, ApiClient apiClient) {
        if (Build.VERSION.SDK_INT < 33 || UserHomeActivity.permissionRequested
                || !preferences.shouldAskNotificationPermission()) {
            return false;
        }
        return !activity.requestPermission(Manifest.permission.POST_NOTIFICATIONS, 8003);
    }
}
