/*
 * Abstract helper with only static methods, each writing one injected object into a public field
 * of a PrivacySettingsFragment instance, so those fields must stay public and keep these names and
 * types.
 */
package app.profile;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.net.ApiClient;

import dagger.MembersInjector;

public abstract class PrivacySettingsFragmentMembersInjector implements MembersInjector<PrivacySettingsFragment> {
  public static void injectApiClient(PrivacySettingsFragment instance,
      ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  /**
   * An AnalyticsTracker goes into the field named analytics, which sends the screen event when the
   * view is created.
   */
  public static void injectAnalytics(PrivacySettingsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectExecutor(PrivacySettingsFragment instance,
      BackgroundExecutor executor) {
    // The executor stored here runs the blocking invisible-mode request off the main thread.
    instance.executor = executor;
  }

  public static void injectPaymentSource(PrivacySettingsFragment instance,
      BillingHelper paymentSource) {
    instance.paymentSource = paymentSource;
  }

  public static void injectPaymentManager(PrivacySettingsFragment instance,
      PaymentController paymentManager) {
    instance.paymentManager = paymentManager;
  }
}
