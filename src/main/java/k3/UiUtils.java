/*
 * Converts dp to screen pixels by display density, rounded to nearest.
 */
package k3;

import android.content.Context;

public class UiUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
