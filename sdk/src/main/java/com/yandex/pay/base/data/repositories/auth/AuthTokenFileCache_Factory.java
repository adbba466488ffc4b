/*
 * Builds AuthTokenFileCache instances around a SharedPreferences supplied by a provider. get()
 * resolves the preferences and passes them to newInstance(), which calls the constructor; create()
 * wraps the provider.
 */
package com.yandex.pay.base.data.repositories.auth;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthTokenFileCache_Factory implements Factory<AuthTokenFileCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthTokenFileCache_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthTokenFileCache get() {
    // Resolves the provider on every call, so each cache gets whatever SharedPreferences object
    // the provider returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AuthTokenFileCache_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthTokenFileCache_Factory(sharedPreferencesProvider);
  }

  public static AuthTokenFileCache newInstance(SharedPreferences sharedPreferences) {
    return new AuthTokenFileCache(sharedPreferences);
  }
}
