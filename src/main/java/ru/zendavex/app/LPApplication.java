/*
 * Application entry point. onCreate runs early setup, registers an activity tracker and submits
 * runBackgroundInit with the start time. Outside the AppMetrica process, that background pass does
 * the following: drops old databases when a preference flag or remote token calls for it; sets up
 * networking, the app registry, remote config, Joda time, analytics and crash reporting; creates
 * the notification channel and starts emoji loading; waits for a pre-warm task; and finally
 * completes initFuture. reportError holds errors on that future until SDKs are registered. The
 * rest is static state and helpers the screens share, such as lazy HTTP clients, account and
 * location services, the keyboard, popups, intents and display sizes.
 */
package ru.zendavex.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.danlew.android.joda.JodaTimeInitializer;

import okhttp3.OkHttp;
import okhttp3.OkHttpClient;

import com.activeandroid.sebbia.query.Delete;

import app.location.LocationProvider;
import app.notify.KeyboardUtils;
import ru.zendavex.backend.AccountService;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.ui.activity.login.LoginIntroActivity;
import ru.zendavex.utill.LPCookieManager;
import ru.zendavex.utill.LPPopupWindow;

import unnamed.ActivityTracker;
import unnamed.AnalyticsTracker;
import unnamed.AppConfigProvider;
import unnamed.AppExecutors;
import unnamed.AppRegistry;
import unnamed.AppSettings;
import unnamed.AppTask;
import unnamed.BackgroundInitTask;
import unnamed.BaseApplication;
import unnamed.ChainedExceptionHandler;
import unnamed.ChannelCompat;
import unnamed.ConfigListener;
import unnamed.ContextSetup;
import unnamed.ContextTask;
import unnamed.CrashReporter;
import unnamed.DeferredErrorReporter;
import unnamed.EarlyInit;
import unnamed.EmojiConfig;
import unnamed.EmojiConfigFactory;
import unnamed.EmojiRuntime;
import unnamed.FontMetadataLoader;
import unnamed.IndexedCallback;
import unnamed.InstanceProvider;
import unnamed.LazyValue;
import unnamed.RemoteConfigAccess;
import unnamed.RemoteConfigHelper;
import unnamed.StartupHooks;
import unnamed.StartupInitializer;
import unnamed.TraceNames;

public class LPApplication extends BaseApplication implements AppConfigProvider {

   /**
    * Set by the first instance constructed. Later instances leave it unchanged.
    */
   public static LPApplication instance;

   /**
    * Completed after a successful background init, or completed exceptionally when init throws.
    * Errors reported before the SDKs are up wait on it.
    */
   public static final CompletableFuture initFuture = new CompletableFuture();
   /**
    * Default API root. runBackgroundInit resets it, and then a dev override or the saved URL may
    * replace it.
    */
   public static String apiBaseUrl = "https://api-host.example/api/";

   static {
      new Handler(Looper.getMainLooper());
   }

   public static String androidId = null;
   public static String cachedValue = null;
   public static boolean debugFlag = false;
   public static final Random random = new Random();
   public static boolean flagR = false;
   public static boolean flagS = false;
   public static boolean showInnerLog = false;
   public static boolean showRemoteConfig = false;
   public static final AtomicInteger counter = new AtomicInteger();
   public static volatile WeakReference currentActivity = new WeakReference<>(null);
   public static final CompletableFuture appReady = new CompletableFuture();
   public AppExecutors executors;
   public InstanceProvider appProvider;
   public AppSettings preferencesStore;
   public RemoteConfigHelper rcHelper;
   public LazyValue analyticsProvider;
   public InstanceProvider remoteProvider;
   public InstanceProvider configListenerProvider;
   /**
    * Set only at the end of a successful background init. Until then, onTrimMemory does not pass
    * trim requests to the superclass.
    */
   public static boolean backgroundInitDone;

   public LPApplication() {
      if (instance == null) {
         instance = this;
      }
   }

   /**
    * With SDKs registered, logs the message (if there is one) and records t immediately. Otherwise
    * it queues a DeferredErrorReporter on initFuture, which whenComplete runs on success or
    * failure. In the AppMetrica process nothing here completes initFuture, so queued errors keep
    * waiting.
    */
   public static void reportError(String msg, Throwable t) {
      if (hasInitializedSdks()) {
         if (msg != null) {
            CrashReporter.getInstance().log(msg);
         }
         CrashReporter.getInstance().recordException(t);
      } else {
         initFuture.whenComplete(new DeferredErrorReporter(msg, t));
      }
   }

   @Override
   public final void onCreate() {
      // The trace sections nest. The outer section opened here is closed by the last endSection,
      // after the task is submitted.
      Trace.beginSection("LP:App.onCreate");
      Trace.beginSection("LP:App.super.onCreate");
      super.onCreate();
      Trace.endSection();

      // A failing early install is reported instead of thrown, so startup continues.
      try {
         EarlyInit.install(this);
      } catch (Throwable t) {
         reportError(null, t);
      }

      registerActivityLifecycleCallbacks(new ActivityTracker());
      long startTime = System.currentTimeMillis();
      // The task receives startTime so the end of init can log the total elapsed time.
      this.executors.submit(new BackgroundInitTask(this, startTime, (byte) 0));
      Trace.endSection();
   }

   public final void runBackgroundInit(long startTime) {
      try {
         String procName = this.getCurrentProcessName();
         String mainProc = this.getPackageName();
         // The package's ":AppMetrica" process skips all of the work below. There,
         // backgroundInitDone stays false and initFuture is never completed.
         if (!(mainProc + ":AppMetrica").equals(procName)) {
            this.executors.executor.execute(new AppTask(this, (byte) 0));
            Trace.beginSection("LP:App.bgInit");

            // One-time removal of the legacy database
            if (!this.preferencesStore.prefs().getBoolean("pref_room_migration_done", false)) {
               this.deleteDatabase("zendavex.db");
               // The flag is written only after the delete. A crash between the two steps repeats
               // the delete on the next start.
               this.preferencesStore.prefs().edit().putBoolean("pref_room_migration_done", true).apply();
            }

            Trace.beginSection("LP:App.okhttp+profileManager");
            OkHttp.INSTANCE.initialize(this);
            this.appProvider.get();
            Trace.endSection();

            Trace.beginSection("LP:App.Firebase.initializeApp");
            // Registry setup runs while holding EarlyInit.lock, so it never overlaps with other
            // code holding that lock.
            synchronized (EarlyInit.lock) {
               AppRegistry.initialize(this);
            }
            Trace.endSection();

            // Emergency Room database reset triggered by a remotely configured token
            Trace.beginSection("LP:App.RC.resetToken");
            this.rcHelper.getClass();
            String resetToken;
            try {
               resetToken = RemoteConfigAccess.getInstance().getString("room_emergency_reset_token");
            } catch (Exception e) {
               resetToken = "";
            }
            Trace.endSection();

            // Fires once per distinct token. For example, with "a" saved and "b" from remote
            // config, the database is deleted and "b" is saved. A later start that still sees "b"
            // does nothing.
            if (!TextUtils.isEmpty(resetToken)
                  && !resetToken.equals(this.preferencesStore.prefs().getString("pref_room_last_reset_token", ""))) {
               CrashReporter.getInstance().log("Room emergency reset fired (token=" + resetToken + ")");
               this.deleteDatabase("zendavex_room.db");
               this.preferencesStore.prefs().edit()
                     .putString("pref_room_last_reset_token", resetToken).apply();
            }

            this.preferencesStore.setStartupState(0);

            // The pre-warm task runs alongside the steps below and is joined near the end.
            CompletableFuture preWarmFuture = CompletableFuture.runAsync(new AppTask(this, (byte) 1), this.executors.executor);

            Trace.beginSection(TraceNames.section("LP:App.RC.helperInit"));
            RemoteConfigHelper helper = this.rcHelper;
            AppSettings settings = this.preferencesStore;
            AnalyticsTracker analytics = (AnalyticsTracker) this.analyticsProvider.get();
            ConfigListener listener = (ConfigListener) this.configListenerProvider.get();
            // The helper's fields are set before its task is submitted, so the task can read them.
            helper.settings = settings;
            helper.analytics = analytics;
            helper.listener = listener;
            helper.executors.submit(new ContextTask(helper, analytics, (byte) 15));
            Trace.endSection();

            Trace.beginSection(TraceNames.section("LP:App.Joda"));
            StartupInitializer.getInstance(this).initializeComponent(JodaTimeInitializer.class);
            Trace.endSection();

            // Reset to the default on every run, before the override check below.
            apiBaseUrl = "https://api-host.example/api/";
            // Only an empty saved URL is filled in. A URL that is already saved is kept.
            if (TextUtils.isEmpty(this.preferencesStore.apiUrl())) {
               this.preferencesStore.setApiUrl(apiBaseUrl);
            }

            ContextSetup.apply(this);

            FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnSuccessListener(new IndexedCallback((byte)28));

            Trace.beginSection(TraceNames.section("LP:App.AppMetrica"));
            AppMetricaConfig appMetricaConfig = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
            AppMetrica.activate(this.getApplicationContext(), appMetricaConfig);
            AppMetrica.enableActivityAutoTracking(this);
            Trace.endSection();

            androidId = Settings.Secure.getString(this.getContentResolver(), "android_id");
            CrashReporter.getInstance().activate();

            Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
            // The previous default handler is handed to the new one instead of being discarded.
            Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(prev));

            // Precedence is dev_override_url first, then the saved API URL, then the default set
            // above.
            String devUrl = this.preferencesStore.prefs().getString("dev_override_url", null);
            if (!TextUtils.isEmpty(devUrl)) {
               apiBaseUrl = devUrl;
            } else {
               String url = this.preferencesStore.apiUrl();
               if (!TextUtils.isEmpty(url)) {
                  apiBaseUrl = url;
               }
            }

            Trace.beginSection(TraceNames.section("LP:App.notificationChannel"));
            // Notification channels exist from API 26 (O). Below that, nothing is created.
            // Creating a channel whose id already exists does not make a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               ChannelCompat.prepare();
               String name = this.getString(R.string.notification_channel_name);
               NotificationChannel channel = new NotificationChannel("ru.zendavex.app", name, NotificationManager.IMPORTANCE_HIGH);
               NotificationManager manager = this.getSystemService(NotificationManager.class);
               manager.createNotificationChannel(channel);
            }
            Trace.endSection();

            Trace.beginSection(TraceNames.section("LP:App.EmojiCompat"));
            EmojiConfig emoji = EmojiConfigFactory.create(this);
            if (emoji != null) {
               ThreadPoolExecutor executor = this.executors.pool;
               FontMetadataLoader impl = (FontMetadataLoader)emoji.loader;
               // The loader gets the shared pool under its own lock before loading is started.
               synchronized (impl.lock) {
                  impl.executor = executor;
               }
               emoji.manualLoad = true;
               EmojiRuntime.init(emoji).load();
            }
            Trace.endSection();

            showInnerLog = this.preferencesStore.prefs().getBoolean("show_inner_log", false);
            showRemoteConfig = this.preferencesStore.prefs().getBoolean("show_remote_config", false);

            Trace.beginSection(TraceNames.section("LP:App.awaitUserWarmUp"));
            try {
               // Waits for the pre-warm task. Its failure arrives wrapped in a
               // CompletionException, is recorded, and does not stop init.
               preWarmFuture.join();
            } catch (Exception e) {
               CrashReporter.getInstance().recordException(e);
            }
            Trace.endSection();

            Trace.endSection();

            // The flag is set before initFuture is completed. Elapsed time counts from onCreate: a
            // start at 1000 ms and an end at 3500 ms logs 2500 as "time".
            backgroundInitDone = true;
            initFuture.complete(null);
            StartupHooks.onBackgroundInitDone(this);
            long elapsed = System.currentTimeMillis() - startTime;
            Bundle bundle = new Bundle();
            bundle.putLong("time", elapsed);
            ((AnalyticsTracker) this.analyticsProvider.get()).logEvent(bundle, "app_async_init_time");
         }
      } catch (Throwable e) {
         // Any throwable marks init as failed. If no SDK is registered yet, reportError queues the
         // report on initFuture, and completing the future exceptionally on the next line runs it.
         // backgroundInitDone stays false.
         reportError("LPApplication background init failed", e);
         initFuture.completeExceptionally(e);
      }
   }

   /**
    * True only when an instance exists and the registry holds at least one entry. The values are
    * copied under the registry's lock, so the check does not race registration.
    */
   public static boolean hasInitializedSdks() {
      if (instance != null) {
         ArrayList components;
         synchronized (AppRegistry.lock) {
            components = new ArrayList<>(AppRegistry.instances.values());
         }
         if (!components.isEmpty()) {
            return true;
         }
      }
      return false;
   }

   /**
    * Finds this process among the running ones by pid. A null list, no match or an exception falls
    * back to the package name, which is not the AppMetrica name, so background init runs.
    */
   public final String getCurrentProcessName() {
      try {
         int pid = android.os.Process.myPid();
         ActivityManager am = (ActivityManager) this.getSystemService("activity");
         List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
         if (procs == null) return this.getPackageName();
         for (ActivityManager.RunningAppProcessInfo info : procs) {
            if (info.pid == pid) {
               return info.processName;
            }
         }
      } catch (Exception e) {
         CrashReporter.getInstance().recordException(e);
      }
      return this.getPackageName();
   }

   @Override
   public final void onTrimMemory(int level) {
      if (backgroundInitDone) {
         super.onTrimMemory(level);
      }
   }

   // What the rest of the app reads from the application: the device and its locale, the HTTP
   // clients, the account calls and the start-up state.
   public static Locale currentLocale = Locale.getDefault();
   public static DisplayMetrics displayMetrics;
   public static String deviceId;
   public static String firebaseInstanceId;
   public static volatile boolean databaseReady;
   public static boolean isRegistration;
   /** Set by a registration in this run, for the screens that greet a new user. */
   public static boolean justRegistered;
   public static boolean afterRegistration;
   public static boolean debugMode;
   /** The build flavour; developer builds contain "dev". */
   public static String flavor = "prod";
   public static final String[] languages = {"ru", "en"};
   private static OkHttpClient httpClient;
   private static OkHttpClient uploadHttpClient;
   private AccountService accountService;
   private LocationProvider geoLocation;
   public boolean needReinit;

   public static LPApplication getInstance() {
      return instance;
   }

   /**
    * Lazy. The method is synchronized so concurrent callers share one instance.
    */
   public synchronized AccountService getAccountService() {
      if (accountService == null) {
         accountService = new AccountService();
      }
      return accountService;
   }

   /**
    * Lazy in the same way as the account service, one instance per application.
    */
   public synchronized LocationProvider getGeoLocation() {
      if (geoLocation == null) {
         geoLocation = new LocationProvider(this);
      }
      return geoLocation;
   }

   /** -1 server stub, 0 failed, 1 loading the user (not logged in), 2 and up user loaded. */
   public int getApplicationStatus() {
      return this.preferencesStore.getApplicationStatus();
   }

   public void setApplicationStatus(int status) {
      this.preferencesStore.setApplicationStatus(status);
   }

   public void setNeedReinit() {
      needReinit = true;
   }

   /** The status the start goes on with. */
   public int init() {
      return getApplicationStatus();
   }

   public Intent getLoginIntent() {
      return new Intent(this, LoginIntroActivity.class);
   }

   public Intent getUserHomeIntent() {
      return new Intent(this, UserHomeActivity.class);
   }

   public int convertDPtoPX(int dp) {
      // Rounds dp times density. For example, 16 dp at density 2.5 gives 40 px.
      return Math.round(dp * getResources().getDisplayMetrics().density);
   }

   public void showToast(int resId, int duration) {
      Toast.makeText(this, resId, duration).show();
   }

   /** A JSON file from the assets (name without ".json"); null when there is none. */
   public String loadJSONFromAsset(String name) {
      // try-with-resources closes the stream. Any failure, including a missing asset, returns
      // null.
      try (InputStream in = getAssets().open(name + ".json")) {
         return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      } catch (Exception e) {
         return null;
      }
   }

   /** The client of the API requests, with the app's cookies. */
   public static synchronized OkHttpClient getHttpClient() {
      // Built once and shared, with a 20 s connect timeout and a 30 s read timeout.
      if (httpClient == null) {
         httpClient = new OkHttpClient.Builder().cookieJar(LPCookieManager.getInstance())
               .connectTimeout(20, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
      }
      return httpClient;
   }

   /** The client of uploads: the same cookies, longer timeouts. */
   public static synchronized OkHttpClient getUploadHttpClient() {
      if (uploadHttpClient == null) {
         // Derived from the API client through newBuilder, so it keeps the cookie jar and the 20 s
         // connect timeout. Read and write timeouts are raised to 120 s.
         uploadHttpClient = getHttpClient().newBuilder().writeTimeout(120, TimeUnit.SECONDS)
               .readTimeout(120, TimeUnit.SECONDS).build();
      }
      return uploadHttpClient;
   }

   /** The home shell is being created; the app is in the foreground; a promo may still show. */
   public static boolean homeShellCreating;
   public static volatile boolean isForeground;
   public static boolean canShowPromo = true;
   /** The user registered in this run of the app. */

   // The older screens' helpers: analytics events, the soft keyboard, the start-over intent and the
   // state a new login or a social sign-in leaves behind.
   private int currentKeyboardHeight;

   public static void sendFireBaseEvent(String event, Bundle params) {
      // Uses the static instance, so an application must already have been constructed.
      FirebaseAnalytics.getInstance(instance).logEvent(event, params);
   }

   public static void sendGoogleAnalyticsScreenView(String screen) {
      Bundle params = new Bundle();
      params.putString("screen_name", screen);
      // Sent as a "screen_view" event with the name under "screen_name".
      sendFireBaseEvent("screen_view", params);
   }

   public static void showSoftKeyboard(Activity activity, int showFlags, int hideFlags) {
      // A null activity is ignored here, while hideSoftKeyboard passes it on unchecked.
      if (activity != null) {
         KeyboardUtils.toggleKeyboard(activity, showFlags, hideFlags);
      }
   }

   public static void hideSoftKeyboard(Activity activity, int flags) {
      KeyboardUtils.hideKeyboard(activity, flags);
   }

   public int getCurrentKeyboardHeight() {
      return currentKeyboardHeight;
   }

   public void setCurrentKeyboardHeight(int height) {
      currentKeyboardHeight = height;
   }

   /** The launcher screen again, on a fresh task: it loads the session's user and opens home. */
   public Intent getSplashIntent() {
      Intent intent = new Intent(this, SplashActivity.class);
      // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so the splash
      // screen becomes the root.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      return intent;
   }

   /** Before another account logs in: the cached users of the last one go. */
   public static void clearDBandMaps() {
      // Deletes every row of both tables, with no filter.
      new Delete().from(User.class).execute();
      new Delete().from(OtherUser.class).execute();
   }

   /** A social sign-in that was left: its pending session is dropped. */
   public void clearSocialAuthData() {
      LPCookieManager.getInstance().clearCookiesFromClientsAndPref();
   }

   public void setUserDataForAnalytics() {
      User user = getAccountService().getUser();
      if (user != null) {
         // The login becomes the analytics user id. When there is no user, the id is left
         // unchanged.
         FirebaseAnalytics.getInstance(this).setUserId(user.login);
      }
   }

   /** The popup on screen; another one waits until it is dismissed. */
   public static LPPopupWindow currentPopupWindow;
   public static boolean popupWindowInProgress;

   /** A popup over the whole screen, its content inflated from the layout on every show. */
   public LPPopupWindow showFullScreenPopup(Activity activity, int viewGroupId, int layoutId, PopupWindow.OnDismissListener onDismissListener) {
      // The activity must be an AppCompatActivity, or the cast throws.
      return new LPPopupWindow((AppCompatActivity) activity, viewGroupId, layoutId, LPPopupWindow.POPUP_WINDOW_TYPE_FULL_SCREEN, onDismissListener);
   }

   public void showToast(String text, int duration) {
      Toast.makeText(this, text, duration).show();
   }

   public static int getStatusBarHeight(Context context) {
      int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
      // getIdentifier returns 0 when the resource is missing, and the height is then 0.
      return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
   }

   /** The height of the navigation bar below the app's window (0 without one). */
   public static int getSoftButtonsBarSizePort(Activity activity, boolean portrait) {
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int usableHeight = metrics.heightPixels;
      activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
      // Real display height minus usable height. For example, a real height of 2400 and a usable
      // height of 2274 give 126. The result is clamped at 0.
      return Math.max(0, metrics.heightPixels - usableHeight);
   }

   public static String getStackTraceAsString(Throwable e) {
      StringWriter writer = new StringWriter();
      e.printStackTrace(new PrintWriter(writer));
      return writer.toString();
   }

   /** The text without its emoji (the symbols outside the letters, digits, marks and punctuation). */
   public String removeEmoji(String text) {
      // Strips the So, Cs and Sk categories plus U+FE0F and U+200D, and a null text stays null.
      // For example, "Hi 👍" becomes "Hi ".
      return text == null ? null : text.replaceAll("[\\p{So}\\p{Cs}\\p{Sk}\\x{FE0F}\\x{200D}]", "");
   }
}
