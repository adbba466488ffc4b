/*
 * Persists the app's settings, one-shot flags, counters and cached server payloads as key-value
 * pairs in Android SharedPreferences, with a few defaults taken from remote config. Nearly every
 * method opens the private "lpsettings" file through getPreferences and either reads a key with a
 * fallback or writes it with apply. With apply the value is visible in memory at once and reaches
 * disk later, while the dictionary and profile-structure setters use commit and block until
 * written. Several counters compare today's date, formatted as a dd-MM-yyyy string, with a stored
 * one to reset once per calendar day. A few flags live in a second file opened through Harmony,
 * and the chat free-contacts values are staged on one shared editor that stays pending until save
 * is called.
 */
package app.catalog;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.frybits.harmony.Harmony;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Days;

import ru.zendavex.viewmodels.search.SearchFilterModel;

/**
 * Keeps no setting values in fields, only the context, the remote config and the pending chat
 * editor; each getter looks the file up again and reads the key afresh.
 */
public class AppPreferences {
    /**
     * State codes for the vote, rate-promo and notification-state getters. STATE_DEFAULT has the
     * same value 0 as STATE_UNKNOWN, and MODE_ON and MODE_OFF repeat the values of STATE_ON and
     * STATE_OFF, so a stored int cannot tell these pairs apart.
     */
    public static int STATE_UNKNOWN = 0;
    public static int STATE_ON = 1;
    public static int STATE_OFF = 2;
    public static int STATE_DEFAULT = 0;
    public static int MODE_ON = 1;
    public static int MODE_OFF = 2;
    private Context context;
    private RemoteConfigManager remoteConfig;

    /**
     * markPropertyShown and isPropertyShown build their keys from ordinal(), so reordering or
     * inserting constants points saved flags at different promos; append new constants at the end.
     */
    public enum PropertyPromoType {
        PROPERTY_NOTIFICATION_AT_DATING_PAGE,
        PROPERTY_NOTIFICATION_AT_CHAT_PAGE,
        PROPERTY_FILL_PROFILE_AFTER_REG_PROMO
    }

    /**
     * The context is held for the object's lifetime and used for every file lookup; remoteConfig
     * supplies defaults for the trial-slides counter, the page counts and the contacts limit.
     */
    public AppPreferences(Context appContext, RemoteConfigManager remoteConfig) {
        this.context = appContext;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Every key lives in this file except the Harmony-backed flags, including raw keys written by
     * saveString and checked by hasPreference; clearAll wipes this file only.
     */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(
                "lpsettings", Context.MODE_PRIVATE);
    }

    public void setTrialUsed(boolean trialUsed) {
        getPreferences().edit().putBoolean("trial_is_used", trialUsed).apply();
    }

    /**
     * Adds one to a stored counter on each call and returns true when the new value is even, so
     * the result alternates. When isDisablePaywallAfterReg is true the count starts at 0, so the
     * first call stores 1 and returns false, then true, false and so on. Otherwise it starts at 1,
     * so the first call stores 2 and returns true. The remote flag matters only until the first
     * write.
     */
    public boolean shouldShowTrialWithSlides() {
        int currentValue = getPreferences().getInt("pref_trial_with_slides_count", remoteConfig.isDisablePaywallAfterReg() ? 0 : 1);
        int newValue = currentValue + 1;
        getPreferences().edit().putInt("pref_trial_with_slides_count", newValue).apply();
        return newValue % 2 == 0;
    }

    public void setPromoCodeDiscount(String promoCodeDiscount) {
        getPreferences().edit().putString("promo_code_discount", promoCodeDiscount).apply();
    }

    /**
     * Falls back to "20" when nothing is stored; the discount is kept and returned as text.
     */
    public String getPromoCodeDiscount() {
        return getPreferences().getString("promo_code_discount", "20");
    }

    /**
     * commit writes synchronously and returns only after the disk write, unlike the apply used
     * elsewhere; the const, gift and profile-structure setters do the same, so calling them on the
     * main thread blocks it for the write.
     */
    public void setServicesDictionary(String dictionary) {
        getPreferences().edit().putString("services_dictionary", dictionary).commit();
    }

    public void setConstDictionary(String dictionary) {
        getPreferences().edit().putString("const_dictionary", dictionary).commit();
    }

    public void setGiftDictionary(String dictionary) {
        getPreferences().edit().putString("gift_dictionary", dictionary).commit();
    }

    /**
     * Null until a dictionary has been stored; the const, gift, profile-structure and
     * quick-message getters behave the same.
     */
    public String getServicesDictionary() {
        return getPreferences().getString("services_dictionary", null);
    }

    public String getConstDictionary() {
        return getPreferences().getString("const_dictionary", null);
    }

    public String getGiftDictionary() {
        return getPreferences().getString("gift_dictionary", null);
    }

    public void setProfileStructure(String profileStructure) {
        getPreferences().edit().putString("profile_structure", profileStructure).commit();
    }

    public String getProfileStructure() {
        return getPreferences().getString("profile_structure", null);
    }

    public void setQuickMessagesDictionary(String dictionary) {
        getPreferences().edit().putString("quick_messages_dictionary", dictionary).apply();
    }

    public String getQuickMessagesDictionary() {
        return getPreferences().getString("quick_messages_dictionary", null);
    }

    public void setQuickMessagesSelectedList(Set quickMessagesSelectedList) {
        getPreferences().edit().putStringSet("quick_messages_selected_list", quickMessagesSelectedList).apply();
    }

    /**
     * A new empty HashSet is the fallback on every call. The SharedPreferences contract says a
     * returned set must not be changed in place, so copy it, modify the copy and write it back
     * through the setter.
     */
    public Set getQuickMessagesSelectedList() {
        return getPreferences().getStringSet("quick_messages_selected_list", new HashSet<String>());
    }

    public void setRemoteConfigOverriddenList(Set remoteConfigOverriddenList) {
        getPreferences().edit().putStringSet("remote_config_overrrided_list", remoteConfigOverriddenList).apply();
    }

    public Set getRemoteConfigOverriddenList() {
        return getPreferences().getStringSet("remote_config_overrrided_list", new HashSet<String>());
    }

    public void setQuickMessagesEnabled(boolean enabled) {
        getPreferences().edit().putBoolean("pref_quick_messages_enabled", enabled).apply();
    }

    public boolean isQuickMessagesEnabled() {
        return getPreferences().getBoolean("pref_quick_messages_enabled", false);
    }

    public void setDeviceIdAuth(boolean deviceIdAuth) {
        getPreferences().edit().putBoolean("is_device_id_auth", deviceIdAuth).apply();
    }

    /**
     * Defaults to true, so an install that never set the flag counts as device-id auth; the result
     * is a boxed Boolean.
     */
    public Boolean isDeviceIdAuth() {
        return getPreferences().getBoolean("is_device_id_auth", true);
    }

    public void setShowRemoteConfig(boolean show) {

        getPreferences().edit().putBoolean("show_remote_config", show).apply();
    }

    public Boolean getShowRemoteConfig() {
        return getPreferences().getBoolean("show_remote_config", false);
    }


    public void setShowInnerLog(boolean show) {

        getPreferences().edit().putBoolean("show_inner_log", show).apply();
    }

    public Boolean getShowInnerLog() {
        return getPreferences().getBoolean("show_inner_log", false);
    }


    public void setShowPaysourceSwitch(boolean show) {

        getPreferences().edit().putBoolean("show_paysource_switch", show).apply();
    }

    /**
     * Any exception from the read, such as a ClassCastException when the key holds a non-boolean,
     * is reported to Crashlytics and the method returns false.
     */
    public Boolean getShowPaysourceSwitch() {
        try {
            return getPreferences().getBoolean("show_paysource_switch", false);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public void setShowBroadcasterLogin(boolean show) {

        getPreferences().edit().putBoolean("show_broadcaster_login", show).apply();
    }

    public Boolean getShowBroadcasterLogin() {
        return getPreferences().getBoolean("show_broadcaster_login", false);
    }

    public void setSendLocationPermission(boolean sendLocationPermission) {
        getPreferences().edit().putBoolean("send_location_permission", sendLocationPermission).apply();
    }

    /**
     * Defaults to true until set otherwise.
     */
    public boolean isSendLocationPermission() {
        return getPreferences().getBoolean("send_location_permission", true);
    }

    /**
     * Serialises the whole model to JSON with a new Gson instance under key +
     * "_search_filter_data", so each key keeps its own filter; key "main" writes
     * "main_search_filter_data".
     */
    public void saveSearchFilter(SearchFilterModel searchFilterModel, String key) {
        String searchFilterModelString = new Gson().toJson(searchFilterModel);
        getPreferences().edit().putString(key + "_search_filter_data", searchFilterModelString).apply();
    }

    /**
     * A missing or empty string yields null rather than a default model; otherwise Gson rebuilds a
     * SearchFilterModel from the stored JSON.
     */
    public SearchFilterModel getSearchFilter(String key) {
        String searchFilterModelString = getPreferences().getString(key + "_search_filter_data", "");
        if (!TextUtils.isEmpty(searchFilterModelString)) {
            return new Gson().fromJson(searchFilterModelString, SearchFilterModel.class);
        }
        return null;
    }


    /**
     * STATE_UNKNOWN (0) until setAppVote stores a state code.
     */
    public int getAppVote() {
        return getPreferences().getInt("app_vote", STATE_UNKNOWN);
    }

    public void setAppVote(int state) {

        getPreferences().edit().putInt("app_vote", state).apply();
    }

    /**
     * The default -1 makes the first call store and return 0, then 1, 2 and so on;
     * setVoteGoActiveCounter overwrites the value directly.
     */
    public int incrementVoteGoActiveCounter() {

        int call = getPreferences().getInt("app_vote_go_active_counter", -1);
        int newCall = call + 1;

        getPreferences().edit().putInt("app_vote_go_active_counter", newCall).apply();
        return newCall;
    }

    public void setVoteGoActiveCounter(int counter) {

        getPreferences().edit().putInt("app_vote_go_active_counter", counter).apply();
    }

    public void setAppVoteFirstLoginTime(long timeMs) {

        getPreferences().edit().putLong("app_vote_first_login_time", timeMs).apply();
    }

    /**
     * Stamps the wall-clock time in epoch milliseconds; getAppVoteFirstLoginTime returns 0 when
     * nothing was saved.
     */
    public void saveAppVoteFirstLoginTimeNow() {
        setAppVoteFirstLoginTime(System.currentTimeMillis());
    }

    public long getAppVoteFirstLoginTime() {

        return getPreferences().getLong("app_vote_first_login_time", 0);
    }

    public void setAppRatePromoStatus(int state) {

        getPreferences().edit().putInt("app_rate_promo_status", state).apply();
    }

    public int getAppRatePromoStatus() {

        return getPreferences().getInt("app_rate_promo_status", STATE_UNKNOWN);
    }

    /**
     * Daily like budget for the like feed. When no date is stored or the stored date differs from
     * today, the count is set to 51, so the decrement yields 50; later calls that day return 49,
     * 48 and so on. With spend true the count read is returned unchanged. A stored value below
     * -100000 is returned by the early check before any date comparison, so it is neither reset
     * nor rewritten.
     */
    public int consumeLikeFeedRequest(boolean spend) {
        // Formatted with the default locale and time zone, so the budget rolls over at local
        // midnight; any stored date string other than today's counts as a new day, including an
        // earlier date after the clock moves back.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        String lastCurrentDate = getPreferences().getString("pref_like_feed_request_current_date", null);
        int likeCountToday = getPreferences().getInt("pref_like_feed_request_day_like_count", -1);
        if (likeCountToday < -100000) return likeCountToday;

        if (lastCurrentDate == null || !currentDate.equals(lastCurrentDate)) {
            getPreferences().edit().putString("pref_like_feed_request_current_date", currentDate).apply();
            likeCountToday = 50 + 1;
        }
        // when the flag is set the counter is parked at -100000 and the current value is returned unchanged
        getPreferences().edit().putInt("pref_like_feed_request_day_like_count", spend ? -100000 : likeCountToday - 1).apply();
        return spend ? likeCountToday : likeCountToday - 1;
    }

    /**
     * Same daily scheme on its own keys and without a spend flag. The first call of a day returns
     * 50, then 49 and so on; the value is not clamped, so the 51st call that day returns -1 and
     * the count keeps falling.
     */
    public int consumeLikeMotivation() {
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        String lastCurrentDate = getPreferences().getString("pref_like_motivation_current_date", null);
        int likeCountToday = getPreferences().getInt("pref_like_motivation_day_like_count", -1);
        if (lastCurrentDate == null || !currentDate.equals(lastCurrentDate)) {
            getPreferences().edit().putString("pref_like_motivation_current_date", currentDate).apply();
            likeCountToday = 50 + 1;
        }
        getPreferences().edit().putInt("pref_like_motivation_day_like_count", likeCountToday - 1).apply();
        return likeCountToday - 1;
    }

    /**
     * Daily allowance of three. A new day sets the count to 4, so calls return 3, 2, 1 and 0, then
     * -1 and lower once the allowance is spent.
     */
    public int consumeCoStreamPromoLike() {
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        String lastCurrentDate = getPreferences().getString("pref_co_stream_promo_current_date", null);
        int likeCountToday = getPreferences().getInt("pref_co_stream_promo_like_count", -1);
        if (lastCurrentDate == null || !currentDate.equals(lastCurrentDate)) {
            getPreferences().edit().putString("pref_co_stream_promo_current_date", currentDate).apply();
            likeCountToday = 3 + 1;
        }
        getPreferences().edit().putInt("pref_co_stream_promo_like_count", likeCountToday - 1).apply();
        return likeCountToday - 1;
    }

    /**
     * Starts from 0, so the first call returns 1; resetVoteTotalCounter sets it back to 0.
     */
    public int incrementVoteCounter() {

        int call = getPreferences().getInt("vote_total_vote_counter", 0);
        int newCall = call + 1;
        getPreferences().edit().putInt("vote_total_vote_counter", newCall).apply();
        return newCall;
    }

    public void resetVoteTotalCounter() {

        getPreferences().edit().putInt("vote_total_vote_counter", 0).apply();
    }

    /**
     * Each property gets its own key by appending the property to "today_property_base_date" with
     * no separator. The first call on a given date records that date and returns true, and later
     * calls that day return false. Because the check also writes, asking uses up the day's true.
     */
    public boolean isNewDayForProperty(String property) {
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        String lastCurrentDate = getPreferences().getString("today_property_base_date" + property, null);
        Log.v("TEST", "currentDate:" + currentDate + " lastCurrentDate:" + lastCurrentDate);
        if (!currentDate.equals(lastCurrentDate)) {
            getPreferences().edit().putString("today_property_base_date" + property, currentDate).apply();
            return true;
        }
        return false;
    }

    /**
     * Uses the same date check on its own key but with the opposite result: the first call of a
     * day records the date and returns false, and later calls that same day return true.
     */
    public boolean shouldAskNotificationPermission() {
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        String lastCurrentDate = getPreferences().getString("ask_notification_permission_date", null);
        Log.v("TEST", "currentDate:" + currentDate + " lastCurrentDate:" + lastCurrentDate);
        if (!currentDate.equals(lastCurrentDate)) {
            getPreferences().edit().putString("ask_notification_permission_date", currentDate).apply();
            return false;
        }
        return true;
    }

    public void setLastBaseUrl(String baseUrl) {

        getPreferences().edit().putString("last_base_url", baseUrl).apply();
    }

    public String getLastBaseUrl() {

        return getPreferences().getString("last_base_url", null);
    }

    public void setUser(String user) {
        getPreferences().edit().putString("pref_user", user).apply();
    }

    public String getUser() {
        return getPreferences().getString("pref_user", null);
    }

    public void setApplicationStatus(int applicationStatus) {

        getPreferences().edit().putInt("application_status", applicationStatus).apply();
    }

    public int getApplicationStatus() {

        return getPreferences().getInt("application_status", 0);
    }

    public void setAppIconChanged(boolean appIconAlreadyChanged) {
        getPreferences().edit().putBoolean("app_icon_already_changed", appIconAlreadyChanged).apply();
    }

    /**
     * Removes every key in "lpsettings" asynchronously, including counters, dates and search
     * filters; the Harmony file with the income-message, skip-push and logged-in flags is left as
     * it was.
     */
    public void clearAll(){
        getPreferences().edit().clear().apply();
    }

    /**
     * Reads through getPageCount, so the first increment on a key stores its default plus one: 2
     * for an ordinary key.
     */
    public void incrementPageCount(String key) {
        int pageCount = getPageCount(key) + 1;
        getPreferences().edit().putInt("pref_page_count_" + key, pageCount).apply();
    }

    /**
     * The default is 1. For "trial_popup_click_count", when the remote after-registration trial
     * type is neither 1 nor 2, the default becomes the Firebase Remote Config long of that name
     * minus 3, cast to int; a remote value of 5 gives 2. Once a count is stored, remote values no
     * longer change the result.
     */
    public int getPageCount(String key) {
        int defaultPageCount = 1;
        if (remoteConfig.getAfterRegTrialType() != 1 &&
                remoteConfig.getAfterRegTrialType() != 2 &&
                "trial_popup_click_count".equals(key)) {
            defaultPageCount = (int) FirebaseRemoteConfig.getInstance().getLong("trial_popup_click_count") - 3;
        }
        return getPreferences().getInt("pref_page_count_" + key, defaultPageCount);
    }

    /**
     * Writes 1 rather than the derived default, so a reset trial-popup count restarts at 1
     * whatever remote config says.
     */
    public void resetPageCount(String key) {
        getPreferences().edit().putInt("pref_page_count_" + key, 1).apply();
    }

    public void setOpenAppEventFrom(String from) {
        getPreferences().edit().putString("open_app_event_from", from).apply();
    }

    public String getOpenAppEventFrom() {
        return getPreferences().getString("open_app_event_from", null);
    }

    public void setOpenAppEventClickId(String clickId) {
        getPreferences().edit().putString("open_app_event_click_id", clickId).apply();
    }

    public String getOpenAppEventClickId() {
        return getPreferences().getString("open_app_event_click_id", null);
    }

    /**
     * Kept in the separate "lpsettings_HARMONY" file opened through Harmony, not the plain context
     * file, so it must be read back from that same file; it defaults to true when never set.
     */
    public void setInnerIncomeMessageWin(boolean enabled) {
        Harmony.getSharedPreferences(context, "lpsettings_HARMONY").edit().putBoolean("pref_use_inner_income_message_win", enabled).apply();
    }

    public boolean isInnerIncomeMessageWin() {
        return Harmony.getSharedPreferences(context, "lpsettings_HARMONY").getBoolean("pref_use_inner_income_message_win", true);
    }


    public void setGoTrendNotice(String text) {
        getPreferences().edit().putString("go_trend_notice", text).apply();
    }

    public String getGoTrendNotice() {
        return getPreferences().getString("go_trend_notice", null);
    }

    public void setMobileWebLogin(String login) {
        getPreferences().edit().putString("mobile_web_login", login).apply();
    }

    public String getMobileWebLogin() {
        return getPreferences().getString("mobile_web_login", null);
    }

    public boolean isMobileWebLoginUsed() {
        return getPreferences().getBoolean("mobile_web_login_already_used", false);
    }

    public void markMobileWebLoginUsed() {
        getPreferences().edit().putBoolean("mobile_web_login_already_used", true).apply();
    }

    public boolean isPremiumSurveyUsed() {
        return getPreferences().getBoolean("premium_survey_already_used", false);
    }

    public void markPremiumSurveyUsed() {
        getPreferences().edit().putBoolean("premium_survey_already_used", true).apply();
    }

    public boolean isMobileWebAuthUsed() {
        return getPreferences().getBoolean("mobile_web_auth_already_used", false);
    }

    public void markMobileWebAuthUsed() {
        getPreferences().edit().putBoolean("mobile_web_auth_already_used", true).apply();
    }

    public void markUnsubscribeDiscountUsed() {

        getPreferences().edit().putBoolean("unsubscribe_discount_already_used", true).apply();
    }

    public void markEditPhotoTutorialShown() {

        getPreferences().edit().putBoolean("edit_photo_tutorial_already_showed", true).apply();
    }

    public boolean isEditPhotoTutorialShown() {

        return getPreferences().getBoolean("edit_photo_tutorial_already_showed", false);
    }

    public void setCardGameTutorialStep(int step) {

        getPreferences().edit().putInt("pref_card_game_tutorial_step", step).apply();
    }

    public int getCardGameTutorialStep() {

        return getPreferences().getInt("pref_card_game_tutorial_step", 0);
    }

    public boolean isAfterChatLimitsVoteSent() {

        return getPreferences().getBoolean("pref_after_chat_limits_vote_sended", false);
    }

    public void markAfterChatLimitsVoteSent() {

        getPreferences().edit().putBoolean("pref_after_chat_limits_vote_sended", true).apply();
    }

    /**
     * Counts down from the current limit and stops at 0, so a call at 0 rewrites 0. The first call
     * stores the remote default minus one, after which changes to the remote amount are no longer
     * picked up.
     */
    public void decrementContactsLimit() {
        int contactLimitCount = getContactsLimitCount();
        if (contactLimitCount > 0) {
            --contactLimitCount;
        }
        getPreferences().edit().putInt("pref_contacts_limit_count", contactLimitCount).apply();
    }

    /**
     * Until a value is written, each read returns remoteConfig.getContactsLimitAmount().
     */
    public int getContactsLimitCount() {
        return getPreferences().getInt("pref_contacts_limit_count", remoteConfig.getContactsLimitAmount());
    }

    public void markPropertyShown(PropertyPromoType promoType) {
        getPreferences().edit().putBoolean("property_already_showed_or_used_" + promoType.ordinal(), true).apply();
    }

    public boolean isPropertyShown(PropertyPromoType promoType) {
        return getPreferences().getBoolean("property_already_showed_or_used_" + promoType.ordinal(), false);
    }

    public void setSku(String sku) {

        getPreferences().edit().putString("sku_", sku).apply();
    }

    public String getSku() {

        return getPreferences().getString("sku_", null);
    }

    /**
     * Returns false on every call without reading storage.
     */
    public boolean isFeatureDisabled() {
        return false;
    }


    /**
     * Committed synchronously to the Harmony file; any exception is swallowed, so a failed write
     * leaves no trace.
     */
    public void setSkipIncomingPush(boolean skipIncomingPush) {
        try {
            Harmony.getSharedPreferences(context, "lpsettings_HARMONY").edit().putBoolean("skip_incoming_push", skipIncomingPush).commit();
        }catch (Exception e){
        }
    }

    /**
     * Defaults to false when unset, but returns true if opening or reading the Harmony file
     * throws.
     */
    public Boolean getSkipIncomingPush() {
        try {
            return Harmony.getSharedPreferences(context, "lpsettings_HARMONY").getBoolean("skip_incoming_push", false);
        }catch (Exception e){
            return true;
        }
    }
    /**
     * Defaults to true, so the popup counts as used until resetGetEmailPopupUsed stores false; the
     * meetings-promo and who-liked-you flags follow the same rule.
     */
    public boolean isGetEmailPopupUsed() {
        return getPreferences().getBoolean("get_email_popup_is_used", true);
    }
    public void resetGetEmailPopupUsed() {
        getPreferences().edit().putBoolean("get_email_popup_is_used", false).apply();
    }

    public boolean isMeetingsPromoUsed() {
        return getPreferences().getBoolean("meetings_promo_is_used", true);
    }

    public void resetMeetingsPromoUsed() {
        getPreferences().edit().putBoolean("meetings_promo_is_used", false).apply();
    }

    public boolean isWhoLikedYouUsed() {
        return getPreferences().getBoolean("who_liked_you_is_used", true);
    }

    public void resetWhoLikedYouUsed() {
        getPreferences().edit().putBoolean("who_liked_you_is_used", false).apply();
    }

    /**
     * Stores the current time in epoch milliseconds; the getter returns 0 when nothing was saved,
     * so a time difference taken from it comes out very large.
     */
    public void saveLastGarnoVikMiniPromoTime() {

        getPreferences().edit().putLong("last_go_trends_mini_promo_time", System.currentTimeMillis()).apply();
    }

    public long getLastGarnoVikMiniPromoTime() {

        return getPreferences().getLong("last_go_trends_mini_promo_time", 0);
    }

    /**
     * A null location is ignored. Both coordinates are narrowed to float, which keeps about seven
     * significant digits, and are written in two separate apply calls rather than one edit.
     */
    public void saveLastLocation(Location location) {
        if (location == null) return;
        getPreferences().edit().putFloat("last_latitude", (float) location.getLatitude()).apply();
        getPreferences().edit().putFloat("last_longitude", (float) location.getLongitude()).apply();
    }

    public void saveLastLocationPermissionState(boolean state) {
        getPreferences().edit().putBoolean("last_location_permission_state", state).apply();
    }

    public boolean getLastLocationPermissionState() {
        return getPreferences().getBoolean("last_location_permission_state", false);
    }

    public boolean isChatQuotePromoShown() {
        return getPreferences().getBoolean("chat_quote_promo_showed", false);
    }

    public void markChatQuotePromoShown() {
        getPreferences().edit().putBoolean("chat_quote_promo_showed", true).apply();
    }

    /**
     * The key is type + "_stream_agreement", so each type has its own flag, defaulting to false.
     */
    public boolean hasStreamAgreement(String type) {
        return getPreferences().getBoolean(type + "_stream_agreement", false);
    }

    public void setStreamAgreement(boolean isAgreed, String type) {
        getPreferences().edit().putBoolean(type + "_stream_agreement", isAgreed).apply();
    }

    /**
     * STATE_DEFAULT (0) until a status is stored.
     */
    public int getNotificationsStateStatus(){
        return getPreferences().getInt("notifications_state_status", STATE_DEFAULT);
    }

    public void setNotificationsStateStatus(int status){
        getPreferences().edit().putInt("notifications_state_status", status).apply();
    }

    /**
     * -1 when nothing is stored; the sound flags getter below uses the same fallback.
     */
    public int getUserPushNotifyFlags(){
        return getPreferences().getInt("user_push_notify_flags", -1);
    }
    public void setUserPushNotifyFlags(int flags){
        getPreferences().edit().putInt("user_push_notify_flags", flags).apply();
    }
    public int getUserPushSoundFlags(){
        return getPreferences().getInt("user_push_sound_flags", -1);
    }
    public void setUserPushSoundFlags(int flags){
        getPreferences().edit().putInt("user_push_sound_flags", flags).apply();
    }

    /**
     * Falls back to an empty string, not null; the last notify type and notify string getters do
     * the same.
     */
    public String getLastPushMessageId(){
        return getPreferences().getString("pref_last_push_message_id","");
    }
    public void setLastPushMessageId(String id){
        getPreferences().edit().putString("pref_last_push_message_id",id).apply();
    }

    public void setLastNotifyType(String id){
        getPreferences().edit().putString("pref_last_notify_type",id).apply();
    }
    public String getLastNotifyType(){
        return getPreferences().getString("pref_last_notify_type","");
    }

    public String getLastNotifyString(){
        return getPreferences().getString("pref_last_notify_string","");
    }
    public void setLastNotifyString(String id){
        getPreferences().edit().putString("pref_last_notify_string",id).apply();
    }
    public void setBluetoothPermissionAsked() {
        getPreferences().edit().putBoolean("blue_tooth_permission_already_asked", true).apply();
    }

    public boolean isBluetoothPermissionAsked() {

        return getPreferences().getBoolean("blue_tooth_permission_already_asked", false);
    }

    public void setOfferForWomenShown() {

        getPreferences().edit().putBoolean("offer_for_women_showed", true).apply();
    }
    public boolean isOfferForWomenShown() {

        return getPreferences().getBoolean("offer_for_women_showed", false);
    }
    public void setOfferCountdownTimestamp(long timestamp) {

        getPreferences().edit().putLong("offer_countdown_timestamp", timestamp).apply();
    }
    public long getOfferCountdownTimestamp() {
        return getPreferences().getLong("offer_countdown_timestamp", 0);
    }

    /**
     * When no registration time is stored (0), the current time is saved and the result is 0.
     * Otherwise it counts whole days from midnight of the registration day to now in the default
     * time zone: registered yesterday at 23:00 and checked today at 01:00 spans 25 hours from that
     * midnight, so 1.
     */
    public long getDaysSinceRegistration() {
        long registrationTime = getPreferences().getLong("pref_user_registration_time", 0);
        if (registrationTime == 0) {
            registrationTime = Calendar.getInstance().getTimeInMillis();
            setUserRegistrationTime(registrationTime);
        }
        return Days.daysBetween(
                new DateTime(registrationTime).withTimeAtStartOfDay(),
                new DateTime()
        ).getDays();
    }

    public void setUserRegistrationTime(long registrationTime) {
        getPreferences().edit().putLong("pref_user_registration_time", registrationTime).apply();
    }

    public boolean isFirstPayiframeShown() {
        return getPreferences().getBoolean("first_payiframe_show_event", false);
    }

    public void markFirstPayiframeShown() {
        getPreferences().edit().putBoolean("first_payiframe_show_event", true).apply();
    }

    public void setLoggedIn(boolean isLoggedIn) {
        Harmony.getSharedPreferences(context, "lpsettings_HARMONY").edit().putBoolean("logged_in", isLoggedIn).apply();
    }

    /**
     * Checks a raw key in "lpsettings" only, with no prefix added; keys held in the Harmony file
     * report false.
     */
    public boolean hasPreference(String key) {
        return getPreferences().contains(key);
    }

    public boolean isMultiColumn() {
        return getPreferences().getBoolean("multiColumn", false);
    }

    public void setMultiColumn(boolean isMultiColumn) {
        getPreferences().edit().putBoolean("multiColumn", isMultiColumn).apply();
    }
    // The chat's free-contacts timer and rating dialog flag: set through an editor that save() applies.
    private SharedPreferences.Editor chatEditor;

    /**
     * Creates the shared editor on first use and returns the same one until save clears it, so the
     * free-contacts setters batch into one write.
     */
    private SharedPreferences.Editor chatEditor() {
        if (chatEditor == null) {
            chatEditor = getPreferences().edit();
        }
        return chatEditor;
    }

    /**
     * Looks at stored data, not the pending editor, so a reset time that was set but not yet saved
     * reports false.
     */
    public boolean isFreeContactsTimerSet() {
        return getPreferences().contains("pref_free_contacts_reset_time");
    }

    /**
     * Staged only: nothing is written until save, and the same holds for setFreeContactsResetTime.
     */
    public void setFreeContactsLimit(int limit) {
        chatEditor().putInt("pref_free_contacts_limit", limit);
    }

    public void setFreeContactsResetTime(long time) {
        chatEditor().putLong("pref_free_contacts_reset_time", time);
    }

    /**
     * Applies all staged changes at once, then drops the editor so the next setter starts a fresh
     * batch; with nothing staged it creates and applies an empty editor.
     */
    public void save() {
        chatEditor().apply();
        chatEditor = null;
    }

    /**
     * Writes any caller key into "lpsettings" as a string; if that key is one another method reads
     * as a boolean, int or long, that read will throw a ClassCastException.
     */
    public void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public boolean isRatingDialogShown() {
        return getPreferences().getBoolean("pref_chat_rating_dialog_shown", false);
    }

    /**
     * Only ever stores true; of the methods here, only clearAll removes it again.
     */
    public void setRatingDialogShown() {
        getPreferences().edit().putBoolean("pref_chat_rating_dialog_shown", true).apply();
    }

    /** The retention offer of the premium cancel (UnsubscribeOfferFragment) is offered once. */
    public boolean isUnsubscribeOfferShown() {
        return getPreferences().getBoolean("pref_unsubscribe_offer_shown", false);
    }

    public void setUnsubscribeOfferShown() {
        getPreferences().edit().putBoolean("pref_unsubscribe_offer_shown", true).apply();
    }

    /** The store's record of the last subscription the server confirmed (its product names the plan to manage). */
    public String getPurchaseJson() {
        return getPreferences().getString("pref_purchase_json", null);
    }

    public void setPurchaseJson(String purchaseJson) {
        getPreferences().edit().putString("pref_purchase_json", purchaseJson).apply();
    }

    /** The user (by login) agreed to the stream rules: the agreement the start of a stream asks for. */
    public void updateNotice(boolean agreed, String login) {
        // Passes the login as the type, so the flag is stored under login + "_stream_agreement"
        // and hasStreamAgreement(login) reads it back.
        setStreamAgreement(agreed, login);
    }
}
