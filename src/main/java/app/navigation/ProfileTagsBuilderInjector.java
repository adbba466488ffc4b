/*
 * Assigns dependencies to PushEventHandler fields through static methods, one per field. Each
 * method is a single assignment with no checks, so a null argument leaves the field null and a
 * repeated call replaces the earlier value. The methods share no state and need no order. A
 * handler from ProfileTagsBuilderFactory.newInstance has none of these fields set until the
 * matching methods have run.
 */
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
 * Sets PushEventHandler fields. Each method and parameter is named after the field it assigns;
 * for example, injectUserRepository stores an ApiClient in userRepository.
 */
public abstract class ProfileTagsBuilderInjector implements MembersInjector<PushEventHandler> {

  public static void injectUserRepository(PushEventHandler instance, ApiClient userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The AnalyticsTracker goes into analytics.
   */
  public static void injectAnalytics(PushEventHandler instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * timeFormatter holds a StringUtils instance, the same type ProfileTagsBuilder uses for
   * normalizing interest names.
   */
  public static void injectTimeFormatter(PushEventHandler instance, StringUtils timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }

  /**
   * The Context reference is stored as given, so the handler keeps it for as long as the handler
   * itself lives.
   */
  public static void injectContext(PushEventHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectTaskRunner(PushEventHandler instance,
      BackgroundExecutor taskRunner) {
    // taskRunner receives a BackgroundExecutor, the executor type that ProfileTagsBuilder and
    // FcmTokenManager also run work on.
    instance.taskRunner = taskRunner;
  }

  public static void injectFeatureFlags(PushEventHandler instance, RemoteConfigManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectMainHandler(PushEventHandler instance, MainHandler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  public static void injectImageLoader(PushEventHandler instance, ImageLoaderHelper imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLikeNotifier(PushEventHandler instance,
      PushNotifier likeNotifier) {
    instance.likeNotifier = likeNotifier;
  }

  public static void injectNavigator(PushEventHandler instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectProfileRepository(PushEventHandler instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectComplainCallbacks(PushEventHandler instance, ComplainCallbacks complainCallbacks) {
    instance.complainCallbacks = complainCallbacks;
  }

  /**
   * dataSource receives a ToastHelper.
   */
  public static void injectDataSource(PushEventHandler instance, ToastHelper dataSource) {
    instance.dataSource = dataSource;
  }

  /**
   * uiRunner receives an Analytics instance, a different type from the AnalyticsTracker that
   * injectAnalytics stores.
   */
  public static void injectUiRunner(PushEventHandler instance, Analytics uiRunner) {
    instance.uiRunner = uiRunner;
  }

  /**
   * userNotifier receives an AppConfig.
   */
  public static void injectUserNotifier(PushEventHandler instance, AppConfig userNotifier) {
    instance.userNotifier = userNotifier;
  }
}
