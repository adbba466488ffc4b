package unnamed;

import android.content.res.Resources;

/**
 * The system window's insets: the status bar's height.
 */
public class WindowInsetsHelper {

    /** The system's status bar height in pixels; 0 where the system gives none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
