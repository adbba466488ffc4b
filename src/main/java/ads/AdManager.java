package ads;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

/**
 * When the dating game may show an ad after a like: never twice in a minute, and not over a
 * finishing screen. The ad itself comes from the ad service, which this build has not.
 */
public class AdManager extends ViewModel {

    private static final long INTERVAL_MILLIS = 60_000;

    private String placement;
    private long lastShown;

    /** No ad service: ads are off. */
    public boolean isDisabled() {
        return true;
    }

    public boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || System.currentTimeMillis() - lastShown < INTERVAL_MILLIS;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void markShown() {
        lastShown = System.currentTimeMillis();
    }
}
