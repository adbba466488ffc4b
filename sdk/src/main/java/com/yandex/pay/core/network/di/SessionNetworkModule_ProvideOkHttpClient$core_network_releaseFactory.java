/*
 * Builds the session's OkHttpClient from an SSL context creator and four interceptors: auth,
 * session id, form id and version. get resolves all five providers and passes them, with the
 * stored SessionNetworkModule, to the static helper, which calls the module and rejects a null
 * client. The order in which the interceptors are added and how the SSL context is applied are
 * decided inside the module method, not here.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.ssl.SSLContextCreator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * SessionScope metadata means one client per session once the component caches it; each direct get
 * call on this factory still asks the module for a new client.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SessionNetworkModule_ProvideOkHttpClient$core_network_releaseFactory implements Factory<OkHttpClient> {
  private final SessionNetworkModule module;

  private final Provider<SSLContextCreator> sslContextCreatorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  private final Provider<FormIdInterceptor> formIdInterceptorProvider;

  private final Provider<VersionInterceptor> versionInterceptorProvider;

  public SessionNetworkModule_ProvideOkHttpClient$core_network_releaseFactory(
      SessionNetworkModule module, Provider<SSLContextCreator> sslContextCreatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<FormIdInterceptor> formIdInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider) {
    this.module = module;
    this.sslContextCreatorProvider = sslContextCreatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.formIdInterceptorProvider = formIdInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right in parameter order; if any provider throws, the later
    // ones are not called and no client is built.
    return provideOkHttpClient$core_network_release(module, sslContextCreatorProvider.get(), authInterceptorProvider.get(), sessionIdInterceptorProvider.get(), formIdInterceptorProvider.get(), versionInterceptorProvider.get());
  }

  public static SessionNetworkModule_ProvideOkHttpClient$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<SSLContextCreator> sslContextCreatorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<FormIdInterceptor> formIdInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider) {
    return new SessionNetworkModule_ProvideOkHttpClient$core_network_releaseFactory(module, sslContextCreatorProvider, authInterceptorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$core_network_release(SessionNetworkModule instance,
      SSLContextCreator sslContextCreator, AuthInterceptor authInterceptor,
      SessionIdInterceptor sessionIdInterceptor, FormIdInterceptor formIdInterceptor,
      VersionInterceptor versionInterceptor) {
    // Each interceptor arrives as a separate typed argument. Adding one therefore means adding a
    // provider field, a parameter to the constructor and to create, and an argument here and in
    // the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$core_network_release(sslContextCreator, authInterceptor, sessionIdInterceptor, formIdInterceptor, versionInterceptor));
  }
}
