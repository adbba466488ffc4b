/*
 * Assigns the injected public fields of UserChatListAdapter, one static setter per field. The
 * adapter's constructor takes only a listener and a context, so these fields stay null until the
 * setters run. Binding rows reads remoteConfig, stringUtils and imageLoader, and promo taps use
 * userRepository, paymentHelper, paymentRouter and analytics, so injection has to finish before
 * the adapter is attached and bound.
 */
package app.chatlist;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.analytics.AnalyticsTracker;
import app.catalog.RemoteConfigManager;
import app.net.ApiClient;
import app.textwatch.StringUtils;

import dagger.MembersInjector;

import ru.zendavex.backend.image.ImageLoaderHelper;

/**
 * Each setter writes straight into the public field, with no checks or copying.
 */
public abstract class AdapterMembersInjector implements MembersInjector<UserChatListAdapter> {
  public static void injectUserRepository(
      UserChatListAdapter instance, ApiClient userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalytics(
      UserChatListAdapter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectStringUtils(UserChatListAdapter instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }

  public static void injectRemoteConfig(UserChatListAdapter instance, RemoteConfigManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectPaymentRouter(UserChatListAdapter instance, BillingHelper paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void injectImageLoader(UserChatListAdapter instance, ImageLoaderHelper imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPaymentHelper(UserChatListAdapter instance, PaymentController paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }
}
