package unnamed;

import ru.zendavex.app.LPApplication;

/**
 * Runs once background initialisation is done: the start is reported as finished.
 */
public class StartupHooks {
    public static void onBackgroundInitDone(LPApplication app) {
        LPApplication.appReady.complete(null);
    }
}
