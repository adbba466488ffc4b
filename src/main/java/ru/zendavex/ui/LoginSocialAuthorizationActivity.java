/*
 * Signs the user in through a social network in one of two ways, chosen by an extra on the
 * launching intent. By default it posts a token that was already obtained from the network to the
 * account service. It then stores the returned sess value as an ext_session cookie and opens the
 * next screen based on the response errno. With the old-web-auth extra set, it instead copies
 * session cookies into a WebView, fetches a per-network login URL from the profile endpoint and
 * loads it, then watches redirects to the site's own hosts for an errno and sess pair in the
 * fragment. In both paths errno 2 goes through getIntentWithParamsForRegister, which builds a
 * registration or login intent from the user info response.
 */
package ru.zendavex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.flurry.android.FlurryAgent;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.activity.login.LoginAuthorizationActivity;
import ru.zendavex.ui.createmaster.CreateMasterActivity1;
import ru.zendavex.ui.createmaster.CreateMasterActivity2;
import ru.zendavex.ui.createmaster.CreateMasterActivityRequestGeo;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.LPCookieManager;

/**
 * The screen closes itself after starting whatever screen comes next. Its result starts as
 * RESULT_CANCELED and becomes RESULT_OK only on errno 0.
 */
public class LoginSocialAuthorizationActivity
        extends BaseActivity
{
    /**
     * These network ids also serve as indexes into SOCIAL_LIST, OSYS_SERVER_IDS, RES_SOCIAL_ICONS
     * and socName, so those arrays must keep this order.
     */
    public static final int VK_SOCIAL = 0;
    public static final int MAILRU_SOCIAL = 1;
    public static final int FACEBOOK_SOCIAL = 2;
    public static final int ODNOCLASSNIKI_SOCIAL = 3;

    public static final String[] VK_PERMISSIONS = {"notify", "friends", "wall", "email"};

    public static final String PARAM_SOCIAL = "social";
    private WebView mWebView;
    /**
     * Relative path of the profile request in the web flow. Its detail object holds the
     * per-network login URLs, which are read by key.
     */
    private String url = "a-myprofile";
    public static final String[] SOCIAL_LIST = {"VK", "Mail.ru", "FB", "OK"};
    /**
     * Values sent as the osys parameter, indexed by network constant. For example, FACEBOOK_SOCIAL
     * (2) sends "4" and VK_SOCIAL (0) sends "3".
     */
    public static final String[] OSYS_SERVER_IDS = {"3", "5", "4", "6"};
    public static final int[] RES_SOCIAL_ICONS = {R.drawable.img_vk_btn, R.drawable.img_mail_btn, R.drawable.img_fb_btn, R.drawable.img_ok_btn};
    /**
     * Set in onCreate from the social extra. getIntentWithParamsForRegister and
     * sendSocialAuthOkEvent read it later to pick analytics events and to fill the registration
     * data.
     */
    private int socialNetworkId;
    /**
     * The activity itself, used as the intent context inside anonymous threads, where "this" would
     * refer to the thread.
     */
    private Context mContext = this;
    /**
     * Names shown in the progress message of both async tasks, indexed by network id.
     */
    private static final String[] socName = {"ВКонтакте", "Mail.ru", "Facebook", "Одноклассники"};
    /**
     * EXP_SOCIAL has the same value as PARAM_SOCIAL, so an id written under EXP_SOCIAL when this
     * screen relaunches itself is read back under PARAM_SOCIAL in onCreate.
     */
    public static final String EXP_USE_OLD_WEB_AUTH = "usewebauth";
    public static final String EXP_SOCIAL = "social";
    public static final String EXP_TOKEN = "token";
    public static final String EXP_USER_ID = "user_id";
    public static final String EXP_EXPIRES_IN = "expires_in";
    public static final String EXP_USER_EMAIL = "email";
    /**
     * Parameter names for the token request. user_id, expires_in and email are added only when
     * non-empty.
     */
    private static final String REQUEST_PARAM_TOKEN = "access_token";
    private static final String REQUEST_PARAM_USER_ID = "user_id";
    private static final String REQUEST_PARAM_EXPIRES = "expires_in";
    private static final String REQUEST_PARAM_EMAIL = "email";

    /**
     * osys carries the OSYS_SERVER_IDS entry for the network. SERVER_REQUEST_URL is the relative
     * path of the token request.
     */
    private static final String REQUEST_SOCIAL_ID = "osys";
    private static final String SERVER_REQUEST_URL = "a-oauth_token/";

    private static final String TAG = LoginSocialAuthorizationActivity.class.getSimpleName();
    /**
     * Holds the login URL while it is handed from the profile task to the UI-thread Runnable that
     * loads it.
     */
    private String tmpResult;

    /**
     * Reads the network id and the mode flag, and finishes at once if there is no social extra.
     * Token mode starts the server request and returns without ever setting a layout; web mode
     * continues below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LPApplication.sendGoogleAnalyticsScreenView("login_social");

        Bundle b = getIntent().getExtras();
        if(b == null || !b.containsKey(PARAM_SOCIAL)) {
            finish();
            return;
        }

        socialNetworkId = b.getInt(PARAM_SOCIAL);

        boolean useOldWebAuth = b.getBoolean(EXP_USE_OLD_WEB_AUTH, false);

        // Set first so that backing out or any failure path reports a cancel. Only errno 0
        // replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        Log.v("TEST", "useOldWebAuth:" + useOldWebAuth);
        if(!useOldWebAuth){
            // MAILRU_SOCIAL has no case here, so in token mode no request is made for it and the
            // method simply returns. Only VK passes the email extra.
            switch (socialNetworkId) {
                case FACEBOOK_SOCIAL:
                    requestSocialAuthServer(socialNetworkId,
                            b.getString(EXP_TOKEN),
                            b.getString(EXP_USER_ID),
                            b.getString(EXP_EXPIRES_IN),
                            null);
                    break;
                case ODNOCLASSNIKI_SOCIAL:
                    requestSocialAuthServer(socialNetworkId,
                            b.getString(EXP_TOKEN),
                            b.getString(EXP_USER_ID),
                            b.getString(EXP_EXPIRES_IN),
                            null);
                    break;
                case VK_SOCIAL:
                    requestSocialAuthServer(socialNetworkId,
                            b.getString(EXP_TOKEN),
                            b.getString(EXP_USER_ID),
                            b.getString(EXP_EXPIRES_IN),
                            b.getString(EXP_USER_EMAIL));
                    break;
            }
            return;
        }


        setContentView(R.layout.activity_login_social_auth);

        // The sync manager is created before the CookieManager is used, as older platform versions
        // require. Clearing all cookies drops those left from earlier WebView logins, so only the
        // cookies copied below apply.
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        cm.removeAllCookie();

        mWebView = (WebView) findViewById(R.id.login_social_auth_webview);

        final int social = b.getInt(PARAM_SOCIAL);

        // Each stored cookie whose name contains "session" is copied into the WebView under its
        // own domain. For example, a cookie named ext_session with value v and domain D is set for
        // D as "ext_session=v; Domain=D".
        List<HttpCookie> xc = LPCookieManager.getInstance().getCookieStore().getCookies();
        for (HttpCookie c : xc) {
            if(c.getName().contains("session")){
                String cookieUrl = c.getName() + "=" + c.getValue() + "; Domain=" + c.getDomain();
                cm.setCookie(c.getDomain(), cookieUrl);
                Log.d("CookieUrl", c.getName() + "; Domain=" + c.getDomain() + " ");
            }
        }

        // Placeholder page, shown until the profile task delivers the login URL.
        mWebView.loadData("loading please wait", "text/html", "utf-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Exposes MyJavaScriptInterface to page scripts as window.HTMLOUT, which the script
        // injected in onPageFinished calls.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");

        mWebView.setWebViewClient(new WebViewClient()
                                  {
                                      // Every navigation passes through here. The method loads the
                                      // URL itself and returns true, and it checks redirects to
                                      // the site's hosts for the result.
                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                          if(url.contains("user_denied") && social==VK_SOCIAL){
                                              // finish() only schedules the close, so the URL is
                                              // still examined and loaded below.
                                              finish();
                                          }

                                          // Only the part before "#" is logged, which keeps the
                                          // sess value out of the log.
                                          Log.v("TEST", "Social URL:" + url.split("#", 2)[0]);

                                          // the URL fragment carries the errno code followed by the sess value
                                          int tokenBeginIndex = url.indexOf("#");
                                          // Only redirects to a ZendaVex host are examined for a
                                          // session. The "#" must not be the first character.
                                          if(tokenBeginIndex > 0 && isZendaVexHost(url)){
                                              // results starts with "#". For example, with
                                              // "#errno=0&sess=abc", errno is found at 1 and sess
                                              // at 9. substring(7, 8) gives "0", skipping "errno="
                                              // and stopping before "&", and substring(14) gives
                                              // "abc", skipping "sess=". The parse therefore
                                              // expects errno first and exactly one separator
                                              // before sess.
                                              String results = url.substring(tokenBeginIndex);
                                              int errSubStrIndex =   results.indexOf("errno");
                                              int sessSubStrIndex =   results.indexOf("sess");

                                              String errnoCode = "";
                                              String sess = "";
                                              // Fragments that lack either key skip the session
                                              // handling and are just loaded.
                                              if(errSubStrIndex >= 0 && sessSubStrIndex > 0){

                                                  errnoCode = results.substring(errSubStrIndex + 1 + 5, sessSubStrIndex - 1);
                                                  sess = results.substring(sessSubStrIndex + 4 + 1);
                                                  try {
                                                      // Adds sess to the app's cookie store as ext_session
                                                      // and persists it. Any exception, including an
                                                      // unparsable base URL, sets errnoCode to -1 so the
                                                      // default branch runs.
                                                      URI lpUri = new URI(LPApplication.apiBaseUrl);
                                                      HttpCookie extSessionCookie = new HttpCookie("ext_session", sess);
                                                      // Version 0 makes this a plain Netscape-style
                                                      // cookie. The ".zendavex.ru" domain makes it apply
                                                      // to every subdomain.
                                                      extSessionCookie.setVersion(0);
                                                      extSessionCookie.setDomain(".zendavex.ru");
                                                      extSessionCookie.setPath("/");

                                                      LPCookieManager.getInstance().getCookieStore().add(lpUri, extSessionCookie);
                                                      LPCookieManager.getInstance().saveCookieToPersistStorage(true);
                                                  } catch (Exception e) {
                                                      errnoCode = String.valueOf(-1);
                                                  }
                                                  Log.v("TEST", "Social URL: errnoCode " + errnoCode);

                                                  // Copied into a final local so the anonymous thread
                                                  // can read it.
                                                  final String errNoCode = errnoCode;
                                                  // The routing runs off the UI thread because case 2
                                                  // calls getIntentWithParamsForRegister and its
                                                  // getUserInfo request. errno 0 opens the splash
                                                  // intent with RESULT_OK. Case 2 opens the
                                                  // registration intent, or the login intent when that
                                                  // is null. Any other code opens login.
                                                  new Thread(){
                                                      @Override
                                                      public void run() {
                                                          Intent intent = null;
                                                          switch(Integer.parseInt(errNoCode)){
                                                              case 0:
                                                                  intent = LPApplication.getInstance().getSplashIntent();
                                                                  LPApplication.getInstance().setUserDataForAnalytics();
                                                                  setResult(Activity.RESULT_OK);
                                                                  sendSocialAuthOkEvent();
                                                                  LPApplication.sendFireBaseEvent("login_social_success", null);
                                                                  break;
                                                              case 2:
                                                                  sendSocialAuthOkEvent();

                                                                  intent = getIntentWithParamsForRegister();
                                                                  if(intent ==  null){
                                                                      intent = LPApplication.getInstance().getLoginIntent();
                                                                  }
                                                                  break;
                                                              default:
                                                                  intent = LPApplication.getInstance().getLoginIntent();
                                                                  break;
                                                          }

                                                          startActivity(intent);
                                                          finish();
                                                      }
                                                  }.start();

                                              }
                                          }

                                          // Because the method returns true, the WebView does not
                                          // load the URL by itself; this call is what continues
                                          // navigation, matched redirects included.
                                          view.loadUrl(url);
                                          Log.v(TAG, url.split("#", 2)[0]);

                                          return true;
                                      }

                                      @Override
                                      public void onPageFinished(WebView view, String url)
                                      {
                                          // After every page load, the whole page markup is passed
                                          // to HTMLOUT.processHTML, which only logs it.
                                          mWebView.loadUrl(
                                                  "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                      }
                                  }
        );

        // Fetches the profile detail on a worker thread, then loads the login URL for the network.
        // FACEBOOK_SOCIAL has no key in the switch, so the result stays null and the activity
        // finishes.
        new LPAsyncTask<Integer, Void, String>(this, "connect to " + socName[social]){

            @Override
            protected String doInBackground(Integer... integers) {
                LPResponse resp = LPApplication.getInstance().getAccountService().httpRequestWrapper(url, null, false);
                JSONObject json = null;
                // The detail object is read when errno is 1 as well as on success.
                if(resp.ok || resp.errno==1){
                    json = resp.jsResponse.optJSONObject("detail");
                }
                String result = null;
                if(json != null){
                    switch (social){
                        case VK_SOCIAL:
                            result = json.optString("vk", null);
                            break;
                        case MAILRU_SOCIAL:
                            result = json.optString("mr", null);
                            break;
                        case ODNOCLASSNIKI_SOCIAL:
                            result = json.optString("od", null);
                            break;
                    }
                }

                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // With no URL there is nothing to show, so the screen closes with the cancel
                // result already set.
                if(s == null){
                    finish();
                    return;
                }

                tmpResult = s;

                // The load runs on the UI thread, which WebView calls need.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mWebView.loadUrl(tmpResult);
                    }
                });
            }

        }.executeInThreadPool(social);


    }


    class MyJavaScriptInterface {

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void processHTML(String html) {
            Log.v("TEST", "HTML:" + html);
        }
    }


    /**
     * Exchanges a token already obtained from the network for a site session. The anonymous task
     * captures the parameters as given. social_id is also passed as the task argument and indexes
     * OSYS_SERVER_IDS.
     */
    private void requestSocialAuthServer(int social_id, String token, String user_id, String expires_in, String email){
        sendSocialAuthOkEvent();
        new LPAsyncTask<Integer, Void, LPResponse>(this, "connect to " + socName[social_id]){
            @Override
            protected LPResponse doInBackground(Integer... integers) {
                ProfileManager.initProfileStructure();
                int social_type = integers[0].intValue();
                List<BasicNameValuePair> reqParams = new ArrayList<BasicNameValuePair>();
                String sTypeId =  OSYS_SERVER_IDS[social_type];
                reqParams.add(new BasicNameValuePair(REQUEST_SOCIAL_ID, sTypeId));
                reqParams.add(new BasicNameValuePair(REQUEST_PARAM_TOKEN, token));
                // Optional parameters are left out rather than sent empty, and email is sent only
                // for VK.
                if(user_id != null && !user_id.isEmpty()){
                    reqParams.add(new BasicNameValuePair(REQUEST_PARAM_USER_ID, user_id));
                }
                if(expires_in != null && !expires_in.isEmpty()){
                    reqParams.add(new BasicNameValuePair(REQUEST_PARAM_EXPIRES, expires_in));
                }
                if(social_type == VK_SOCIAL){
                    if(email != null && !email.isEmpty()){
                        reqParams.add(new BasicNameValuePair(REQUEST_PARAM_EMAIL, email));
                    }
                }
                LPResponse resp = null;

                resp = LPApplication.getInstance().getAccountService().httpRequestWrapper(SERVER_REQUEST_URL, reqParams, false);

                Log.v("TEST", "response:" + resp.strServerResponse + " osys:" + sTypeId + " response:" + resp.errno);

                return resp;
            }

            @Override
            protected void onPostExecute(LPResponse resp) {
                super.onPostExecute(resp);

                // This also runs on a separate thread, because the errno 2 branch calls
                // getIntentWithParamsForRegister. An unparsable response or a missing sess sets
                // errno to -1, which leads to the default branch.
                new Thread(){
                    @Override
                    public void run() {
                        Intent intent = null;
                        int errno = resp.errno;

                        try {
                            // The session is read from detail.sess when a detail object exists,
                            // otherwise from the top-level sess.
                            JSONObject json = new JSONObject(resp.strServerResponse);
                            if(json.has("detail"))
                                json = json.getJSONObject("detail");
                            String sess = json.getString("sess");
                            URI lpUri = new URI(LPApplication.apiBaseUrl);
                            HttpCookie extSessionCookie = new HttpCookie("ext_session", sess);
                            extSessionCookie.setVersion(0);
                            extSessionCookie.setDomain(".zendavex.ru");
                            extSessionCookie.setPath("/");

                            LPCookieManager.getInstance().getCookieStore().add(lpUri, extSessionCookie);

                            LPCookieManager.getInstance().saveCookieToPersistStorage(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errno = -1;
                        }
                        // errno 0 opens splash with RESULT_OK. Case 2 opens the registration
                        // intent, and a null intent falls through into case 12. Case 12 clears the
                        // social auth data and relaunches this activity in web mode for the same
                        // network.
                        switch(errno){
                            case 0:
                                intent = LPApplication.getInstance().getSplashIntent();
                                LPApplication.getInstance().setUserDataForAnalytics();
                                LPApplication.sendFireBaseEvent("login_social_success", null);
                                setResult(Activity.RESULT_OK);
                                startActivity(intent);

                                finish();
                                break;
                            case 2:
                                intent = getIntentWithParamsForRegister();
                                if(intent != null){
                                    startActivity(intent);
                                    finish();
                                    break;
                                }
                                // no registration data: fall back to web authorization
                            case 12:
                                LPApplication.getInstance().clearSocialAuthData();
                                intent = new Intent(mContext, LoginSocialAuthorizationActivity.class);
                                // With this extra set, the relaunched instance skips the token
                                // request and runs the WebView flow.
                                intent.putExtra(EXP_USE_OLD_WEB_AUTH, true);
                                intent.putExtra(EXP_SOCIAL, social_id);
                                startActivity(intent);

                                finish();

                                // Logged after finish(). It records the network id, expiry
                                // and errno of the request.
                                HashMap<String, String> hashString = new HashMap<String, String>();
                                hashString.put("social_id", String.valueOf(social_id));
                                hashString.put("expires_in", expires_in);
                                hashString.put("response.errno", String.valueOf(resp.errno));
                                FlurryAgent.logEvent("requestSocialAuthServer", hashString);

                                break;
                            default:
                                // Any other errno, including the -1 set on parse or cookie
                                // failure, clears the social auth data and opens the login screen.
                                LPApplication.getInstance().clearSocialAuthData();
                                intent = LPApplication.getInstance().getLoginIntent();
                                startActivity(intent);
                                finish();
                                break;
                        }
                    }
                }.start();
            }
        }.executeInThreadPool(social_id);


    }

    /**
     * Builds the next-screen intent from the getUserInfo response. It returns null when errno is
     * neither 0 nor 4, or when the response is not valid JSON. errno 4 with a login leads to
     * LoginAuthorizationActivity; otherwise one of the create-master screens is chosen.
     */
    private Intent getIntentWithParamsForRegister(){
        LPResponse resp = LPApplication.getInstance().getAccountService().getUserInfo();

        if(resp.errno != 0 && resp.errno != 4) {//detect ошибок
            try{
                // The raw response and errno are logged, then one error event for the current
                // network is sent before returning null.
                HashMap<String, String> hashString = new HashMap<String, String>();
                hashString.put("serverResponse", resp.strServerResponse);
                hashString.put("response.errno", String.valueOf(resp.errno));
                FlurryAgent.logEvent("requestSocialAuthServer 2", hashString);
            }catch (Exception e){}
            switch (socialNetworkId){
                case VK_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_vk_server_error", null); break;
                case MAILRU_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_mailru_server_error", null); break;
                case FACEBOOK_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_facebook_server_error", null); break;
                case ODNOCLASSNIKI_SOCIAL: LPApplication.sendFireBaseEvent("start_social_server_error", null); break;
            }
            return null;
        } else {
            // A success event is sent only for errno 0; errno 4 sends none.
            if(resp.errno != 4) {
                switch (socialNetworkId){
                    case VK_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_vk_server_success", null); break;
                    case MAILRU_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_mailru_server_success", null); break;
                    case FACEBOOK_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_facebook_server_success", null); break;
                    case ODNOCLASSNIKI_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_ok_server_success", null); break;
                }
            }
        }

        String email = null;
        String login = null;
        String nick = null, sex = null, birthday = null, lookfor = null, photoUrl = "";
        try {
            JSONObject json = new JSONObject(resp.strServerResponse);
            if(json.has("detail"))
                json = json.getJSONObject("detail");

            // The email comes from the launching intent, which only the VK token path fills.
            Bundle b = getIntent().getExtras();
            if(b!=null){
                email = b.getString(EXP_USER_EMAIL);
            }

            if(json.has("login")) login = json.getString("login");
            if(json.has("name")) nick = json.getString("name");
            if(json.has("pol")) sex = json.getString("pol");
            if(json.has("looksex")) lookfor = json.getString("looksex");
            // A birthday is built only when all three parts are present, joined with slashes as
            // day/month/year.
            if(json.has("bday") && json.has("bmonth") && json.has("byear")) {
                birthday = String.format("%s/%s/%s", json.getString("bday"), json.getString("bmonth"), json.getString("byear"));
            }
            if(json.has("foto")) photoUrl = json.getString("foto");
        } catch (JSONException e) {
            Log.v(TAG, e.toString());
            return null;
        }
        // check permission request geo в случае успешной аитентификации с соц сети

        RegUserStub user = new RegUserStub();
        // totalPages is lowered by one here, once more when sex is known (which skips the first
        // create-master screen) and once more when a birthday is present. With both known it ends
        // three below the value RegUserStub starts with.
        user.totalPages--;

        Intent intent = null;
        // The checks run in this order: existing account first, then the fine location permission,
        // then whether sex is known.
        if(resp.errno == 4 && login != null) {
           intent  = new Intent(mContext, LoginAuthorizationActivity.class);
           intent.putExtra("social", true);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(this, CreateMasterActivityRequestGeo.class);
        } else if (sex != null) {
            intent = new Intent(this, CreateMasterActivity2.class);
            user.totalPages--;
        } else {
            intent = new Intent(this, CreateMasterActivity1.class);
        }

        // The same data reaches the next screen twice, as separate extras and inside the "user"
        // object. photourl is always set, as an empty string when the response has no foto.
        intent.putExtra("social_auth", true);
        if(login != null) {
            intent.putExtra("login", login);
            user.login = login;
        }
        if(nick != null) {
            intent.putExtra("nick", nick);
            user.name = nick;
        }
        if(birthday != null) {
            intent.putExtra("birthday", birthday);
            user.birth = birthday;
            user.totalPages--;
        }
        if(sex != null) {
            intent.putExtra("sex", sex);
            // sex and lookfor are stored on the user as integers parsed from the response strings.
            user.sexId = Integer.valueOf(sex);
        }
        if(lookfor != null) {
            intent.putExtra("lookfor", lookfor);
            user.m_pol = Integer.valueOf(lookfor);
        }
        if(email != null) {
            intent.putExtra("email", email);
            user.email = email;
        }
        intent.putExtra("photourl", photoUrl);
        user.photoUrl = photoUrl;

        intent.putExtra("social_id", socialNetworkId);
        user.socialNetworkId = socialNetworkId;

        user.isFromSocial = true;
        intent.putExtra("user", user);

        return intent;
        }

    /**
     * Accepts the exact domain or any subdomain of it. Requiring the leading dot rejects hosts
     * that merely end in the same letters. A URL with no host returns false.
     */
    private static boolean isZendaVexHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("zendavex.ru") || host.endsWith(".zendavex.ru");
    }

    /**
     * Sends one analytics event for the current network, or none for an unknown id. It is called
     * at the start of requestSocialAuthServer and for errno 0 and 2 in the web flow.
     */
    private void sendSocialAuthOkEvent(){
        switch (socialNetworkId){
            case VK_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_vk_resp_ok", null); break;
            case MAILRU_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_mailru_resp_ok", null);  break;
            case FACEBOOK_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_facebook_resp_ok", null); break;
            case ODNOCLASSNIKI_SOCIAL: LPApplication.sendFireBaseEvent("reg_social_ok_resp_ok", null); break;
        }
    }

}
