package app.subscription;

import app.api.ApiResult;
import app.net.ApiClient;
import ru.zendavex.data.user.User;

/**
 * The account calls of the password screen, over the API client: the current user, a field check
 * (a-regcheck), the password change (a-editpass) and the reload of the user after it.
 */
public class SubscriptionService {

    public static User getCurrentUser() {
        return ApiClient.getInstance().getUser();
    }

    public static ApiResult validateField(String value, String type) {
        return ApiClient.getInstance().checkRegField(value, type);
    }

    public static ApiResult changePassword(String login, String password, String confirmation) {
        return ApiClient.getInstance().changePassword(login, password, confirmation);
    }

    /** The user is loaded again, so the screens show the account as it is now. */
    public static void clearPendingState() {
        ApiClient.getInstance().refreshUserAsync();
    }
}
