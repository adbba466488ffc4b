/*
 * Abstract helper with only static methods, each writing one injected object into a public field
 * of a MyProfileFragment2 instance, so those fields must stay public and keep these names and
 * types.
 */
package app.profile;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.injection.ComplainCallbacks;
import app.navigation.Analytics;
import app.textwatch.StringUtils;

import dagger.MembersInjector;

public abstract class MyProfileFragmentMembersInjector implements MembersInjector<MyProfileFragment2> {
  public static void injectStringUtils(MyProfileFragment2 instance,
      StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }

  /**
   * The BillingHelper is stored in the field named paymentSource, which the profile handlers pass
   * to every payment launch.
   */
  public static void injectPaymentSource(MyProfileFragment2 instance, BillingHelper paymentSource) {
    instance.paymentSource = paymentSource;
  }

  public static void injectPaymentManager(MyProfileFragment2 instance,
      PaymentController paymentManager) {
    instance.paymentManager = paymentManager;
  }

  /**
   * The ComplainCallbacks object goes into the field named router, which openFeedback calls with
   * the fragment itself.
   */
  public static void injectRouter(MyProfileFragment2 instance,
      ComplainCallbacks router) {
    instance.router = router;
  }

  public static void injectAnalytics(MyProfileFragment2 instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
