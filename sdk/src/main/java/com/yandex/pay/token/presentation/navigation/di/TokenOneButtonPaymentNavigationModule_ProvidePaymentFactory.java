/*
 * Dagger factory that supplies the FeaturesGraph returned by
 * TokenOneButtonPaymentNavigationModule.providePayment. Construction only stores the module. Each
 * get call invokes the module method through the static providePayment, so whether the same graph
 * comes back each time depends entirely on the module, not on this factory.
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
public final class TokenOneButtonPaymentNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final TokenOneButtonPaymentNavigationModule module;

  public TokenOneButtonPaymentNavigationModule_ProvidePaymentFactory(
      TokenOneButtonPaymentNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static TokenOneButtonPaymentNavigationModule_ProvidePaymentFactory create(
      TokenOneButtonPaymentNavigationModule module) {
    return new TokenOneButtonPaymentNavigationModule_ProvidePaymentFactory(module);
  }

  public static FeaturesGraph providePayment(TokenOneButtonPaymentNavigationModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
