package app.viewmodel;

import dagger.internal.Factory;

public abstract class PaymentViewModelFactory implements Factory<PaymentViewModel> {

    /**
     * Builds PaymentViewModel without its injected fields; PaymentViewModelInjector sets those.
     */
    public static PaymentViewModel create() {
        return new PaymentViewModel();
    }
}
