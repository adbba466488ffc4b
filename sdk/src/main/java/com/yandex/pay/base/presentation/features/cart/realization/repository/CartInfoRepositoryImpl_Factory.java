/*
 * Creates CartInfoRepositoryImpl, which takes no dependencies, so one shared factory object serves
 * every caller of create. get builds a new repository on each call, and this class does not apply
 * the session scope named in the annotation.
 */
package com.yandex.pay.base.presentation.features.cart.realization.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartInfoRepositoryImpl_Factory implements Factory<CartInfoRepositoryImpl> {
  @Override
  public CartInfoRepositoryImpl get() {
    return newInstance();
  }

  public static CartInfoRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartInfoRepositoryImpl newInstance() {
    return new CartInfoRepositoryImpl();
  }

  // JVM class initialization creates INSTANCE once, on the first create call, even when callers
  // arrive concurrently.
  private static final class InstanceHolder {
    private static final CartInfoRepositoryImpl_Factory INSTANCE = new CartInfoRepositoryImpl_Factory();
  }
}
