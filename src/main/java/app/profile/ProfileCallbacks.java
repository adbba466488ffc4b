/*
 * Callbacks for refresh state, coded errors, result messages and toggles.
 */
package app.profile;

public interface ProfileCallbacks {
    void setRefreshing(boolean refreshing);

    void onError(int code, String message);

    void onResult(boolean success, String message);

    void onToggled(boolean enabled);
}
