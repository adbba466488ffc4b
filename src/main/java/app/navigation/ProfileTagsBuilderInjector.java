package app.navigation;

import android.content.Context;

import dagger.MembersInjector;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.RemoteConfigManager;
import app.net.ApiClient;
import app.notify.PushNotifier;
import app.notify.ToastHelper;
import app.rating.AppConfig;
import app.rating.ProfileRepository;
import app.injection.ComplainCallbacks;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;

import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Sets PushEventHandler fields. Method and parameter names often differ from the field they
 * assign; for example, injectPreferences stores an ApiClient in userRepository. Trace dependencies
 * by the assigned field.
 */
public abstract class ProfileTagsBuilderInjector implements MembersInjector<PushEventHandler> {

  public static void injectPreferences(PushEventHandler instance, ApiClient preferences) {
    instance.userRepository = preferences;
  }

  /**
   * The AnalyticsTracker goes into analytics, despite the apiClient parameter name.
   */
  public static void injectApiClient(PushEventHandler instance, AnalyticsTracker apiClient) {
    instance.analytics = apiClient;
  }

  public static void injectTextUtil(PushEventHandler instance, StringUtils textUtil) {
    instance.timeFormatter = textUtil;
  }

  public static void injectContext(PushEventHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectTaskExecutor(PushEventHandler instance,
      BackgroundExecutor taskExecutor) {
    instance.taskRunner = taskExecutor;
  }

  public static void injectBlockCache(PushEventHandler instance, RemoteConfigManager blockCache) {
    instance.featureFlags = blockCache;
  }

  public static void injectMainHandler(PushEventHandler instance, MainHandler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  public static void injectImageLoader(PushEventHandler instance, ImageLoaderHelper imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectProfileSettings(PushEventHandler instance,
      PushNotifier profileSettings) {
    instance.likeNotifier = profileSettings;
  }

  public static void injectNavigator(PushEventHandler instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectProfileRepository(PushEventHandler instance,
      ProfileRepository profileRepository) {
    // The ProfileRepository ends up in profileRepository.
    instance.profileRepository = profileRepository;
  }

  public static void injectComplainCallbacks(PushEventHandler instance, ComplainCallbacks complainCallbacks) {
    instance.complainCallbacks = complainCallbacks;
  }

  public static void injectProfileSync(PushEventHandler instance, ToastHelper profileSync) {
    instance.dataSource = profileSync;
  }

  public static void injectAnalytics(PushEventHandler instance, Analytics analytics) {
    // The Analytics instance is stored in uiRunner.
    instance.uiRunner = analytics;
  }

  public static void injectAppConfig(PushEventHandler instance, AppConfig appConfig) {
    instance.userNotifier = appConfig;
  }
}
