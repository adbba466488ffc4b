/*
 * Serves feature switches and values from Firebase Remote Config, layered over a local snapshot
 * map, the preferences wrapper and an in-memory int cache. start stores the collaborators and runs
 * setUp on the background executor, which applies the fetch interval and XML defaults, then
 * fetches, activates and subscribes to real-time updates. The defaults listener,
 * applyFetchedConfig and the update handler each replace the remoteValues snapshot. Most getters
 * read through getRemoteLong, getRemoteBoolean or getRemoteString, which prefer the snapshot over
 * the live instance, let overridden and frozen keys keep a stored preference, and otherwise
 * persist the value they read. Integer switches are cached in intValues, and whitelisted keys with
 * nonzero values are reported to analytics.
 */
package app.catalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import app.data.BillingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

import app.analytics.AnalyticsTracker;

import app.attrs.BackgroundExecutor;

import app.notify.ToastHelper;

import app.textwatch.MainHandler;

public class RemoteConfigManager {
    public MainHandler mainHandler;
    /**
     * Preferences wrapper set by start; every plain read is written to it, and it supplies the
     * stored values for overridden and frozen keys.
     */
    private AppPreferences navigator;
    public ToastHelper toaster;
    public BackgroundExecutor taskRunner;
    private AnalyticsTracker analyticsTracker;
    private DictionaryManager dictionaryManager;
    /**
     * Keys whose nonzero values logFlag reports; entries are trimmed only when compared.
     */
    private ArrayList eventWhiteList = new ArrayList();
    /**
     * Passed to the Remote Config settings in setUp, allowing at most one fetch per hour.
     */
    private long minFetchIntervalSeconds = 3600L;
    /**
     * Keys already reported by logFlag; keys are added only once configReady is set, so from then
     * on each whitelisted key is reported at most once per manager.
     */
    private final Set loggedFlags = ConcurrentHashMap.newKeySet();
    /**
     * Per-key cache of integer switches, plus the reg_upload_photo_disabled boolean; once a key is
     * here, matchesRemoteInt and getRemoteInt return it instead of the fresh value.
     */
    private final ConcurrentSkipListMap intValues = new ConcurrentSkipListMap();
    /**
     * Snapshot of all active values, preferred over the live instance; it is only ever replaced
     * whole, by DefaultFetchListener, applyFetchedConfig and the real-time update handler.
     */
    private ConcurrentSkipListMap remoteValues = new ConcurrentSkipListMap();
    /**
     * Set at the start of setUp; the fetch-time and fetch-error events report the milliseconds
     * elapsed since then.
     */
    private long fetchStartMillis = 0;
    /**
     * Set once the first successful fetch is applied; it gates caching in getRemoteInt and marking
     * keys as logged in logFlag.
     */
    public boolean configReady = false;
    /**
     * Keys from freeze_parameters_list that keep their stored preference over later remote values.
     */
    private ArrayList frozenKeys = new ArrayList();
    /**
     * Keys the preferences list as overridden; a stored preference wins for them, and reading one
     * through getRemoteLong drops its intValues entry.
     */
    public ArrayList prefKeys = new ArrayList();

    /**
     * Package-level accessors let DefaultFetchListener read the snapshot and the fetch start time,
     * and replace the snapshot.
     */
    static ConcurrentSkipListMap getRemoteValues(RemoteConfigManager manager) {
        return manager.remoteValues;
    }

    static long getFetchStartMillis(RemoteConfigManager manager) {
        return manager.fetchStartMillis;
    }

    static void setRemoteValues(RemoteConfigManager manager, ConcurrentSkipListMap remoteValues) {
        manager.remoteValues = remoteValues;
    }

    private boolean isPrefKey(String key) {
        return this.prefKeys.contains(key);
    }

    private boolean isFrozen(String key) {
        return this.frozenKeys.contains(key);
    }

    /**
     * getRemoteLong runs first, even for cached keys, so the preference write and the override
     * checks still happen; the cached int is then returned if present. Otherwise the fresh value
     * is returned, and it is logged and cached only once configReady is set, so before the fetch
     * every call reads again. The cast keeps the low 32 bits of the long.
     */
    private int getRemoteInt(String key) {
        int value = 0;
        try {
            value = (int) getRemoteLong(key);
            Object cached = this.intValues.get(key);
            if (cached != null) {
                return (int) cached;
            }
            if (configReady) {
                logFlag(key, String.valueOf(value));
                this.intValues.put(key, value);
            }
        } catch (Exception ex) {
        }
        return value;
    }

    // With cacheAlways the value is cached even before the fetched config is ready.
    private boolean matchesRemoteInt(String key, boolean cacheAlways, int... values) {
        int remoteInt = 0;
        try {
            // A cached value skips the read entirely, so a value cached early with cacheAlways
            // stays in force after the fetch. Any exception leaves remoteInt at 0.
            Object cached = this.intValues.get(key);
            if (cached != null) {
                remoteInt = (int) cached;
            } else {
                remoteInt = (int) getRemoteLong(key);
                if (this.configReady || cacheAlways) {
                    this.intValues.put(key, remoteInt);
                }
                // Unlike getRemoteInt, this logs on every uncached read, even before configReady.
                logFlag(key, String.valueOf(remoteInt));
            }
        } catch (Exception ex) {
        }
        boolean matches = false;
        int length = values.length;
        int i = 0;
        // Stops at the first entry equal to the remote int; with no values it returns false. For
        // example, remote 2 checked against 1, 2, 3 matches at the second entry.
        while (i < length) {
            if (remoteInt == values[i]) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                break;
            }
            i += 1;
        }
        return matches;
    }

    private boolean isIntInList(String key, int... values) {
        return matchesRemoteInt(key, false, values);
    }

    /**
     * A switch is on only when its value is exactly 1, so 2 or -1 count as off.
     */
    private boolean isFlagEnabled(String key) {
        return isIntInList(key, 1);
    }

    /**
     * With cacheAlways false this behaves exactly like isFlagEnabled; with true, the first value
     * read is kept even when it was read before the fetch.
     */
    private boolean isFlagEnabledOrDefault(String key, boolean cacheAlways) {
        return matchesRemoteInt(key, cacheAlways, 1);
    }

    /**
     * Sends a whitelisted key and its value as a remote_config analytics event. Before configReady
     * the key is not marked, so each call sends the event again; afterwards each key is sent at
     * most once. In debug mode a short toast also shows the pair, for example
     * remote_config(offer_for_men=1).
     */
    private void logFlag(String key, String value) {
        // Zero is skipped, so a value of 0 is never reported and does not mark the key as logged.
        if ("0".equals(value)) {
            return;
        }

        // Stops at the first whitelist entry that matches after trimming, so duplicate entries
        // still send only one event per call.
        Iterator it = this.eventWhiteList.iterator();
        while (it.hasNext()) {
            if (((String) it.next()).trim().equals(key)) {
                if (this.loggedFlags.contains(key)) {
                    return;
                }
                if(this.configReady){
                    this.loggedFlags.add(key);
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", key);
                bundle.putString("name_value", value);

                this.analyticsTracker.sendEventAsync("remote_config", bundle);

                if (LPApplication.debugMode) {

                    StringBuilder sb = new StringBuilder();
                    sb.append("remote_config(");
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                    sb.append(")");
                    this.toaster.showToastWithDuration(sb.toString(), Toast.LENGTH_SHORT);
                }
                return;
            }
        }
    }

    /**
     * Takes the value from the snapshot when it holds the key, else from the live
     * FirebaseRemoteConfig. Overridden keys then return the stored preference, after dropping
     * their intValues entry so that getRemoteInt caches the override. Frozen keys return their
     * stored preference, and all other keys write the value just read to the preferences. On any
     * exception the stack trace is printed and the value read so far, or 0, is returned.
     */
    private long getRemoteLong(String key) {
        long value = 0;
        try {
            System.currentTimeMillis();
            if (this.remoteValues.containsKey(key)) {
                value = ((FirebaseRemoteConfigValue) this.remoteValues.get(key)).asLong();
            } else {
                value = FirebaseRemoteConfig.getInstance().getLong(key);
            }
            // Both checks return before the write below, so once a stored value exists for these
            // keys, a remote value never replaces it.
            if (isPrefKey(key) && this.navigator.hasPreference(key)) {
                this.intValues.remove(key);
                return this.navigator.getPreferences().getLong(key, value);
            }
            if (isFrozen(key) && this.navigator.hasPreference(key)) {
                return this.navigator.getPreferences().getLong(key, value);
            }
            this.navigator.getPreferences().edit().putLong(key, value).apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Same layering as getRemoteLong but without touching intValues: snapshot or live value, the
     * stored preference for overridden or frozen keys, otherwise persist. An exception yields
     * false or the value read before it.
     */
    private boolean getRemoteBoolean(String key) {
        boolean value = false;
        try {
            if (this.remoteValues.containsKey(key)) {
                value = ((FirebaseRemoteConfigValue) this.remoteValues.get(key)).asBoolean();
            } else {
                value = FirebaseRemoteConfig.getInstance().getBoolean(key);
            }
            if (isPrefKey(key) && this.navigator.hasPreference(key)) {
                return this.navigator.getPreferences().getBoolean(key, value);
            } else if (isFrozen(key) && this.navigator.hasPreference(key)) {
                return this.navigator.getPreferences().getBoolean(key, value);
            } else {

                this.navigator.getPreferences().edit().putBoolean(key, value).apply();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Same layering for strings. An exception before the read leaves null, and the callers that
     * split the result catch the resulting exception.
     */
    private String getRemoteString(String key) {
        String value = null;
        try {
            if (this.remoteValues.containsKey(key)) {
                value = ((FirebaseRemoteConfigValue) this.remoteValues.get(key)).asString();
            } else {

                value = FirebaseRemoteConfig.getInstance().getString(key);
            }

            if (isPrefKey(key) && this.navigator.hasPreference(key)) {
                return this.navigator.getPreferences().getString(key, value);
            } else if (isFrozen(key) && this.navigator.hasPreference(key)) {
                return this.navigator.getPreferences().getString(key, value);
            } else {

                this.navigator.getPreferences().edit().putString(key, value).apply();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public boolean isUseTrialWindowInsteadPremium() {
        return isFlagEnabled("lp_use_trial_window_instead_premium");
    }

    public boolean isPremiumWarningPopup() {
        return isFlagEnabled("lp_premium_warning_popup");
    }

    public boolean isAlwaysAllowed(BillingHelper billingHelper) {
        return true;
    }

    public int getAfterRegTrialType() {
        return getRemoteInt("lp_after_reg_trial_type");
    }

    public boolean isCreateMasterEnableLocationNewVariantEnabled() {
        return isFlagEnabled("lp_create_master_enable_location_new_variant_enabled");
    }

    public boolean isCreateMasterUploadMultiPhotosEnabled() {
        return isFlagEnabled("lp_create_master_upload_multi_photos_enabled");
    }

    public boolean isCreateMasterEnterBirthdayButtonOnBottom() {
        return isFlagEnabled("lp_create_master_enter_birthday_button_on_bottom");
    }

    public boolean isCreateMasterAcceptBehaviorRulesEnabled() {
        return isFlagEnabled("lp_create_master_accept_behavior_rules_enabled");
    }

    /**
     * taskRunner must already be injected. start stores the preferences, tracker and dictionary
     * manager, then hands setUp to the executor, so it returns before any fetch begins.
     */
    public void start(final AppPreferences sharedPreferenceManager, final AnalyticsTracker analyticsTracker, final DictionaryManager dictionaryManager) {
        this.navigator = sharedPreferenceManager;
        this.analyticsTracker = analyticsTracker;
        this.dictionaryManager = dictionaryManager;

        this.taskRunner.execute(() -> setUp(analyticsTracker));
    }

    /**
     * gender is tested as a bitmask and age against an inclusive range. For example, remote gender
     * 3 with gender 2 passes since 3 & 2 == 2, gender 0 always passes, and age 18 passes a range
     * of 18 to 30. The enabled flag is read only after both pass, so it is not logged otherwise.
     */
    public boolean isQuickMessagesEnabled(int age, int gender) {
        if ((getRemoteInt("lp_quick_messages_gender") & gender) == gender && age >= getRemoteInt("lp_quick_messages_age_from")
                && age <= getRemoteInt("lp_quick_messages_age_to")) {
            return isFlagEnabled("lp_quick_messages_enabled");
        }
        return false;
    }

    public boolean isPhotoEditor() {
        return isFlagEnabledOrDefault("photo_editor", false);
    }

    public int getMyProfilePremiumRowType() {
        return getRemoteInt("lp_my_profile_premium_row_type");
    }

    /**
     * Caches its first read even before the fetch, so that value stays in force in this manager
     * afterwards.
     */
    public boolean isDoubleVipStatus() {
        return isFlagEnabledOrDefault("double_vip_status", true);
    }

    public boolean isRequiredPhotoAb() {
        return isFlagEnabledOrDefault("required_photo_ab", false);
    }

    public String getStoreCurrentAppVersion() {
        return getRemoteString("lp_store_current_app_version");
    }

    public boolean isChatLimitPerDayEnabled() {
        return isFlagEnabledOrDefault("lp_chat_limit_per_day_enabled", false);
    }

    public boolean isChatQuestionsEnabled() {
        return isFlagEnabledOrDefault("lp_chat_questions_is_enabled", false);
    }

    public boolean isGirlIconForNewUsers() {
        return isFlagEnabledOrDefault("girl_icon_for_new_users", false);
    }

    public boolean isSupportIconEnabled() {
        return isFlagEnabledOrDefault("lp_support_icon_is_enabled", false);
    }

    public int getCloudPaymentType() {
        return getRemoteInt("lp_cloud_payment_type");
    }

    public int getCloudPaymentWebType() {
        return getRemoteInt("lp_cloud_payment_web_type");
    }

    public int getMyOwnProfileType() {
        return getRemoteInt("lp_my_own_profile_type");
    }

    /**
     * Reads through getRemoteLong directly, so it bypasses intValues and logs on every call;
     * getInnerAppRateMode, getUseNewNotificationInReg and isAppToWebBannerEnabled do the same.
     */
    public int getTrialSecondScreenMode() {
        int remoteLong = (int) getRemoteLong("lp_trial_second_screen_mode");
        logFlag("lp_trial_second_screen_mode", String.valueOf(remoteLong));
        return remoteLong;
    }

    public boolean isInnerAppRateEnabled() {
        return isFlagEnabledOrDefault("inner_app_rate_enabled", false);
    }

    public int getInnerAppRateMode() {
        int remoteLong = (int) getRemoteLong("inner_app_rate_mode");
        logFlag("inner_app_rate_mode", String.valueOf(remoteLong));
        return remoteLong;
    }

    public boolean isInAppReviewAfterReg() {
        return isFlagEnabledOrDefault("lp_in_app_review_after_reg", false);
    }

    public boolean isInnerNotificationEnabled() {
        return isFlagEnabledOrDefault("lp_inner_notification_enabled", false);
    }

    public boolean isChatWithMutualLikeOnly() {
        return isFlagEnabledOrDefault("lp_chat_with_mutual_like_only", false);
    }

    public boolean isWhoLikedYouPromo() {
        return isFlagEnabledOrDefault("lp_who_liked_you_promo", false);
    }

    public boolean isPremiumSurveyEnabled() {
        return isFlagEnabledOrDefault("premium_survey_enabled", false);
    }

    public boolean isNewSympathySectionEnabled() {
        return isFlagEnabledOrDefault("lp_new_sympathy_section_enabled", false);
    }

    public boolean isOfferForWomen() {
        return isFlagEnabledOrDefault("offer_for_women", false);
    }

    public boolean isOfferForMen() {
        return isFlagEnabledOrDefault("offer_for_men", false);
    }

    public boolean isPaidSearchFilters() {
        return isFlagEnabled("paid_search_filters");
    }

    public boolean isRatePromoEnabled() {
        return isFlagEnabledOrDefault("lp_rate_promo_enabled", false);
    }

    public boolean isVipChatEnabled() {
        return isFlagEnabledOrDefault("lp_vip_chat_enabled", false);
    }

    public boolean isVipStatusEnabled() {
        return isFlagEnabled("vip_status_enabled");
    }

    public boolean isVipStatusUpsaleEnabled() {
        return isFlagEnabled("vip_status_upsale_enabled");
    }

    public boolean isMeetingsSectionEnabled() {
        return isFlagEnabledOrDefault("lp_meetings_section_enabled", false);
    }

    public boolean isValentineDayPromoEnabled() {
        return isFlagEnabled("valentine_day_promo_enabled");
    }

    public boolean isNewYearPromoEnabled() {
        return isFlagEnabled("new_year_promo_enabled");
    }


    public boolean isPromoCodeEnabled() {
        return isFlagEnabledOrDefault("lp_promo_code_enabled", false);
    }

    public boolean isGoogleButtonHideNew() {
        return isFlagEnabledOrDefault("google_button_hidden_new", false);
    }

    public boolean isGoogleButtonHiddenEmailBinding() {
        return isFlagEnabledOrDefault("google_button_hidden_email_binding", false);
    }

    public boolean isPrivateSettingsAccount() {
        return isFlagEnabledOrDefault("private_settings_account", false);
    }

    public boolean isPushRequestAfterLike() {
        return isFlagEnabledOrDefault("push_request_after_like", false);
    }

    public boolean isSideMenuBadgesEnabled() {
        return isFlagEnabledOrDefault("side_menu_badges_enabled", false);
    }

    /**
     * True only when the remote value equals popupType.
     */
    public boolean isGetEmailPopupEnabled(int popupType) {
        return isIntInList("lp_get_email_popup_enabled", popupType);
    }

    /**
     * Booleans go through getRemoteBoolean, so they are neither cached in intValues nor logged.
     */
    public boolean isWowsaVideoStreamingEnabled() {
        return getRemoteBoolean("wowsa_video_streaming_enabled");
    }

    public boolean isVideoCallEnabled() {
        return getRemoteBoolean("video_call_enabled");
    }

    public boolean isBlockOpenSuccessMessagesAb() {
        return isFlagEnabledOrDefault("block_open_success_messages_AB", false);
    }

    public int getBlockOpenSuccessMessagesType() {
        return getRemoteInt("lp_block_open_success_messages_type");
    }

    /**
     * Read without caching or logging, and narrowed from long to int.
     */
    public int getBlockOpenMessagesCount() {
        return (int) getRemoteLong("block_open_messages_count");
    }

    public boolean isBotBluredMessageEnabled() {
        return isFlagEnabledOrDefault("lp_bot_blured_message_is_enable", false);
    }

    public boolean isBlockChatRedesign() {
        return isFlagEnabledOrDefault("block_chat_redesign", false);
    }

    public boolean isChatListLikedYouPromoEnabled() {
        return isFlagEnabledOrDefault("lp_chat_list_liked_you_promo_enabled", false);
    }

    public boolean isLikesInDating() {
        return isFlagEnabledOrDefault("likes_in_dating", false);
    }

    public boolean isBotComplaintEnabled() {
        return isFlagEnabledOrDefault("lp_bot_complaint_is_enabled", false);
    }

    public boolean isTrendsMiniPromoEnabled() {
        return isFlagEnabledOrDefault("lp_is_trends_mini_promo_enabled", false);
    }

    public boolean isTrendsMiniEnabled() {
        return isFlagEnabledOrDefault("lp_is_trends_mini_enabled", false);
    }

    public boolean isContactsLimitEnabled() {
        return isFlagEnabledOrDefault("contacts_limit_enabled", false);
    }

    public int getContactsLimitAmount() {
        return (int) getRemoteLong("contacts_limit_amount");
    }

    public int getRmCpPaywallType() {
        return getRemoteInt("rm_cp_paywall_type");
    }

    public boolean isUseCascadeSearch() {
        return isFlagEnabledOrDefault("lp_use_cascade_search", false);
    }

    /**
     * Cached from its first read, as with isDoubleVipStatus.
     */
    public boolean isGpsAndLocationSelection() {
        return isFlagEnabledOrDefault("gps_and_location_selection", true);
    }

    public boolean isDisablePaywallAfterReg() {
        return isFlagEnabledOrDefault("lp_disable_paywall_after_reg", false);
    }

    public boolean isDisableFDelay() {
        return isFlagEnabled("disable_f_delay");
    }

    /**
     * Calls incrementPageCount for the four promo counters, including trial_popup_click_count,
     * which shouldShowTrialPopup reads; start must have set the preferences wrapper first.
     */
    public void resetClickCounters() {
        this.navigator.incrementPageCount("trial_popup_click_count");
        this.navigator.incrementPageCount("go_trend_promo_popup_click_count");
        this.navigator.incrementPageCount("rate_app_promo_count");
        this.navigator.incrementPageCount("valentine_day_promo");
    }

    public int getUseNewNotificationInReg() {
        int remoteLong = (int) getRemoteLong("use_new_notification_in_reg");
        logFlag("use_new_notification_in_reg", String.valueOf(remoteLong));
        return remoteLong;
    }

    public boolean isGoogleButtonHidden() {
        return isFlagEnabledOrDefault("google_button_hidden", false);
    }

    public boolean isRedesignLikes() {
        return isFlagEnabledOrDefault("redesign_likes", false);
    }

    public boolean isTrialWithSlidesEnabled() {
        return isFlagEnabledOrDefault("lp_show_trial_with_slides_is_enabled", false);
    }

    public int getRmGpPaywallType() {
        return getRemoteInt("rm_gp_paywall_type");
    }

    public boolean isUploadPhotoTips() {
        return isFlagEnabledOrDefault("upload_photo_tips", false);
    }

    public boolean isUploadPhotoTipsProfile() {
        return isFlagEnabledOrDefault("upload_photo_tips_profile", true);
    }

    /**
     * Bitmask test: every bit of banner must be set. With a remote value of 5, banner=1 and banner=4
     * pass and banner=2 fails. banner=0 always passes.
     */
    public boolean isAppToWebBannerEnabled(int banner) {
        int remoteLong = (int) getRemoteLong("app_to_web_banners_enabled");
        logFlag("app_to_web_banners_enabled", String.valueOf(remoteLong));
        return (remoteLong & banner) == banner;
    }

    public boolean isShortTextChatBlock() {
        return isFlagEnabledOrDefault("short_text_chat_block", false);
    }

    public boolean isNewFillProfile() {
        return isFlagEnabledOrDefault("new_fill_profile", false);
    }

    public boolean isFillProfileAfterRegAndroid() {
        return isFlagEnabledOrDefault("fill_profile_after_reg_android", false);
    }

    public boolean isNewInternalNotifications() {
        return isFlagEnabledOrDefault("new_internal_notifications", false);
    }

    /**
     * Splits on commas without trimming, so spaces around entries are kept; a null string or any
     * failure gives an empty list.
     */
    public ArrayList getAltHostList() {
        ArrayList toReturn = new ArrayList();
        try {
            String altHostList = getRemoteString("lp_alt_host_list");
            toReturn.addAll(Arrays.asList(altHostList.split(",")));
        } catch (Exception ex) {
        }
        return toReturn;
    }

    /**
     * Lists keys from the live instance, ignoring both the snapshot and the preferences.
     */
    public ArrayList getAllKeys() {
        return new ArrayList(FirebaseRemoteConfig.getInstance().getAll().keySet());
    }

    public boolean isUseWeekTrialInsteadMonth() {
        return isFlagEnabledOrDefault("lp_use_week_trial_instead_month", false);
    }

    public String getAppVersion() {
        return getRemoteString("lp_app_version");
    }

    public boolean isUseSearchAsStartPage() {
        return isFlagEnabledOrDefault("use_search_as_start_page", false);
    }

    /**
     * Reads remote_config_event_white_list through the preference layer, so an overridden or
     * frozen copy wins; entries are left untrimmed here and are trimmed by logFlag when compared.
     */
    public ArrayList getEventWhiteList() {
        ArrayList arrayList = new ArrayList();
        try {
            String remoteString = getRemoteString("remote_config_event_white_list");

            arrayList.addAll(Arrays.asList(remoteString.split(",")));
        } catch (Exception e) {
        }

        return arrayList;
    }

    public boolean isNewOnboardingEnabled() {
        return isFlagEnabledOrDefault("new_onboarding_enabled", false);
    }

    public boolean isLongSubscrCancelation() {
        return isFlagEnabledOrDefault("long_subscr_cancelation", false);
    }

    /**
     * For after-reg trial types 1 and 2, the popup shows when b is false, trial_popup_show is true
     * and the stored click count is a multiple of the remote count; with a remote count of 3 it
     * shows at counts 0, 3 and 6. A remote count of 0 makes the long remainder throw
     * ArithmeticException. For other types it shows only when the count equals the remote count
     * exactly.
     */
    public boolean shouldShowTrialPopup(boolean b) {
        if (getAfterRegTrialType() == 1 || getAfterRegTrialType() == 2) {
            return !b && getRemoteBoolean("trial_popup_show") && (this.navigator.getPageCount("trial_popup_click_count") % getRemoteLong("trial_popup_click_count")) == 0;
        } else {
            return !b && this.navigator.getPageCount("trial_popup_click_count") == getRemoteLong("trial_popup_click_count");
        }
    }

    /**
     * Success hands the work to the executor. Failure only reports the elapsed time and the
     * exception message, or NULL when there is none, and leaves configReady false and the earlier
     * snapshot in place.
     */
    private void onFetchComplete(Task task) {
        if (task.isSuccessful()) {
            this.taskRunner.execute(() -> applyFetchedConfig());
        } else {
            long fetchTimeMs = System.currentTimeMillis() - this.fetchStartMillis;
            Bundle bundle = new Bundle();
            bundle.putLong("time", fetchTimeMs);
            bundle.putString("error", task.getException() != null ? task.getException().getMessage() : "NULL");
            this.analyticsTracker.sendEventAsync("remote_config_fetch_error", bundle);
        }
    }

    /**
     * Order matters here. The overridden keys are loaded first, so the whitelist read below
     * already honours them. The whitelist is read while the previous frozen list is still in
     * effect. The snapshot is replaced before configReady is set, so caching starts from fetched
     * values.
     */
    private void applyFetchedConfig() {
        this.eventWhiteList = new ArrayList<>(Arrays.asList(
                "use_search_as_start_page",
                "likes_in_dating",
                "girl_icon_for_new_users",
                "lp_cloud_payment_web_type",
                "show_cloudpay_by_store",
                "photo_upload_after_like",
                "lp_cloud_payment_type",
                "offer_for_women",
                "offer_for_men",
                "private_settings_account",
                "lp_create_master_enter_birthday_button_on_bottom",
                "lp_create_master_accept_behavior_rules_enabled",
                "lp_use_trial_window_instead_premium",
                "block_chat_redesign",
                "new_internal_notifications",
                "google_button_hidden_email_binding"
        ));

        this.prefKeys = new ArrayList<>(this.navigator.getRemoteConfigOverriddenList());

        this.eventWhiteList = getEventWhiteList();
        this.frozenKeys = getFreezeParameters();

        try {
            // If getAll fails, the exception is recorded and the old snapshot is kept, yet
            // configReady is still set below.
            this.remoteValues = new ConcurrentSkipListMap<>(FirebaseRemoteConfig.getInstance().getAll());

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // From here on, getRemoteInt caches values and logFlag marks keys as logged.
        this.configReady = true;

        long fetchTimeMs = System.currentTimeMillis() - this.fetchStartMillis;
        Bundle bundle = new Bundle();
        bundle.putLong("time", fetchTimeMs);
        this.analyticsTracker.sendEventAsync("remote_config_fetch_time", bundle);

        // The dictionary manager it was started with loads the server's dictionaries (constants,
        // payment services) now that the switches they depend on are known.
        if (this.dictionaryManager != null) {
            this.dictionaryManager.loadConstants(false);
            this.dictionaryManager.refreshPaymentServicesAsync();
        }
    }

    /**
     * Runs on the executor. It records the start time shared by all fetch-time events, applies the
     * hourly minimum fetch interval, and loads the XML defaults with DefaultFetchListener
     * attached. It then starts the fetch and the real-time listener without waiting for the
     * asynchronous settings and defaults calls to finish.
     */
    private void setUp(AnalyticsTracker analyticsTracker) {
        this.fetchStartMillis = System.currentTimeMillis();
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(this.minFetchIntervalSeconds).build());
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults).addOnCompleteListener(new DefaultFetchListener(this, analyticsTracker));
        registerListeners();
    }

    /**
     * Receives real-time config updates: each one is activated, and on success ActivationListener
     * refreshes state on the executor; errors are ignored.
     */
    class ConfigUpdateHandler implements ConfigUpdateListener {
        ConfigUpdateHandler() {
        }

        @Override
        public void onUpdate(ConfigUpdate configUpdate) {
            FirebaseRemoteConfig.getInstance().activate().addOnSuccessListener(new ActivationListener(configUpdate));
        }

        @Override
        public void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        }

        /**
         * Holds the update so that its set of changed keys can decide what to reload after
         * activation.
         */
        class ActivationListener implements OnSuccessListener {

            final ConfigUpdate configUpdate;

            ActivationListener(ConfigUpdate configUpdate) {
                this.configUpdate = configUpdate;
            }

            @Override
            public void onSuccess(Object result) {
                RemoteConfigManager.this.taskRunner.execute(() -> applyUpdate(configUpdate));
            }

            /**
             * The whitelist and the frozen list are re-read only when their own keys changed,
             * while the snapshot is always replaced. intValues and configReady are left as they
             * are, so ints already cached keep their earlier values.
             */
            private void applyUpdate(ConfigUpdate configUpdate) {
                if (configUpdate.getUpdatedKeys().contains("remote_config_event_white_list")) {
                    RemoteConfigManager.this.eventWhiteList = RemoteConfigManager.this.getEventWhiteList();
                }

                if (configUpdate.getUpdatedKeys().contains("freeze_parameters_list")) {
                    RemoteConfigManager.this.frozenKeys = RemoteConfigManager.this.getFreezeParameters();
                }


                RemoteConfigManager.this.remoteValues = new ConcurrentSkipListMap(FirebaseRemoteConfig.getInstance().getAll());
            }
        }
    }

    /**
     * The fetch result goes to onFetchComplete, and the update listener is registered at once,
     * without waiting for the fetch.
     */
    private void registerListeners() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> this.onFetchComplete(task));
        FirebaseRemoteConfig.getInstance().addOnConfigUpdateListener(new ConfigUpdateHandler());
    }


    /**
     * The remote boolean and its preference handling run on every call, but only the first result
     * is cached in intValues, regardless of configReady. The method returns the negation, so a
     * true disabled value yields false.
     */
    public boolean isRegUploadPhotoEnabled() {
        boolean remoteBoolean = getRemoteBoolean("reg_upload_photo_disabled");
        Object cached;
        try {
            cached = this.intValues.get("reg_upload_photo_disabled");
            if (cached != null) {
                remoteBoolean = (boolean)cached;
            } else {
                this.intValues.put("reg_upload_photo_disabled", remoteBoolean);
            }
        } catch (Exception unused) {
        }

        return !remoteBoolean;
    }

    public boolean isUseBlueActionBarIcons() {
        return isFlagEnabledOrDefault("lp_use_blue_action_bar_icons", false);
    }

    /**
     * Reads freeze_parameters_list straight from the live instance, bypassing the snapshot and
     * preferences, so the freeze list itself is never frozen or overridden. Items are trimmed and
     * blanks are dropped; for example, "a, ,b" gives a and b.
     */
    public ArrayList getFreezeParameters() {
        ArrayList toReturn = new ArrayList<>();
        try {
            String freezeParameterList = FirebaseRemoteConfig.getInstance().getString("freeze_parameters_list");

            for (String item : Arrays.asList(freezeParameterList.split(","))) {
                String trimmedItem = item.trim();
                if (!TextUtils.isEmpty(trimmedItem)) {
                    toReturn.add(trimmedItem);
                }
            }
        } catch (Exception ex) {
        }
        return toReturn;
    }

    /**
     * Uses the same key as getMyOwnProfileType but goes through matchesRemoteInt; it is true for
     * 1, 2 or 3.
     */
    public boolean isMyOwnProfileTypeIn() {
        return isIntInList("lp_my_own_profile_type", 1, 2, 3);
    }

    public boolean isLightRegistration() {
        return isFlagEnabledOrDefault("light_registration", true);
    }

    // Tries the value as Long, Boolean, Double, String and byte array in turn; the first that parses wins.
    public Pair getRemoteValueWithType(String parameterName) {
        // Uses the live instance, not the snapshot or preferences, and a missing key returns a
        // Pair of two nulls. For example, "12" gives Long and 12, "1.5" gives Double and 1.5, and
        // "abc" gives String and abc.
        Map<String, FirebaseRemoteConfigValue> allValues = FirebaseRemoteConfig.getInstance().getAll();
        FirebaseRemoteConfigValue remoteConfigValue = allValues.get(parameterName);
        String value = null;
        String valueType = null;

        if (remoteConfigValue != null) {
            try {
                value = String.valueOf(remoteConfigValue.asLong());
                valueType = "Long";
            } catch (Exception e) {
            }

            if (value == null) {
                try {
                    value = String.valueOf(remoteConfigValue.asBoolean());
                    valueType = "Boolean";
                } catch (Exception e) {
                }
            }

            if (value == null) {
                try {
                    value = String.valueOf(remoteConfigValue.asDouble());
                    valueType = "Double";
                } catch (Exception e) {
                }
            }

            if (value == null) {
                try {
                    value = String.valueOf(remoteConfigValue.asString());
                    valueType = "String";
                } catch (Exception e) {
                }
            }

            if (value == null) {
                try {
                    value = String.valueOf(remoteConfigValue.asByteArray().toString());
                    valueType = "ByteArray";
                } catch (Exception e) {
                }
            }
        }
        return new Pair(valueType, value);
    }

    /** Payments go through the web (the external paywall) instead of the store's billing. */
    public boolean isExternalBilling(BillingHelper billingHelper) {
        // billingHelper is not read; only the lp_external_billing switch decides.
        return isFlagEnabledOrDefault("lp_external_billing", false);
    }

    /** The premium paywalls are closed to this install: type 2 blocks both elite services. */
    public boolean hasRestriction(int type) {
        // Exact comparison: with a remote value of 3, only hasRestriction(3) is true.
        return getRemoteInt("lp_payment_restriction") == type;
    }

    public boolean isPaymentEnabled() {
        // Cached from its first read like isDoubleVipStatus, so it can settle on a value read
        // before the fetch.
        return isFlagEnabledOrDefault("lp_payment_enabled", true);
    }

    /** A paid trends place reloads the search list. */
    public boolean isSearchRefreshEnabled() {
        return isFlagEnabledOrDefault("lp_search_refresh_after_up", false);
    }
}
