/*
 * Supplies RequiredFieldsRepositoryImpl objects to Dagger through a single shared factory, because
 * the repository takes no constructor arguments.
 */
package com.yandex.pay.base.data.repositories.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class RequiredFieldsRepositoryImpl_Factory implements Factory<RequiredFieldsRepositoryImpl> {
  /**
   * Creates a new repository each time; reuse within a session depends on a wrapper outside this
   * class.
   */
  @Override
  public RequiredFieldsRepositoryImpl get() {
    return newInstance();
  }

  public static RequiredFieldsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequiredFieldsRepositoryImpl newInstance() {
    return new RequiredFieldsRepositoryImpl();
  }

  /**
   * Created lazily by JVM class initialization when create() first runs.
   */
  private static final class InstanceHolder {
    private static final RequiredFieldsRepositoryImpl_Factory INSTANCE = new RequiredFieldsRepositoryImpl_Factory();
  }
}
