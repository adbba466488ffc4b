/*
 * Creates ExperimentsRepositoryImpl by reading an IInternalConfigRepository from its provider on
 * each get() call and passing it to the constructor. No scope is recorded on the class, and
 * nothing here keeps a built repository between calls.
 */
package com.yandex.pay.token.data.repositories.experiments;

import com.yandex.pay.base.core.repositories.internalconfig.IInternalConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExperimentsRepositoryImpl_Factory implements Factory<ExperimentsRepositoryImpl> {
  /**
   * Typed as the interface, so the repository receives whatever binding the graph holds for
   * IInternalConfigRepository.
   */
  private final Provider<IInternalConfigRepository> internalConfigRepositoryImplProvider;

  public ExperimentsRepositoryImpl_Factory(
      Provider<IInternalConfigRepository> internalConfigRepositoryImplProvider) {
    this.internalConfigRepositoryImplProvider = internalConfigRepositoryImplProvider;
  }

  @Override
  public ExperimentsRepositoryImpl get() {
    return newInstance(internalConfigRepositoryImplProvider.get());
  }

  public static ExperimentsRepositoryImpl_Factory create(
      Provider<IInternalConfigRepository> internalConfigRepositoryImplProvider) {
    return new ExperimentsRepositoryImpl_Factory(internalConfigRepositoryImplProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a config repository.
   */
  public static ExperimentsRepositoryImpl newInstance(
      IInternalConfigRepository internalConfigRepository) {
    return new ExperimentsRepositoryImpl(internalConfigRepository);
  }
}
