package ru.zendavex.utill;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

/**
 * Watches a screen's layout for the soft keyboard: after each layout pass the listener gets
 * whether a keyboard covers the window and how high it is (the part of the screen below the
 * visible frame, less the navigation bar).
 */
public class SoftKeyboardUtil {

    public interface OnSoftKeyBoardHideListener {
        void onSoftKeyBoardVisibilityChanged(boolean isVisible, int keyboardHeight);
    }

    public static void observeSoftKeyBoard(Activity activity, final OnSoftKeyBoardHideListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int previousHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decorView.getWindowVisibleDisplayFrame(frame);
                int navigationBarHeight = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsets insets = decorView.getRootWindowInsets();
                    if (insets != null) {
                        navigationBarHeight = insets.getStableInsetBottom();
                    }
                }
                int height = Math.max(0, decorView.getRootView().getHeight() - frame.bottom - navigationBarHeight);
                if (height != previousHeight) {
                    previousHeight = height;
                    listener.onSoftKeyBoardVisibilityChanged(height > 0, height);
                }
            }
        });
    }
}
