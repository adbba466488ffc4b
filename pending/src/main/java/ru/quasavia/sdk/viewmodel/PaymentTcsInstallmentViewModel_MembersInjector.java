/*
 * Field injector that sets the intentApi field of a PaymentTcsInstallmentViewModel. create wraps a
 * provider. Each injectMembers call asks that provider for an instance and writes it through
 * injectIntentApi.
 */
package ru.quasavia.sdk.viewmodel;

import ru.quasavia.sdk.api.QuasaViaIntentApi;

import unnamed.FieldInjector;
import unnamed.InstanceProvider;

public final class PaymentTcsInstallmentViewModel_MembersInjector implements FieldInjector {
    private final InstanceProvider intentApiProvider;

    private PaymentTcsInstallmentViewModel_MembersInjector(InstanceProvider intentApiProvider) {
        this.intentApiProvider = intentApiProvider;
    }

    public static FieldInjector create(InstanceProvider intentApiProvider) {
        return new PaymentTcsInstallmentViewModel_MembersInjector(intentApiProvider);
    }

    /**
     * Static so the field can be set without an injector instance. Whatever value is passed is
     * written, including null.
     */
    public static void injectIntentApi(PaymentTcsInstallmentViewModel paymentTcsInstallmentViewModel, QuasaViaIntentApi quasaViaIntentApi) {
        paymentTcsInstallmentViewModel.intentApi = quasaViaIntentApi;
    }

    public void injectMembers(PaymentTcsInstallmentViewModel paymentTcsInstallmentViewModel) {
        injectIntentApi(paymentTcsInstallmentViewModel, (QuasaViaIntentApi) this.intentApiProvider.get());
    }

    /**
     * Untyped entry point. An object of any other class fails the cast with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((PaymentTcsInstallmentViewModel) instance);
    }
}
