package app.session;

import app.net.ApiClient;
import ru.zendavex.utill.LPCookieManager;
import ru.zendavex.utill.Settings;

/**
 * The login state: ending a session drops its cookies, stored and in the clients, and marks the
 * app logged out.
 */
public class AuthManager {

    public void clearSession(ApiClient apiClient) {
        LPCookieManager.getInstance().clearCookiesFromClientsAndPref();
        Settings.setLoggedIn(false);
    }
}
