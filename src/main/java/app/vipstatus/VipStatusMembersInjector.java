/*
 * Static setters the Hilt-generated code uses to assign VipStatusFragment's billing helper and
 * payment controller fields.
 */
package app.vipstatus;

import dagger.MembersInjector;

import app.data.BillingHelper;
import app.data.PaymentController;

public abstract class VipStatusMembersInjector implements MembersInjector<VipStatusFragment> {
  public static void injectPaymentHelper(VipStatusFragment instance, BillingHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectBillingManager(VipStatusFragment instance, PaymentController billingManager) {
    instance.billingManager = billingManager;
  }
}
