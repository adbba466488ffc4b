/*
 * Supplies ExpiryDateNonEmptyValidator objects through one shared factory that holds no state, and
 * get builds a new validator on every call. The empty scope metadata marks the binding as
 * unscoped, so no caching applies, unlike the CVV, Luhn and number-length factories, which record
 * FragmentScope.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpiryDateNonEmptyValidator_Factory implements Factory<ExpiryDateNonEmptyValidator> {
  @Override
  public ExpiryDateNonEmptyValidator get() {
    return newInstance();
  }

  public static ExpiryDateNonEmptyValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpiryDateNonEmptyValidator newInstance() {
    return new ExpiryDateNonEmptyValidator();
  }

  private static final class InstanceHolder {
    private static final ExpiryDateNonEmptyValidator_Factory INSTANCE = new ExpiryDateNonEmptyValidator_Factory();
  }
}
