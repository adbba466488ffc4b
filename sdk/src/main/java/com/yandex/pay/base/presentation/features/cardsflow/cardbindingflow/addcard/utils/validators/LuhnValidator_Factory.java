/*
 * Provides LuhnValidator objects through one shared factory instance; get always calls the
 * no-argument constructor, and the FragmentScope recorded in the metadata lets the component cache
 * the result per fragment, so this class does no caching of its own.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class LuhnValidator_Factory implements Factory<LuhnValidator> {
  @Override
  public LuhnValidator get() {
    return newInstance();
  }

  public static LuhnValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LuhnValidator newInstance() {
    return new LuhnValidator();
  }

  private static final class InstanceHolder {
    private static final LuhnValidator_Factory INSTANCE = new LuhnValidator_Factory();
  }
}
