/*
 * Static helpers for the soft keyboard. They remember its last measured height for each screen
 * orientation, both in memory and in the "keyboard" shared preferences, and they hide, show or
 * toggle it through InputMethodManager. getKeyboardHeight and saveKeyboardHeight ask isPortrait at
 * the moment of the call, so each reads or writes the slot for the orientation the display metrics
 * show then. The hide and show helpers do nothing for a null activity or view and swallow any
 * exception.
 */
package app.notify;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class KeyboardUtils {

    /**
     * -1 means the value has not yet been read from preferences. After the first read it holds the
     * stored value, or 0 if none was stored, so preferences are read at most once per orientation
     * while the process lives.
     */
    private static int portraitKeyboardHeight = -1;
    private static int landscapeKeyboardHeight = -1;

    /**
     * Returns 0 when no height has ever been saved for the current orientation.
     */
    public static int getKeyboardHeight(Context context) {
        int height;
        if (isPortrait()) {
            if (portraitKeyboardHeight < 0) {
                SharedPreferences preferences = context.getSharedPreferences("keyboard", Context.MODE_PRIVATE);
                portraitKeyboardHeight = preferences.getInt("keyboardHeightPortrait", 0);
            }
            height = portraitKeyboardHeight;
        } else {
            if (landscapeKeyboardHeight < 0) {
                SharedPreferences preferences = context.getSharedPreferences("keyboard", Context.MODE_PRIVATE);
                landscapeKeyboardHeight = preferences.getInt("keyboardHeightLandscape", 0);
            }
            height = landscapeKeyboardHeight;
        }
        return height;
    }
   
    
    /**
     * Hides the keyboard for the view that has focus. If no view has focus, or the focused view is
     * not attached to a window, nothing happens.
     */
    public static void hideKeyboard(Activity activity, int flags) {
        if (activity != null) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && activity.getCurrentFocus() != null
                        && activity.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), flags);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uses the given view's window token instead of the focused view, so it still works when no
     * view in the activity holds focus.
     */
    public static void hideKeyboardForView(Activity activity, int flags, View view) {
        if (activity != null && view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && view.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean isPortrait() {
        final DisplayMetrics metrics = DimensionUtils.displayMetrics;
        // A square display, with equal height and width, counts as landscape.
        return metrics.heightPixels > metrics.widthPixels;
    }
    
    public static void saveKeyboardHeight(Context context, int height) {
        if (isPortrait()) {
            // The write is skipped when the cached value already matches, and apply() stores
            // asynchronously. If getKeyboardHeight was never called, the cache is still -1, so the
            // first save always writes.
            if (portraitKeyboardHeight != height) {
                portraitKeyboardHeight = height;
                SharedPreferences preferences = context.getSharedPreferences("keyboard", Context.MODE_PRIVATE);
                preferences.edit().putInt("keyboardHeightPortrait", portraitKeyboardHeight).apply();
            }
        } else {
            if (landscapeKeyboardHeight != height) {
                landscapeKeyboardHeight = height;
                SharedPreferences preferences = context.getSharedPreferences("keyboard", Context.MODE_PRIVATE);
                preferences.edit().putInt("keyboardHeightLandscape", landscapeKeyboardHeight).apply();
            }
        }
    }
    
    public static void toggleKeyboard(Context context, int showFlags, int hideFlags) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(showFlags, hideFlags);
        }
    }
    
    /**
     * Returns what showSoftInput reports. It returns false for a null view or when any exception
     * is thrown.
     */
    public static boolean showKeyboard(View view) {
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                return imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception ignored) {
            }
        }
        return false;
    }
    
}
