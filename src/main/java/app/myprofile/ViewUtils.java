package app.myprofile;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

/**
 * View helpers of the edit-profile screen: screen size, dp to pixels, drawables and animated
 * showing or hiding of a view.
 */
class ViewUtils {

    static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** Sets the view's visibility and plays the animation on it, after delay ms. */
    static void animateAndSetVisibility(Context context, int animRes, View view, int delay, int visibility) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        animation.setStartOffset(delay);
        view.setVisibility(visibility);
        view.startAnimation(animation);
    }
}
