/*
 * Hands out MerchantOriginRepositoryImpl objects through a single shared factory. The repository
 * takes no constructor arguments, and the ActivityScope recorded on the class does not change
 * get(), which builds a fresh object on every call.
 */
package com.yandex.pay.token.data.repositories.merchant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class MerchantOriginRepositoryImpl_Factory implements Factory<MerchantOriginRepositoryImpl> {
  @Override
  public MerchantOriginRepositoryImpl get() {
    return newInstance();
  }

  public static MerchantOriginRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantOriginRepositoryImpl newInstance() {
    return new MerchantOriginRepositoryImpl();
  }

  /**
   * Created once, by JVM class initialization, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final MerchantOriginRepositoryImpl_Factory INSTANCE = new MerchantOriginRepositoryImpl_Factory();
  }
}
