package j3;

import ru.zendavex.app.LPApplication;

/**
 * The stored settings the login entry screen reads: the login a mobile-web visit left, which is
 * offered once.
 */
public class AppSettings {

    public static String getMobileWebLogin() {
        return LPApplication.getInstance().preferencesStore.getMobileWebLogin();
    }

    public static boolean isMobileWebLoginHandled() {
        return LPApplication.getInstance().preferencesStore.isMobileWebLoginUsed();
    }

    public static void setMobileWebLoginHandled() {
        LPApplication.getInstance().preferencesStore.markMobileWebLoginUsed();
    }
}
