package ru.zendavex.backend;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

import app.net.ApiClient;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.User;
import ru.zendavex.utill.HttpUtil;

/**
 * The account calls of the older screens. They are the API client's own requests under the names
 * those screens use, so both go through one request executor, one session and one user.
 */
public class AccountService {
    /** Whether the no-internet screen is already up; a reply that gets through clears it. */
    public static boolean noInternetStubAlreadyShown = false;

    private static ApiClient api() {
        return ApiClient.getInstance();
    }

    public HttpUtil getHttpUtil() {
        return api().getRequestExecutor();
    }

    /** Asks for a new API token (a-appauth); true when the server gave one. */
    public boolean sendAPIToken() {
        return api().getApiToken().success;
    }

    /** Loads the user of the current session (a-myprofile). */
    public LPResponse initUser() {
        return api().refreshCurrentUser();
    }

    /**
     * Logs in with a login and password, or by the device's id when both are empty; with
     * updateOnServer no request is made and the session in hand is taken as is.
     */
    public LPResponse authUser(String login, String password, boolean updateOnServer, boolean isQIPAuth, boolean isFromSocial, boolean isPush, String capServ, String capPic) {
        return api().logon(login, password, updateOnServer, isPush, false, capServ, capPic);
    }

    /** The profile form: its blocks and their entities (a-mapi_init). */
    public LPResponse initProfile() {
        return api().initMapi();
    }

    public User getUser() {
        return api().getUser();
    }

    /** A request to a full URL outside the API, such as a link from an e-mail. */
    public LPResponse httpRequestWrapperFreeRequest(String url, ArrayList<NameValuePair> params, boolean isPOST) {
        return getHttpUtil().httpRequestWrapper(url, params, isPOST);
    }

    /** Whether the device has a connected network. */
    public boolean isOnline(boolean showStub) {
        return api().getRequestExecutor().getConnectionState().isOnline();
    }

    /** Keeps a video call with the user alive (a-videocall act=update); errno 2: the call has ended. */
    public LPResponse updateVideoCall(String login) {
        return api().updateVideoCall(login);
    }

    /** Ends the video call with the user (a-videocall act=close); the reply names the call's arch_id. */
    public LPResponse endVideoCall(String login, boolean isStarter, int seconds) {
        return api().closeVideoCall(login, isStarter, seconds);
    }

    /** Rates the ended call archId (a-videocall act=grade). */
    public LPResponse rateVideoCall(String login, String archId, int rating) {
        return api().gradeVideoCall(login, archId, rating);
    }
}
