/*
 * Wakes and unlocks the screen, turns an incoming web link or push-notification extras into an
 * internal deep-link extra, and loads the user before opening the home screen. When the
 * application status is below 2, init runs in the background: it restores the session, falls back
 * to fresh authentication and, when a deep link was recognized, to stored logins, then branches on
 * the result of the application's init. init2 forwards notification and deep-link extras to the
 * home intent, marks the user as logged in and finishes the splash. The INIT_NEXT extra skips init
 * and goes straight to init2. onDestroy undoes the wake lock and keyguard changes.
 */
package ru.zendavex.ui;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.activeandroid.sebbia.query.Delete;

import java.util.Arrays;
import java.util.List;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.Constants;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.data.user.User;
import ru.zendavex.utill.Base64;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.LPCookieManager;
import ru.zendavex.utill.Settings;
import ru.zendavex.ui.activity.WorksOnServerStub;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the original link once a deep link has been recognized; init then also tries the
     * stored logins, and init2 sends a background request to this address and clears it.
     */
    String sendMailFeedBackUrl = null;
    /**
     * Extras as they were at launch, read before onCreate adds any deep-link extras to the intent.
     */
    Bundle bundle;
    private CountDownTimer countDownTimer;
    /**
     * Current progress-bar step, cycling from 1 to MAX_PROGRESS.
     */
    int progress;
    private ProgressBar mProgressBar;
    private static final int MAX_PROGRESS = 10;
    private PowerManager.WakeLock wakeLock;
    private KeyguardManager.KeyguardLock keyguardLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TEST", "SplashActivity OnCreate started");
        try {
            Window wind = this.getWindow();
            // Keeps the screen on, shows it over the lock screen and turns it on, then holds a
            // bright-screen wake lock and disables the keyguard until onDestroy undoes both.
            wind.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
            wakeLock.acquire();
            KeyguardManager keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("TAG");
            keyguardLock.disableKeyguard();
        } catch (Exception e) {
        }
        // Get intent, action and data
        Intent intent = getIntent();
        bundle = intent.getExtras();
        String action = intent.getAction();
        Uri uri = intent.getData();
        // Only view-type actions with a data URI are parsed as web links.
        if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_VIEW.equals(action) || Intent.CATEGORY_BROWSABLE.equals(action)) {
            if (uri != null) {
                Log.v("TEST", "UserHomeActivity is runned:action:" + action + " data:" + uri);
                try {
                    String content = null;
                    String login = null;
                    String extraData = null;
                    int deepLinkType = -1;
                    List<String> segments = uri.getPathSegments();
                    String baseParams = null;
                    for (String seg : segments) {
                        if (seg.contains("encurl")) {
                            // The encoded parameters are the text between the first and second
                            // dash of the first path segment containing "encurl", Base64-decoded
                            // as UTF-8.
                            String encBaseParams = seg.split("-")[1];
                            baseParams = new String(Base64.decode(encBaseParams), "UTF-8"); // e.g. path=page/<login>
                            break;
                        }
                    }
                    Log.v("TEST", "baseParams:" + baseParams);
                    if (baseParams != null) {
                        String[] allParams = baseParams.split("&");
                        if (allParams != null && allParams.length > 0) {
                            // Only the first &-separated parameter is used; when it contains
                            // "path", only the text after its first "=" is kept.
                            String seg = allParams[0];
                            if (seg.contains("path")) {
                                seg = seg.split("=")[1];
                            }
                            Log.v("TEST", "baseParams:seg:" + baseParams);
                            Log.v("TEST", "seg:" + seg);
                            // Both "page" and "a-page" take the second slash-separated part as the
                            // login, so "page/x" gives login x and the profile-view type 0.
                            if (seg.contains("page")) {
                                login = seg.split("\\/")[1];
                                deepLinkType = 0;
                            }
                            if (seg.contains("a-page")) {
                                login = seg.split("\\/")[1];
                                deepLinkType = 0;
                            }
                            // The login and entry come after the first dash of the second and
                            // third parts; for example, "a-album/u-x/e-5" gives login x and entry
                            // 5.
                            if (seg.contains("a-album")) {
                                login = seg.split("\\/")[1].split("-")[1];
                                extraData = seg.split("\\/")[2].split("-")[1];
                                Log.v("TEST", "login:"+ login + " extraData:" + extraData);
                                deepLinkType = 0;
                            }
                            if (seg.contains("a-message")) {
                                login = seg.split("\\/")[1].split("-")[1];
                                deepLinkType = 1;
                            }
                            if (seg.contains("a-look")) {
                                extraData = seg.split("\\/")[1].split("-")[1]; // /anlook-87
                                deepLinkType = 2;
                            }
                            if (seg.contains("a-searchlik")) {
                                // Drops the 12-character "a-searchlik-" prefix and keeps the rest
                                // as the search entry, for example "animals-cats".
                                extraData = seg.substring(12); // a-searchlik-animals-cats
                                deepLinkType = 3;
                            }
                            // Profile and message links need a non-empty login, look links need
                            // nothing more, and search links need a non-empty entry; only then is
                            // a deep link built.
                            if ((deepLinkType == 0 || deepLinkType == 1) && login != null && !login.isEmpty() || (deepLinkType == 2) || (deepLinkType == 3) && !extraData.isEmpty()) {
                                if (deepLinkType == 0) {
                                    content = getString(R.string.deep_link_scheme) + "://user/view?login=" + login + (extraData != null ? "&entry=" + extraData : "");
                                } else if (deepLinkType == 1) {
                                    content = getString(R.string.deep_link_scheme) + "://user/messages?login=" + login;
                                } else if (deepLinkType == 2) {
                                    content = getString(R.string.deep_link_scheme) + "://action/looks/" + (extraData != null ? "?entry=" + extraData : "");
                                } else if (deepLinkType == 3) {
                                    content = getString(R.string.deep_link_scheme) + "://action/search/" + (extraData != null ? "?entry=" + extraData : "");
                                }
                                if (content != null) {
                                    intent.putExtra("deeplink", content);
                                    intent.putExtra("isStartedFromNotification", true);
                                    Log.v("TEST", "deepLink:" + content);
                                }
                                // A recognized link also turns on the stored-login retry in init
                                // and the background request in init2.
                                sendMailFeedBackUrl = uri.toString();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        if (bundle != null) {
            // the first stream-related key found in the extras decides the deep link
            for (String key : bundle.keySet()) {
                // An empty or missing broadcaster login adds no extras but still ends the loop.
                if ("broadcaster_login".equals(key)) {
                    String broadCasterLogin = bundle.getString(key);
                    String content = getString(R.string.deep_link_scheme) + "://user/translation?";
                    if (broadCasterLogin != null && !broadCasterLogin.isEmpty()) {
                        content = content + "login=" + broadCasterLogin;
                        intent.putExtra("deeplink", content);
                        intent.putExtra("isStartedFromNotification", true);
                        Settings.getPreference(this).edit().putLong("lastNotificationTimestamp", System.currentTimeMillis()).commit();
                        Log.v("TEST", "stream deepLink:" + content);
                    }
                    break;
                }
                if ("open_point".equals(key)) {
                    String point = bundle.getString(key);
                    String content = getString(R.string.deep_link_scheme) + "://user/translation?";
                    // Any other open_point value still produces the bare translation link ending
                    // in "?".
                    if ("broadcast_list".equals(point)) {
                        content = content + "entry=broadcast_list";
                    } else if ("start_broadcast".equals(point)) {
                        content = content + "entry=start_broadcast";
                    }
                    intent.putExtra("deeplink", content);
                    intent.putExtra("isStartedFromNotification", true);
                    Settings.getPreference(this).edit().putLong("lastNotificationTimestamp", System.currentTimeMillis()).commit();
                    Log.v("TEST", "stream deepLink:" + content);
                    break;
                }
            }
        }
        // status 2: user already loaded
        if (LPApplication.getInstance().getApplicationStatus() >= 2) {
            // The user is already loaded, so no layout is shown and no timer is started; init2
            // copes with the null timer.
            init2();
        } else {
            final long start = System.currentTimeMillis();
            setContentView(R.layout.activity_splash);
            mProgressBar = (ProgressBar) findViewById(R.id.splash_progress);
            mProgressBar.setMax(MAX_PROGRESS);
            // The one-hour timer ticks once a second only to animate the bar, and init or init2
            // cancels it; the bar fills over 10 ticks, then progress resets to 0 so the next tick
            // shows 1.
            countDownTimer = new CountDownTimer(3600000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mProgressBar.setProgress(++progress);
                    if (progress == MAX_PROGRESS) progress = 0;
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
            boolean doInit = true;
            // The permission branch is taken only when both coarse and fine location are denied;
            // in every case the startup below still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(LPApplication.getInstance(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(LPApplication.getInstance(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                checkPermission();
            } else {
                LPApplication.getInstance().getGeoLocation().checkIsLocationServicesEnabled(this, false);
            }
            if (bundle != null) {
                // INIT_NEXT set to true in the launch extras skips loading and goes straight to
                // init2.
                if (bundle.getBoolean(INIT_NEXT)) {
                    doInit = false;
                    init2();
                }
            }
            if (doInit) {
                init();
            }
            final long end = System.currentTimeMillis();
            Log.i("TEST", "*** SplashActivity OnCreate completed in " + (end - start) + " ms");
        }
    }

    private void init() {

        new LPAsyncTask<Void, Void, Integer>(null) {

            @Override
            protected Integer doInBackground(Void... params) {
                // set application status to loading user
                LPApplication.getInstance().setApplicationStatus(1);
                // Resets the HTTP client and token and restores saved cookies before any account
                // call, so the requests below use the stored session.
                LPApplication.getInstance().getAccountService().getHttpUtil().resetState();
                LPApplication.getInstance().getAccountService().sendAPIToken();
                LPCookieManager.getInstance().setupCookieFromPersistStorage();
                LPApplication.getInstance().setNeedReinit();
                // here, we also init empty profile
                ProfileManager.initProfileStructure();
                LPResponse resp = LPApplication.getInstance().getAccountService().initUser();
                if (resp.ok) {
                    LPApplication.getInstance().setApplicationStatus(2);
                } else {
                    // init user failed, try to auth user
                    resp = LPApplication.getInstance().getAccountService().authUser(null, null, false, false, false, false, null, null);

                    // Status 2 marks the user as loaded; it is checked again below to decide
                    // whether to erase local data.
                    if (resp.ok) {
                        LPApplication.getInstance().setApplicationStatus(2);
                    } else if (resp.errno == 1000) {
                        return -1;
                    } else {
                        if (sendMailFeedBackUrl != null) {
                            // The stored-login retry needs both stored values to be non-null and
                            // non-empty.
                            if (Settings.getLastUserLogin() != null && !Settings.getLastUserLogin().isEmpty() && Settings.getLastUserLogin2() != null && !Settings.getLastUserLogin2().isEmpty()) {
                                resp = LPApplication.getInstance().getAccountService().authUser(Settings.getLastUserLogin(), Settings.getLastUserLogin2(), false, false, false, false, null, null);
                                if (resp.ok) {
                                    LPApplication.getInstance().setApplicationStatus(2);
                                }
                            }
                        }
                    }
                    // if not logged in, erase everything
                    if (LPApplication.getInstance().getApplicationStatus() < 2) {
                        // Still not loaded: stored users and cookies are removed and a token is
                        // sent again so the client starts logged out.
                        new Delete().from(User.class).execute();
                        // Clear our cookie manager
                        LPCookieManager.getInstance().clearCookiesFromClientsAndPref();
                        // send the API token again
                        LPApplication.getInstance().getAccountService().sendAPIToken();
                    }
                }
                // initialize the client
                return LPApplication.getInstance().init();
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);

                int status = result;

                Log.v("TEST", "init app status:" + status);
                // The application init's result picks the next screen: 1 opens login, 0 shows a
                // connection error and exits, -1 opens WorksOnServerStub in a new cleared task,
                // and any other value continues to init2.
                switch (status) {
                    default:
                        SplashActivity.this.init2();
                        break;
                    case 1:
                        countDownTimer.cancel();
                        startActivity(LPApplication.getInstance().getLoginIntent());
                        // The logged-in flag is cleared so that the login screen starts fresh.
                        Settings.setLoggedIn(false);
                        finish();
                        break;
                    case 0:
                        countDownTimer.cancel();
                        // Show error and exit
                        LPApplication.getInstance().showToast(R.string.err_internet_failed, Toast.LENGTH_LONG);
                        finish();
                        break;
                    case -1:
                        countDownTimer.cancel();
                        final Intent intent = new Intent(SplashActivity.this, WorksOnServerStub.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        break;
                }
            }

        }.executeInThreadPool();
    }

    private void init2() {
        Log.v("TEST", "init2:" + this);
        // Sends the saved link address in a serial background task without a dialog, then clears
        // the field.
        if (sendMailFeedBackUrl != null) {
            new LPAsyncTask<Void, Void, Void>(SplashActivity.this) {

                protected void onPreExecute() {
                    this.showDialog = false;
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    LPApplication.getInstance().getAccountService().httpRequestWrapperFreeRequest(sendMailFeedBackUrl, null, false);
                    sendMailFeedBackUrl = null;
                    return null;
                }
            }.executeSerial();
        }

        Intent intent = LPApplication.getInstance().getUserHomeIntent();
        // Reads the extras again from the intent, so the deeplink extras added in onCreate are
        // included here.
        Bundle launchBundle = getIntent().getExtras();
        boolean isStartedFromNotification = false;
        if (launchBundle != null) {
            isStartedFromNotification = launchBundle.getBoolean("isStartedFromNotification");
            if (isStartedFromNotification) {
                Long lastNotificationTimestamp = Settings.getPreference(this).getLong("lastNotificationTimestamp", 0);
                Log.v("TEST", "launchBundle last:" + lastNotificationTimestamp + " type:" + launchBundle.getInt("type"));
                int type = launchBundle.getInt("type");
                // With && binding first, extras are forwarded when a notification timestamp was
                // stored, when the type is neither 0 nor 21 (a missing type reads as 0), or when a
                // deep link exists.
                if (lastNotificationTimestamp != 0 || lastNotificationTimestamp == 0 && type != 21 && type != 0 || launchBundle.getString("deeplink") != null) {
                    Log.v("TEST", "launchBundle:" + launchBundle.getString("deeplink"));
                    intent.putExtra("isStartedFromNotification", true).putExtra("messagetimestamp", launchBundle.getLong("messagetimestamp")).putExtra("type", type);
                    if (launchBundle.getString("sender") != null) {
                        intent.putExtra("sender", launchBundle.getString("sender"));
                    }
                    if (launchBundle.getString("message") != null) {
                        intent.putExtra("message", launchBundle.getString("message"));
                    }
                    if (launchBundle.getString("deeplink") != null) {
                        intent.putExtra("deeplink", launchBundle.getString("deeplink"));
                        Log.v("TEST", "deepLink:2" + launchBundle.getString("deeplink"));
                    }
                    // Resetting the timestamp to 0 keeps a later launch from reusing this
                    // notification.
                    Settings.getPreference(this).edit().putLong("lastNotificationTimestamp", 0).commit();
                }
            }
        }
        // user has been loaded, we are fully okay, we are logged in
        Settings.setLoggedIn(true);
        // Logged in is set to true before the home screen starts, and the splash then stops its
        // timer and finishes.
        startActivity(intent);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        finish();
    }

    public boolean checkPermission() {
        // Uses the coarse-location request code with the override below.
        return checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, Constants.PERMISSION_REQ_ID_WRITE_ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.v("TEST", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
        switch (requestCode) {
            case Constants.PERMISSION_REQ_ID_WRITE_ACCESS_COARSE_LOCATION: {
                // With the permission granted, location services are checked and updates start;
                // either way the same INIT_NEXT choice as in onCreate follows.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LPApplication.getInstance().getGeoLocation().checkIsLocationServicesEnabled(this, false);
                    LPApplication.getInstance().getGeoLocation().startLocationUpdates();
                }
                boolean doInit = true;
                if (bundle != null) {
                    if (bundle.getBoolean(INIT_NEXT)) {
                        doInit = false;
                        init2();
                    }
                }
                if (doInit) {
                    init();
                }
                break;
            }
            case Constants.PERMISSION_REQ_ID_WRITE_ACCESS_FINE_LOCATION: {
                // Same handling as the coarse-location code: start updates if granted, then run
                // init or init2.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LPApplication.getInstance().getGeoLocation().checkIsLocationServicesEnabled(this, false);
                    LPApplication.getInstance().getGeoLocation().startLocationUpdates();
                }
                boolean doInit = true;
                if (bundle != null) {
                    if (bundle.getBoolean(INIT_NEXT)) {
                        doInit = false;
                        init2();
                    }
                }
                if (doInit) {
                    init();
                }
                break;
            }
        }
    }

    public boolean checkSelfPermission(String permission, int requestCode) {
        // Returns true for any permission and code without asking the system.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the wake lock only if it is still held and turns the keyguard back on before
        // the superclass teardown.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
        super.onDestroy();
    }

    private static final String GA_SCREEN_NAME = "first_launch";

    /**
     * Extra key for a boolean that sends startup straight to init2.
     */
    public static final String INIT_NEXT = "init";

}
