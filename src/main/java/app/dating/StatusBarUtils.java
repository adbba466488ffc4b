/*
 * Supplies bar heights for the dating screens: the status bar height comes from the home
 * activity's stored top inset, and the action bar height is resolved from the home activity's
 * theme.
 */
package app.dating;

import android.app.Activity;
import android.util.TypedValue;

import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * The heights of the system's status bar and of the shell's action bar.
 */
final class StatusBarUtils {

    private StatusBarUtils() {
    }

    static int getStatusBarHeight(Activity activity) {
        return UserHomeActivity.topInset;
    }

    static int getActionBarHeight() {
        UserHomeActivity activity = UserHomeActivity.getInstance();
        TypedValue value = new TypedValue();
        if (activity != null && activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        // With no home activity, or no resolvable actionBarSize, the height is 0.
        return 0;
    }
}
