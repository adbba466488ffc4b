/*
 * Static setters that fill a freshly built PaymentController by direct field assignment, one
 * setter per field except callback, which only setCallback sets. Most controller methods
 * dereference these fields without null checks, so all twelve setters must run before the
 * controller is used. PurchaseConfirmTask reaches several of the same fields through the
 * controller instance.
 */
package app.data;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.injection.ComplainCallbacks;
import app.navigation.FragmentNavigator;
import app.net.ApiClient;
import app.notify.LogFileSaver;
import app.notify.ToastHelper;
import app.attrs.BackgroundExecutor;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;

import dagger.MembersInjector;

public abstract class PaymentControllerMembersInjector implements
    MembersInjector<PaymentController> {
  public static void injectSession(PaymentController instance, ApiClient session) {
    instance.session = session;
  }

  /**
   * This works because analytics is package-private and this class shares its package; preferences
   * is the same.
   */
  public static void injectAnalytics(PaymentController instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectBillingApi(PaymentController instance, StringUtils billingApi) {
    instance.billingApi = billingApi;
  }

  public static void injectContext(PaymentController instance, Context context) {
    instance.context = context;
  }

  public static void injectTaskRunner(PaymentController instance, BackgroundExecutor taskRunner) {
    instance.taskRunner = taskRunner;
  }

  public static void injectUserRights(PaymentController instance, RemoteConfigManager userRights) {
    instance.userRights = userRights;
  }

  public static void injectMainHandlers(PaymentController instance, MainHandler mainHandlers) {
    instance.mainHandlers = mainHandlers;
  }

  public static void injectFragmentStack(PaymentController instance,
      FragmentNavigator fragmentStack) {
    instance.fragmentStack = fragmentStack;
  }

  public static void injectScreenNavigator(PaymentController instance,
      ComplainCallbacks screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectPreferences(PaymentController instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMessenger(PaymentController instance, ToastHelper messenger) {
    instance.messenger = messenger;
  }

  /**
   * PaymentController never reads viewHelper itself. PurchaseConfirmTask uses it to re-enable the
   * payment anchor view.
   */
  public static void injectViewHelper(PaymentController instance, LogFileSaver viewHelper) {
    instance.viewHelper = viewHelper;
  }
}
