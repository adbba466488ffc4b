/*
 * Dagger factory that yields the FeaturesGraph declared by PaymentNavigationModule.providePayment.
 * The module is stored once at construction, and each get call asks it again through the static
 * providePayment, so nothing is cached here.
 */
package com.yandex.pay.token.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final PaymentNavigationModule module;

  public PaymentNavigationModule_ProvidePaymentFactory(PaymentNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static PaymentNavigationModule_ProvidePaymentFactory create(PaymentNavigationModule module) {
    return new PaymentNavigationModule_ProvidePaymentFactory(module);
  }

  public static FeaturesGraph providePayment(PaymentNavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers always receive a non-null graph.
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
