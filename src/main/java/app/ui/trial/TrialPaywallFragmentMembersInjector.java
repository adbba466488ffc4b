/*
 * Static helpers that each assign one of TrialPaywallFragment2's three @Inject fields: context,
 * billing and paymentFlow. The class is abstract, so it is used only through these helpers.
 */
package app.ui.trial;

import android.content.Context;

import app.data.BillingHelper;
import app.data.PaymentController;

import dagger.MembersInjector;

public abstract class TrialPaywallFragmentMembersInjector implements MembersInjector<TrialPaywallFragment2> {
  public static void injectContext(TrialPaywallFragment2 instance, Context context) {
    instance.context = context;
  }

  public static void injectBilling(TrialPaywallFragment2 instance, BillingHelper billing) {
    instance.billing = billing;
  }

  public static void injectPaymentFlow(TrialPaywallFragment2 instance, PaymentController paymentFlow) {
    instance.paymentFlow = paymentFlow;
  }
}
