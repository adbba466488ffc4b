package g3;

import ru.zendavex.app.LPApplication;

/**
 * The login entry screen's analytics: its events, and where the next login comes from (null when
 * the user starts it from the entry screen).
 */
public class Analytics {
    public static String loginSource;

    public static void logEvent(String event) {
        LPApplication.sendFireBaseEvent(event, null);
    }
}
