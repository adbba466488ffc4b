/*
 * Static setters the Hilt-generated code uses to assign VipInfoFragment's two public payment
 * fields.
 */
package app.vipstatus;

import dagger.MembersInjector;

import app.data.BillingHelper;
import app.data.PaymentController;

public abstract class VipInfoMembersInjector implements MembersInjector<VipInfoFragment> {
  public static void injectPaymentHelper(VipInfoFragment instance, BillingHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectBillingManager(VipInfoFragment instance, PaymentController billingManager) {
    instance.billingManager = billingManager;
  }
}
