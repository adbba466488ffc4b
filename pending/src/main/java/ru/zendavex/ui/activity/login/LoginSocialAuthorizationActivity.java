/*
 * Signs the user in with a social network account and then sends them to the next screen: the main
 * screen, the registration steps, profile restore or back to login. onCreate picks one of two
 * paths from the launch extras: the WebView path (extra "usewebauth") or the token path. In the
 * WebView path, fetchLoginUrl gets a login URL in the background and posts loadLoginUrl to show
 * it, and the WebView client reads the error code and session from the fragment of a redirect to
 * the session domain. In the token path, completeTokenAuth posts the token to "a-oauth_token/" on
 * backgroundExecutor. Both paths store the returned session as an "ext_session" cookie and branch
 * on the server code, and code 2 goes through buildSocialIntent to prefill registration data.
 */
package ru.zendavex.ui.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.vk.api.sdk.auth.VKScope;

import app.data.BillingHelper;

import app.net.ApiClient;

import app.analytics.AnalyticsTracker;

import app.textwatch.StringUtils;

import app.textwatch.DateUtils;

import app.api.ApiResult;

import auth.AuthManager;

import attributes.AttributeRegistry;

import dagger.hilt.android.AndroidEntryPoint;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.RestoreProfileActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterGenderActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterPurposeVideoActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterRequestGeoActivity;

/*
 * Аввторизация соц. сетями
 */
@AndroidEntryPoint
@SuppressLint("SetJavaScriptEnabled")
public class LoginSocialAuthorizationActivity extends Analytics {

    /**
     * Log tag for the WebView URL logging and for JSON parse failures in buildSocialIntent.
     */
    private static final String TAG = LoginSocialAuthorizationActivity.class.getSimpleName();

    /**
     * Keeps its leading dot: isSessionDomainUrl uses it as a suffix for subdomains and strips it
     * to match the bare host.
     */
    private static final String SESSION_DOMAIN = ".datingapp.example";

    /**
     * VK permission scopes requested (photos and email), public for use by other screens.
     */
    public static final VKScope[] VK_SCOPES = new VKScope[]{VKScope.PHOTOS, VKScope.EMAIL};

    /**
     * SOCIAL_NAMES, SOCIAL_CODES, SOCIAL_LABEL_IDS, SOCIAL_ICON_IDS and SOCIAL_TITLES all share
     * one index, the socialType (0 VK, 1 Mail.ru, 2 FB, 3 OK, 4 Google, 5 Yandex). A new network
     * has to be added at the same position in every array.
     */
    public static final String[] SOCIAL_NAMES = new String[]{"VK", "Mail.ru", "FB", "OK", "GOOGLE", "Yandex"};
    /**
     * Sent as the "osys" parameter of the token request, picked by socialIndex.
     */
    public static final String[] SOCIAL_CODES = new String[]{"3", "5", "4", "6", "16", "27"};
    public final static int SOCIAL_LABEL_IDS[] = new int[]{
            R.string.str_social_network_vk,
            R.string.str_social_network_mr,
            R.string.str_social_network_fb,
            R.string.str_social_network_ok,
            R.string.str_social_network_gg,
            R.string.str_social_network_ya
    };
    public final static int SOCIAL_ICON_IDS[] = new int[]{
            R.drawable.img_vk_btn,
            R.drawable.img_mail_btn,
            R.drawable.img_fb_btn,
            R.drawable.img_ok_btn,
            R.drawable.ic_google_login,
            R.drawable.ic_ya_auth
    };
    private static final String[] SOCIAL_TITLES = new String[]{"ВКонтакте", "Mail.ru", "Facebook", "Одноклассники", "Google", "Яндекс"};

    /**
     * Index into the arrays above, read from the "social" extra in onCreate. It picks the
     * analytics event names and the login URL key.
     */
    private int socialType;

    /**
     * Endpoint whose "detail" object holds the login URL for each network. fetchLoginUrl reads it.
     */
    private String apiPath = "a-myprofile"; // API-часть URL для запроса адресов входа
    /**
     * Written by fetchLoginUrl on the background thread and read by loadLoginUrl after the post.
     * Null or empty closes the activity.
     */
    private String loginUrl;

    /**
     * Built up across the flow: buildSocialIntent adds the parsed profile fields, and the WebView
     * path adds the "text" error code. reportSocialSuccess sends it with each success event.
     */
    private Bundle analyticsParams = new Bundle();
    private WebView webView;

    /**
     * Cleared on failed token auth before falling back to web auth or the main login screen.
     */
    @Inject public StringUtils authSession;
    /**
     * Reset at the start of each token authentication.
     */
    @Inject public AttributeRegistry loader;
    @Inject public ApiClient apiClient;
    /**
     * Holds the API cookie store. The session cookie is written into it, and onCreate copies its
     * session cookies into the WebView.
     */
    @Inject public AuthManager cookieJar;
    @Inject public BillingHelper profileStore;
    @Inject public AnalyticsTracker analytics;

    /**
     * Requests the registration info and turns it into an Intent for the next registration screen,
     * carrying a prefilled User. Returns null only when the server code is neither 0 nor 4, after
     * sending a per-network server error event. Both callers then fall back to another screen. It
     * makes a blocking request, so it is only called from background threads.
     */
    private Intent buildSocialIntent() {
        String login = null;
        String nick = null;
        String sex = null;
        String email = null;
        String foto = null;
        String birthday = null;

        ApiResult result = apiClient.requestRegisterInfo();
        // Code 4 still goes on and routes to LoginAuthorizationActivity below. Any other non-zero
        // code stops here.
        if (result.errorCode != 0 && result.errorCode != 4) {
            Bundle params = new Bundle();
            params.putString("text", result.errorCode + ":" + result.errorMessage);
            switch (socialType) {
                case 0:
                    analytics.sendEventAsync("reg_social_vk_server_error", params);
                    break;
                case 1:
                    analytics.sendEventAsync("reg_social_mailru_server_error", params);
                    break;
                case 2:
                    analytics.sendEventAsync("reg_social_facebook_server_error", params);
                    break;
                case 3:
                    analytics.sendEventAsync("start_social_server_error", params);
                    break;
                case 4:
                    analytics.sendEventAsync("reg_social_google_server_error", params);
                    break;
                case 5:
                    analytics.sendEventAsync("reg_social_ya_server_error", params);
                    break;
            }
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(result.responseText);
            // The fields may sit inside a "detail" wrapper or at the top level, so both shapes are
            // handled.
            if (jsonObject.has("detail")) {
                jsonObject = jsonObject.getJSONObject("detail");
            }
            Bundle extras = getIntent().getExtras();
            // The email comes from the launching Intent's extras, not from the server response.
            if (extras != null) {
                email = extras.getString("email");
            }
            if (jsonObject.has("login")) {
                login = jsonObject.getString("login");
                analyticsParams.putString("login", login);
            }
            if (jsonObject.has("name")) {
                nick = jsonObject.getString("name");
                analyticsParams.putString("name", nick);
            }
            if (jsonObject.has("pol")) {
                sex = jsonObject.getString("pol");
                analyticsParams.putString("pol", sex);
            }
            // Birthday is kept only when day, month and year are all present. For example, bday
            // "5", bmonth "3", byear "1990" gives "5/3/1990".
            if (jsonObject.has("bday") && jsonObject.has("bmonth") && jsonObject.has("byear")) {
                birthday = String.format("%s/%s/%s", jsonObject.getString("bday"), jsonObject.getString("bmonth"), jsonObject.getString("byear"));
                analyticsParams.putString("bday", jsonObject.getString("bday"));
                analyticsParams.putString("bmonth", jsonObject.getString("bmonth"));
                analyticsParams.putString("byear", jsonObject.getString("byear"));
            }
            if (jsonObject.has("foto")) {
                foto = jsonObject.getString("foto");
                analyticsParams.putString("foto", foto);
            }
        } catch (JSONException e) {
            // On a parse error, the fields read so far are kept, the rest stay null, and the
            // Intent is still built.
            Log.v(TAG, e.toString());
        }

        User user = new User();
        // One step is always taken off. The purpose-video branch and an accepted birthday each
        // take off one more, so up to three steps come off in all.
        user.remainingSteps--;

        Intent intent;
        // Routing order: code 4 goes to login with "social", then a missing coarse-location
        // permission goes to the geo request, then an unknown sex goes to gender, and otherwise
        // straight to the purpose screen.
        if (result.errorCode == 4) {
            intent = new Intent(this, LoginAuthorizationActivity.class);
            intent.putExtra("social", true);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(this, CreateMasterRequestGeoActivity.class);
        } else if (sex == null) {
            intent = new Intent(this, CreateMasterGenderActivity.class);
        } else {
            intent = new Intent(this, CreateMasterPurposeVideoActivity.class);
            user.remainingSteps--;
        }
        intent.putExtra("social_auth", true);

        if (login != null) {
            intent.putExtra("login", login);
            user.login = login;
        }
        if (nick != null) {
            intent.putExtra("nick", nick);
            user.nick = nick;
        }
        if (birthday != null) {
            Date ud = DateUtils.parseDate(birthday, DateUtils.DATE_FORMAT);
            // Cutoff is now, in UTC, minus 18 years. A birthday before it, such as 1990 checked in
            // any year after 2008, is passed on and counts as a finished step. A later date is
            // dropped.
            Calendar limit = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            limit.add(Calendar.YEAR, -18);
            if (ud.getTime() < limit.getTimeInMillis()) {
                intent.putExtra("birthday", birthday);
                user.birthday = birthday;
                user.remainingSteps--;
            }
        }
        if (sex != null) {
            intent.putExtra("sex", sex);
            user.sex = Integer.valueOf(sex);
        }
        if (email != null) {
            intent.putExtra("email", email);
            user.email = email;
        }
        // Photo URL and social id are put on even when null, unlike the fields above.
        intent.putExtra("photourl", foto);
        user.photoUrl = foto;
        intent.putExtra("social_id", socialType);
        user.socialId = socialType;
        user.socialAuth = true;

        intent.putExtra("user", user);
        return intent;
    }

    /**
     * True when the host is the session domain itself or any subdomain of it.
     * "m.datingapp.example" matches, but "xdatingapp.example" does not, because the suffix
     * includes the dot. A URL with no host gives false.
     */
    private static boolean isSessionDomainUrl(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals(SESSION_DOMAIN.substring(1)) || host.endsWith(SESSION_DOMAIN);
    }

    /**
     * Lowercases the name and removes dots, so index 1 "Mail.ru" becomes "mailru". It builds the
     * "social_<name>" analytics source. An out-of-range index gives "not detected".
     */
    public static String socialNetworkName(int socialNetwork) {
        if (socialNetwork >= 0 && socialNetwork < SOCIAL_NAMES.length) {
            return SOCIAL_NAMES[socialNetwork].toLowerCase().replaceAll("\\.", "");
        }
        return "not detected";
    }

    /**
     * Runs through the post in fetchLoginUrl, so the WebView is touched only from the posted
     * callback and not from the executor thread.
     */
    private void loadLoginUrl() {
        if (TextUtils.isEmpty(loginUrl)) {
            finish();
        } else {
            webView.loadUrl(loginUrl);
        }
    }

    /**
     * Called on backgroundExecutor. A response with success or error code 1 counts as usable. Only
     * indices 0 (key "vk"), 1 ("mr") and 3 ("od") have a URL key, so any other network leaves the
     * URL null and the activity finishes.
     */
    private void fetchLoginUrl(int osysIndex) {
        ApiResult result = apiClient.request(apiPath, null, false);
        JSONObject detail = null;
        if (result.success || result.errorCode == 1) {
            detail = result.responseJson.optJSONObject("detail");
        }
        String url = null;
        if (detail != null) {
            switch (osysIndex) {
                case 0: // VK
                    url = detail.optString("vk", null);
                    break;
                case 1: // Mail.ru
                    url = detail.optString("mr", null);
                    break;
                case 3: // OK
                    url = detail.optString("od", null);
                    break;
            }
        }
        loginUrl = url;
        FeatureFlags.handler.post(this::loadLoginUrl);
    }

    /**
     * Sends the token to the server, stores the returned session as the "ext_session" cookie, then
     * starts the next screen for the result code and finishes. It runs on backgroundExecutor
     * through startTokenAuthAsync.
     */
    private void completeTokenAuth(int socialIndex, String accessToken, String userId, String expiresIn, String email) {
        loader.reset();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("osys", SOCIAL_CODES[socialIndex]));
        params.add(new BasicNameValuePair("access_token", accessToken));
        // user_id and expires_in are sent only when present and non-empty.
        if (userId != null && !userId.isEmpty()) {
            params.add(new BasicNameValuePair("user_id", userId));
        }
        if (expiresIn != null && !expiresIn.isEmpty()) {
            params.add(new BasicNameValuePair("expires_in", expiresIn));
        }
        // Only VK (index 0) sends the email, even though onCreate also passes an email for Google
        // and Yandex.
        if (socialIndex == 0 && email != null && !email.isEmpty()) {
            params.add(new BasicNameValuePair("email", email));
        }
        ApiResult result = apiClient.request("a-oauth_token/", params, false);
        Log.v("TEST", "response:" + result.errorCode);
        int err = result.errorCode;
        try {
            // The existing cookies are cleared before parsing, so a failed parse leaves the store
            // empty and unauthorized.
            cookieJar.clearCookies();
            JSONObject jsonObject = new JSONObject(result.responseText);
            if (jsonObject.has("detail")) {
                jsonObject = jsonObject.getJSONObject("detail");
            }
            // A missing "sess", bad JSON or a bad base URL all end in the catch, where err becomes
            // -1 and the default branch runs, whatever code the server sent.
            String phpsess = jsonObject.getString("sess");
            URI uri = new URI(LPApplication.apiBaseUrl);
            HttpCookie cookie1 = new HttpCookie("ext_session", phpsess);
            cookie1.setVersion(0);
            cookie1.setDomain(".datingapp.example");
            cookie1.setPath("/");
            cookieJar.getCookieStore().add(uri, cookie1);
            cookieJar.setAuthorized(true);
        } catch (Exception e) {
            e.printStackTrace();
            err = -1;
        }
        Intent intent;
        switch (err) {
            case 0: {
                reportSocialSuccess();
                // Google sign-ins go to AssignPasswordActivity on a new, cleared task when
                // SubscriptionService.isPasswordRequired() says so, carrying the email from the
                // launching extras.
                if (socialIndex == 4 && SubscriptionService.isPasswordRequired()) {
                    intent = new Intent(this, AssignPasswordActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        intent.putExtra("email", extras.getString("email"));
                    }
                } else {
                    intent = analytics2.createMainIntent(LoginSocialAuthorizationActivity.this);
                }
                apiClient.refreshCurrentUser();
                analytics.setUserProperties(apiClient.getUser(), profileStore);
                Bundle params = new Bundle();
                params.putString("from", "social_" + socialNetworkName(socialType));
                analytics.sendEventAsync("login_success", params);
                analytics.setSessionSourceDefault("social_" + socialNetworkName(socialType), backgroundExecutor);
                // Only this branch sets RESULT_OK. The RESULT_CANCELED set in onCreate stays in
                // place otherwise.
                setResult(RESULT_OK);
                break;
            }
            case 2:
                // Code 2 goes to the registration flow. reportSocialSuccess comes after
                // buildSocialIntent, so analyticsParams already holds the parsed profile fields
                // when it is sent.
                intent = buildSocialIntent();
                reportSocialSuccess();
                // A null Intent from buildSocialIntent falls into the code 12 branch below.
                if (intent != null) {
                    break;
                }
                // fall through
            case 12: {
                authSession.clear();
                // Relaunches this activity in WebView mode for the same network as a fallback to
                // token auth.
                intent = new Intent(this, LoginSocialAuthorizationActivity.class);
                intent.putExtra("usewebauth", true);
                intent.putExtra("social", socialIndex);
                Bundle params = new Bundle();
                params.putString("social_id", String.valueOf(socialIndex));
                params.putString("text", err + ":" + result.errorMessage);
                analytics.sendEventAsync("reg_social_auth_with_token_error", params);
                break;
            }
            case 22:
                intent = new Intent(this, RestoreProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            default: {
                authSession.clear();
                intent = new Intent(this, LoginMainActivity.class);
                Bundle params = new Bundle();
                params.putString("social_id", String.valueOf(socialIndex));
                params.putString("text", err + ":" + result.errorMessage);
                analytics.sendEventAsync("reg_social_auth_with_token_error", params);
                // The server's message is shown in a long toast along with the error event.
                SubscriptionRefresher.showToast(result.errorMessage.toString(), Toast.LENGTH_LONG);
                break;
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Moves the network call and cookie work off the caller's thread onto backgroundExecutor.
     */
    private void startTokenAuthAsync(int socialIndex, String accessToken, String userId, String expiresIn, String email) {
        backgroundExecutor.execute(() -> completeTokenAuth(socialIndex, accessToken, userId, expiresIn, email));
    }

    /**
     * Sends the "resp_ok" and "server_success" pair for the current socialType, with
     * analyticsParams as gathered so far. Any other socialType sends nothing.
     */
    private void reportSocialSuccess() {
        switch (socialType) {
            case 0:
                analytics.sendEventAsync("reg_social_vk_resp_ok", analyticsParams);
                analytics.sendEventAsync("reg_social_vk_server_success", analyticsParams);
                break;
            case 1:
                analytics.sendEventAsync("reg_social_mailru_resp_ok", analyticsParams);
                analytics.sendEventAsync("reg_social_mailru_server_success", analyticsParams);
                break;
            case 2:
                analytics.sendEventAsync("reg_social_facebook_resp_ok", analyticsParams);
                analytics.sendEventAsync("reg_social_facebook_server_success", analyticsParams);
                break;
            case 3:
                analytics.sendEventAsync("reg_social_ok_resp_ok", analyticsParams);
                analytics.sendEventAsync("reg_social_ok_server_success", analyticsParams);
                break;
            case 4:
                analytics.sendEventAsync("reg_social_google_resp_ok", analyticsParams);
                analytics.sendEventAsync("reg_social_google_server_success", analyticsParams);
                break;
            case 5:
                analytics.sendEventAsync("reg_social_ya_resp_ok", analyticsParams);
                analytics.sendEventAsync("reg_social_ya_server_success", analyticsParams);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without a "social" extra there is no network to use, so the activity backs out at once.
        if (extras == null || !extras.containsKey("social")) {
            onBackPressed();
            return;
        }
        socialType = extras.getInt("social");
        boolean useOldWebAuth = extras.getBoolean("usewebauth", false);
        // Set first so that every path other than the code 0 ones returns RESULT_CANCELED to the
        // caller.
        setResult(RESULT_CANCELED);

        Log.v("TEST", "useOldWebAuth:" + useOldWebAuth);
        if (useOldWebAuth) {
            setContentView(R.layout.activity_login_social_auth);
            // The WebView cookies are wiped, then refilled only with the stored API cookies whose
            // name contains "session". This lets the login page see the current app session and
            // nothing older.
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            webView = (WebView) findViewById(R.id.login_social_auth_webview);

            for (HttpCookie cookie : cookieJar.getCookieStore().getCookies()) {
                if (cookie.getName().contains("session")) {
                    String sessionUrl = cookie.getName() + "=" + cookie.getValue() + "; Domain=" + cookie.getDomain();
                    cookieManager.setCookie(cookie.getDomain(), sessionUrl);
                    Log.d("CookieUrl", cookie.getName() + "; Domain=" + cookie.getDomain() + " ");
                }
            }
            // Placeholder text shown until fetchLoginUrl finds the real URL.
            webView.loadData("loading please wait", "text/html", "utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String urlnew) {
                    // After each page load, injected JavaScript passes the page's html element
                    // content to HtmlBridge.processHTML, which logs it.
                    webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // A "user_denied" URL closes the activity only for VK. Processing continues
                    // below whatever the network.
                    if (url.contains("user_denied")) {
                        switch (socialType){
                            case 0:
                                finish();
                                break;
                        }
                    }

                    Log.v("TEST", "Social URL:" + (url.indexOf('#') >= 0 ? url.substring(0, url.indexOf('#')) : url));
                    // The error code and session come in the URL fragment. A '#' at index 0 does
                    // not count, because startSess must be above 0.
                    int startSess = url.indexOf("#");

                    if (startSess > 0 && isSessionDomainUrl(url)) {
                        String fragment = url.substring(startSess);
                        int startErr = fragment.indexOf("errno");
                        int endErr = fragment.indexOf("sess");

                        // Both markers must be present. The code is read after "errno=" up to the
                        // separator before "sess", and the session after "sess=". For
                        // "#errno=2&sess=abc", startErr is 1 and endErr is 9, so the code is "2"
                        // and the session is "abc".
                        if (startErr >= 0 && endErr > 0) {
                            String errorCode = fragment.substring(startErr + 6, endErr - 1);
                            String sessionId = fragment.substring(endErr + 5);
                            try {
                                cookieJar.clearCookies();

                                URI apiUri = new URI(LPApplication.apiBaseUrl);
                                HttpCookie cookie1 = new HttpCookie("ext_session", sessionId);
                                cookie1.setVersion(0);
                                cookie1.setDomain(".datingapp.example");
                                cookie1.setPath("/");
                                cookieJar.getCookieStore().add(apiUri, cookie1);
                                cookieJar.setAuthorized(true);
                            } catch (Exception e) {
                                // A failure while storing the cookie turns the code into -1, which
                                // goes to the default branch below.
                                errorCode = String.valueOf(-1);
                            }
                            Log.v("TEST", "Social URL: errnoCode " + errorCode);
                            analyticsParams.putString("text", errorCode);
                            final String code = errorCode;
                            // A new thread does the routing because code 2 calls
                            // buildSocialIntent, which makes a blocking request.
                            new Thread() {
                                @Override
                                public void run() {
                                    int err = Integer.parseInt(code);
                                    Intent intent;
                                    switch (err) {
                                        case 0:
                                            // Code 0 has the session already stored, so it goes to
                                            // the main screen and reports success.
                                            intent = analytics2.createMainIntent(LoginSocialAuthorizationActivity.this);
                                            analytics.setUserProperties(apiClient.getUser(), profileStore);
                                            setResult(RESULT_OK);
                                            Bundle params = new Bundle();
                                            params.putString("from", "social_" + socialNetworkName(socialType));
                                            analytics.sendEventAsync("login_success", params);
                                            analytics.setSessionSourceDefault("social_" + socialNetworkName(socialType), backgroundExecutor);
                                            reportSocialSuccess();
                                            break;
                                        case 2:
                                            // Here reportSocialSuccess runs before
                                            // buildSocialIntent, so only "text" is in
                                            // analyticsParams at that point.
                                            reportSocialSuccess();
                                            intent = buildSocialIntent();
                                            if (intent != null) {
                                                startActivity(intent);
                                                finish();
                                                return;
                                            }
                                            // fall through
                                        default:
                                            // Any other code, or code 2 with no registration
                                            // Intent, goes back to the main login screen.
                                            intent = new Intent(LoginSocialAuthorizationActivity.this, LoginMainActivity.class);
                                            break;
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            }.start();
                        }
                    }
                    // The WebView loads the URL itself, and true is returned, including for the
                    // session redirect.
                    view.loadUrl(url);
                    // Logs the URL with its fragment cut off, which keeps the session value out of
                    // the log.
                    Log.v(TAG, url.indexOf('#') >= 0 ? url.substring(0, url.indexOf('#')) : url);
                    return true;
                }

            });

            // Fetch the login URL
            backgroundExecutor.execute(() -> fetchLoginUrl(socialType));
        } else {
            // Token path. VK, Google and Yandex pass the email extra, while FB and OK pass null.
            // Mail.ru (1), or any other value, starts nothing here.
            switch (socialType) {
                case 0:
                case 4:
                    startTokenAuthAsync(socialType, extras.getString("token"), extras.getString("user_id"), extras.getString("expires_in"), extras.getString("email"));
                    break;
                case 2:
                case 3:
                    startTokenAuthAsync(socialType, extras.getString("token"), extras.getString("user_id"), extras.getString("expires_in"), null);
                    break;
                case 5:
                    startTokenAuthAsync(socialType, extras.getString("token"), extras.getString("user_id"), extras.getString("expires_in"), extras.getString("email"));
                    break;
            }
        }
    }

    /**
     * Exposed to page JavaScript as "HTMLOUT" in onCreate. Its one method only logs the HTML it
     * receives.
     */
    class HtmlBridge {

        @JavascriptInterface
        public void processHTML(String html) {
            Log.v("TEST", "HTML:" + html);
        }

    }

}
