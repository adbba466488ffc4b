/*
 * isEnabled returns true in every case and keeps no state.
 */
package search.state;

public abstract class Defaults {

    public static boolean isEnabled() {
        return true;
    }
}
