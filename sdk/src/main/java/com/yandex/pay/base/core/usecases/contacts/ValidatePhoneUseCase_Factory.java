/*
 * Builds ValidatePhoneUseCase for Dagger from one provider of coroutine dispatchers: get reads it,
 * and newInstance hands the value to the use case constructor.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ValidatePhoneUseCase_Factory implements Factory<ValidatePhoneUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public ValidatePhoneUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ValidatePhoneUseCase get() {
    // The dispatchers are looked up anew on every call, and a new ValidatePhoneUseCase is returned
    // each time; nothing is cached here.
    return newInstance(dispatchersProvider.get());
  }

  public static ValidatePhoneUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new ValidatePhoneUseCase_Factory(dispatchersProvider);
  }

  // Builds the phone validator directly from dispatchers the caller already holds, without going
  // through the provider.
  public static ValidatePhoneUseCase newInstance(CoroutineDispatchers dispatchers) {
    return new ValidatePhoneUseCase(dispatchers);
  }
}
