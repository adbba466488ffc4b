/*
 * Wraps the app's HTTP API and the signed-in user's state. Nearly every public method builds a
 * list of name/value pairs and a relative command such as "a-page?", then sends it through
 * request, requestWithError and requestWithToken. That chain adds a random api_token pair and
 * hands the call to the RequestExecutor made by the ClientFactory. The current User is loaded
 * lazily from the local database or from JSON cached in AppPreferences, refreshed from
 * a-myprofile, and published through userLiveData; several calls change local photos, albums or
 * blocks only after the server reports success. As the session listener given to the executor, the
 * class reacts to lost connections, server maintenance and failed authentication with toasts,
 * screens or by ending the app. Public fields such as context, appSettings, analytics,
 * taskExecutor and mainHandler are not set here and must be filled before the methods that use
 * them run.
 */
package app.net;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsTracker;
import app.analytics.PaySource;
import app.api.ApiResult;
import app.api.PaymentRequest;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.client.ClientFactory;
import app.data.BillingHelper;
import app.data.PaymentService;
import app.geo.City;
import app.geo.Country;
import app.geo.Region;
import app.location.LocationProvider;
import app.message.ImageMessage;
import app.message.MessageType;
import app.message.QuoteMessage;
import app.message.StickMessage;
import app.notify.ToastHelper;
import i2.Attribute2;
import i2.AttributeBlock;
import i2.AttributeRegistry;
import app.session.AuthManager;
import app.session.RequestExecutor;
import app.session.SessionListener;
import app.session.UserSession;
import app.tags.Interest;
import app.textwatch.DateUtils;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import app.util.QueryUtils;

import com.activeandroid.sebbia.query.Delete;
import com.activeandroid.sebbia.query.Select;
import com.android.billingclient.api.ProductDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.instacart.library.truetime.TrueTime;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.lanravo.LanraVoMessage;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.NoConnectionActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.ui.activity.WorksOnServerStub;

import timber.log.Timber;

/**
 * The constructor passes this object to the ClientFactory as a SessionListener, so the executor
 * calls worksOnServerStub, requestApiToken, showFatalErrorAndExit, showError, connectionGone and
 * reAuth on it.
 */
public class ApiClient implements SessionListener {

    /**
     * Its handler field carries the screen launches and the exit path of this class onto the main
     * thread.
     */
    public MainHandler mainHandler;
    /**
     * Used only by cancelRequests, which cancels every queued and running call on the session's
     * HTTP client dispatcher.
     */
    public UserSession userSession;
    private RequestExecutor requestExecutor;
    public LocationProvider locationProvider;
    /**
     * Set by the constructor, so it holds the most recently built client and is null until one has
     * been constructed.
     */
    public static ApiClient instance;
    public AnalyticsTracker analytics;
    public BackgroundExecutor taskExecutor;
    public User user;
    public AppPreferences appSettings;
    public Context context;
    private static final String logTag = "k";
    /**
     * Receives the current User through postValue, which may be called from background threads;
     * observers get the latest posted value.
     */
    public MutableLiveData userLiveData = new MutableLiveData<>();
    public AuthManager authManager;
    /**
     * Source of the random long that requestWithToken adds as api_token on each call.
     */
    private Random random = new Random();
    public static String registrationSource;
    public static String referralCode;
    public static String promoCode;
    /**
     * Guards refreshCurrentUser so only one a-myprofile load runs at a time; compareAndSet claims
     * it, and the success, failure and parse-error paths set it back to false.
     */
    private AtomicBoolean loadingProfile = new AtomicBoolean(false);
    public ToastHelper toaster;
    public static String campaignId;
    /**
     * Set under the object's lock by reAuth to refuse overlapping re-authentications and cleared
     * without the lock when reAuth ends; volatile makes that clear visible to other threads.
     */
    volatile boolean reAuthRunning = false;
    /**
     * Process-wide flag that lets connectionGone open the no-connection screen once; nothing in
     * this class sets it back to false.
     */
    public static boolean connectionGoneShown = false;
    /**
     * Read by registerUser; while null, registration falls back to the affiliate_id string
     * resource and stores it here when that resource is non-empty.
     */
    public static String affiliateId;
    /**
     * Sent as affiliate_track during registration only when it has been set.
     */
    public static String affiliateTrack;
    public static String sessionToken;

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Starts the activity from the stored context; connectionGone posts this to the main thread
     * with FLAG_ACTIVITY_NEW_TASK on the intent.
     */
    private void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    /**
     * The factory receives this object as its listener before it is published as instance, so
     * callbacks made during create cannot reach it through getInstance yet.
     */
    public ApiClient(ClientFactory clientFactory) {
        requestExecutor = clientFactory.create(this);
        instance = this;
    }

    /**
     * Runs refreshCurrentUser and drops its result; getUser queues this on the task executor when
     * no stored user exists.
     */
    public void refreshProfile() {
        refreshCurrentUser();
    }

    /**
     * Writes the in-memory user to storage if one is loaded; refreshUserAsync runs it on the task
     * executor.
     */
    private void saveCurrentUser() {
        if (user != null){
            user.saveUser();
        }
    }

    /**
     * Sends the pay-source notify together with the bot login and type. The request is made even
     * when either value is empty; in that case an empty_bot_login analytics event follows,
     * carrying the sent pairs and the raw response.
     */
    private void sendBotNotification(String params, String botType, PaySource paySource) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("bot_login", params));
        requestParams.add(new BasicNameValuePair("bot_type", botType));
        requestParams.add(new BasicNameValuePair("notify", "paysource"));
        requestParams.add(new BasicNameValuePair("val", String.valueOf(paySource.getValue())));
        ApiResult apiResult = request("a-setnotify", requestParams, false);
        if (TextUtils.isEmpty(params) || TextUtils.isEmpty(botType)) {
            Bundle bundle = new Bundle();
            bundle.putString("params", requestParams.toString());
            bundle.putString("response", apiResult.response);
            analytics.sendEventAsync("empty_bot_login", bundle);
        }
    }

    /**
     * The optional comment is sent only when it has non-whitespace text; "  " is left out, while "
     * hi " is sent untrimmed.
     */
    public ApiResult sendComplaint(String login, int complaintId, String comm) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("login", login));
        requestParams.add(new BasicNameValuePair("co", String.valueOf(complaintId)));
        if (comm != null && comm.trim().length() > 0) {
            requestParams.add(new BasicNameValuePair("comm", comm));
        }
        return request("a-comp?", requestParams, false);
    }

    public ApiResult getFavoritesOwnList(int offset, int limit) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("act", "ownlist"));
        requestParams.add(new BasicNameValuePair("offset", String.valueOf(offset)));
        requestParams.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        return request("a-showfavorites", requestParams, false);
    }

    /**
     * Both unsubscribe calls share a-plcard and differ only in the flag pair they send.
     */
    public ApiResult unsubscribeElite() {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("eliteunsubscribe", "1"));
        return request("a-plcard", requestParams, false);
    }

    /**
     * The last argument reaches requestWithToken as removeSensitiveData, so this call sets that
     * flag for the executor; paysys and id are added only when non-empty.
     */
    public ApiResult submit3dsPayment(String MD, String PaRes, String paysys, String id) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("md", MD));
        requestParams.add(new BasicNameValuePair("paRes", PaRes));
        if (!TextUtils.isEmpty(paysys)) {
            requestParams.add(new BasicNameValuePair("paysys", paysys));
        }
        if (!TextUtils.isEmpty(id)) {
            requestParams.add(new BasicNameValuePair("id", id));
        }
        return requestWithError("a-3dspay?", requestParams, R.string.err_market_error, true);
    }

    public ApiResult getGallery() {
        return request("a-gallery", null, false);
    }

    public ApiResult unsubscribeVip() {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("vipunsubscribe", "1"));
        return request("a-plcard", requestParams, false);
    }

    /**
     * The pol value is the opposite of the user's sex id: sexId 1 sends 2 and any other value
     * sends 1. The user field is read directly rather than through getUser, so it must already be
     * loaded.
     */
    public ApiResult addMeeting(int meetingId, int age) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("act", "add"));
        requestParams.add(new BasicNameValuePair("type", String.valueOf(meetingId)));
        requestParams.add(new BasicNameValuePair("form", String.valueOf(age)));
        requestParams.add(new BasicNameValuePair("pol", String.valueOf((user.sexId == 1 ? 2 : 1))));
        return request("a-meetings?", requestParams, false);
    }

    public ApiResult getChatMessages(long chatId, int offset, int limit) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("act", "msg_get"));
        requestParams.add(new BasicNameValuePair("chat_id", String.valueOf(chatId)));
        requestParams.add(new BasicNameValuePair("offset", String.valueOf(offset)));
        requestParams.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        return request("a-gchat?", requestParams, false);
    }

    /**
     * Coordinates go into the path through %d rather than as pairs, e.g. lon 37 and lat 55 give
     * a-mappos/x-37/y-55; request still adds the api_token pair.
     */
    public ApiResult updateLocation(long lon, long lat) {
        Log.d(logTag, "about to update location on server to x " + lon + ", y " + lat);
        return request(String.format("a-mappos/x-%d/y-%d", lon, lat), null, false);
    }

    /**
     * Builds the registration pairs step by step and returns errno -2 before anything is sent when
     * the birthday cannot be parsed. On success the server result is replaced by a fresh
     * ApiResult, so callers get none of its data; on failure the server result is returned
     * unchanged.
     */
    public ApiResult registerUser(String pushpac, String wtoken, String name, String strBirthday, String sex, String lookSex, Country country, Region region, City city, boolean agreeRules, String purpose, double longitude, double latitude, String capServ, String capPic, String ref, boolean disableFdelay) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        // regdevid=1 is sent only when the rules were not agreed to.
        if (!agreeRules) {
            requestParams.add(new BasicNameValuePair("regdevid", String.valueOf(1)));
        }
        // The ref argument travels in the email pair.
        if (ref != null) {
            requestParams.add(new BasicNameValuePair("email", ref));
        }
        // Captcha pairs are sent together and only when both values are non-null; empty strings
        // still count as present.
        if (capServ != null && capPic != null) {
            requestParams.add(new BasicNameValuePair("cappic", capPic));
            requestParams.add(new BasicNameValuePair("capserv", capServ));
        }
        requestParams.add(new BasicNameValuePair("name", name));
        requestParams.add(new BasicNameValuePair("pol", sex));
        // Parsing uses dd/MM/yyyy in the default locale; a parse error logs the form fields to
        // Crashlytics and leaves birthday null, which the next check turns into errno -2.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date birthday = null;
        try {
            birthday = dateFormat.parse(strBirthday);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("nm:" + name + " sx:" + sex + " lr:" + lookSex + " soc:" + agreeRules + " p:" + purpose + " c:" + country + " r:" + region + " cy:" + city + " l:" + latitude + " ln:" + longitude + " strBirthday:" + strBirthday);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(logTag, "", e);
        }
        if (birthday == null) {
            return new ApiResult(-2, context.getString(R.string.err_birthday_incorrect), "createNewUser. birthday == null");
        }
        // Date counts months from 0 and years from 1900, hence the adjustments: "07/11/1995" gives
        // bday 7, bmonth 11 and byear 1995.
        requestParams.add(new BasicNameValuePair("bday", String.valueOf(birthday.getDate())));
        requestParams.add(new BasicNameValuePair("bmonth", String.valueOf(birthday.getMonth() + 1)));
        requestParams.add(new BasicNameValuePair("byear", String.valueOf(birthday.getYear() + 1900)));
        requestParams.add(new BasicNameValuePair("looksex", lookSex));
        requestParams.add(new BasicNameValuePair("purp", purpose));
        if (country != null) {
            requestParams.add(new BasicNameValuePair("country", String.valueOf(country.id)));
        }
        if (region != null) {
            requestParams.add(new BasicNameValuePair("region", String.valueOf(region.id)));
        }
        if (city != null) {
            requestParams.add(new BasicNameValuePair("city", String.valueOf(city.id)));
        }
        requestParams.add(new BasicNameValuePair("conditions", "1"));
        // A static affiliateId wins; otherwise a non-empty affiliate_id resource is sent and
        // cached in the static field for later calls.
        if (affiliateId != null) {
            requestParams.add(new BasicNameValuePair("affiliate_id", affiliateId));
        } else if (context.getResources().getString(R.string.affiliate_id).length() > 0) {
            try {
                affiliateId = context.getResources().getString(R.string.affiliate_id);
                requestParams.add(new BasicNameValuePair("affiliate_id", affiliateId));
            } catch (Exception e) {
            }
        }
        if (affiliateTrack != null) {
            requestParams.add(new BasicNameValuePair("affiliate_track", affiliateTrack));
        }

        requestParams.add(new BasicNameValuePair("device_id", LPApplication.deviceId));
        if (analytics.getGaid() != null) {
            requestParams.add(new BasicNameValuePair("gaid", analytics.getGaid()));
        }
        if (LPApplication.firebaseInstanceId != null) {
            requestParams.add(new BasicNameValuePair("firebaseupi", LPApplication.firebaseInstanceId));
        }
        // The iphone pair is the decimal CRC32 of the device id joined to a fixed suffix, using
        // the platform default charset; getValue returns the checksum as an unsigned 32-bit number
        // in a long, so it is never negative. The same scheme, with the login or the message text
        // in place of the device id, appears in the deletion, freeze, password, chat and logon
        // calls.
        CRC32 crc32 = new CRC32();
        crc32.update((LPApplication.deviceId + ".reg-mediaphone").getBytes());
        requestParams.add(new BasicNameValuePair("iphone", String.valueOf(crc32.getValue())));
        // Location is sent only when both values are non-zero, so a point with exactly 0 latitude
        // or 0 longitude is left out.
        if (longitude != 0 && latitude != 0) {
            requestParams.add(new BasicNameValuePair("lon", String.valueOf(longitude)));
            requestParams.add(new BasicNameValuePair("lat", String.valueOf(latitude)));
        }
        if (disableFdelay) {
            requestParams.add(new BasicNameValuePair("disable_fdelay", String.valueOf(1)));
        }
        ApiResult result = request("a-register?", requestParams, false);
        if (result.success) {
            return new ApiResult();
        } else {
            return result;
        }
    }

    public ApiResult getUserTagsSearch(String tagName) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("tagname", tagName));
        return request("a-getusertags/tagsearch/", requestParams, false);
    }

    /**
     * On success the local user's status is updated as well. A server failure returns errno -1
     * with the server message, while an exception, including one from a null message, returns
     * errno -1 with a null message.
     */
    public ApiResult setStatus(String status) {
        String errorDescription = null;
        try {
            ArrayList<NameValuePair> requestParams = new ArrayList<>();
            requestParams.add(new BasicNameValuePair("status", status));
            ApiResult apiResult = request("a-status?", requestParams, false);
            if (apiResult.success) {
                getUser().setStatus(status);
                return apiResult;
            } else {
                errorDescription = apiResult.message.toString();
            }
        } catch (Exception e) {
            Log.e(logTag, "", e);
        }
        return new ApiResult(-1, errorDescription, null);
    }

    public ApiResult freezeAccount() {
        return request("a-accdefreez?", null, false);
    }

    public ApiResult geoSearch(int pos, String search) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("type", String.valueOf(pos)));
        requestParams.add(new BasicNameValuePair("name", search));
        return request("a-geo?", requestParams, false);
    }

    public ApiResult updateVideoCall(String videoCallUrl) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("act", "update"));
        requestParams.add(new BasicNameValuePair("login", videoCallUrl));
        return request("a-videocall", requestParams, false);
    }

    /**
     * The iphone pair here is the CRC32 of the current user's login with the shared suffix, so
     * getUser must already resolve a user.
     */
    public ApiResult requestAccountDeletion() {
        CRC32 crc32 = new CRC32();
        crc32.update((getUser().login + ".reg-mediaphone").getBytes());
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("iphone", String.valueOf(crc32.getValue())));
        return request("a-accdelreq?", requestParams, false);
    }

    /**
     * The meeting pair, when meetingId is positive, is added to the caller's own list, and request
     * then adds api_token to it too, so the list is changed after this call.
     */
    public ApiResult searchMeetings(int meetingId, ArrayList<NameValuePair> searchParams) {
        if (meetingId > 0) {
            searchParams.add(new BasicNameValuePair("meeting", String.valueOf(meetingId)));
        }
        return request("a-searchmeet?", searchParams, false);
    }

    public ApiResult updateTranslation(int agoraUid, String label) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("agora_uid", String.valueOf(agoraUid)));
        params.add(new BasicNameValuePair("label", label));
        return request("a-translationupdate", params, false);
    }

    public ApiResult deleteMeeting(int id) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("act", "del"));
        requestParams.add(new BasicNameValuePair("id", String.valueOf(id)));
        return request("a-meetings?", requestParams, false);
    }

    public ApiResult getMapiList(String mapiGui, int offset, int limit) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("gmh", mapiGui));
        requestParams.add(new BasicNameValuePair("offset", String.valueOf(offset)));
        requestParams.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        return request("a-mapi/?", requestParams, false);
    }

    public ApiResult sendReview(int score, String message) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("rating", String.valueOf(score)));
        requestParams.add(new BasicNameValuePair("comment", message));
        return requestWithError("a-review?", requestParams, R.string.err_unknown, false);
    }

    public ApiResult deletePhoto(Album album, Photo photo) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        // Main-album photos are addressed by photo id alone; other albums need album number plus
        // photo number and use the a-delfoto_s command.
        if (album.isMain) {
            requestParams.add(new BasicNameValuePair("foto", String.valueOf(photo.id)));
        } else {
            requestParams.add(new BasicNameValuePair("num", String.valueOf(album.id)));
            requestParams.add(new BasicNameValuePair("nf", String.valueOf(photo.id)));
        }
        ApiResult result = requestWithError(album.isMain ? "a-delfoto?" : "a-delfoto_s?", requestParams, R.string.err_cant_delete_photo, false);
        // Local state changes only after the server answers: on success the photo is removed and,
        // if it was the avatar, the first remaining photo becomes the avatar, or the avatar is
        // cleared to id 0 and an empty URL.
        if (result.success) {
            album.deletePhotoById(photo.id);
            if (getUser().avatarPhotoId == photo.id) {
                if (album.photos.size() > 0) {
                    getUser().avatarPhotoId = album.photos.get(0).id;
                    getUser().avatarURL = album.photos.get(0).mUrl;
                } else {
                    getUser().avatarPhotoId = 0;
                    getUser().avatarURL = "";
                }
            }
        } else if (result.errno == 2) {
            // errno 2 also removes the photo locally but leaves the avatar fields untouched.
            album.deletePhotoById(photo.id);
        }
        return result;
    }

    /**
     * Starts from the row cached in the local database for this login, or a new empty OtherUser,
     * and overlays it with the a-page response when that succeeds. Network and parse failures are
     * only logged, so the result is never null but may be stale or blank.
     */
    public OtherUser getOtherUser(String login) {
        OtherUser user = new OtherUser();
        OtherUser cachedUser = new Select().from(OtherUser.class).where("login = ?", login).executeSingle();
        if (cachedUser != null) {
            user = cachedUser;
            user.initORMData();
        }
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("login", login));
        try {
            ApiResult result = request("a-page?", requestParams, false);
            if (result.success) {
                user.updateUserData(result.data);
            }
        } catch (Exception e) {
            Log.e(logTag, "", e);
        }
        return user;
    }

    /**
     * Builds the whole edit URL by hand: prof- plus the block name, then name=value for each
     * attribute of the registry block in the order its map yields them, joined with &. For a block
     * "me" with attributes a and b this gives a-edit/prof-me?a=1&b=2. Values are appended as
     * getValue returns them, with no encoding here.
     */
    public ApiResult saveBlock(UserBlock block) {
        try {
            AttributeBlock attrBlock = (AttributeBlock) AttributeRegistry.getBlocks().get(block.name);
            StringBuilder buf = new StringBuilder();
            buf.append("a-edit/");
            buf.append("prof-");
            buf.append(block.name);
            buf.append("?");
            List<Attribute2> list = new ArrayList<Attribute2>(attrBlock.getAttributes().values());
            for (int i = 0, listSize = list.size(); i < listSize; ++i) {
                Attribute2 attribute = list.get(i);
                if (i != 0) {
                    buf.append("&");
                }
                UserBlockAttr ua = block.getAttribut(attribute.name);
                buf.append(attribute.name);
                buf.append("=");
                buf.append(attribute.getValue(user, ua));
            }
            ApiResult result = request(buf.toString(), null, false);
            // On success the edited block replaces the user's stored one; any exception before
            // that returns errno -1 with the internet-failure text.
            if (result.success) {
                user.getBlocksMap().put(block.name, block);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ApiResult(-1, context.getString(R.string.err_internet_failed), "");
    }

    /**
     * A null user returns errno -1 without a request; on success the profile data is merged into
     * the passed object.
     */
    public ApiResult loadOtherUserProfile(OtherUser user) {
        if (user == null) {
            return new ApiResult(-1, context.getString(R.string.err_internet_failed), "loadOtherUserProfile. user == null");
        }
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("login", user.login));
        try {
            ApiResult result = request("a-page?", requestParams, false);
            if (result.success) {
                user.updateUserData(result.data);
            }
            return result;
        } catch (Exception e) {
            Log.e(logTag, "", e);
        }
        return new ApiResult(-1, context.getString(R.string.err_internet_failed), "");
    }

    /**
     * Sends the main profile fields from the loaded user. An unparseable birth string returns
     * errno -2 before any request, and any exception, such as from a null user, returns errno -1.
     */
    public ApiResult saveMainProfile() {
        try {
            ArrayList<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("name", user.name));
            params.add(new BasicNameValuePair("nick", user.nick));
            params.add(new BasicNameValuePair("pol", String.valueOf(user.sexId)));
            params.add(new BasicNameValuePair("orient", String.valueOf(user.orientId)));
            params.add(new BasicNameValuePair("country", String.valueOf(user.countryId)));
            params.add(new BasicNameValuePair("region", String.valueOf(user.regionId)));
            params.add(new BasicNameValuePair("city", String.valueOf(user.cityId)));
            Date birthday = DateUtils.parse(user.birth, DateUtils.DEFAULT_FORMAT);
            if (birthday == null) {
                return new ApiResult(-2, context.getString(R.string.err_birthday_incorrect), "editMainBlock. birthday == null");
            }
            // bmonth and byear use the same Date offsets as registerUser.
            params.add(new BasicNameValuePair("bday", String.valueOf(birthday.getDate())));
            params.add(new BasicNameValuePair("bmonth", String.valueOf(birthday.getMonth() + 1)));
            params.add(new BasicNameValuePair("byear", String.valueOf(birthday.getYear() + 1900)));
            return request("a-edit/prof-" + "main?", params, false);
        } catch (Exception e) {
            Log.e(logTag, "", e);
        }
        return new ApiResult(-1, context.getString(R.string.err_internet_failed), "");
    }

    public ApiResult search(ArrayList<NameValuePair> requestParams) {
        return request("a-search?", requestParams, false);
    }


    /**
     * Runs on the task executor and returns at once. The flag fragments are appended straight
     * after the ? of the command while the pair list carries only api_token, and the profile is
     * reloaded afterwards so the user matches the server.
     */
    public void saveNotificationSettings(int pushSet, int pushSound) {

        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
                String pushSetParam = QueryUtils.flagsParam("pushnotify", pushSet, 7);
                String pushSoundParam = QueryUtils.flagsParam("pushsound", pushSound, 7);
                request("a-edit/prof-settings?" + pushSetParam + pushSoundParam, params, false);
                refreshCurrentUser();
            }
        });
    }

    public ApiResult getTranslationCurrentList(String translationId, String message, int offset, int limit) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("act", translationId));
        params.add(new BasicNameValuePair("translation", String.valueOf(message)));
        params.add(new BasicNameValuePair("offset", String.valueOf(offset)));
        params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        return request("a-translationcurrlist", params, false);
    }

    /**
     * Works on the loaded user and writes back to it: a negative push-window time is moved into
     * the day by adding 86400 seconds, e.g. -3600 becomes 82800.
     */
    public ApiResult saveSettings() {
        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            User user = this.user;
            if (user.pushReceiveStartTime < 0) {
                user.pushReceiveStartTime = 86400 + user.pushReceiveStartTime;
            }
            if (user.pushReceiveEndTime < 0) {
                user.pushReceiveEndTime = 86400 + user.pushReceiveEndTime;
            }

            params.add(new BasicNameValuePair("keeponline", String.valueOf(user.keepOnlineInHours)));
            params.add(new BasicNameValuePair("pushbegin", String.valueOf(user.pushReceiveStartTime)));
            params.add(new BasicNameValuePair("pushend", String.valueOf(user.pushReceiveEndTime)));
            params.add(new BasicNameValuePair("dating", String.valueOf(user.datingMode)));

            // The four flag fragments, with widths 7, 7, 5 and 2 passed to flagsParam, are
            // concatenated with no separator added here and placed right after the ?.
            String pushNotifyParam = QueryUtils.flagsParam("pushnotify", user.pushNotifyFlags, 7);
            String pushSoundParam = QueryUtils.flagsParam("pushsound", user.pushSoundFlags, 7);
            String emailNotifParam = QueryUtils.flagsParam("emailnotify", user.emailNotifyFlags, 5);
            String emailSubscrParam = QueryUtils.flagsParam("emailscribe", user.emailSubscribeFlags, 2);
            return request("a-edit/prof-settings?" + pushNotifyParam + pushSoundParam + emailNotifParam + emailSubscrParam, params, false);
        } catch (Exception e) {
            // Any exception, such as from a null user, returns errno -1 with the internet-failure
            // text.
            Log.e(logTag, "", e);
        }
        return new ApiResult(-1, context.getString(R.string.err_internet_failed), "");
    }

    /**
     * The time pair carries satisfySexId and p carries sortType; disresnew=1 is added only when
     * all locations are requested.
     */
    public ApiResult getLook(int satisfySexId, int sortType, boolean allLocations) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("time", String.valueOf(satisfySexId)));
        params.add(new BasicNameValuePair("p", String.valueOf(sortType)));
        if (allLocations) {
            params.add(new BasicNameValuePair("disresnew", "1"));
        }
        return request("a-look?", params, false);
    }

    /**
     * Only the act and login pairs are sent.
     */
    public ApiResult closeVideoCall(String paVideoCallUrl, boolean makeCopy, int usage) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("act", "close"));
        params.add(new BasicNameValuePair("login", paVideoCallUrl));
        return request("a-videocall", params, false);
    }

    /**
     * Returns the photos of a freshly built main album filled from the response, or an empty list
     * on failure, so the result is never null.
     */
    public ArrayList<Photo> getPhotos(int sys) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("sys", String.valueOf(sys)));
        ApiResult result = request("a-photo?", params, false);
        if (result.success) {
            Album album = new Album(true, sys);
            AbstractUser.initCurrentAlbum(album, result.data);
            return (ArrayList<Photo>) album.photos;
        } else {
            return new ArrayList<Photo>();
        }

    }

    /**
     * Same checksum scheme as requestAccountDeletion, sent to a-accfrzreq.
     */
    public ApiResult freezeAccountRequest() {
        CRC32 crc32 = new CRC32();
        crc32.update((getUser().login + ".reg-mediaphone").getBytes());
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("iphone", String.valueOf(crc32.getValue())));
        return request("a-accfrzreq?", requestParams, false);
    }

    public ApiResult getTranslationTopList(String paTopListType, int offset, int limit) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("act", paTopListType));
        params.add(new BasicNameValuePair("offset", String.valueOf(offset)));
        params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        return request("a-translationtoplist", params, false);
    }

    public ApiResult reportChatUser(long chatId, long userId) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("act", "user_blame"));
        params.add(new BasicNameValuePair("chat_id", String.valueOf(chatId)));
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        return request("a-gchat?", params, false);
    }

    /**
     * On success every album of the current user is rebuilt from the response.
     */
    public ApiResult loadMyAlbums() {
        ApiResult result = request("a-myfoto", null, false);
        if (result.success) {
            getUser().initAllAlbums(result.data);
        }
        return result;
    }


    /**
     * Another user's tags are requested by login; for any other AbstractUser the request has no
     * login, and the data goes into getUser() rather than the passed object. refreshUserAsync runs
     * whatever the outcome.
     */
    public ApiResult loadUserInterests(AbstractUser user) {
        ApiResult result = null;
        if (user instanceof OtherUser) {
            ArrayList<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("login", user.login));
            result = request("a-getusertags", params, false);
        } else {
            result = request("a-getusertags", null, false);
        }
        if (result.success) {
            if (user instanceof OtherUser) {
                user.initUserInterests(result.data);
            } else {
                getUser().initUserInterests(result.data);
            }
        }
        refreshUserAsync();
        return result;
    }

    public ApiResult getMapiConst() {
        return request("a-mapi_const?", null, false);
    }

    /**
     * Sends a-logout with removeSensitiveData true and token type lo, then clears the session
     * through authManager whether or not the server call succeeded.
     */
    public ApiResult logout(String radioToken) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        if (!TextUtils.isEmpty(radioToken)) {
            params.add(new BasicNameValuePair("token", radioToken));
        }
        ApiResult result = requestWithToken("a-logout/", params, 0, true, "lo");
        authManager.clearSession(this);
        return result;
    }

    public ApiResult getGiftCategories() {
        return request("a-giftcat?", null, false);
    }

    public ApiResult showFavorites(String login, String act) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("act", act));
        requestParams.add(new BasicNameValuePair("login", login));
        return request("a-showfavorites", requestParams, false);
    }

    public RequestExecutor getRequestExecutor() {
        return requestExecutor;
    }

    public ApiResult searchByRd(String url) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("srd", url));
        return request("a-mapi/?", params, false);
    }

    /**
     * Only act=getmymeetings is sent.
     */
    public ApiResult getMyMeetings(int meetingType) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("act", "getmymeetings"));
        return request("a-meetings?", params, false);
    }

    /**
     * product carries the old id and token carries the new one.
     */
    public ApiResult moveSubscription(String oldId, String newId) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("product", oldId));
        params.add(new BasicNameValuePair("token", newId));
        return request("a-mapi_subsmove", params, false);
    }

    public ApiResult discountSubscribe(String offerId) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("discount", offerId));
        return request("a-plcard/discountsubscribe", params, false);
    }

    /**
     * param names the pair, so the caller chooses the key as well as the value.
     */
    public ApiResult mapiQuery(String value, String param) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair(param, value));
        return request("a-mapi/?", params, false);
    }

    public ApiResult getKeyAuth() {
        ArrayList<NameValuePair> params = new ArrayList<>();
        return request("a-keyauth/get?", params, false);
    }

    /**
     * Both new-password pairs carry the same value, and the iphone pair is the CRC32 of the given
     * login with the shared suffix.
     */
    public ApiResult changePassword(String login, String password, String token) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("passnew1", password));
        requestParams.add(new BasicNameValuePair("passnew2", password));
        CRC32 crc32 = new CRC32();
        crc32.update((login + ".reg-mediaphone").getBytes());
        requestParams.add(new BasicNameValuePair("iphone", String.valueOf(crc32.getValue())));
        return request("a-editpass/?", requestParams, false);
    }

    public ApiResult getMapiService() {
        return request("a-mapi_service?", null, false);
    }

    /**
     * The type pair carries id and the id pair carries the timestamp.
     */
    public ApiResult loadEvents(String id, long ts) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", id));
        params.add(new BasicNameValuePair("id", String.valueOf(ts)));
        return request("a-events?", params, false);
    }

    /**
     * Sets the service in the caller's list, creating one if null, then sends a copy in which
     * origin and event are passed to setParam with null; those changes and the api_token pair stay
     * out of the caller's list. The response data is wrapped in a PaymentRequest without checking
     * success.
     */
    public PaymentRequest sendPayment(PaymentService item, ArrayList<NameValuePair> params) {
        if (params == null) {
            params = new ArrayList<>();
        }
        StringUtils.setParam(params, "service", item.toString());
        ArrayList<NameValuePair> copy = new ArrayList<NameValuePair>(params);
        StringUtils.setParam(copy, "origin", null);
        StringUtils.setParam(copy, "event", null);
        ApiResult apiResult = requestWithError("a-mapi_payment?", copy, R.string.err_unknown, false);
        return new PaymentRequest(apiResult.data);
    }

    public ApiResult gradeVideoCall(String paVideoCallUrl, String vinCall, int vinRate) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("act", "grade"));
        requestParams.add(new BasicNameValuePair("arch_id", vinCall));
        requestParams.add(new BasicNameValuePair("rating", String.valueOf(vinRate)));
        requestParams.add(new BasicNameValuePair("login", paVideoCallUrl));
        return request("a-videocall", requestParams, false);
    }


    public User getUser() {
        // Reloads when there is no user, its login is empty, or its ORM data was never
        // initialised.
        if (this.user == null || TextUtils.isEmpty(this.user.login) || !this.user.isORMInitializated) {
            User storedUser = null;
            // The database is read only once the app marks it ready; the newest row by _id is
            // taken as the current user.
            if (LPApplication.databaseReady) {
                storedUser = new Select().from(User.class).orderBy("_id DESC").executeSingle();
                Log.v("TEST", "getUser:" + (user != null ? user.getId() : (storedUser != null ? " from DB:" + storedUser.getId() : " not in DB")));
            }
            // A stored row is initialised, flagged and published to userLiveData.
            if (storedUser != null) {
                this.user = storedUser;
                this.user.initORMData();
                this.user.isORMInitializated = true;
                userLiveData.postValue(user);
            } else {
                // Without a row, a blank User is filled from the JSON cached in AppPreferences,
                // ignoring parse errors, and a background profile reload is queued when the
                // application status is positive. This branch does not set isORMInitializated
                // itself, so a later call may run it again.
                this.user = new User("");
                try {
                    this.user.updateUserData(new JSONObject(appSettings.getUser()));
                } catch (Exception e) {
                }
                if (appSettings.getApplicationStatus() > 0) {
                    taskExecutor.execute(() -> refreshProfile());
                }
            }
            Timber.tag("TEST").v("mUser:"+user);
        }
        return user;
    }

    public ApiResult requestCaptcha(String id) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("capserv", id));
        return requestWithError("a-captcha?", params, R.string.err_unknown, false);
    }

    /**
     * type is fixed at 0 for this listing.
     */
    public ApiResult getGifts(String login, int offset, int limit) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("login", login));
        params.add(new BasicNameValuePair("type", String.valueOf(0)));
        params.add(new BasicNameValuePair("offset", String.valueOf(offset)));
        params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        return request("a-giftcat?", params, false);
    }

    /**
     * mail and pass put the URL-encoded value into the path as a-regcheck/f-mail/v-<value> or
     * a-regcheck/f-pass/v-<value>; for any other type url stays null and is passed on as is.
     */
    public ApiResult checkRegField(String value, String type) {
        String url = null;
        if (type.equals("mail")) {
            url = "a-regcheck/f-mail/v-" + QueryUtils.encode(value);
        } else if (type.equals("pass")) {
            url = "a-regcheck/f-pass/v-" + QueryUtils.encode(value);
        }
        return request(url, null, false);
    }

    /**
     * Cancels every in-flight request, then switches to the maintenance screen only on the first
     * report: application status -1 marks it, so repeated calls only cancel requests.
     */
    @Override
    public void worksOnServerStub(){
        Log.d(logTag, "about to call worksOnServerStub()");
        this.cancelRequests();
        if(appSettings.getApplicationStatus() != -1) {
            appSettings.setApplicationStatus(-1);
            mainHandler.handler.post(() -> showWorksOnServerStub());
        }
    }

    private void startActivityOnMain(Intent intent) {
        context.startActivity(intent);
    }

    /**
     * The flags clear the existing task and start a new one, dropping the back stack; the launch
     * is posted to the main thread even though the caller already posts this method there.
     */
    private void showWorksOnServerStub(){
        Intent my_intent = new Intent(context, WorksOnServerStub.class);
        my_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainHandler.handler.post(() -> startActivityOnMain(my_intent));
    }

    /**
     * info=1 on the registration command asks for registration data instead of creating an
     * account.
     */
    public ApiResult requestRegisterInfo() {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("info", "1"));
        return request("a-register?", params, false);
    }

    /**
     * Captcha pairs are added only when both values are non-empty; failures use the reminder error
     * text.
     */
    public ApiResult sendReminder(String email, String captchaServer, String captchaPic) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("login", email));
        if (!TextUtils.isEmpty(captchaServer) && !TextUtils.isEmpty(captchaPic)) {
            requestParams.add(new BasicNameValuePair("cappic", captchaPic));
            requestParams.add(new BasicNameValuePair("capserv", captchaServer));
        }
        return requestWithError("a-reminder/?", requestParams, R.string.err_remind, false);
    }

    // returns true if the API token was obtained
    @Override
    public boolean requestApiToken(){
        // Delegates to getApiToken, which is authenticate(0) and may retry once with network time.
        Log.d(logTag, "about to call getAPIToken()");
        return getApiToken().success;
    }

    public User getCurrentUser() {
        return getUser();
    }

    /**
     * Same object as userLiveData, typed for observers; the unchecked warning comes from the raw
     * field type.
     */
    @SuppressWarnings("unchecked")
    public MutableLiveData<User> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Code-based sign-in; unlike logon it does nothing after the request.
     */
    public ApiResult logOn(String login, String code) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("login", login));
        requestParams.add(new BasicNameValuePair("code", code));
        return request("a-logon?", requestParams, false);
    }

    // shows a connection error toast and finishes the app
    @Override
    public void showFatalErrorAndExit() {
        // Shows the toast first, then on the main thread finishes the home activity when one
        // exists, or ends the process with System.exit(0) when none does.
        this.toaster.showToastWithDuration(
                this.context.getResources().getString(R.string.err_internet_failed) +
                        " " + this.context.getResources().getString(R.string.err_please_restart_app), Toast.LENGTH_LONG);
        mainHandler.handler.post(() -> {
            if(UserHomeActivity.getInstance() !=  null){
                UserHomeActivity.getInstance().finish();
            }
            else{
                System.exit(0);
            }
        });
    }

    /**
     * type is sent only for a direction of 0 or more and spol only for a positive sex; group and
     * p, the age, are sent every time.
     */
    public ApiResult searchTrainings(int direction, int age, int sex, int programComId) {
        ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        if (direction >= 0) {
            requestParams.add(new BasicNameValuePair("type", String.valueOf(direction)));
        }
        if (sex > 0) {
            requestParams.add(new BasicNameValuePair("spol", String.valueOf(sex)));
        }
        requestParams.add(new BasicNameValuePair("group", String.valueOf(programComId)));
        requestParams.add(new BasicNameValuePair("p", String.valueOf(age)));
        return request("a-searchtrn", requestParams, false);
    }

    /**
     * Only id is sent, as one-element array text such as [42].
     */
    public ApiResult deleteUserTag(int linkId, int id) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("tagids", String.valueOf("[" + id + "]")));
        return request("a-delusertags", params, false);
    }

    /**
     * Shown as a long toast through the shared toaster.
     */
    @Override
    public void showError(String error) {
        this.toaster.showToastWithDuration(error, Toast.LENGTH_LONG);
    }

    /**
     * A positive like goes to a-translationlike; zero or negative goes to a-translationstatus with
     * the same pairs.
     */
    public ApiResult setTranslationLike(String message, int like) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("translation", String.valueOf(message)));
        params.add(new BasicNameValuePair("like", String.valueOf(like)));
        return request(like > 0 ? "a-translationlike" : "a-translationstatus", params, false);
    }

    public ApiResult sendPurchase(String total, String paysys, String packageName, String cryptogram, String cardHolder, boolean reuseCard, String mEuid) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("amount", total));
        if (!TextUtils.isEmpty(packageName)) {
            // A non-empty packageName becomes the service pair, overwritten through setParam if
            // getParam already finds one.
            if (!StringUtils.getParam(requestParams, "service").isEmpty()) {
                StringUtils.setParam(requestParams, "service", packageName);
            } else {
                requestParams.add(new BasicNameValuePair("service", packageName));
            }
        }
        // psr repeats the last notify type saved in AppPreferences, when there is one.
        String psr = appSettings.getLastNotifyType();
        if (!TextUtils.isEmpty(psr)) {
            requestParams.add(new BasicNameValuePair("psr", psr));
        }
        if (!TextUtils.isEmpty(cryptogram)) {
            requestParams.add(new BasicNameValuePair("cryptogram", cryptogram));
        }
        if (!TextUtils.isEmpty(cardHolder)) {
            requestParams.add(new BasicNameValuePair("owner", cardHolder));
        }
        if (!TextUtils.isEmpty(mEuid)) {
            requestParams.add(new BasicNameValuePair("login", mEuid));
        }
        // Reusing a card sends userec=1 and swaps in the card's saved payment system when the user
        // has one, so the paysys argument is then replaced.
        if (reuseCard) {
            requestParams.add(new BasicNameValuePair("userec", "1"));
            if (getUser().cardPaysys != null && !getUser().cardPaysys.isEmpty()) {
                paysys = getUser().cardPaysys;
            }
        }
        // card data must not reach the log
        Log.v("TEST", "PURCHASE params count:" + requestParams.size());

        // paysys is added last, after any swap above.
        requestParams.add(new BasicNameValuePair("paysys", paysys));
        ApiResult result = requestWithError("a-payment?", requestParams, R.string.err_market_error, false);
        Log.v("TEST", "PURCHASE response:" + result.response);
        return result;
    }


    @Override
    public void connectionGone() {
        Log.d(logTag, "about to call connectionGone()");
        // The static flag is set before the checks, so even when the screen is already on top,
        // later calls do nothing.
        if (!connectionGoneShown) {
            connectionGoneShown = true;
            try {
                // Reads the top activity of the current task and returns without launching if it
                // is already NoConnectionActivity; a failure of this check is ignored and the
                // launch goes ahead.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                Log.d("topActivity", "CURRENT Activity ::" + taskInfo.get(0).topActivity.getClassName() + " NoConnectionActivity.class.getSimpleName():" + NoConnectionActivity.class.getCanonicalName());
                if (NoConnectionActivity.class.getCanonicalName().equals(taskInfo.get(0).topActivity.getClassName()))
                    return;
            } catch (Exception e) {

            }
            // NEW_TASK lets the stored context start the activity even when it is not an Activity.
            Intent my_intent = new Intent(context, NoConnectionActivity.class);
            my_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mainHandler.handler.post(() -> startActivity(my_intent));
            } catch (Exception e) {

            }
        }
    }

    /**
     * On success the local photo state becomes 2 when hidden and 0 when shown; the error text
     * depends on the direction.
     */
    public ApiResult setPhotoHidden(Photo photo, boolean hidden) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("foto", String.valueOf(photo.id)));
        requestParams.add(new BasicNameValuePair("hide", String.valueOf(hidden ? 1 : 0)));
        ApiResult result = requestWithError("a-hidefoto?", requestParams, (hidden ? R.string.err_cant_hide_photo : R.string.err_cant_unhide_photo), false);
        if (result.success) {
            photo.state = (hidden ? 2 : 0);
        }
        return result;
    }

    /**
     * crc carries the current user's uid; audio=1 is added only for speaker-only calls.
     */
    public ApiResult callUser(String paVideoCallUrl, boolean onlySpeaker) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("act", "call"));
        params.add(new BasicNameValuePair("login", paVideoCallUrl));
        if (onlySpeaker) {
            params.add(new BasicNameValuePair("audio", String.valueOf(1)));
        }
        params.add(new BasicNameValuePair("crc", String.valueOf(getUser().uid)));
        return request("a-videocall", params, false);
    }

    // returns true only if re-auth failed and the app is being finished
    @Override
    public boolean reAuth(){

        // The check and set happen under the lock so only one thread re-authenticates; a
        // concurrent caller returns false at once, the same value as a success.
        synchronized (this) {
            if(reAuthRunning){
                return false;
            }
            reAuthRunning = true;
        }

        Timber.tag(logTag).d("about to call reAuth()");

        // Device-based logon: with null login and password and isPush false, logon sends the CRC32
        // of the device id, and skipCheckData returns the raw result sent with token type ra.
        ApiResult result = logon(null, null, false, false, true, "", "");
        Timber.tag(logTag).d("reAuth() RESULT:" + result.success + " reauth.errno:" + result.errno);
        // Success or errno 4 counts as recovered and is reported to analytics as a re-auth login.
        if (result.success || result.errno == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "deviceid");
            analytics.sendEventAsync("login_success_reauth", bundle);
            reAuthRunning = false;
            return false;
        }
        else if (result.errno == 7 || result.errno == 1) {
            // errno 7 or 1 wipes settings, the session, executor state, analytics user data, the
            // in-memory user and every stored User row before the fatal-error path.
            appSettings.clearAll();
            authManager.clearSession(this);
            getRequestExecutor().reset();
            analytics.clearUserData();
            user = null;
            new Delete().from(User.class).execute();
        }
        // finish the app
        showFatalErrorAndExit();
        // Any outcome that is not recovered reaches the fatal-error path; the flag is cleared
        // afterwards so another call can run.
        reAuthRunning = false;
        return true;
    }

    public ApiResult setTranslationAudio(boolean isAudio) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("audio", String.valueOf(isAudio ? 1 : 0)));
        return request("a-translationaudio", params, false);
    }

    public void updateMeetingProfile(int minAge, int maxAge, String activityo, int couple, int couplescb) {
        StringBuilder buf = new StringBuilder();
        buf.append("a-edit/");
        buf.append("prof-");
        buf.append("meet");
        buf.append("?");
        // prefixLen marks the end of a-edit/prof-meet?, so the request below is sent only if at
        // least one setting was appended.
        int prefixLen = buf.length();
        // Ages go only as a pair and only when both are positive; e.g. 18 and 30 append
        // m_bage=18&m_tage=30&, and the trailing & stays when nothing follows.
        if (minAge > 0 && maxAge > 0) {
            buf.append("m_bage");
            buf.append("=");
            buf.append(minAge);
            buf.append("&");
            buf.append("m_tage");
            buf.append("=");
            buf.append(maxAge);
            buf.append("&");
        }
        // The couple flags fragment is appended with its own trailing &.
        if (couple > 0) {
            buf.append(QueryUtils.flagsParam("m_couple", couple, 4));
            buf.append("&");
        }
        if (couplescb > 0) {
            buf.append("couple");
            buf.append("=");
            buf.append(couplescb);
        }
        if (buf.length() > prefixLen) {
            request(buf.toString(), null, false);
        }
        // activityo is saved by a separate a-edit/prof-me request with its value URL-encoded; the
        // results of both requests are discarded.
        if (!TextUtils.isEmpty(activityo)) {
            request("a-edit/prof-me?activityo=" + QueryUtils.encode(activityo), null, false);
        }
    }

    /**
     * isDebug is passed on as removeSensitiveData, with an empty token type.
     */
    public ApiResult requestWithError(String command, ArrayList<NameValuePair> requestParams, int strId, boolean isDebug) {
        return requestWithToken(command, requestParams, strId, isDebug, "");
    }

    /**
     * The save is queued on the executor while the current object is posted at once, so observers
     * may see it before it is stored; scheduling exceptions go to Crashlytics.
     */
    public void refreshUserAsync() {
        try {
            taskExecutor.execute(() -> saveCurrentUser());
            if (user != null) {
                userLiveData.postValue(user);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Every request passes through here. A fresh random long is appended as api_token on each
     * call. When the caller passes a list, the pair is added to that same list, so a list reused
     * for a second call carries one more api_token pair each time. The command is appended to
     * LPApplication.apiBaseUrl, so it must be relative, such as "a-logon?".
     */
    public ApiResult requestWithToken(String command, ArrayList<NameValuePair> params, int errorMessageId, boolean removeSensitiveData, String tokenType) {
        // The executor receives the full URL; errorMessageId, removeSensitiveData and tokenType go
        // to it unchanged.
        ArrayList<NameValuePair> sentParams = params == null ? new ArrayList<NameValuePair>() : params;
        sentParams.add(new BasicNameValuePair("api_token", String.valueOf(random.nextLong())));
        return getRequestExecutor().execute(LPApplication.apiBaseUrl + command, sentParams, 0, errorMessageId, removeSensitiveData, tokenType);
    }

    public ApiResult getApiToken() {
        return authenticate(0);
    }

    /**
     * Shortest path: error message id 0 and the isDebug flag as removeSensitiveData.
     */
    public ApiResult request(String command, ArrayList<NameValuePair> requestParams, boolean isDebug) {
        return requestWithError(command, requestParams, 0, isDebug);
    }

    // time == 0 uses the device clock; on failure it retries once with the NTP time
    public ApiResult authenticate(long time) {

        boolean fromIntegerTime = false;
        // A zero time means a first attempt with the device clock in whole seconds; a given time
        // marks the call as the retry.
        if (time == 0) {
            fromIntegerTime = false;
            time = System.currentTimeMillis() / 1000;
        } else {
            fromIntegerTime = true;
        }

        ArrayList<NameValuePair> requestParams = new ArrayList<>();

        // sig is StringUtils.hash over a fixed string that embeds the time; the ver and feature
        // pairs repeat parts of that string, so changing one of them means changing the string as
        // well.
        String sig = StringUtils.hash("1androidlpmn" + time + "2.99.46329,31" + "API_SIGNATURE_SALT");
        requestParams.add(new BasicNameValuePair("ver", "2.99.463"));
        requestParams.add(new BasicNameValuePair("os", "android"));
        requestParams.add(new BasicNameValuePair("api", "1"));
        requestParams.add(new BasicNameValuePair("time", String.valueOf(time)));
        requestParams.add(new BasicNameValuePair("scheme", "lpmn"));
        requestParams.add(new BasicNameValuePair("sig", sig));
        final String featureStr = "29,31";
        if (!TextUtils.isEmpty(featureStr)) {
            requestParams.add(new BasicNameValuePair("feature", featureStr));
        }

        // Sent through requestWithToken with token type ra, so it also carries an api_token pair.
        ApiResult result = requestWithToken("a-appauth?", requestParams, 0, false, "ra");

        // Only a failed first attempt retries: TrueTime is initialised from the network, the
        // mismatch is reported to analytics, and authenticate runs again with NTP seconds. That
        // second call has a non-zero time, so it does not retry again, and any exception here
        // keeps the first result.
        if (!result.success && !fromIntegerTime) {
            try {
                TrueTime.build().initialize();
                Bundle bundle = new Bundle();
                bundle.putString("answer", result.message.toString());
                bundle.putString("wrong_time", String.valueOf(time));
                bundle.putString("ntp_time", String.valueOf(TrueTime.now().getTime()/1000));
                analytics.sendEventAsync("auth_token_error", bundle);
                result = authenticate(TrueTime.now().getTime()/1000);
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Sends the command as the complete URL, without apiBaseUrl or an api_token pair, using token
     * type get.
     */
    public ApiResult requestGet(String command, ArrayList<NameValuePair> requestParams, boolean isDebug) {
        return getRequestExecutor().execute(command, requestParams, 0, 0, isDebug, "get");
    }

    /**
     * Records the pay source in analytics, queues the notify on the task executor and returns
     * errno 0 before the request runs. paramValue and paramName reach sendBotNotification as the
     * bot login and bot type.
     */
    public ApiResult sendPaymentAsync(PaySource paySource, String paramValue, String paramName) {
        analytics.setPaySource(paySource);
        taskExecutor.execute(() -> sendBotNotification(paramValue, paramName, paySource));
        return new ApiResult(0, null, null);
    }

    public ApiResult initMapi() {
        return request("a-mapi_init", null, false);
    }

    /**
     * Maps the event code to a name: 0 is show, 2 is submit, 10 is 3ds and anything else is popup;
     * e.g. event 10 sends event=3ds.
     */
    public ApiResult addCardsLog(int event){
        return request("a-addlog?section=cardssub&event=" + (event != 0 ? event != 2 ? event != 10 ? "popup" : "3ds" : "submit" : "show"), null, false);
    }

    public ApiResult refreshCurrentUser() {
        // A missing or login-less user is rebuilt from the cached JSON first, so the code below
        // has an object to update.
        if (user == null || TextUtils.isEmpty(user.login)) {
            this.user = new User("");
            try {
                this.user.updateUserData(new JSONObject(appSettings.getUser()));
            } catch (Exception e) {
            }
        }
        ApiResult result = new ApiResult(0, "", "");
        // A caller that loses the compareAndSet gets the placeholder result with errno 0 at once
        // and does not wait for the running load.
        if (loadingProfile.compareAndSet(false, true)) {
            result = request("a-myprofile", null, false);
            if (result.success) {
                try {
                    // The raw response is cached before parsing so getUser can rebuild the user
                    // from settings later; the result of updateUserData replaces the network
                    // result.
                    appSettings.setUser(result.response);
                    result = user.updateUserData(new JSONObject(result.response));
                    user.saveUser();
                    userLiveData.postValue(user);
                    analytics.getFirebaseAnalytics().setUserProperty("premium", String.valueOf(user.isStar));
                } catch (Exception e) {
                    // A parse or save failure releases the guard and returns errno -1 with the
                    // response text.
                    Log.e(logTag, "", e);
                    loadingProfile.set(false);
                    return new ApiResult(-1, context.getString(R.string.err_unknown), result.response);
                }
            }
            loadingProfile.set(false);
        }
        return result;
    }

    public ApiResult sendGroupChatMessage(long chatId, LanraVoMessage message, long userId) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        // i numbers attachments across both kinds in list order: [image 51, sticker 9] gives
        // image1=51 and stick2=9. Other attachment types are skipped without taking a number.
        int i = 1;
        boolean needSys = false;
        params.add(new BasicNameValuePair("act", "msg_new"));
        params.add(new BasicNameValuePair("chat_id", String.valueOf(chatId)));
        params.add(new BasicNameValuePair("msg", message.msg));
        params.add(new BasicNameValuePair("chat_id_to", String.valueOf(userId)));
        if ((message.attachList != null) && (!message.attachList.isEmpty())) {
            for (MessageType messageType : message.attachList) {
                if (messageType instanceof ImageMessage) {
                    params.add(new BasicNameValuePair("image" + i, String.valueOf(((ImageMessage) messageType).getPhotoId())));
                    i++;
                    needSys = true;
                } else if (messageType instanceof StickMessage) {
                    params.add(new BasicNameValuePair("stick" + i, String.valueOf(((StickMessage) messageType).getStickerId())));
                    i++;
                }
            }
        }
        // sys=7 is added only when at least one image was attached.
        if (needSys) {
            params.add(new BasicNameValuePair("sys", String.valueOf(7)));
        }
        return request("a-gchat?", params, false);
    }

    public boolean isConnected(boolean showToast) {
        // Asks the executor's connection state; the result is false only when it reports offline,
        // and the toast is shown only on request.
        if (!getRequestExecutor().getConnectionState().isOnline()) {
            if (showToast) {
                this.toaster.showToastWithDuration(context.getString(R.string.err_connection_gone), Toast.LENGTH_SHORT);
            }
            return false;
        }
        return true;
    }

    public ApiResult sendChatMessage(String euid, ChatMessage item, String captchaServer, String captchaPic) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("snd", euid));
        params.add(new BasicNameValuePair("msg", item.message));
        // mid is sent only for positive ids.
        if (item.mid > 0)
            params.add(new BasicNameValuePair("mid", String.valueOf(item.mid)));
        // Only the captcha server is checked; the picture is sent alongside it even when null or
        // empty.
        if (captchaServer != null && !captchaServer.isEmpty()) {
            params.add(new BasicNameValuePair("cappic", captchaPic));
            params.add(new BasicNameValuePair("capserv", captchaServer));
        }
        if (item.attachList != null && item.attachList.size() > 0) {
            // Numbering works as in sendGroupChatMessage, with quotes also taking a number, e.g.
            // [quote 3, image 8] gives quote1=3 and image2=8.
            int i = 1;
            for (MessageType messageType : item.attachList) {
                if (messageType instanceof ImageMessage) {
                    params.add(new BasicNameValuePair("image" + i, String.valueOf(((ImageMessage) messageType).getPhotoId())));
                    i++;
                } else if (messageType instanceof StickMessage) {
                    params.add(new BasicNameValuePair("stick" + i, String.valueOf(((StickMessage) messageType).getStickerId())));
                    i++;
                } else if (messageType instanceof QuoteMessage) {
                    params.add(new BasicNameValuePair("quote" + i, String.valueOf(((QuoteMessage) messageType).getQuoteId())));
                    i++;
                }
            }
        }
        // For ad-supported messages the iphone pair is the CRC32 of the message text with the
        // shared suffix.
        if (item.adSupported) {
            CRC32 crc32 = new CRC32();
            crc32.update((item.message + ".reg-mediaphone").getBytes());
            params.add(new BasicNameValuePair("iphone", String.valueOf(crc32.getValue())));
        }
        return request("a-mapi/?", params, false);
    }

    public ApiResult sendPaySourceAsync(PaySource paySource) {
        // A null pay source sends nothing; either way errno 0 comes back before any request runs.
        if (paySource != null) {
            analytics.setPaySource(paySource);
            taskExecutor.execute(() -> sendPaySourceNotify(paySource));
        }
        return new ApiResult(0, null, null);
    }

    private void sendPaySourceNotify(PaySource paySource) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("notify", "paysource"));
        requestParams.add(new BasicNameValuePair("val", String.valueOf(paySource.getValue())));
        request("a-setnotify", requestParams, false);
    }

    public ApiResult sendNotifyAsync(String notifyName, String notifyValue) {
        // Queues the notify and returns errno 0 immediately; the server result is discarded.
        taskExecutor.execute(() -> sendNotifySetting(notifyName, notifyValue));
        return new ApiResult(0, null, null);
    }

    private void sendNotifySetting(String notifyName, String notifyValue) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("notify", notifyName));
        requestParams.add(new BasicNameValuePair("val", notifyValue));
        request("a-setnotify", requestParams, false);
    }


    // album is main album or subalbum
    public ApiResult uploadPhoto(Album album, File photo, String params) {
        // Goes straight to the executor's uploadFile with the base URL, so no api_token pair is
        // added; the main-album command has no trailing ?.
        String url = LPApplication.apiBaseUrl + (album.isMain ? "a-addfoto" : "a-addfoto_s?");
        ApiResult result = new ApiResult(-1, context.getString(R.string.err_internet_failed), "");
        try {
            // Arguments alternate key and value: main albums send name and file, other albums
            // first send sys or num with the album id, depending on isSystem. The last argument is
            // 1 for the main album and 2 otherwise.
            Object[] arr = album.isMain
                    ? new Object[]{"name", params, "file", photo}
                    : new Object[]{album.isSystem ? "sys" : "num", album.id,
                    "name", params,
                    "file", photo};
            return requestExecutor.uploadFile(url, arr, album.isMain ? 1 : 2);
        } catch (Exception e) {
            // On an exception the message is sent to analytics and the preset errno -1
            // internet-failure result is returned.
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("exception", String.valueOf(e.getMessage()));
            analytics.sendEventAsync("reg_upload_photo_crash", bundle);
        }
        return result;
    }

    public ApiResult stopSearch(String stopSearch) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("stp", stopSearch));
        // hold is fixed at 10 for every stop request.
        params.add(new BasicNameValuePair("hold", String.valueOf(10)));
        return request("a-mapi/?", params, false);

    }

    public ApiResult addUserTag(Interest interest) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // A known interest id links an existing tag, e.g. id 42 sends tagids=[42] to
        // a-addusertags.
        if (interest.id != 0) {
            params.add(new BasicNameValuePair("tagids", String.valueOf("[" + interest.id + "]")));
            return request("a-addusertags", params, false);
        }
        // Otherwise a new tag object with the name and category 11 goes to a-newusertags as a
        // one-element JSON array; a JSONException leaves the object as far as it was filled.
        JSONObject tag = new JSONObject();
        try {
            tag.put("name", interest.name);
            tag.put("category", 11);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.add(new BasicNameValuePair("tags", "[" + tag.toString() + "]"));
        return request("a-newusertags", params, false);
    }

    public ApiResult setAvatarPhoto(Photo photo) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("foto", String.valueOf(photo.id)));
        ApiResult result = requestWithError("a-mainfoto?", requestParams, R.string.err_cant_set_avatar, false);
        // On success the current user's avatar id is set to this photo.
        if (result.success) {
            getUser().avatarPhotoId = photo.id;
        }
        return result;
    }

    /**
     * Same pairs as callUser without the audio option.
     */
    public ApiResult startVideoCall(String paVideoCallUrl) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("act", "call"));
        params.add(new BasicNameValuePair("login", paVideoCallUrl));
        params.add(new BasicNameValuePair("crc", String.valueOf(getUser().uid)));
        return request("a-videocall", params, false);
    }

    public ApiResult updateNotice(int imageno, String title) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("image", String.valueOf(imageno)));
        params.add(new BasicNameValuePair("notice", title));
        return request("a-upnotify", params, false);
    }

    public ApiResult applyPromoCode(String promoCode) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("code", promoCode));
        return request("a-promocode", params, false);
    }

    public ApiResult setInvisible(boolean isInvisible) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("enable", String.valueOf(isInvisible ? 1 : 0)));
        return request("a-invisible?", params, false);
    }

    public ApiResult sendProductPurchase(PaymentService item, String productPackage, ProductDetails pd, String purchaseToken, ArrayList<NameValuePair> requestParams, StringUtils stringUtils, BillingHelper billingHelper) {
        // Writes into the caller's list, or a new one, before copying, so the caller's list keeps
        // product, psr, price, token, approve and country afterwards.
        if (requestParams == null) {
            requestParams = new ArrayList<>();
        }
        if (productPackage != null) {
            requestParams.add(new BasicNameValuePair("product", productPackage));
            String psr = appSettings.getLastNotifyType();
            if (!(psr == null || psr.isEmpty())) {
                requestParams.add(new BasicNameValuePair("psr", psr));
            }
            // For any item other than PAYMENT_SERVICE_ELITE the service and item pairs are passed
            // to setParam with null.
            if (!(PaymentService.PAYMENT_SERVICE_ELITE == item)) {
                StringUtils.setParam(requestParams, "service", null);
                StringUtils.setParam(requestParams, "item", null);
            }
            if (pd != null) {
                // price is micros divided by a million as a float, e.g. 4990000 gives 4.99.
                requestParams.add(new BasicNameValuePair("price", String.valueOf((billingHelper.getPriceMicros(pd)) / 1000000f)));
                requestParams.add(new BasicNameValuePair("currency", billingHelper.getCurrencyCode(pd)));
            }
        } else {
            // Without a package the service pair names the item instead.
            StringUtils.setParam(requestParams, "service", item.toString());
        }
        if (purchaseToken != null) {
            requestParams.add(new BasicNameValuePair("token", purchaseToken));
        }
        requestParams.add(new BasicNameValuePair("approve", "1"));
        requestParams.add(new BasicNameValuePair("country", stringUtils.getStoreCountry()));
        // origin and event are handled in the copy only, as in sendPayment, and api_token lands
        // only in the copy.
        ArrayList<NameValuePair> copy = new ArrayList<NameValuePair>(requestParams);
        StringUtils.setParam(copy, "origin", null);
        StringUtils.setParam(copy, "event", null);
        ApiResult apiResult = requestWithError("a-mapi_payment?", copy, R.string.err_market_error, false);
        return apiResult;
    }

    public ApiResult setLikes(String euid, int status, int position) {
        ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair("login", euid));
        requestParams.add(new BasicNameValuePair("likes", String.valueOf(status)));
        requestParams.add(new BasicNameValuePair("num", String.valueOf(position)));
        return request("a-likes?", requestParams, false);
    }

    public ApiResult jwtAuth(String jwtPayload) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", jwtPayload));
        return request("a-jwtauth?", params, false);
    }

    public ApiResult setThumbnail(Album album, Photo photo) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("num", String.valueOf(album.id)));
        requestParams.add(new BasicNameValuePair("nf", String.valueOf(photo.id)));
        ApiResult result = requestWithError("a-tumb?", requestParams, R.string.err_cant_set_thumbnail, false);
        // On success the album's cover id and cover URL take this photo's values.
        if (result.success) {
            album.cover_id = photo.id;
            album.cover = photo.mUrl;
        }
        return result;
    }

    public ApiResult logon(String login, String password, boolean updateOnServer, boolean isPush, boolean skipCheckData, String capServ, String capPic) {
        ApiResult result = new ApiResult(-1, null, null);

        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        // Credentials are sent only when both are non-empty, and using them turns device-id auth
        // off in settings.
        if (login != null && !login.isEmpty() && password != null && !password.isEmpty()) {
            requestParams.add(new BasicNameValuePair("login", login));
            requestParams.add(new BasicNameValuePair("password", password));
            appSettings.setDeviceIdAuth(false);
        }

        // With no login and no password and not a push, the device checksum identifies the device
        // instead; a login with an empty password sends neither.
        if (!isPush && (TextUtils.isEmpty(login)) && TextUtils.isEmpty(password)) {
            CRC32 crc32 = new CRC32();
            crc32.update((LPApplication.deviceId + ".reg-mediaphone").getBytes());
            requestParams.add(new BasicNameValuePair("iphone", String.valueOf(crc32.getValue())));
        }
        if (!TextUtils.isEmpty(capServ) && !TextUtils.isEmpty(capPic)) {
            requestParams.add(new BasicNameValuePair("cappic", capPic));
            requestParams.add(new BasicNameValuePair("capserv", capServ));
        }
        try {
            // updateOnServer skips the network and carries on as if errno 0 had come back.
            if (updateOnServer) {
                result = new ApiResult(0, null, "skipping authorization");
            } else {
                // device_id is added only on the network path and only when the app has one.
                if (LPApplication.deviceId != null) {
                    requestParams.add(new BasicNameValuePair("device_id", LPApplication.deviceId));
                }
                // Push sign-in uses a-mountprof; otherwise a-logon, with token type ra when
                // skipCheckData is set.
                if (isPush) {
                    result = requestWithError("a-mountprof?", requestParams, R.string.err_internet_failed, false);
                } else {
                    result = requestWithToken("a-logon?", requestParams, R.string.err_internet_failed, false, skipCheckData ? "ra" : "");
                }
                // skipCheckData returns the raw result, so reAuth sees the server errno unchanged.
                if (skipCheckData) {
                    return result;
                }
                // errno 100 is turned into the connection-gone message.
                if (result.errno == 100) {
                    return new ApiResult(result.errno, context.getString(R.string.err_connection_gone), result.response);
                }
            }

            switch (result.errno) {
                // Success reloads the profile, turns location sending on for a user whose isStar
                // is false, then sends the location when allowed; location errors are only logged.
                case 0:
                    refreshCurrentUser();
                    if (!user.isStar) {
                        appSettings.setSendLocationPermission(true);
                    }
                    try {
                        if (appSettings.isSendLocationPermission()) {
                            locationProvider.sendLocation(this);
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "", e);
                    }
                    break;

                case 1:
                    // errno 1 builds "<message> <attempt> from <max_fail>", e.g. attempt 2 and
                    // max_fail 5 end in "2 from 5"; without a message or a positive max_fail the
                    // bad-login text is used.
                    int attempt = result.data.optInt("attempt");
                    int maxFail = result.data.optInt("max_fail");
                    if (result.message != null && maxFail > 0) {
                        return new ApiResult(result.errno, String.format("%s %d from %d", result.message, attempt, maxFail), result.response);
                    } else {
                        return new ApiResult(result.errno, context.getString(R.string.err_bad_login), result.response);
                    }
            }
            // Any other result with a message is returned as is; a result without one, including
            // errno 0 with a null message, falls through to the internet-failure text with its
            // errno kept.
            if (result.message != null) {
                return result;
            }
        } catch (Exception e) {
            Log.e(logTag, "", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return new ApiResult(result.errno, context.getString(R.string.err_internet_failed), result.response);
    }

    public ApiResult loadOtherUserAlbums(OtherUser user) {
        // Needs a non-null user; on success all of that user's albums are rebuilt from the
        // response.
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("login", user.login));
        ApiResult result = request("a-photo?", requestParams, false);
        if (result.success) {
            user.initAllAlbums(result.data);
        }
        return result;
    }

    /**
     * accept sends agree, otherwise taboo.
     */
    public ApiResult replyCallOffer(boolean accept) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("act", accept ? "agree" : "taboo"));
        return request("a-calloffer", params, false);
    }

    public void cancelRequests() {
        // worksOnServerStub calls this before switching to the maintenance screen.
        userSession.getHttpClient().dispatcher().cancelAll();
    }

    public ApiResult loadMapiList(int groupId, int offset, int limit) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        // Group ids below 10 are sent directly; 10 or more send gcl=0 with fid=3, e.g. 12 gives
        // gcl 0 and fid 3.
        if (groupId < 10) {
            params.add(new BasicNameValuePair("gcl", String.valueOf(groupId)));
        } else {
            params.add(new BasicNameValuePair("gcl", String.valueOf(0)));
            params.add(new BasicNameValuePair("fid", String.valueOf(3)));
        }
        params.add(new BasicNameValuePair("offset", String.valueOf(offset)));
        params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        return request("a-mapi/?", params, false);
    }

    public ApiResult initTranslation(String tranId, boolean isGroup) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("label", tranId));
        // isgroup is sent as 1 or 0.
        params.add(new BasicNameValuePair("isgroup", String.valueOf(isGroup ? 1 : 0)));
        return request("a-translationinit", params, false);
    }

    public ApiResult changeEmail(String email, String pass, boolean conf, String capServ, String capPic) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("email", email));
        // bonus=1 is added for conf, captcha pairs need both values non-null, and the password is
        // sent only when non-empty.
        if (conf) {
            params.add(new BasicNameValuePair("bonus", "1"));
        }
        if (capServ != null && capPic != null) {
            params.add(new BasicNameValuePair("cappic", capPic));
            params.add(new BasicNameValuePair("capserv", capServ));
        }
        if (!TextUtils.isEmpty(pass)) {
            params.add(new BasicNameValuePair("password", pass));
        }
        return requestWithError("a-emailchange/?", params, R.string.err_unknown, false);
    }


    public ApiResult getMapiByGui(String gui) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("gui", gui));
        return request("a-mapi/?", params, false);
    }

    public ApiResult closeTranslation() {
        ArrayList<NameValuePair> params = new ArrayList<>();
        return request("a-translationclose", params, false);
    }

    public ApiResult getDisputedGeo() {
        // Same as getDisputedGeoByIp with no ip pair in the request.
        return getDisputedGeoByIp(null);
    }

    public ApiResult loadAlbumPhotos(OtherUser otherUser, Album album, String token) {
        ArrayList<NameValuePair> requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("login", otherUser.login));
        requestParams.add(new BasicNameValuePair("num", String.valueOf(album.id)));
        // The album token goes under a key built from the album id, e.g. album 5 uses ap5, with
        // the value URL-encoded; on success the result of filling the album is returned instead of
        // the network result.
        if (token != null) {
            requestParams.add(new BasicNameValuePair("ap" + album.id, QueryUtils.encode(token)));
        }
        ApiResult result = request("a-photo?", requestParams, false);
        if (result.success) {
            return AbstractUser.initCurrentAlbum(album, result.data);
        }
        return result;
    }

    public ApiResult subscribeTranslation(String group) {
        ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair("translation", group));
        return request("a-translationsubscribe", requestParams, false);
    }

    public ApiResult getDisputedGeoByIp(String ip) {
        ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        // The ip pair is added only for a non-empty address; failures use the unknown-error text.
        if (!TextUtils.isEmpty(ip)) {
            requestParams.add(new BasicNameValuePair("ip", ip));
        }
        return requestWithError("a-disputed_geo?", requestParams, R.string.err_unknown, false);
    }

    public ApiResult searchLiked(ArrayList<NameValuePair> requestParams) {
        return request("a-searchlik?", requestParams, false);
    }

    public ApiResult unsubscribeTranslation(String group) {
        ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
        requestParams.add(new BasicNameValuePair("translation", group));
        return request("a-translationunsubscribe", requestParams, false);
    }

    /** Tells the user's observers that the balance changed. */
    public void notifyBalanceChanged() {
        // Posts through getUser, so it may first reload the user from storage before observers are
        // told.
        userLiveData.postValue(getUser());
    }
}
