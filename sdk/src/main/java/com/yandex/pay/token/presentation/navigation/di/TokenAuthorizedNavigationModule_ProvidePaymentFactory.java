/*
 * Dagger factory that supplies the FeaturesGraph from
 * TokenAuthorizedNavigationModule.providePayment. The module is captured by create or the
 * constructor, and get delegates to the static providePayment. The static form lets a caller
 * holding a module instance obtain the graph without building a factory.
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
public final class TokenAuthorizedNavigationModule_ProvidePaymentFactory implements Factory<FeaturesGraph> {
  private final TokenAuthorizedNavigationModule module;

  public TokenAuthorizedNavigationModule_ProvidePaymentFactory(
      TokenAuthorizedNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return providePayment(module);
  }

  public static TokenAuthorizedNavigationModule_ProvidePaymentFactory create(
      TokenAuthorizedNavigationModule module) {
    return new TokenAuthorizedNavigationModule_ProvidePaymentFactory(module);
  }

  public static FeaturesGraph providePayment(TokenAuthorizedNavigationModule instance) {
    // checkNotNullFromProvides rejects a null result with NullPointerException, so this provider
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providePayment());
  }
}
