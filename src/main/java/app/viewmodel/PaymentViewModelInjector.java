/*
 * Static helpers that assign PaymentViewModel's two injected fields directly. Each overwrites the
 * current value and must run before the field is read.
 */
package app.viewmodel;

import dagger.MembersInjector;

import app.attrs.BackgroundExecutor;
import app.net.ApiClient;

public abstract class PaymentViewModelInjector implements MembersInjector<PaymentViewModel> {

    public static void injectPaymentConfig(PaymentViewModel instance, ApiClient paymentConfig) {
        instance.paymentConfig = paymentConfig;
    }

    public static void injectGateway(PaymentViewModel instance, BackgroundExecutor gateway) {
        instance.gateway = gateway;
    }
}
