/*
 * Supplies NfcHardWareContract instances built from an Android Context that is taken from a
 * provider each time get is called and never kept here. The @QualifierMetadata entry marks that
 * Context binding as the application-context one, so the contract receives that qualified Context
 * and not another Context binding.
 */
package com.yandex.pay.base.data.contracts.nfc;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
public final class NfcHardWareContract_Factory implements Factory<NfcHardWareContract> {
  private final Provider<Context> contextProvider;

  public NfcHardWareContract_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcHardWareContract get() {
    return newInstance(contextProvider.get());
  }

  public static NfcHardWareContract_Factory create(Provider<Context> contextProvider) {
    return new NfcHardWareContract_Factory(contextProvider);
  }

  public static NfcHardWareContract newInstance(Context context) {
    return new NfcHardWareContract(context);
  }
}
