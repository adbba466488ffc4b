package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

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

    /** The status bar's colour before setDimBackground dimmed it. */
    private Integer undimmedStatusBarColor;

    /** Dims the status bar while a panel covers the screen's content, and gives its colour back. */
    public void setDimBackground(Activity activity, boolean dim) {
        if (activity == null) {
            return;
        }
        if (dim) {
            if (undimmedStatusBarColor == null) {
                undimmedStatusBarColor = activity.getWindow().getStatusBarColor();
            }
            activity.getWindow().setStatusBarColor(Color.BLACK);
        } else if (undimmedStatusBarColor != null) {
            activity.getWindow().setStatusBarColor(undimmedStatusBarColor);
            undimmedStatusBarColor = null;
        }
    }

    public Drawable loadDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
