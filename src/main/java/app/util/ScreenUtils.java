package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes on a context's screen.
 */
public class ScreenUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
