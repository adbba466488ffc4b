package app.viewmodel;

import dagger.internal.Factory;

public abstract class PaymentViewModelFactory implements Factory<a> {

    /**
     * Builds a without its injected fields; PaymentViewModelInjector sets those.
     */
    public static a create() {
        return new a();
    }
}
