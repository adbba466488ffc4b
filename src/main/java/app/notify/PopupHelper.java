/*
 * Builds PopupView instances and tracks popup state in static fields shared across the process.
 * Both builders make the btn_back view dismiss the popup. Both also install a default dismiss
 * listener that hides the keyboard in UserHomeActivity's instance and clears isShowing and
 * currentPopup. Only showPopupWithView sets isShowing and currentPopup. showPopup instead resets
 * dismissedByButton, which its back button sets just before dismissing.
 */
package app.notify;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.PopupView;

public abstract class PopupHelper {

    public static boolean isShowing;
    public static PopupView currentPopup;
    public static boolean dismissedByButton;
    
    public static PopupView showPopup(AppCompatActivity activity, int popupStyle, 
           int layoutResId, PopupWindow.OnDismissListener onDismissListener) {
        final PopupView popup;
        
        dismissedByButton = false;
        // A listener from the caller replaces the default one. In that case this class does not
        // clear isShowing or currentPopup on dismiss.
        if (onDismissListener == null) {
            onDismissListener = new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    KeyboardUtils.hideKeyboard(UserHomeActivity.getInstance(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                    isShowing = false;
                    currentPopup = null;
                }
            };
        }
        
        popup = new PopupView(activity, popupStyle, layoutResId, 0, onDismissListener);
        // Set before dismiss() so the dismiss listener can tell a back-button close from any other
        // close.
        popup.setOnClickListener(R.id.btn_back, view -> {
            dismissedByButton = true;
            popup.dismiss();
        });
        return popup;
    }

    public static PopupView showPopupWithView(AppCompatActivity activity, int popupStyle,
           int layoutResId, View anchorView, PopupWindow.OnDismissListener onDismissListener) {
        final PopupView popup;
        
        if (onDismissListener == null) {
            onDismissListener = new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    KeyboardUtils.hideKeyboard(UserHomeActivity.getInstance(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                    isShowing = false;
                    currentPopup = null;
                }
            };
        }
        
        popup = new PopupView(activity, popupStyle, layoutResId, 0, onDismissListener);
        // Unlike showPopup, a touch outside closes this popup, and its back button leaves
        // dismissedByButton unchanged.
        popup.setCloseOnTouchOutside(true);
        popup.setOnClickListener(R.id.btn_back, v -> popup.dismiss());
        isShowing = true;
        currentPopup = popup;
        return popup;
    }
    
}
