package app.notify;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes on this screen: dp to pixels, grid cells, whether it is a tablet.
 */
public class DimensionUtils {
    public static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    public static boolean isTablet = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;

    public static int dpToPx(int dp) {
        return Math.round(dp * displayMetrics.density);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dpF(float dp) {
        return Math.round(dp * displayMetrics.density);
    }

    /** The side of one cell of a grid of the given columns, with padding dp around and spacing dp between. */
    public static int getItemSize(int paddingDp, int spacingDp, int columns) {
        int width = displayMetrics.widthPixels - 2 * dpToPx(paddingDp) - (columns - 1) * dpToPx(spacingDp);
        return width / columns;
    }
}
