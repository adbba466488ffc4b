package app.photo;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;

import java.lang.ref.WeakReference;

/**
 * The screens' base under the name the Hilt bases of the newer screens use.
 */
public abstract class BaseFragment2 extends BaseFragment {

    // How FragmentNavigator and UserHomeActivity show the screen in the shell.

    /** A root screen (a menu or drawer section) replaces the whole stack. */
    public boolean isRoot = false;
    /** The stack's pops with keepRoot stop at a pinned screen too. */
    public boolean isPinned = false;
    public boolean hasOwnToolbar = false;
    public boolean showsBackArrow = false;
    public boolean hidesHomeUp = false;
    public boolean forceHomeUp = false;
    public boolean handlesHomeButton = false;
    /** The bottom menu is shown over the screen. */
    public boolean showMenu = false;
    public boolean isHidden = false;
    public boolean isForced = false;
    public boolean fullScreenMode = false;
    public int exitAnimation = 0;
    /** The screen this one was opened over, and the tag of the one that was last popped over it. */
    public WeakReference<BaseFragment2> parentRef;
    public String previousTag;
    /** A screen that lends its options menu to another one. */
    public boolean usesWeakRef = false;
    public WeakReference<BaseFragment2> weakRef;

    private long lastNavigation;

    /** One screen change at a time: a tap within half a second of the last one is dropped. */
    public boolean canNavigate() {
        long now = SystemClock.uptimeMillis();
        if (!isActionAllowed() || now - lastNavigation < 500) {
            return false;
        }
        lastNavigation = now;
        return true;
    }

    /** The shell builds its options menu from the top screen's items. */
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public String getTitle() {
        return null;
    }

    public void addMenuItems(Menu menu) {
        onCreateOptionsMenu(menu);
    }

    /** A popup screen handles the back press itself when it returns true. */
    public boolean handleBack() {
        return false;
    }

    /** A screen that is not dismissible stays when back is pressed. */
    private boolean dismissible = true;

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public boolean canGoBack() {
        return dismissible;
    }

    public boolean skipsAnimation() {
        return false;
    }

    public void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
    }

    public void prepareToShow() {
    }

    public void onShown() {
    }

    /** Back on top of the stack: clicks that opened the screen above are allowed again. */
    public void onBecameTop() {
        setActionsEnabled(true);
    }

    public void onRemovedFromStack() {
    }

    /** Reloads the screen's data, after a payment changed it. */
    public void refreshData() {
    }

    /** Reloads the screen's list, after a payment changed it. */
    public void reloadList() {
    }

    /** Whether in-app notices (likes) wait while this screen is on top; screens that want none say so. */
    public boolean hidesInnerNotifications() {
        return false;
    }
}
