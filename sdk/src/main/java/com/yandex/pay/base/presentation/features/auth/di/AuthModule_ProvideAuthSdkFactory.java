/*
 * Supplies a YandexAuthSdk by calling provideAuthSdk on the AuthModule singleton with a Context
 * taken from the injected provider. The metadata annotations record a FragmentScope binding and an
 * ApplicationContext-qualified context parameter.
 */
package com.yandex.pay.base.presentation.features.auth.di;

import android.content.Context;

import com.yandex.authsdk.YandexAuthSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_ProvideAuthSdkFactory implements Factory<YandexAuthSdk> {
  private final Provider<Context> contextProvider;

  public AuthModule_ProvideAuthSdkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthModule_ProvideAuthSdkFactory create(Provider<Context> contextProvider) {
    return new AuthModule_ProvideAuthSdkFactory(contextProvider);
  }

  // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
  // null SDK.
  public static YandexAuthSdk provideAuthSdk(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthSdk(context));
  }

  @Override
  public YandexAuthSdk get() {
    // Fetches the context and calls the module method again on every get(); no result is cached in
    // this class.
    return provideAuthSdk(contextProvider.get());
  }
}
