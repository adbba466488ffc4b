/*
 * Supplies CvvLengthValidator objects to Dagger through one shared factory that holds no state;
 * get calls the no-argument constructor each time, and any caching for the FragmentScope named in
 * the metadata is applied by the component that wraps this factory, not here.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class CvvLengthValidator_Factory implements Factory<CvvLengthValidator> {
  @Override
  public CvvLengthValidator get() {
    return newInstance();
  }

  public static CvvLengthValidator_Factory create() {
    // One instance serves every caller because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static CvvLengthValidator newInstance() {
    return new CvvLengthValidator();
  }

  /**
   * The holder class puts off building INSTANCE until create first reads it, and relies on the
   * JVM's class-initialization lock so it is built only once.
   */
  private static final class InstanceHolder {
    private static final CvvLengthValidator_Factory INSTANCE = new CvvLengthValidator_Factory();
  }
}
