package a3;

import android.os.Bundle;

import ru.zendavex.app.LPApplication;

/** Tracks an analytics event with its parameters (none when null). */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String event, Bundle params) {
        LPApplication.sendFireBaseEvent(event, params);
    }
}
