package net;

import android.content.Context;

import ru.zendavex.backend.LongPollingObservable;

/**
 * The app's one LongPollingObservable: the screens observe the long poll's updates through it.
 */
public final class ObserverRegistry {

    private static LongPollingObservable observable;

    private ObserverRegistry() {
    }

    public static synchronized LongPollingObservable get(Context context) {
        if (observable == null) {
            observable = new LongPollingObservable(context.getApplicationContext());
        }
        return observable;
    }
}
