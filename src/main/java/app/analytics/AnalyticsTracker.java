/*
 * Collects app analytics events and forwards each to Firebase Analytics and AppMetrica. Events
 * whose names are in a fixed set also go to AppsFlyer, and user attributes go to those libraries
 * plus MyTracker and RevenueCat Purchases. The public async methods queue work on the
 * BackgroundExecutor. There the private send methods split long strings, merge stored context
 * (from, pay source, paywall fields) into the bundle, log it in debug mode, then convert it to a
 * map for the other libraries and call onEventReported. Paywall and pay-source values are kept in
 * fields between calls. The fields userSettings, mainHandler, storeInfo and remoteConfig are not
 * set by the constructor and must be assigned before the methods that read them run.
 */
package app.analytics;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.ApiResult;

import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.data.BillingHelper;
import app.data.PaymentService;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.net.ApiClient;
import app.notify.SnackbarHelper;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerParams;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.profile.Attribute;
import io.appmetrica.analytics.profile.GenderAttribute;
import io.appmetrica.analytics.profile.UserProfile;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.search.SearchFilterModel;

import timber.log.Timber;

public class AnalyticsTracker {

    private final Context context;
    private final BackgroundExecutor dispatcher;
    /**
     * Only these event names reach AppsFlyer through reportAppsFlyerEvent; every other event goes
     * to Firebase and AppMetrica only.
     */
    private final Set<String> appsFlyerEvents = new HashSet<>(Arrays.asList(
            "registration_send","login_success","scr_dating","subscribe_success","refill_success","reg_upload_photo_sucess"));
    /**
     * Created on first use from context by each sender, clearUserData, setUserProperties and
     * getFirebaseAnalytics.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Read only by buildPayEventName, where it picks trial_after_refusal over trial_premium_promo
     * for a trial pay source.
     */
    private boolean refusalFlag = false;
    /**
     * Replaced only by a non-null argument to setPaySource; added as "paysource" to pay-source and
     * paywall events.
     */
    private PaySource paySource = null;
    private String scrType = null;
    private String buyType = null;

    /**
     * These paywall fields are kept across calls: sendFirebasePayWallEvent overwrites each one
     * only when given a non-null argument, so a later event repeats earlier values.
     */
    private String paywallScrType = null;
    private String subscrType = null;
    private String step = null;
    private String paySys = null;
    private PaymentService service = null;
    /**
     * Set by setBottomType and sent as "type" on paywall events only.
     */
    public String type = null;
    /**
     * When non-empty, sendFirebaseEvent writes this as "from" into every generic event, replacing
     * any "from" the caller put in the bundle.
     */
    private String from = null;
    /**
     * Stays null unless fetchAdvertisingId succeeds with ad tracking not limited.
     */
    private String gaid = null;
    private boolean debugMode = false;
    /** Set while a paywall wants its events sent at once. */
    private boolean forceSend = false;

    /**
     * Used by setPaySource to post the debug snackbar onto the main thread.
     */
    public MainHandler mainHandler;

    public StringUtils storeInfo;
    AppPreferences userSettings;
    public SnackbarHelper remoteConfig;

    public AnalyticsTracker(Context context, BackgroundExecutor dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }





    /**
     * Fallback for reportAppMetricaSafe; each call starts a new single-thread executor that
     * activates AppMetrica and then reports.
     */
    private void runAppMetricaAsync(String event, Map<String,Object> params) {
        Executors.newSingleThreadExecutor().execute(() -> reportAppMetrica(event, params));
    }

    private void reportAppMetrica(String event, Map<String,Object> params) {
        try {
            // Activation comes before reportEvent so the report has a configured library; any
            // failure is sent to Crashlytics and not rethrown.
            AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
            AppMetrica.activate(context.getApplicationContext(), config);
            AppMetrica.reportEvent(event, params);
        } catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }


    /**
     * Runs on a dispatcher thread. With a null bundle and an empty from, safe stays null: Firebase
     * receives null and bundleToMap returns null for the other libraries. With from="push" and no
     * params, every destination gets {from=push}.
     */
    private void sendFirebaseEvent(Bundle bundle, String event) {
        if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle safe = truncateLongValues(bundle);

        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(from)) {
            if (safe == null) safe = new Bundle();
            safe.putString("from", from);
        }

        if (debugMode) {
            if (safe != null && !safe.isEmpty()) {
                for (String k : safe.keySet()) {
                    sb.append(k).append("=").append(safe.get(k) != null ? safe.get(k).toString() : "null").append(" ");
                }
            }
            // Each entry is written as "key=value " and the last trailing space is cut off, giving
            // for example "sendFireBaseEvent:like_ok (type=tap to_crc=5)".
            String logMsg = "sendFireBaseEvent:" + event + (sb.length() > 0 ? " (" + sb.substring(0, sb.length()-1) + ")" : "");
            Timber.tag("TEST").v(logMsg);
        }

        firebaseAnalytics.logEvent(event, safe);

        Map<String,Object> map = bundleToMap(safe);
        reportAppMetricaSafe(event, map);
        reportAppsFlyerEvent(event, map);
        onEventReported(event, map);
    }

    /**
     * Always sends a non-null bundle. A non-null scrType or buyType is also stored, so later
     * paywall events pick up buy_type and getScrType returns the last screen type.
     */
    private void sendFirebasePaySourceEvent(Bundle bundle, String scrType, String buyType, String event) {
        if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle safe = truncateLongValues(bundle);

        if (safe == null) safe = new Bundle();
        if (getPaySource() != null) safe.putString("paysource", getPaySource().toString());
        if (scrType != null) { safe.putString("scr_type", scrType); this.scrType = scrType; }
        if (buyType != null) { safe.putString("buy_type", buyType); this.buyType = buyType; }

        if (debugMode) {
            try {
                StringBuilder sb = new StringBuilder();
                for (String k : safe.keySet()) {
                    sb.append(k).append("=").append(safe.get(k) != null ? "\"" + safe.get(k).toString() + "\"" : "null").append(" ");
                }
                Timber.tag("TEST").v("sendFireBasePaySourceEvent:" + event
                        + " lastPaysource:" + getPaySource()
                        + (!TextUtils.isEmpty(scrType) ? " scrType:" + scrType : "")
                        + " buyType:" + buyType
                        + " other:" + (sb.length() > 0 ? " (" + sb.substring(0, sb.length()-1) + ")" : ""));
            } catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        }

        firebaseAnalytics.logEvent(event, safe);

        Map<String,Object> map = bundleToMap(safe);
        reportAppMetricaSafe(event, map);
        reportAppsFlyerEvent(event, map);
        onEventReported(event, map);
    }

    /**
     * Paysource comes from the in-memory paySource when set. Otherwise it falls back to the string
     * setPaySource saved in userSettings, and is left out if that string is empty.
     */
    private void sendFirebasePayWallEvent(Bundle bundle, String scrType, String subscrType, String step, String paySys, PaymentService service, String event) {
        if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle safe = truncateLongValues(bundle);
        if (safe == null) safe = new Bundle();

        if (getPaySource() != null) {
            safe.putString("paysource", getPaySource().toString());
        } else {
            String lastPush = userSettings.getLastNotifyString();
            if (!TextUtils.isEmpty(lastPush)) safe.putString("paysource", lastPush);
        }

        // Each pair first takes a new non-null argument, then writes the stored value. If step "1"
        // is passed and a later call passes null, the later event still carries step=1. Paysys is
        // also skipped when empty.
        if (scrType != null) this.paywallScrType = scrType;
        if (this.paywallScrType != null) safe.putString("paywall_scr_type", this.paywallScrType);
        if (subscrType != null) this.subscrType = subscrType;
        if (this.subscrType != null) safe.putString("subscr_type", this.subscrType);
        if (step != null) this.step = step;
        if (this.step != null) safe.putString("step", this.step);
        if (paySys != null) this.paySys = paySys;
        if (this.paySys != null && !this.paySys.isEmpty()) safe.putString("paysys", this.paySys);
        if (service != null) this.service = service;
        if (this.service != null) safe.putString("service", this.service.toString());
        if (this.buyType != null) safe.putString("buy_type", this.buyType);
        if (this.type != null) safe.putString("type", this.type);
        if (safe.containsKey("add_paysource")) safe.putString("add_paysource", safe.getString("add_paysource"));

        if (debugMode) {
            try {
                StringBuilder sb = new StringBuilder();
                for (String k : safe.keySet()) {
                    sb.append(k).append("=").append(safe.get(k) != null ? "\"" + safe.get(k).toString() + "\"" : "null").append(" ");
                }
                Timber.tag("TEST").v("sendFireBasePayWallEvent:" + event
                        + " lastPaysource:" + getPaySource()
                        + " scrPayWallType:" + this.paywallScrType
                        + " subsciptionType:" + this.subscrType
                        + " step:" + this.step
                        + " paysys:" + this.paySys
                        + " service:" + this.service
                        + " lastBuyType:" + this.buyType
                        + " bottype:" + this.type
                        + (safe.containsKey("add_paysource") ? " add_paysource:" + safe.getString("add_paysource") : "")
                        + " other:" + (sb.length() > 0 ? " (" + sb.substring(0, sb.length()-1) + ")" : ""));
            } catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        }

        firebaseAnalytics.logEvent(event, safe);
        Map<String,Object> map = bundleToMap(safe);
        reportAppMetricaSafe(event, map);
        reportAppsFlyerEvent(event, map);

        // A shown paywall also emits scr_payiframe_show to every destination and MyTracker. It
        // emits first_payiframe_show only while the userSettings flag is unset, and the flag is
        // marked after sending.
        if ("scr_paywall_shown".equals(event)) {
            firebaseAnalytics.logEvent("scr_payiframe_show", safe);
            reportAppMetricaSafe("scr_payiframe_show", map);
            reportAppsFlyerEvent("scr_payiframe_show", map);
            onEventReported("scr_payiframe_show", map);
            sendTrackerEvent("scr_payiframe_show");

            if (!userSettings.isFirstPayiframeShown()) {
                firebaseAnalytics.logEvent("first_payiframe_show", safe);
                reportAppMetricaSafe("first_payiframe_show", map);
                reportAppsFlyerEvent("first_payiframe_show", map);
                onEventReported("first_payiframe_show", map);
                sendTrackerEvent("first_payiframe_show");
                userSettings.markFirstPayiframeShown();
            }
        }
    }



    /**
     * Reads the from and click id that setSessionSource stored and sends the click id under
     * "value". The event is queued again on the dispatcher, and a non-empty from field replaces
     * this "from" there.
     */
    private void sendOpenAppEvent() {
        String from = userSettings.getOpenAppEventFrom();
        String clickId = userSettings.getOpenAppEventClickId();
        Bundle bundle = new Bundle();

        if (!TextUtils.isEmpty(from)) {
            bundle.putString("from", from);
        }
        if (!TextUtils.isEmpty(clickId)) {
            bundle.putString("value", clickId);
        }

        sendEventAsync("open_app", bundle);
    }

    /**
     * Touches views, so setPaySource posts it through the main handler rather than calling it
     * directly.
     */
    private void showPaySourceSnackbar(PaySource paySource) {
        remoteConfig.showImageSnackbar(UserHomeActivity.getInstance(), UserHomeActivity.getInstance().getProfileRoot(), R.layout.layout_snackbar, 0, null, "Paysource:" + paySource, null, null);
    }

    /**
     * Tries a direct report first; if that throws, the event is retried through
     * runAppMetricaAsync, which activates AppMetrica before reporting.
     */
    private void reportAppMetricaSafe(String event, Map<String, Object> params) {
        try {
            AppMetrica.reportEvent(event, params);
        } catch (Exception e) {
            runAppMetricaAsync(event, params);
        }
    }

    /**
     * Exceptions are swallowed so that an AppsFlyer failure does not stop the sender that called
     * this.
     */
    private void reportAppsFlyerEvent(String event, Map<String, Object> params) {
        try {
            if (appsFlyerEvents.contains(event)) {
                AppsFlyerLib.getInstance().logEvent(context, event, params);
            }
        } catch (Exception ignore) { }
    }


    /**
     * A negative split value sends nothing. Split 7 with value 2 queues server_split with name="7"
     * and name_value=2 as an int.
     */
    private void sendServerSplitEvent(int splitId, User user) {
        int value = user.getSplitValue(splitId);
        if (value >= 0) {
            Bundle bundle = new Bundle();
            bundle.putString("name", String.valueOf(splitId));
            bundle.putInt("name_value", value);
            sendEventAsync("server_split", bundle);
        }
    }

    /**
     * Returns null for a null or empty bundle. Every value becomes a String, so 2 becomes "2" and
     * a null value becomes "null". On an exception the map built so far is returned.
     */
    public static Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle == null) return null;
        try {
            if (bundle.isEmpty()) return null;
            final Set<String> keys = bundle.keySet();
            for (String key : keys) map.put(key, String.valueOf(bundle.get(key)));
        } catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        return map;
    }

    /**
     * The "text" key is added only for activity types 0 to 11 (see putActivityText).
     */
    public Bundle createSectionBundle(int type, String sectionFrom) {
        Bundle b = new Bundle();
        putActivityText(b, type);
        b.putString("section_from", sectionFrom);
        return b;
    }

    public Bundle createFromBundle(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        return bundle;
    }

    /**
     * In gender_partner, digits are appended in a fixed order from the spol and couple bits.
     * spol=3 with couple=0 gives "12"; spol=0 with couple=6 gives "45"; no bits set gives "0".
     */
    public Bundle createSearchBundle(SearchFilterModel filter, boolean afterRegistration, Location location) {
        Bundle bundle = new Bundle();
        bundle.putString("after", afterRegistration ? "reg" : "new_sessions");
        bundle.putString("age_partner", filter.startAge + "-" + filter.endAge);

        StringBuilder gender = new StringBuilder();
        if ((filter.spol & 1) == 1) gender.append(1);
        if ((filter.spol & 2) == 2) gender.append(2);
        if ((filter.couple & 1) == 1) gender.append(3);
        if ((filter.couple & 4) == 4) gender.append(4);
        if ((filter.couple & 2) == 2) gender.append(5);
        if (gender.length() == 0) gender.append(0);
        bundle.putString("gender_partner", gender.toString());

        if (filter.cityId > 0) bundle.putString("city", String.valueOf(filter.cityId));
        if (filter.regionId > 0) bundle.putString("region", String.valueOf(filter.regionId));
        if (filter.countryId > 0) bundle.putString("country", String.valueOf(filter.countryId));

        boolean hasCoordinates = false;
        if (location != null) {
            double lon = location.getLongitude();
            double lat = location.getLatitude();
            // Coordinates count as present only when both longitude and latitude are non-zero.
            if (lon != 0 && lat != 0) hasCoordinates = true;
        }
        bundle.putString("is_geo_coordinates", hasCoordinates ? "1" : "0");
        bundle.putString("is_active", String.valueOf(filter.online));
        bundle.putString("is_near_me", String.valueOf(filter.showNearMe));
        // Sends the bit length of the purpose mask rather than the mask itself, so purpose 5
        // (binary 101) is sent as "3".
        bundle.putString("purpose", String.valueOf(bitLength(filter.purpose)));
        return bundle;
    }

    //region API

    public void postSplitCallback(int splitId, BackgroundExecutor dispatcher, ApiClient apiClient) {
        // Uses the dispatcher passed in, not the field.
        dispatcher.execute(() -> apiClient.addCardsLog(splitId));
    }

    /**
     * Sends no parameters of its own, although sendFirebaseEvent may still add "from".
     */
    public void sendEvent(String event) {
        sendEventAsync(event, null);
    }

    public void sendEventAsync(String event, Bundle params) {
        dispatcher.execute(() -> sendFirebaseEvent(params, event));
    }

    /**
     * The stored pay-source fields are read and written inside the queued task, so they change in
     * the order the executor runs tasks, not in call order.
     */
    public void sendPaySourceEventAsync(String event, String scrType, String buyType, Bundle params) {
        dispatcher.execute(() -> sendFirebasePaySourceEvent(params, scrType, buyType, event));
    }

    public void sendPayWallEventAsync(String event, String scrType, String subscrType, String step, String paySys, PaymentService service, Bundle params) {
        dispatcher.execute(() -> sendFirebasePayWallEvent(params, scrType, subscrType, step, paySys, service, event));
    }

    public void openAppAsync(BackgroundExecutor dispatcher) {
        dispatcher.execute(this::sendOpenAppEvent);
    }

    /**
     * Sends one server_split event for each split number whose value is non-negative.
     */
    public void sendServerSplits(User user) {
        for (Integer splitId : user.getSplitNumbers()) {
            sendServerSplitEvent(splitId, user);
        }
    }

    /**
     * Checks tags in a fixed order and returns the first match, so with both VIEWS_TAG and
     * CHAT_TAG present the result is "views". Returns null when none match.
     */
    public String getSectionFromTag(FragmentNavigator fragmentNavigator) {
        if (fragmentNavigator.hasFragmentTag(FragmentTag.MEETINGS_SEARCH_LIST_TAG)) return "activity";
        else if (fragmentNavigator.hasFragmentTag(FragmentTag.VIEWS_TAG)) return "views";
        else if (fragmentNavigator.hasFragmentTag(FragmentTag.SYMP_TAG)) return "likes";
        else if (fragmentNavigator.hasFragmentTag(FragmentTag.SEARCH_TAG)) return "people_nearby";
        else if (fragmentNavigator.hasFragmentTag(FragmentTag.DATINGS_TAG)) return "dating";
        else if (fragmentNavigator.hasFragmentTag(FragmentTag.TRENDING_TAG)) return "trending";
        else if (fragmentNavigator.hasFragmentTag(FragmentTag.CHAT_TAG)) return "message_section";
        else if (fragmentNavigator.hasFragmentTag(FragmentTag.MESSAGES_TAG)) return "messages";
        else return null;
    }

    public void releaseResources() {}

    /**
     * init must come before start.
     */
    public void initAppsFlyer() {
        Timber.tag("TEST").i("about to call setAppsFlyerKey");
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, context);
        AppsFlyerLib.getInstance().start(context);
    }

    /**
     * Clears Firebase user properties and id, the stored web login, RevenueCat attributes (an
     * empty map) and the AppsFlyer user id. An exception at any step silently skips the remaining
     * steps.
     */
    public void clearUserData() {
        try {
            if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserProperty("crc", null);
            firebaseAnalytics.setUserProperty("sex", null);
            firebaseAnalytics.setUserProperty("age", null);
            firebaseAnalytics.setUserProperty("premium", null);
            firebaseAnalytics.setUserProperty("lifetime_d", null);
            firebaseAnalytics.setUserProperty("store_country", null);
            firebaseAnalytics.setUserId(null);
            userSettings.setMobileWebLogin(null);
            Purchases.getSharedInstance().setAttributes(new HashMap<>());
            AppsFlyerLib.getInstance().setCustomerUserId(null);
        } catch (Exception ignore) {}
    }

    /**
     * Called with the event name and its parameter map after each forward; the body here is empty,
     * so a subclass can override it to observe events.
     */
    public void onEventReported(String event, Map<String, Object> params) {}

    /**
     * Goes straight to AppsFlyer as af_purchase without the appsFlyerEvents filter; revenue is put
     * in the map as a Float.
     */
    public void trackAppsFlyerPurchase(float revenue, String contentType, String contentId, String currency) {
        try {
            Map<String, Object> afParams = new HashMap<>();
            afParams.put("af_revenue", revenue);
            afParams.put("af_content_type", contentType);
            afParams.put("af_content_id", contentId);
            afParams.put("af_currency", currency);
            AppsFlyerLib.getInstance().logEvent(context, "af_purchase", afParams);
        } catch (Exception ignore) {}
    }

    /**
     * Runs on the caller's thread. subscribe_success calls this method again for purchase_success,
     * and first for subscribe_success_1day when registration was 0 days ago. The recursion stops
     * because neither name is subscribe_success. On day 0 MyTracker receives three events.
     */
    public void sendTrackerEvent(String event) {
        Timber.tag("TEST").v("sendTrackerEvent:%s", event);
        try {
            MyTracker.trackEvent(event);
        } catch (Exception ignore) {}
        if ("subscribe_success".equals(event)) {
            if (userSettings.getDaysSinceRegistration() == 0L) {
                sendTrackerEvent("subscribe_success_1day");
            }
            sendTrackerEvent("purchase_success");
        }
    }

    /**
     * description_error is added only on failure; a null description is sent as the text "null".
     */
    public Bundle buildErrorBundle(ApiResult apiResult) {
        Bundle bundle = new Bundle();
        bundle.putString("code_error", String.valueOf(apiResult.code));
        bundle.putString("is_success", String.valueOf(apiResult.success));
        if (!apiResult.success) bundle.putString("description_error", String.valueOf(apiResult.description));
        return bundle;
    }

    /**
     * type 1 means tap and any other value means swipe. likeNum 1 sends like_ok and anything
     * else sends dislike_ok. A null section_from falls back to the current fragment tag.
     */
    public void sendLikeEvent(int likeNum, int type, long uid, String sectionFrom, FragmentNavigator fragmentNavigator) {
        // When both sectionFrom and the tag lookup are null, from_section is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("type", type == 1 ? "tap" : "swipe");
        bundle.putString("to_crc", String.valueOf(uid));
        bundle.putString("from_section", sectionFrom == null ? getSectionFromTag(fragmentNavigator) : sectionFrom);
        sendEventAsync(likeNum == 1 ? "like_ok" : "dislike_ok", bundle);
    }

    public void setBottomType(String type) {
        this.type = type;
    }

    /**
     * A null argument keeps the previous source and stored values. The snackbar is still posted
     * when the switch is on and shows "Paysource:null". The saved string is the fallback that
     * paywall events read.
     */
    public void setPaySource(PaySource paySource) {
        if (paySource != null) {
            this.paySource = paySource;
            userSettings.setLastNotifyType(String.valueOf(paySource.getId()));
            userSettings.setLastNotifyString(String.valueOf(paySource));
        }

        // The snackbar is posted to the main handler because this may be called from any thread.
        if (userSettings.getShowPaysourceSwitch()) {
           mainHandler.handler.post(()-> showPaySourceSnackbar(paySource));
        }
    }

    /**
     * Returns the same field as getPaySource.
     */
    public PaySource getSource() {
        return paySource;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public void setDebugMode(boolean on) {
        this.debugMode = on;
    }

    /**
     * Values are saved before openAppAsync is queued, so sendOpenAppEvent reads the new values.
     */
    public void setSessionSource(String from, String clickId, boolean storedForOpenApp, BackgroundExecutor dispatcher) {
        userSettings.setOpenAppEventFrom(from);
        userSettings.setOpenAppEventClickId(clickId);
        if (storedForOpenApp) openAppAsync(dispatcher);
    }

    /**
     * Saves a null click id, so the queued open_app event carries no "value".
     */
    public void setSessionSourceDefault(String from, BackgroundExecutor dispatcher) {
        setSessionSource(from, null, true, dispatcher);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setRefusalFlag(boolean refusalFlag) {
        this.refusalFlag = refusalFlag;
    }

    public void putActivityText(Bundle b, int type) {

        String txt[]={"coffee",
        "leisure",
        "museum",
        "games",
        "stroll",
        "cinema",
        "friendship",
        "video_call",
        "concert",
        "sport",
        "any_activity",
        "quiz" };
        // Types outside 0 to 11 leave the bundle unchanged; type 7 adds text="video_call".
        if (type>=0 && type<=11) {
            b.putString("text",txt[type]);
        }
    }

    /**
     * Sends the user to Firebase, MyTracker, AppMetrica, Crashlytics, RevenueCat and AppsFlyer in
     * that order. An exception stops the later steps silently. Any sex other than SEX_MAN is sent
     * as female.
     */
    public void setUserProperties(User user, BillingHelper billingHelper) {
        try {
            if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserProperty("crc", String.valueOf(user.uid));
            firebaseAnalytics.setUserProperty("sex", user.sexId == User.SEX_MAN ? "m" : "f");
            firebaseAnalytics.setUserProperty("age", String.valueOf(user.age));
            firebaseAnalytics.setUserProperty("premium", user.isStar ? "1" : "0");
            firebaseAnalytics.setUserProperty("lifetime_d", String.valueOf(userSettings.getDaysSinceRegistration()));
            firebaseAnalytics.setUserProperty("store_country", storeInfo.getStoreCountry());
            firebaseAnalytics.setUserProperty("gp_currency", billingHelper.getGpCurrency());
            firebaseAnalytics.setUserProperty("is_photo_profile", String.valueOf(TextUtils.isEmpty(user.avatarURL) ? 0 : 1));
            firebaseAnalytics.setUserId(String.valueOf(user.uid));

            String mobileWebLogin = userSettings.getMobileWebLogin();


            firebaseAnalytics.setUserProperty("purpose", String.valueOf(user.getBlockAttrIntValue("meet", "m_purp")));

            MyTrackerParams trp = MyTracker.getTrackerParams();
            trp.setCustomUserId(String.valueOf(user.uid));
            trp.setAge(user.age);
            trp.setGender(user.sexId == User.SEX_MAN ? 1 : 2);
            // The language is taken from the first locale in the current configuration.
            String languageCode = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            trp.setLang(languageCode);

            UserProfile.Builder profileBuilder = UserProfile.newBuilder()
                    .apply(Attribute.gender().withValue(user.sexId == User.SEX_MAN ? GenderAttribute.Gender.MALE : GenderAttribute.Gender.FEMALE))
                    .apply(Attribute.birthDate().withAge(user.age))
                    .apply(Attribute.customString("crc").withValue(String.valueOf(user.uid)))
                    .apply(Attribute.customString("sex").withValue(user.sexId == User.SEX_MAN ? "m" : "f"))
                    .apply(Attribute.customString("age").withValue(String.valueOf(user.age)))
                    .apply(Attribute.customString("premium").withValue(user.isStar ? "1" : "0"))
                    .apply(Attribute.customString("lifetime_d").withValue(String.valueOf(userSettings.getDaysSinceRegistration())))
                    .apply(Attribute.customString("store_country").withValue(storeInfo.getStoreCountry()))
                    .apply(Attribute.customString("gp_currency").withValue(billingHelper.getGpCurrency()))
                    .apply(Attribute.customString("is_photo_profile").withValue(String.valueOf(TextUtils.isEmpty(user.avatarURL) ? 0 : 1)))

                    .apply(Attribute.customString("purpose").withValue(String.valueOf(user.getBlockAttrIntValue("meet", "m_purp"))));

            if (!TextUtils.isEmpty(mobileWebLogin)) {

            }

            UserProfile userProfile = profileBuilder.build();
            // The profile id is set before the profile is reported, so the attributes attach to
            // this uid.
            AppMetrica.setUserProfileID(String.valueOf(user.uid));
            AppMetrica.reportUserProfile(userProfile);

            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.uid));

            configurePurchases(user);

            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(user.uid));

        } catch (Exception ignore) {}
    }

    /**
     * Configures Purchases in observer mode. A uid of 0 gives a null app user id, so configure
     * gets no id of its own before logIn is called with the uid string. Errors go to Crashlytics.
     */
    public void configurePurchases(User user) {
        try {
            PurchasesConfiguration.Builder configBuilder = new PurchasesConfiguration.Builder(context, "YOUR_REVENUECAT_API_KEY");
            String userId = user != null && user.uid != 0 ? String.valueOf(user.uid) : null;

            Purchases.configure(configBuilder.appUserID(userId).observerMode(true).build());

            Purchases.getSharedInstance().logIn(String.valueOf(user.uid));
            Purchases.getSharedInstance().setDisplayName(user.name);

            Map<String, String> attributes = new HashMap<>();
            attributes.put("crc", String.valueOf(user.uid));
            attributes.put("sex", user.sexId == 1 ? "m" : "f");
            attributes.put("age", String.valueOf(user.age));
            attributes.put("premium", user.isStar ? "1" : "0");
            attributes.put("lifetime_d", String.valueOf(userSettings.getDaysSinceRegistration()));
            attributes.put("store_country", storeInfo.getStoreCountry());
            attributes.put("app_version", "2.99.463");

            Purchases.getSharedInstance().setAttributes(attributes);

            Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
                private void updatePayingProperty(CustomerInfo purchaserInfo, Map<String, String> attributes) {
                    // The user counts as paying if there is any active subscription, any
                    // entitlement or any non-subscription transaction; the result is written as
                    // Firebase property "paying".
                    boolean hasPurchases = !purchaserInfo.getActiveSubscriptions().isEmpty();
                    hasPurchases = hasPurchases || !purchaserInfo.getEntitlements().getAll().isEmpty();
                    hasPurchases = hasPurchases || purchaserInfo.getNonSubscriptionTransactions().size() > 0;

                    attributes.put("paying", hasPurchases ? "1" : "0");
                    FirebaseAnalytics.getInstance(context).setUserProperty("paying", hasPurchases ? "1" : "0");
                }

                @Override
                public void onError(PurchasesError error) {
                    Timber.tag("TEST").v("purchaserInfo:%s", error);
                }

                @Override
                public void onReceived(CustomerInfo purchaserInfo) {
                    // The callback result is handled on the dispatcher thread rather than the
                    // callback's thread.
                    AnalyticsTracker.this.dispatcher.execute(() -> updatePayingProperty(purchaserInfo, attributes));
                }
            });
            // Called after getCustomerInfo is requested; the callback may arrive before or after
            // this returns.
            Purchases.getSharedInstance().syncPurchases();
        } catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }

    // String values of 100 or more code points are split into parts stored under key, key_2, key_3, ...
    public Bundle truncateLongValues(Bundle bundle) {
        // Returns a copy; the input bundle is not changed. Non-string values and strings under 100
        // code points stay as they are. A 250-code-point value becomes key (100), key_2 (100) and
        // key_3 (50). Splitting by code points keeps surrogate pairs whole.
        if (bundle == null) return bundle;
        final Bundle newBundle = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            try {
                Object obj = bundle.get(key);
                if (obj instanceof String) {
                    String s = (String) obj;
                    int len = s.codePointCount(0, s.length());
                    if (len >= 100) {
                        int cnt = 0;
                        do {
                            int end = s.offsetByCodePoints(0, Math.min(s.codePointCount(0, s.length()), 100));
                            newBundle.putString(key + (cnt > 0 ? "_" + (cnt + 1) : ""), s.substring(0, end));
                            s = s.substring(end);
                            cnt++;
                        } while (s.length() > 0);
                    }
                }
            } catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        }
        return newBundle;
    }

    public int bitLength(int n) {
        int length = 0;
        // The unsigned shift makes negatives finish: 0 gives 0, 5 gives 3, and -1 gives 32.
        while (n != 0) { n = n >>> 1; length++; }
        return length;
    }

    /**
     * Any fakeType other than the two named constants is reported as "usual".
     */
    public String getUserType(OtherUser user) {
        String userType;
        if (user.fakeType == OtherUser.QUICK_MESSAGE_USER_TYPE) userType = "quick_mess";
        else if (user.fakeType == OtherUser.POTENTIAL_PAIRS_USER_TYPE) userType = "potential_pair";
        else userType = "usual";
        return userType;
    }

    /**
     * A null pay source gives base name "premium". A trial source becomes
     * (reg_)trial_after_refusal or (reg_)trial_premium_promo. Steps 0 to 3 add a suffix and other
     * values add none. Null source with step 1 gives "premium_buy_success"; a trial source during
     * registration after refusal with step 0 gives "reg_trial_after_refusal_buy_try".
     */
    public String buildPayEventName(int buyStepType) {
        String paysSource = paySource != null ? paySource.getName() : "premium";
        if ("trial".equals(paysSource)) {
            if (refusalFlag) paysSource = (LPApplication.isRegistration ? "reg_" : "") + "trial_after_refusal";
            else paysSource = (LPApplication.isRegistration ? "reg_" : "") + "trial_premium_promo";
        }
        String eventName = paysSource;
        switch (buyStepType) {
            case 0: eventName += "_buy_try"; break;
            case 1: eventName += "_buy_success"; break;
            case 2: eventName += "_buy_failed"; break;
            case 3: eventName += "_buy_refusal"; break;
        }
        return eventName;
    }


    //endregion

    //region GETTERS/SETTER

    public FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null) firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return firebaseAnalytics;
    }

    public String getGaid() {
        return gaid;
    }

    /**
     * The advertising id call blocks and must not run on the main thread. A missing class or IO
     * failure is ignored, and when tracking is limited gaid keeps its previous value.
     */
    public void fetchAdvertisingId(Context appContext) {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            if (!adInfo.isLimitAdTrackingEnabled()) gaid = adInfo.getId();
        } catch (NoClassDefFoundError | IOException e) {
        } catch (Exception e) { e.printStackTrace(); }
        Timber.tag("TEST").v("GAID:%s", gaid);
    }

    public String getBuyType() {
        return buyType;
    }

    public PaySource getPaySource() {
        return paySource;
    }

    public String getPaySys() {
        return paySys;
    }

    public String getPaywallScrType() {
        return paywallScrType;
    }

    public PaymentService getService() {
        return service;
    }

    public String getSubscrType() {
        return subscrType;
    }

    public String getScrType() {
        return scrType;
    }

    public void setForceSend(boolean forceSend) {
        this.forceSend = forceSend;
    }
}
//endregion
