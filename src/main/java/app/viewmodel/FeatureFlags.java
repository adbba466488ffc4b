/*
 * Holds a single flag check that is fixed to return true.
 */
package app.viewmodel;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
