/*
 * Builds MapContactChangesErrorUseCase for Dagger from a single provider of the network package's
 * remote error mapper. get resolves that provider and hands the value to newInstance, which wraps
 * it in a new MapContactChangesErrorUseCase. Unlike the other contact factories in this package
 * that take dispatchers, this one uses no dispatchers.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;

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
public final class MapContactChangesErrorUseCase_Factory implements Factory<MapContactChangesErrorUseCase> {
  private final Provider<MapRemoteContactChangesErrorUseCase> mapRemoteContactChangesErrorUseCaseProvider;

  public MapContactChangesErrorUseCase_Factory(
      Provider<MapRemoteContactChangesErrorUseCase> mapRemoteContactChangesErrorUseCaseProvider) {
    this.mapRemoteContactChangesErrorUseCaseProvider = mapRemoteContactChangesErrorUseCaseProvider;
  }

  @Override
  public MapContactChangesErrorUseCase get() {
    // Every call produces a new mapper object. The contact create, update and remove factories
    // each pull one through their own mapper provider.
    return newInstance(mapRemoteContactChangesErrorUseCaseProvider.get());
  }

  public static MapContactChangesErrorUseCase_Factory create(
      Provider<MapRemoteContactChangesErrorUseCase> mapRemoteContactChangesErrorUseCaseProvider) {
    return new MapContactChangesErrorUseCase_Factory(mapRemoteContactChangesErrorUseCaseProvider);
  }

  // Static form for building the mapper when the remote mapper is already at hand.
  public static MapContactChangesErrorUseCase newInstance(
      MapRemoteContactChangesErrorUseCase mapRemoteContactChangesErrorUseCase) {
    return new MapContactChangesErrorUseCase(mapRemoteContactChangesErrorUseCase);
  }
}
