/*
 * Wraps Firebase Remote Config in static accessors that the app reads as feature flags, ad and
 * promo gates, timeouts and A/B variants. The static block calls getInstance, which configures the
 * shared FirebaseRemoteConfig, loads the XML defaults and starts a fetch. Until a fetch succeeds
 * and is activated, every accessor returns those defaults. A failed fetch is retried once a minute
 * through a Handler. Promo and ad gates combine a remote flag with page-view counters kept in
 * Settings, and increasePageViewCounts advances those counters under the same keys. Several A/B
 * getters also report the value they return as a "remote_config" analytics event.
 */
package ru.zendavex.utill;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Arrays;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

/**
 * Класс для работы с флагами firebase
 */
public class FireBaseRemoteConfigHelper {
	/**
	 * Possible values of the numeric advert_inmessenger_type parameter; the code only tests for
	 * OFF, so any other value, including unknown ones, lets messenger ads through.
	 */
	public final static int ADVERT_INMESSENGER_TYPE_OFF = 0;
	public final static int ADVERT_INMESSENGER_TYPE_INTERSTITIAL = 1;
    public final static int ADVERT_INMESSENGER_TYPE_REWARDED = 2;
    /**
     * Remote Config parameter keys; the four *_CLICK_COUNT keys are also the counter names passed
     * to Settings, so renaming one changes both the remote parameter and the stored counter.
     */
    public final static String DEFAULT_CREDIT_CARD_PAY_SYS_KEY = "default_card_paysys";
    public final static String DEFAULT_CARDHOLDER_STUB_KEY = "default_cardholder_stub";
    public final static String ENABLE_CARDHOLDER_NAME_INPUT_KEY = "enable_cardholder_name_input_by_user";
    public final static String ADVERT_INMESSENGER_TYPE_KEY = "advert_inmessenger_type";
	public final static String ADVERT_SHOW_TO_USER_KEY = "advert_show_to_user";
	public final static String ADVERT_SHOW_TO_PREMIUM_USER_KEY = "advert_show_to_premium_user";
    public final static String STREAM_WATCH_TRIAL_TIME_KEY = "stream_watch_trial_time";
    public final static String WORLDWIDE_CREDIT_CARD_PAYMENT_KEY = "worldwide_credit_card_payment";
    public final static String VIDEO_CO_STREAM_GROUP_TYPE_KEY = "video_co_stream_group_type";
    public final static String ADVERT_CLICK_COUNT_KEY = "advert_click_count";
	public final static String ADVERT_SHOW_TIMEOUT_KEY = "advert_timeout";
	public final static String STREAM_GIFT_PROMO_START_DELAY_KEY = "stream_gift_promo_start_delay";
	public final static String GETINTOP_POPUP_SHOW_KEY = "get_in_top_show";
	public final static String GETINTOP_POPUP_CLICK_COUNT_KEY = "get_in_top_click_count";
	public final static String PREMIUM_POPUP_SHOW_KEY = "premium_popup_show";
	public final static String PREMIUM_POPUP_CLICK_COUNT_KEY = "premium_popup_click_count";
	public final static String TRIAL_POPUP_SHOW_KEY = "trial_popup_show";
	public final static String TRIAL_POPUP_CLICK_COUNT_KEY = "trial_popup_click_count";
    public final static String WOWSA_VIDEO_STREAMING_ENABLED_KEY = "wowsa_video_streaming_enabled";
    public final static String WOWSA_VIDEO_CO_STREAMING_ENABLED_KEY = "video_co_streaming_enabled";
    public final static String VS_START_STREAM_BY_PREMIUM_ONLY_KEY = "start_streams_by_premium_users_only";
    public final static String WOWSA_USESNAPSHOT_INSTEAD_AVATAR_KEY = "wowsa_always_use_video_snapshot_instead_avatar";
    public final static String WOWSA_VIDEO_CALL_ENABLED_KEY = "video_call_enabled";
    public final static String WOWSA_USE_MERGE_CHANNEL_KEY = "wowsa_watching_use_merge_channel";
    public final static String STREAM_LIST_FIRST_POSITION_USER_LIST = "stream_list_first_position_user_list";
    public final static String SHOW_PHOTO_IN_PUSH_KEY = "show_push_photo";
    public final static String GO_TREND_BASE_PERCENT_KEY = "go_trend_base_percent";
    public final static String REGMASTER_FB_LOGIN_VARIANT_ENABLED_KEY = "lp_regmaster_fb_login_variant_enabled";
    public final static String LP_SOCIAL_WITH_MORE_BTN_VARIANT_KEY = "lp_social_with_more_btn_variant_enabled";
    public final static String LP_SHOW_REG_MASTER_SKIP_UPLOAD_BTN_KEY = "lp_show_reg_master_skip_upload_btn";
    public final static String LP_PHOTO_UPLOAD_WO_AFTER_PREMIUM_SHOW_KEY = "lp_photo_upload_wo_after_premium_show";
    public final static String LP_CHAT_QUESTIONS_IS_ENABLED_KEY = "lp_chat_questions_is_enabled";
    public final static String LP_TRIAL_FIRST_SCREEN_MODE_KEY = "lp_trial_first_screen_mode";
    public final static String LP_TRIAL_SECOND_SCREEN_MODE_KEY = "lp_trial_second_screen_mode";

	/**
	 * Fetch cache lifetime in seconds; fetchConfig sets it to 0 before every fetch, so fetch never
	 * receives the hour given here.
	 */
	private static long cacheExpiration = 60 * 60;
    private static FireBaseRemoteConfigHelper instance;
	/**
	 * Shared by all static accessors and set only inside getInstance; because the static block
	 * runs getInstance on class load, it is set before any static accessor runs.
	 */
	private static FirebaseRemoteConfig mFirebaseRemoteConfig;

	static {
		// Any first use of the class, not only getInstance, triggers Remote Config setup and the
		// first network fetch.
		getInstance();
	}

	public static FireBaseRemoteConfigHelper getInstance() {
		// Setup runs once; after the static block has run, instance is non-null and later calls
		// only return it.
		if (instance == null) {
			instance = new FireBaseRemoteConfigHelper();

			// Получить синглтон
			mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
			// Настройка конфигурации
			FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
					.setDeveloperModeEnabled(false)
					.build();
			// Developer mode is off, so the SDK applies its normal fetch throttling; the XML
			// defaults set next are what the getters return until a fetch is activated.
			mFirebaseRemoteConfig.setConfigSettings(configSettings);

			// Установить значения по умолчанию
			mFirebaseRemoteConfig.setDefaults(R.xml.firebase_remote_config_defaults);

			// Запросить значения с сервера
			instance.fetchConfig();
		}
		return instance;
	}

	/**
	 * Закачать флаги с сервера
	 */
	private void fetchConfig() {
		// A zero cache lifetime makes fetch treat cached values as stale and go to the server on
		// every call, including every retry.
		cacheExpiration = 0;

		mFirebaseRemoteConfig.fetch(cacheExpiration)
				.addOnCompleteListener(new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						// Only a successful fetch is activated; activateFetched makes the fetched
						// values visible to the getters, replacing defaults or earlier values.
						if (task.isSuccessful()) {
							mFirebaseRemoteConfig.activateFetched();
							Log.v("TEST", "successfully fetched!");
						}
                        else {
							// Повторить попытку через минуту
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									// Retries every 60 seconds until a fetch succeeds, with no
									// limit on attempts; the no-argument Handler binds to the
									// looper of the thread running onComplete, which is the main
									// thread for listeners added without an executor.
									fetchConfig();
								}
							}, 60 * 1000);
						}
					}
				});
    }

	/**
	 * Можно ли загружать рекламу
	 */
	public static boolean canLoadAd(boolean premium) {
		// Free users may load ads when either page ads are on or the messenger ad type is anything
		// but OFF; premium users may load them only when the premium flag is set. For example,
		// premium=false, advert_show_to_user=false and type 2 give true.
		boolean canShowFree = !premium &&
				(mFirebaseRemoteConfig.getBoolean(ADVERT_SHOW_TO_USER_KEY) || mFirebaseRemoteConfig.getLong(ADVERT_INMESSENGER_TYPE_KEY) != ADVERT_INMESSENGER_TYPE_OFF);
		boolean canShowPremium = premium && mFirebaseRemoteConfig.getBoolean(ADVERT_SHOW_TO_PREMIUM_USER_KEY);

		return canShowFree || canShowPremium;
	}

	/**
	 * Можно ли показывать рекламу на текущей странице
	 */
	public static boolean canShowOnPageChangedAd(boolean premium) {
		boolean canShowFree = !premium && mFirebaseRemoteConfig.getBoolean(ADVERT_SHOW_TO_USER_KEY);
		boolean canShowPremium = premium && mFirebaseRemoteConfig.getBoolean(ADVERT_SHOW_TO_PREMIUM_USER_KEY);

		// Besides the flag, the stored page-view count must be a multiple of advert_click_count:
		// with 3, counts 3, 6 and 9 pass while 4 and 5 fail. The remote count is the divisor of
		// the modulo, so it must be nonzero.
		return (canShowFree || canShowPremium) && Settings.getPageViewCount(ADVERT_CLICK_COUNT_KEY) % mFirebaseRemoteConfig.getLong(ADVERT_CLICK_COUNT_KEY) == 0;
	}

	/**
	 * Можно ли показать promo-экран "ВЫ можете быть в ТОПЕ"
	 */
	public static boolean canShowGetInTopPromo() {
		// Uses the same modulo gating with the get_in_top counter and interval; unlike the other
		// promos, it has no premium condition.
		return mFirebaseRemoteConfig.getBoolean(GETINTOP_POPUP_SHOW_KEY)
				&& Settings.getPageViewCount(GETINTOP_POPUP_CLICK_COUNT_KEY) % mFirebaseRemoteConfig.getLong(GETINTOP_POPUP_CLICK_COUNT_KEY) == 0;
	}

    /**
     * Можно ли показать promo-экран триала
     */
    public static boolean canShowTrialPromo(boolean premium) {
        // Premium users never see the trial promo; free users see it when the flag is on and the
        // trial counter is a multiple of its remote interval.
        return !premium
                && mFirebaseRemoteConfig.getBoolean(TRIAL_POPUP_SHOW_KEY)
                && Settings.getPageViewCount(TRIAL_POPUP_CLICK_COUNT_KEY) % mFirebaseRemoteConfig.getLong(TRIAL_POPUP_CLICK_COUNT_KEY) == 0;
    }

	/**
	 * Можно ли показать promo-экран "Хотите быть премиум-пользователем"
	 */
	public static boolean canShowPremiumPromo(boolean premium) {
		return !premium
				&& mFirebaseRemoteConfig.getBoolean(PREMIUM_POPUP_SHOW_KEY)
				&& Settings.getPageViewCount(PREMIUM_POPUP_CLICK_COUNT_KEY) % mFirebaseRemoteConfig.getLong(PREMIUM_POPUP_CLICK_COUNT_KEY) == 0;
    }

	/**
	 * Можно ли показывать рекламу в мессенджере
	 */
	public static boolean canShowMessengerAd(boolean premium) {
        // Unlike canLoadAd, this ignores the page-ad flag, and premium users never qualify.
        return !premium && mFirebaseRemoteConfig.getLong(ADVERT_INMESSENGER_TYPE_KEY) != ADVERT_INMESSENGER_TYPE_OFF;
	}

	/**
	 * Получить тайм-аут показа рекламы
	 */
	public static long getAdverShowTimeout() {
		// The remote value is in seconds; for example, 5 becomes 5000 ms.
		return mFirebaseRemoteConfig.getLong(ADVERT_SHOW_TIMEOUT_KEY) * 1000;
    }

	/**
	 * Задержка перед показом promo на стриме
	 */
	public static long getStreamPromoDelay() {
		// Seconds to milliseconds, as with the ad timeout.
		return mFirebaseRemoteConfig.getLong(STREAM_GIFT_PROMO_START_DELAY_KEY) * 1000;
	}

	/**
	 * Обновить счетчики экранов
	 */
	public static void increasePageViewCounts() {
		// Advances the four counters that the modulo gates read, so those gates see a new count
		// only when this is called.
		Settings.addPageViewCount(ADVERT_CLICK_COUNT_KEY);
		Settings.addPageViewCount(PREMIUM_POPUP_CLICK_COUNT_KEY);
        Settings.addPageViewCount(TRIAL_POPUP_CLICK_COUNT_KEY);
        Settings.addPageViewCount(GETINTOP_POPUP_CLICK_COUNT_KEY);
    }

    /**
     * Можно ли стримить видиоэфир
     */
    public static boolean isVideoStreamingEnabled() {
        return mFirebaseRemoteConfig.getBoolean(WOWSA_VIDEO_STREAMING_ENABLED_KEY);
    }

    /**
     * Сегментация пользователей по видео стримингу
     */
    public int getVideoStreamGroupType() {
        // This is the only non-static accessor, so callers go through getInstance(); the long is
        // narrowed to int.
        return (int) mFirebaseRemoteConfig.getLong(VIDEO_CO_STREAM_GROUP_TYPE_KEY);
    }

    /**
     * Можно ли прнимать участие в видеоэфире
     */
    public static boolean isVideoCoStreamingEnabled() {
        return mFirebaseRemoteConfig.getBoolean(WOWSA_VIDEO_CO_STREAMING_ENABLED_KEY);
    }

    /**
     * Всегда ли показывать снимок видео вместо аватара
     */
    public static boolean useVideoSnapshotInsteadAvatar() {
        return mFirebaseRemoteConfig.getBoolean(WOWSA_USESNAPSHOT_INSTEAD_AVATAR_KEY);
    }

    /**
     * Можно ли совершать видеозвонки
     */
    public static boolean isVideoCallEnabled() {
        return mFirebaseRemoteConfig.getBoolean(WOWSA_VIDEO_CALL_ENABLED_KEY);
    }

    /**
     * Использовать ли объединённый канал при просмотре
     */
    public static boolean isUseMergeChannelEnabled() {
        return mFirebaseRemoteConfig.getBoolean(WOWSA_USE_MERGE_CHANNEL_KEY);
    }

    /**
     * Пробное время просмотра стрима в миллисекундах
     */
    public static int getStreamWatchTrialTime() {
        // Converts seconds to milliseconds; the cast binds to the fetched long before the
        // multiply, so the product is computed in int. For example, 30 gives 30000.
        return (int) mFirebaseRemoteConfig.getLong(STREAM_WATCH_TRIAL_TIME_KEY) * 1000;
    }

    /**
     * Запускать стримы может только премиум
     */
    public static boolean startStreamByPremiumUsersOnly() {
        return mFirebaseRemoteConfig.getBoolean(VS_START_STREAM_BY_PREMIUM_ONLY_KEY);
    }

    /**
     * Базовый процент для попадания в TOP
     */
    public static int getGoTrendBasePercent() {
        // The remote long is narrowed to int unchanged.
        return (int) mFirebaseRemoteConfig.getLong(GO_TREND_BASE_PERCENT_KEY);
    }

    /**
     * Показывать ли фото в пуш сообщении
     */
    public static boolean isShowPhotoInPushEnabled() {
        return mFirebaseRemoteConfig.getBoolean(SHOW_PHOTO_IN_PUSH_KEY);
    }

    // Стримы, которые добавляются firebase в начале списка стримов
    public static ArrayList<String> getStreamFirstPlaceUserList() {
        ArrayList<String> userList = new ArrayList<>();
        try {
            // Splits the comma-separated remote string as is, without trimming, so "a, b" gives
            // "a" and " b"; any exception is swallowed and leaves the list empty.
            userList.addAll(Arrays.asList(mFirebaseRemoteConfig.getString(STREAM_LIST_FIRST_POSITION_USER_LIST).split(",")));
        }
        catch (Exception ignored) {}

        return userList;
    }

    public static String getDefaultCreditCardPaysys() {
        return mFirebaseRemoteConfig.getString(DEFAULT_CREDIT_CARD_PAY_SYS_KEY);
    }

    public static String getDefaultCardHolderName() {
        return mFirebaseRemoteConfig.getString(DEFAULT_CARDHOLDER_STUB_KEY);
    }

    public static boolean isCardHolderNameInputEnabled() {
        return mFirebaseRemoteConfig.getBoolean(ENABLE_CARDHOLDER_NAME_INPUT_KEY);
    }

    public static boolean isWorldwideCreditCardPaymentEnabled() {
        return mFirebaseRemoteConfig.getBoolean(WORLDWIDE_CREDIT_CARD_PAYMENT_KEY);
    }

    public static boolean isRegMasterFBLoginVariantIsEnabled() {
        // Each call reports the value read as an analytics event, so every evaluation of this A/B
        // flag is logged, not only the first.
        boolean enabled = mFirebaseRemoteConfig.getBoolean(FireBaseRemoteConfigHelper.REGMASTER_FB_LOGIN_VARIANT_ENABLED_KEY);
        sendEvent(FireBaseRemoteConfigHelper.REGMASTER_FB_LOGIN_VARIANT_ENABLED_KEY, String.valueOf(enabled));
        return enabled;
    }

    public static boolean isSocialWithMoreBtnEnabled() {
        boolean enabled = mFirebaseRemoteConfig.getBoolean(FireBaseRemoteConfigHelper.LP_SOCIAL_WITH_MORE_BTN_VARIANT_KEY);
        sendEvent(FireBaseRemoteConfigHelper.LP_SOCIAL_WITH_MORE_BTN_VARIANT_KEY, String.valueOf(enabled));
        return enabled;
    }

    public static boolean isSkipUploadPhotoBtnEnabled() {
        boolean enabled = mFirebaseRemoteConfig.getBoolean(FireBaseRemoteConfigHelper.LP_SHOW_REG_MASTER_SKIP_UPLOAD_BTN_KEY);
        sendEvent(FireBaseRemoteConfigHelper.LP_SHOW_REG_MASTER_SKIP_UPLOAD_BTN_KEY, String.valueOf(enabled));
        return enabled;
    }

    public static boolean isShowTrailAfterUploadPhoto() {
        boolean enabled = mFirebaseRemoteConfig.getBoolean(FireBaseRemoteConfigHelper.LP_PHOTO_UPLOAD_WO_AFTER_PREMIUM_SHOW_KEY);
        sendEvent(FireBaseRemoteConfigHelper.LP_PHOTO_UPLOAD_WO_AFTER_PREMIUM_SHOW_KEY, String.valueOf(enabled));
        return enabled;
    }

    public static boolean isChatQuestionsEnabled() {
        // Read as a number rather than a boolean: only 1 enables the feature and any other value
        // disables it, while the event carries the raw number.
        int enabled = (int)mFirebaseRemoteConfig.getLong(FireBaseRemoteConfigHelper.LP_CHAT_QUESTIONS_IS_ENABLED_KEY);
        sendEvent(FireBaseRemoteConfigHelper.LP_CHAT_QUESTIONS_IS_ENABLED_KEY, String.valueOf(enabled));
        return enabled == 1;
    }

    public static int getTrialFirstScreenMode() {
        // The raw mode number is returned and reported unchanged; its meaning is left to the
        // caller.
        int mode = (int)mFirebaseRemoteConfig.getLong(FireBaseRemoteConfigHelper.LP_TRIAL_FIRST_SCREEN_MODE_KEY);
        sendEvent(FireBaseRemoteConfigHelper.LP_TRIAL_FIRST_SCREEN_MODE_KEY, String.valueOf(mode));
        return mode;
    }

    public static int getTrialSecondScreenMode() {
        int mode = (int)mFirebaseRemoteConfig.getLong(FireBaseRemoteConfigHelper.LP_TRIAL_SECOND_SCREEN_MODE_KEY);
        sendEvent(FireBaseRemoteConfigHelper.LP_TRIAL_SECOND_SCREEN_MODE_KEY, String.valueOf(mode));
        return mode;
    }

    private static void sendEvent(String name, String value) {
        // Puts the key under "name" and the value under "name_value", then sends both through
        // LPApplication as one "remote_config" event.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("name_value", value);
        LPApplication.sendFireBaseEvent("remote_config", bundle);
    }
}
