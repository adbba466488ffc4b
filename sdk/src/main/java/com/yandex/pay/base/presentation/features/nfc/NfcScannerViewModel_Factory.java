/*
 * Creates NfcScannerViewModel instances from an injected FullscreenRouter and Metrica. create
 * wraps the two Providers, and get reads both once per call and passes them to newInstance, which
 * calls the constructor. No StoreConfig or SavedStateHandle is involved, so get takes no argument.
 */
package com.yandex.pay.base.presentation.features.nfc;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcScannerViewModel_Factory {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  public NfcScannerViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider) {
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
  }

  public static NfcScannerViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider) {
    return new NfcScannerViewModel_Factory(routerProvider, metricaProvider);
  }

  // A static constructor call that can be used without Providers; the router comes first and the
  // Metrica second, matching the constructor.
  public static NfcScannerViewModel newInstance(FullscreenRouter router, Metrica metrica) {
    return new NfcScannerViewModel(router, metrica);
  }

  public NfcScannerViewModel get() {
    return newInstance(routerProvider.get(), metricaProvider.get());
  }
}
