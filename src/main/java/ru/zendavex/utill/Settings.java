package ru.zendavex.utill;

import android.content.Context;
import android.content.SharedPreferences;

import com.frybits.harmony.Harmony;

import ru.zendavex.app.LPApplication;

/**
 * Static access to the app's settings. They live in the same "lpsettings" file as
 * AppPreferences, under the same keys where both name one setting (last_base_url), and the login
 * state in "lpsettings_HARMONY".
 */
public class Settings {

    public static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences("lpsettings", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return getPreference(LPApplication.getInstance());
    }

    public static String getLastUserLogin() {
        return prefs().getString("last_user_login", "");
    }

    public static void setLastUserLogin(String login) {
        prefs().edit().putString("last_user_login", login).apply();
    }

    public static String getLastUserLogin2() {
        return prefs().getString("last_user_login2", "");
    }

    public static void setLastUserLogin2(String password) {
        prefs().edit().putString("last_user_login2", password).apply();
    }

    public static boolean isLoggedIn() {
        return Harmony.getSharedPreferences(LPApplication.getInstance(), "lpsettings_HARMONY").getBoolean("logged_in", false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        Harmony.getSharedPreferences(LPApplication.getInstance(), "lpsettings_HARMONY").edit().putBoolean("logged_in", loggedIn).apply();
    }

    public static String getLastBaseUrl() {
        return prefs().getString("last_base_url", null);
    }

    public static void setLastBaseUrl(String baseUrl) {
        prefs().edit().putString("last_base_url", baseUrl).apply();
    }

    /** How many pages were viewed since install, counted per promo key. */
    public static int getPageViewCount(String key) {
        return prefs().getInt("page_view_count_" + key, 0);
    }

    public static void addPageViewCount(String key) {
        prefs().edit().putInt("page_view_count_" + key, getPageViewCount(key) + 1).apply();
    }

    public static void clearPrefs() {
        prefs().edit().clear().apply();
    }
}
