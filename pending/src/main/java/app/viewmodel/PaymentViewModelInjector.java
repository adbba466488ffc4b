package app.viewmodel;

import dagger.MembersInjector;

import executor.BackgroundExecutor;
import app.net.ApiClient;

public abstract class PaymentViewModelInjector implements MembersInjector<a> {

    public static void injectPaymentConfig(a instance, ApiClient paymentConfig) {
        instance.paymentConfig = paymentConfig;
    }

    public static void injectGateway(a instance, BackgroundExecutor gateway) {
        instance.gateway = gateway;
    }
}
