package unnamed;

import android.app.Application;

import timber.log.Timber;

/**
 * What must be in place before anything else starts: logging. SDK set-up later synchronises on
 * lock.
 */
public class EarlyInit {
    public static final Object lock = new Object();

    public static void install(Application app) {
        synchronized (lock) {
            if (Timber.treeCount() == 0) {
                Timber.plant(new Timber.DebugTree());
            }
        }
    }
}
