package app.notify;

import android.app.Activity;

import ru.zendavex.view.PopupView;

/**
 * The popup a server event opens over the home screen (a received gift): the one showing now, and
 * whether one shows, so the next event waits until it is closed.
 */
public class PremiumFeature {
    public static boolean shown;
    public static PopupView current;

    /** A popup of the layout whose root has popupId; onDismiss runs when it closes. */
    public static PopupView createPopup(Activity activity, int popupId, int layoutResId, Runnable onDismiss) {
        PopupView popup = new PopupView(activity, 0, layoutResId, 0, onDismiss::run);
        popup.getContentView().findViewById(popupId).setClickable(true);
        current = popup;
        shown = true;
        return popup;
    }
}
