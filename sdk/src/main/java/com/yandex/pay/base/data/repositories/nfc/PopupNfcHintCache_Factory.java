/*
 * Builds PopupNfcHintCache for Dagger around a SharedPreferences dependency; the empty
 * ScopeMetadata marks the binding as unscoped.
 */
package com.yandex.pay.base.data.repositories.nfc;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupNfcHintCache_Factory implements Factory<PopupNfcHintCache> {
  /**
   * Kept as a Provider so the preferences object is resolved at get() time, not when the factory
   * is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PopupNfcHintCache_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PopupNfcHintCache get() {
    // Each call reads the provider again and returns a new cache that wraps the result.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PopupNfcHintCache_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PopupNfcHintCache_Factory(sharedPreferencesProvider);
  }

  public static PopupNfcHintCache newInstance(SharedPreferences sharedPreferences) {
    return new PopupNfcHintCache(sharedPreferences);
  }
}
