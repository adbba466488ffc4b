/*
 * Implements NfcScannerViewModel.Factory by forwarding each argument-free create call to
 * NfcScannerViewModel_Factory.get, which fetches the router and Metrica.
 */
package com.yandex.pay.base.presentation.features.nfc;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcScannerViewModel_Factory_Impl implements NfcScannerViewModel.Factory {
  private final NfcScannerViewModel_Factory delegateFactory;

  NfcScannerViewModel_Factory_Impl(NfcScannerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NfcScannerViewModel create() {
    return delegateFactory.get();
  }

  // One adapter is built here, and InstanceFactory returns it from every get of the resulting
  // Provider.
  public static Provider<NfcScannerViewModel.Factory> create(
      NfcScannerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NfcScannerViewModel_Factory_Impl(delegateFactory));
  }
}
