/*
 * Static setters that give the fragment its context, price formatter, billing helper and payment
 * controller. onViewCreated uses context for the opening animation and billing through
 * bindTrialPrice, so both must be set by then.
 */
package app.ui.trial;

import android.content.Context;

import app.data.BillingHelper;
import app.data.PaymentController;

import app.textwatch.StringUtils;

import dagger.MembersInjector;

public abstract class TrialPaywallInjector implements MembersInjector {
    public static void injectContext(TrialPaywallFragment instance, Context context){ instance.context=context; }
    public static void injectPriceFormatter(TrialPaywallFragment instance, StringUtils priceFormatter){ instance.priceFormatter=priceFormatter; }
    public static void injectBilling(TrialPaywallFragment instance, BillingHelper billing){ instance.billing=billing; }
    public static void injectPromoController(TrialPaywallFragment instance, PaymentController promoController){ instance.promoController=promoController; }
}
