/*
 * Reports soft keyboard visibility by listening to global layouts of the activity's decor view and
 * comparing the visible window frame with the full view height. The method returns the same
 * listener it registers, so callers can remove it later.
 */
package app.notify;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public abstract class KeyboardVisibilityHelper {

    public static ViewTreeObserver.OnGlobalLayoutListener attachListener(Activity activity,
                                                                         final KeyboardVisibilityListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener
                = new ViewTreeObserver.OnGlobalLayoutListener() {
            
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                
                int visibleHeight = r.bottom - r.top;
                int fullViewHeight = decorView.getHeight();
                double visibleRatio = (double) visibleHeight / fullViewHeight;
                
                // The keyboard counts as shown when 80% or less of the decor view is visible. With
                // a 2000 px view and a 1500 px frame the ratio is 0.75, so isVisible is true and
                // the height is 500. With a 1900 px frame the ratio is 0.95, so isVisible is
                // false, yet 100 is still passed as the height.
                boolean isVisible = !(visibleRatio > 0.8);
                int visibleKeyboardHeight = fullViewHeight - visibleHeight;
                
                // Runs on every layout pass, not only when visibility changes, so the listener may
                // receive the same state many times.
                listener.onKeyboardVisibilityChanged(isVisible, visibleKeyboardHeight);
            }
            
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }
    
    public interface KeyboardVisibilityListener {
        
        void onKeyboardVisibilityChanged(boolean isVisible, int keyboardHeight);
        
    }
    
}
