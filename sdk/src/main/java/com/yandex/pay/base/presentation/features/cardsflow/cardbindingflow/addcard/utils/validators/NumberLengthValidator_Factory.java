/*
 * Supplies NumberLengthValidator through a factory singleton with no state: create returns the
 * holder instance, and get delegates to newInstance, which builds a new validator.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This scope is metadata only; any reuse within a fragment comes from the component that wraps
 * this factory, since get itself never caches.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class NumberLengthValidator_Factory implements Factory<NumberLengthValidator> {
  @Override
  public NumberLengthValidator get() {
    return newInstance();
  }

  public static NumberLengthValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberLengthValidator newInstance() {
    return new NumberLengthValidator();
  }

  private static final class InstanceHolder {
    private static final NumberLengthValidator_Factory INSTANCE = new NumberLengthValidator_Factory();
  }
}
