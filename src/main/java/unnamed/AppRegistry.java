package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK instances the app has initialised, keyed by name; reports wait until one exists.
 */
public class AppRegistry {
    public static final Object lock = new Object();
    public static final Map<String, Object> instances = new HashMap<>();

    public static void initialize(Context context) {
        synchronized (lock) {
            instances.put("[DEFAULT]", context.getApplicationContext());
        }
    }
}
