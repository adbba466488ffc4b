package k3;

import android.app.Activity;

import app.notify.KeyboardUtils;

/**
 * What a screen does on each resume: no soft keyboard left up from the screen before (the flags
 * are those of InputMethodManager.hideSoftInputFromWindow).
 */
public class ActivityHelper {

    public static void onActivityResumed(Activity activity, int flags) {
        KeyboardUtils.hideKeyboard(activity, flags);
    }
}
