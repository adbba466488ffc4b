package unnamed;

import android.provider.Settings;

import ru.zendavex.app.LPApplication;

/**
 * Reads what the requests carry about the device: its id and locale, and its display metrics.
 */
public class ContextSetup {
    public static void apply(LPApplication app) {
        LPApplication.deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        LPApplication.currentLocale = app.getResources().getConfiguration().getLocales().get(0);
        LPApplication.displayMetrics = app.getResources().getDisplayMetrics();
    }
}
