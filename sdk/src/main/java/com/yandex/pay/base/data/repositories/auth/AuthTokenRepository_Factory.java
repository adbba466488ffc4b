/*
 * Builds AuthTokenRepository instances from a memory-cache provider and a file-cache provider, the
 * types built by the two factories above. get() resolves both and passes them to newInstance(),
 * which calls the constructor; create() wraps the providers.
 */
package com.yandex.pay.base.data.repositories.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthTokenRepository_Factory implements Factory<AuthTokenRepository> {
  private final Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider;

  private final Provider<AuthTokenFileCache> authTokenFileCacheProvider;

  public AuthTokenRepository_Factory(
      Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider,
      Provider<AuthTokenFileCache> authTokenFileCacheProvider) {
    this.authTokenMemoryCacheProvider = authTokenMemoryCacheProvider;
    this.authTokenFileCacheProvider = authTokenFileCacheProvider;
  }

  @Override
  public AuthTokenRepository get() {
    // The memory cache is resolved before the file cache, and both are fetched anew on each call.
    // Whether repositories share the caches therefore depends on the providers.
    return newInstance(authTokenMemoryCacheProvider.get(), authTokenFileCacheProvider.get());
  }

  public static AuthTokenRepository_Factory create(
      Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider,
      Provider<AuthTokenFileCache> authTokenFileCacheProvider) {
    return new AuthTokenRepository_Factory(authTokenMemoryCacheProvider, authTokenFileCacheProvider);
  }

  /**
   * The parameter order is memory cache then file cache, matching the constructor.
   */
  public static AuthTokenRepository newInstance(AuthTokenMemoryCache authTokenMemoryCache,
      AuthTokenFileCache authTokenFileCache) {
    return new AuthTokenRepository(authTokenMemoryCache, authTokenFileCache);
  }
}
