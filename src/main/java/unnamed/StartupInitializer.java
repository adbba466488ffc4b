package unnamed;

import android.content.Context;

import androidx.startup.AppInitializer;

/**
 * Runs an androidx.startup initializer by hand.
 */
public class StartupInitializer {
    public static AppInitializer getInstance(Context context) {
        return AppInitializer.getInstance(context);
    }
}
