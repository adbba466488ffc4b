/*
 * Sets each @Inject field of a PushNotifier after construction. By then the constructor has
 * already started processQueue, which needs mainHandler before any like notification is queued.
 */
package app.notify;

import dagger.MembersInjector;

import app.analytics.AnalyticsTracker;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.net.ApiClient;
import app.textwatch.MessageFactory;
import app.textwatch.MainHandler;

public abstract class PushNotifierMembersInjector implements MembersInjector<PushNotifier> {
  public static void injectUserService(PushNotifier instance, ApiClient userService) {
    // userService supplies the current user's sexId and isStar, which decide throttling and the
    // notification text.
    instance.userService = userService;
  }

  public static void injectMessageFactory(PushNotifier instance, MessageFactory messageFactory) {
    instance.messageFactory = messageFactory;
  }

  public static void injectAnalytics(PushNotifier instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppConfig(PushNotifier instance, RemoteConfigManager appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectMainHandler(PushNotifier instance, MainHandler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  /**
   * preferences is package-private, so this injector must stay in this package.
   */
  public static void injectPreferences(PushNotifier instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSnackbarHelper(PushNotifier instance,
      SnackbarHelper snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }
}
