/*
 * Static helpers that each store one given payment object in the matching public field of a
 * StickersFragment: one sets the billing helper, the other the payment controller.
 */
package app.stickers.ui;

import app.data.PaymentController;
import app.data.BillingHelper;

import dagger.MembersInjector;

public abstract class StickersFragment_MembersInjector implements MembersInjector {
    public static void injectPaymentTarget(StickersFragment instance, BillingHelper paymentTarget) {
        instance.paymentTarget = paymentTarget;
    }

    public static void injectPaymentService(StickersFragment instance,
                                            PaymentController paymentService) {
        instance.paymentService = paymentService;
    }
}
