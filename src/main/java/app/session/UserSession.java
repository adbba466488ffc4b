package app.session;

import androidx.lifecycle.MutableLiveData;

import app.net.ApiClient;
import okhttp3.OkHttpClient;
import ru.zendavex.app.LPApplication;
import ru.zendavex.data.user.User;

/**
 * The logged-in session: its HTTP client (with the session cookie) and its user, as the API client
 * holds it.
 */
public class UserSession {

    public OkHttpClient getHttpClient() {
        return LPApplication.getHttpClient();
    }

    public User getCurrentUser() {
        return ApiClient.getInstance().getUser();
    }

    public User getUser() {
        return getCurrentUser();
    }

    public MutableLiveData getCurrentUserLiveData() {
        return ApiClient.getInstance().getUserLiveData();
    }

    public MutableLiveData getUserLiveData() {
        return getCurrentUserLiveData();
    }
}
