package ru.zendavex.backend;

import org.apache.http.NameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.geo.City;
import app.geo.Country;
import app.geo.Region;
import app.net.ApiClient;
import app.tags.Interest;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Album;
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

    // The calls of the login, social login and registration screens.

    /** The install referrer, when one was received; registration reports it. */
    public static String REFERRER;

    /** Sends the password reminder of a login (a-reminder). */
    public LPResponse remindPassword(String login) {
        return api().sendReminder(login, null, null);
    }

    /** A request to an API command, such as "a-oauth_token/". */
    public LPResponse httpRequestWrapper(String command, List<? extends NameValuePair> params, boolean isDebug) {
        return api().request(command, params == null ? null : new ArrayList<NameValuePair>(params), isDebug);
    }

    /** What the server knows of a social sign-in's person, to register them (a-register?info). */
    public LPResponse getUserInfo() {
        return api().requestRegisterInfo();
    }

    /** Checks an e-mail ("mail") or a password ("pass") before registering (a-regcheck). */
    public LPResponse regcheck(String value, String type) {
        return api().checkRegField(value, type);
    }

    /** Cities, regions or countries whose names start with the text (a-geo). */
    public LPResponse loadLocation(int type, String name) {
        return api().geoSearch(type, name);
    }

    /** Registers the account of this device (a-register); the e-mail goes as its referral. */
    public LPResponse createNewUser(String login, String password, String name, String birthday, String sex, String lookSex, Country country, Region region, City city, boolean agreeRules, String purpose, double longitude, double latitude, String capServ, String capPic, String email) {
        return api().registerUser(login, password, name, birthday, sex, lookSex, country, region, city, agreeRules, purpose, longitude, latitude, capServ, capPic, email, false);
    }

    public LPResponse addPhotoUserAlbum(Album album, File photo, String params) {
        return api().uploadPhoto(album, photo, params);
    }

    public LPResponse addUserInterest(Interest interest) {
        return api().addUserTag(interest);
    }
}
