/*
 * Builds UpdateCardsInitiator objects for Dagger from a CoroutineScopes provider. get resolves the
 * scopes and constructs a new initiator through newInstance.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * SessionScope is only recorded as metadata. This class itself returns a new initiator from every
 * get call, so reuse within a session has to come from the graph caching the result.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateCardsInitiator_Factory implements Factory<UpdateCardsInitiator> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  public UpdateCardsInitiator_Factory(Provider<CoroutineScopes> coroutineScopesProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
  }

  @Override
  public UpdateCardsInitiator get() {
    return newInstance(coroutineScopesProvider.get());
  }

  public static UpdateCardsInitiator_Factory create(
      Provider<CoroutineScopes> coroutineScopesProvider) {
    return new UpdateCardsInitiator_Factory(coroutineScopesProvider);
  }

  // Takes a resolved CoroutineScopes, so an initiator can be built without a provider.
  public static UpdateCardsInitiator newInstance(CoroutineScopes coroutineScopes) {
    return new UpdateCardsInitiator(coroutineScopes);
  }
}
