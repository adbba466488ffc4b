package app.notify;

import android.app.Activity;
import android.util.TypedValue;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen layout around full-screen photos and popups: the action bar goes away while a photo's
 * overlay is hidden, and popups sit below the status and action bars.
 */
public class PhotoActionCallback {

    public void onOverlayToggled(Activity activity, boolean overlayHidden) {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (overlayHidden) {
                    bar.hide();
                } else {
                    bar.show();
                }
            }
        }
    }

    public int getPopupYOffset(Activity activity) {
        int offset = 0;
        int statusBar = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBar > 0) {
            offset += activity.getResources().getDimensionPixelSize(statusBar);
        }
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            offset += TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return offset;
    }
}
