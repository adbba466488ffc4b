/*
 * Provides TokenResultRepositoryImpl through one shared factory whose get() calls the no-argument
 * constructor on every call. Any sharing per activity has to come from outside this class.
 */
package com.yandex.pay.token.data.repositories.tokenresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class TokenResultRepositoryImpl_Factory implements Factory<TokenResultRepositoryImpl> {
  @Override
  public TokenResultRepositoryImpl get() {
    return newInstance();
  }

  public static TokenResultRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenResultRepositoryImpl newInstance() {
    return new TokenResultRepositoryImpl();
  }

  /**
   * Loaded only when create() first touches it, giving one factory per class loader.
   */
  private static final class InstanceHolder {
    private static final TokenResultRepositoryImpl_Factory INSTANCE = new TokenResultRepositoryImpl_Factory();
  }
}
