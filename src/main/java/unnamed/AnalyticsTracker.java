package unnamed;

import android.content.Context;
import android.os.Bundle;

import app.attrs.BackgroundExecutor;

/**
 * The app's AnalyticsTracker as the start-up code calls it.
 */
public class AnalyticsTracker extends app.analytics.AnalyticsTracker {

    public AnalyticsTracker(Context context, BackgroundExecutor dispatcher) {
        super(context, dispatcher);
    }

    public void logEvent(Bundle params, String event) {
        sendEventAsync(event, params);
    }
}
