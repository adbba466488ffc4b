/*
 * One shared wrapper over the Crashlytics singleton: log adds a line to the next report,
 * recordException sends a non-fatal exception, and activate turns collection on.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's crash reporting, through Crashlytics; collection starts with activate().
 */
public class CrashReporter {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void recordException(Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    public void activate() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
