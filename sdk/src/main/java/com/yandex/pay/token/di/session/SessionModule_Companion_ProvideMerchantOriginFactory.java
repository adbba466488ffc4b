/*
 * Derives an optional MerchantOrigin from HiddenConfig through
 * SessionModule.Companion.provideMerchantOrigin. Unlike the other module factories shown here, it
 * makes no null check, so null is a legal result.
 */
package com.yandex.pay.token.di.session;

import com.yandex.pay.core.network.models.session.MerchantOrigin;
import com.yandex.pay.token.HiddenConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_Companion_ProvideMerchantOriginFactory implements Factory<MerchantOrigin> {
  private final Provider<HiddenConfig> configProvider;

  public SessionModule_Companion_ProvideMerchantOriginFactory(
      Provider<HiddenConfig> configProvider) {
    this.configProvider = configProvider;
  }

  // @Nullable lets Dagger accept a null binding; every place that injects MerchantOrigin must also
  // accept null.
  @Override
  @Nullable
  public MerchantOrigin get() {
    return provideMerchantOrigin(configProvider.get());
  }

  public static SessionModule_Companion_ProvideMerchantOriginFactory create(
      Provider<HiddenConfig> configProvider) {
    return new SessionModule_Companion_ProvideMerchantOriginFactory(configProvider);
  }

  @Nullable
  public static MerchantOrigin provideMerchantOrigin(HiddenConfig config) {
    // Returned unchecked, so a null from the module passes straight to consumers such as
    // TokenCheckoutInteractor_Factory.
    return SessionModule.Companion.provideMerchantOrigin(config);
  }
}
