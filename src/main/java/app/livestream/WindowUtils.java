package app.livestream;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Measures of the screen's window that the live room places its promos by.
 */
public class WindowUtils {

    /** The status bar's height in pixels: where the window's visible frame starts. */
    public int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
