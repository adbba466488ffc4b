package com.yandex.pay.token.di.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.yandex.metrica.IReporter;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase;
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.repositories.auth.AuthFacadeImpl;
import com.yandex.pay.base.data.repositories.auth.AuthTokenFileCache;
import com.yandex.pay.base.data.repositories.auth.AuthTokenMemoryCache;
import com.yandex.pay.base.data.repositories.auth.AuthTokenRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.di.BaseDeps;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetTokenCashbackUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.common.NetworkName;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;
import com.yandex.pay.core.network.di.AppNetworkModule;
import com.yandex.pay.core.network.di.AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_NetworkConnection$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.MerchantOrigin;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer_Factory;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.data.config.ConfigConverter;
import com.yandex.pay.token.data.config.ConfigConverter_Factory;
import com.yandex.pay.token.data.config.EnvironmentConverter;
import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.token.data.metrica.MetricaImpl;
import com.yandex.pay.token.data.session.PaymentSessionFacade;
import com.yandex.pay.token.data.session.PaymentSessionFacade_Factory;
import com.yandex.pay.token.di.session.SessionComponent;
import com.yandex.pay.token.domain.usecases.auth.InitialAuthHandler;
import com.yandex.pay.token.presentation.navigation.IntentFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the SDK-level dependency graph. The private constructor blocks instances, so factory() is
 * the only way to get a component.
 */
@DaggerGenerated
public final class DaggerSdkComponent {
  /**
   * Never instantiated. The type only serves as a namespace for the static factory() and the
   * nested implementations.
   */
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a new Factory, so every component built from it has its own graph and
   * singletons.
   */
  public static SdkComponent.Factory factory() {
    return new Factory();
  }

  /**
   * SDK-wide scope. Bindings wrapped in DoubleCheck.provider are built lazily on the first get()
   * and then shared for the life of this instance, thread-safely. Providers without that wrapper
   * produce a fresh value on every get().
   */
  private static final class SdkComponentImpl implements SdkComponent {
    private Provider<ConfigConverter> configConverterProvider;

    private Provider<EnvironmentConverter> environmentConverterProvider;

    private Provider<PaymentSessionFacade> paymentSessionFacadeProvider;

    private Provider<Context> getContextProvider;

    private Provider<IReporter> getMetricaReporterProvider;

    private Provider<CoroutineScopes> getCoroutineScopesProvider;

    private Provider<CoroutineDispatchers> getCoroutineDispatchersProvider;

    private Provider<ConnectionProviderImpl> provideConnectionProviderImpl$core_network_releaseProvider;

    private Provider<NetworkConnection> networkConnection$core_network_releaseProvider;

    private Provider<NetworkConnectionObserver> connectivityManagerHolder$core_network_releaseProvider;

    private Provider<Serializer> providesKotlinSerializer$core_network_releaseProvider;

    private Provider<PollingOptions> providePollingOptions$core_network_releaseProvider;

    private Provider<StoreConfig> getStoreConfigProvider;

    private Provider<WebViewFacadeProvider> webViewFacadeProvider;

    private Provider<SessionComponent.Factory> sessionComponentFactoryProvider;

    /**
     * Self-reference handed to nested factories. Field initializers run before the constructor
     * body, so it is already set when initialize() runs and when the anonymous provider reads it
     * later.
     */
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Only wires providers. No dependency is actually constructed until some get() asks for it.
     */
    private SdkComponentImpl(AppNetworkModule appNetworkModule, BaseDeps baseDepsParam,
        WebViewFacadeProvider webViewFacadeProviderParam) {

      initialize(appNetworkModule, baseDepsParam, webViewFacadeProviderParam);
    }

    /**
     * Order matters here. Each create(...) call reads a provider field at the moment it runs. A
     * dependency must be assigned before any binding that consumes it, or the consumer captures
     * null and fails only later, on its first get().
     */
    private void initialize(final AppNetworkModule appNetworkModule,
        final BaseDeps baseDepsParam, final WebViewFacadeProvider webViewFacadeProviderParam) {
      // Deliberately not memoized. Every get() returns a new SessionComponentFactory bound to this
      // same SdkComponentImpl, so each session graph starts empty. It is assigned first because
      // the PaymentSessionFacade binding below captures it.
      this.sessionComponentFactoryProvider = new Provider<SessionComponent.Factory>() {
        @Override
        public SessionComponent.Factory get() {
          return new SessionComponentFactory(sdkComponentImpl);
        }
      };
      // Assigned before configConverterProvider, which takes it as a dependency.
      // configConverterProvider in turn must exist before paymentSessionFacadeProvider.
      this.environmentConverterProvider = DoubleCheck.provider(EnvironmentConverter_Factory.create());
      this.configConverterProvider = DoubleCheck.provider(ConfigConverter_Factory.create(environmentConverterProvider));
      // One PaymentSessionFacade per component. It receives the session factory provider rather
      // than a single factory, so it can obtain a new factory each time it asks.
      this.paymentSessionFacadeProvider = DoubleCheck.provider(PaymentSessionFacade_Factory.create(sessionComponentFactoryProvider, configConverterProvider));
      // The BaseDeps-backed providers are not cached. Every get() calls BaseDeps again, so
      // whatever BaseDeps returns at that moment is what consumers see.
      this.getContextProvider = new GetContextProvider(baseDepsParam);
      this.getMetricaReporterProvider = new GetMetricaReporterProvider(baseDepsParam);
      this.getCoroutineScopesProvider = new GetCoroutineScopesProvider(baseDepsParam);
      this.getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(baseDepsParam);
      // Must precede the networkConnection and connectivityManagerHolder bindings. Both take this
      // provider, and because it is memoized they share one ConnectionProviderImpl.
      this.provideConnectionProviderImpl$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory.create(appNetworkModule, getContextProvider));
      this.networkConnection$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_NetworkConnection$core_network_releaseFactory.create(appNetworkModule, provideConnectionProviderImpl$core_network_releaseProvider));
      // KotlinSerializer_Factory is passed unscoped. Only the module's resulting Serializer is
      // memoized, so it is built once per component.
      this.providesKotlinSerializer$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory.create(appNetworkModule, KotlinSerializer_Factory.create()));
      // Comes from the module's companion, so unlike the other module bindings it needs no
      // AppNetworkModule instance.
      this.providePollingOptions$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory.create());
      this.getStoreConfigProvider = new GetStoreConfigProvider(baseDepsParam);
      // Shares the same memoized ConnectionProviderImpl as networkConnection, so both observe one
      // connection source.
      this.connectivityManagerHolder$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory.create(appNetworkModule, provideConnectionProviderImpl$core_network_releaseProvider));
      // InstanceFactory always hands back exactly the object given to the component builder.
      // Nothing is created or copied.
      this.webViewFacadeProvider = InstanceFactory.create(webViewFacadeProviderParam);
    }

    /**
     * The first call builds the facade together with its converters. Later calls, from any thread,
     * return that same instance.
     */
    @Override
    public PaymentSessionFacade getPaymentSessionFacade() {
      return paymentSessionFacadeProvider.get();
    }

    /**
     * Builds a new factory on each call instead of reading sessionComponentFactoryProvider. The
     * result is equivalent, because that provider also creates a new one per get().
     */
    @Override
    public SessionComponent.Factory sessionComponentFactory() {
      return new SessionComponentFactory(sdkComponentImpl);
    }

    /**
     * Forwards to BaseDeps on every get(). The value is not held here, so repeated calls may
     * return different objects if BaseDeps does.
     */
    private static final class GetStoreConfigProvider implements Provider<StoreConfig> {
      private final BaseDeps baseDeps;

      GetStoreConfigProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public StoreConfig get() {
        // If BaseDeps returns null, checkNotNullFromComponent throws a NullPointerException. The
        // failure surfaces at get() time, not when the component is built.
        return Preconditions.checkNotNullFromComponent(baseDeps.getStoreConfig());
      }
    }

    /**
     * Same pass-through as the store config provider: re-reads BaseDeps on each get() and rejects
     * null at that moment.
     */
    private static final class GetCoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
      private final BaseDeps baseDeps;

      GetCoroutineDispatchersProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getCoroutineDispatchers());
      }
    }

    /**
     * Pass-through to BaseDeps with the same null check. Nothing is cached between calls.
     */
    private static final class GetCoroutineScopesProvider implements Provider<CoroutineScopes> {
      private final BaseDeps baseDeps;

      GetCoroutineScopesProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public CoroutineScopes get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getCoroutineScopes());
      }
    }

    /**
     * Pass-through to BaseDeps for the metrics reporter. A null from BaseDeps fails at get() with
     * a NullPointerException.
     */
    private static final class GetMetricaReporterProvider implements Provider<IReporter> {
      private final BaseDeps baseDeps;

      GetMetricaReporterProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public IReporter get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getMetricaReporter());
      }
    }

    /**
     * Pass-through for the Context. Every get() re-asks BaseDeps and throws if it returns null.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final BaseDeps baseDeps;

      GetContextProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getContext());
      }
    }
  }

  /**
   * Per-session scope created through SessionComponentFactory. It keeps its own providers, so
   * auth, networking and repositories declared here are separate for each session, while SDK-level
   * bindings stay shared through the parent SdkComponentImpl.
   */
  private static final class SessionComponentImpl implements SessionComponent {
    private Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider;

    private Provider<AuthTokenFileCache> authTokenFileCacheProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<FormIdGenerator> formIdGeneratorProvider;

    private Provider<AuthTokenRepository> authTokenRepositoryProvider;

    private Provider<AuthFacadeImpl> authFacadeImplProvider;

    private Provider<FormIdHolder> provideFormIdHolderProvider;

    private Provider<HiddenConfig> hiddenConfigProvider;

    private Provider<MerchantData> provideMerchantDataProvider;

    private Provider<MerchantOrigin> provideMerchantOriginProvider;

    private Provider<TrustEnvironment> provideTrustEnvironment$core_network_releaseProvider;

    private Provider<SessionId> provideSessionIdProvider;

    private Provider<FormIdInterceptor> formIdInterceptorProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<Map<NetworkName, Network>> mapOfNetworkNameAndNetworkProvider;

    private Provider<NetworkFacade> networkFacadeProvider;

    private Provider<SSLContextCreator> provideSslContentCreator$core_network_releaseProvider;

    private Provider<OkHttpClient> provideOkHttpClient$core_network_releaseProvider;

    private Provider<BaseRequestsLogger> baseRequestsLoggerProvider;

    private Provider<TrustApiBaseUrl> provideTrustApiBaseUrl$core_network_releaseProvider;

    private Provider<TrustApi> provideTrustApi$core_network_releaseProvider;

    private Provider<PayApiBaseUrl> providePayApiBaseUrl$core_network_releaseProvider;

    private Provider<MobilePaymentApiBaseUrl> provideMobilePaymentApiBaseUrl$core_network_releaseProvider;

    private Provider<Network> mobilePaymentNetwork$core_network_releaseProvider;

    private Provider<MobilePaymentApi> provideMobilePaymentApi$core_network_releaseProvider;

    private Provider<GetBankLogosUseCase> providesGetBankLogosUseCase$base_releaseProvider;

    private Provider<GetUserCardsUseCase> providesGetUserCardsUseCase$base_releaseProvider;

    private Provider<GetUserSettingsUseCase> providesGetUserSettingsUseCase$base_releaseProvider;

    private Provider<CheckoutUseCase> providesCheckoutUseCase$base_releaseProvider;

    private Provider<CheckCardBindingUseCase> providesCheckCardBindingUseCase$base_releaseProvider;

    private Provider<NewCardBindingUseCase> providesNewCardBindingUseCase$base_releaseProvider;

    private Provider<Environment> provideYPayApiEnvironmentProvider;

    private Provider<YPayApi> provideYPayApi$core_network_releaseProvider;

    private Provider<EncryptCardDataUseCase> providesEncryptCardDataUseCase$base_releaseProvider;

    private Provider<SyncCardUseCase> providesSyncCardUseCase$base_releaseProvider;

    private Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

    private Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

    private Provider<MetricaImpl> metricaImplProvider;

    private Provider<Metrica> metricaProvider;

    private Provider<BaseConfig> configProvider;

    private Provider<DefaultCardRepository> defaultCardRepositoryProvider;

    private Provider<CartInfoRepositoryImpl> cartInfoRepositoryImplProvider;

    private Provider<InitialAuthHandler> initialAuthHandlerProvider;

    private Provider<GetContactsUseCase> providesGetContactsUseCase$base_releaseProvider;

    private Provider<CreateContactUseCase> providesCreateContactUseCase$base_releaseProvider;

    private Provider<DeleteContactUseCase> providesDeleteContactUseCase$base_releaseProvider;

    private Provider<RequestUserDetailsUseCase> providesGetUserDetailsUseCase$base_releaseProvider;

    private Provider<MapRemoteContactChangesErrorUseCase> providesMapRemoteContactChangesErrorUseCase$base_releaseProvider;

    private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

    private Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider;

    private Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

    private Provider<MetricaPerfomanceLogger> metricaPerfomanceLoggerProvider;

    private Provider<CardConverter> cardConverterProvider;

    private Provider<ButtonCashbackRepositoryImpl> buttonCashbackRepositoryImplProvider;

    private Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

    private Provider<MobilePaymentApiImpl> mobilePaymentApiImplProvider;

    private Provider<MobilePaymentNetwork> mobilePaymentNetworkProvider;

    private Provider<IntentFactory> intentFactoryProvider;

    private Provider<CashbackResponseConverter> cashbackResponseConverterProvider;

    private Provider<CashbackRepositoryImpl> cashbackRepositoryImplProvider;

    private Provider<GetButtonCashbackUseCase> providesGetButtonCashbackUseCase$base_releaseProvider;

    private Provider<RequestTokenCashbackUseCase> providesGetTokenCashbackUseCase$base_releaseProvider;

    private Provider<BackendCreateContactUseCase> backendCreateContactUseCaseProvider;

    private Provider<BackendUpdateContactUseCase> backendUpdateContactUseCaseProvider;

    private Provider<BackendDeleteContactUseCase> backendDeleteContactUseCaseProvider;

    private Provider<BackendGetContactsUseCase> backendGetContactsUseCaseProvider;

    private Provider<BillingContactsRepositoryImpl> billingContactsRepositoryImplProvider;

    private Provider<MiddlewareBinderImpl> middlewareBinderImplProvider;

    private Provider<BackendGetUserDetailsUseCase> backendGetUserDetailsUseCaseProvider;

    private Provider<BackendGetUserSettingsUseCase> backendGetUserSettingsUseCaseProvider;

    private Provider<BackendGetUserCardsUseCase> backendGetUserCardsUseCaseProvider;

    private Provider<BackendGetBankLogosUseCase> backendGetBankLogosUseCaseProvider;

    private Provider<BackendUpdateUserSettingsUseCase> backendUpdateUserSettingsUseCaseProvider;

    private Provider<BackendNewCardBindingUseCase> backendNewCardBindingUseCaseProvider;

    private Provider<BackendValidateUseCase> backendValidateUseCaseProvider;

    private Provider<BackendGetButtonCashbackUseCase> backendGetButtonCashbackUseCaseProvider;

    private Provider<BackendCheckCardBindingUseCase> backendCheckCardBindingUseCaseProvider;

    private Provider<BackendCheckoutUseCase> backendCheckoutUseCaseProvider;

    private Provider<BackendEncryptCardDataUseCase> backendEncryptCardDataUseCaseProvider;

    private Provider<BackendSyncCardUseCase> backendSyncCardUseCaseProvider;

    private Provider<BackendGetTokenCashbackUseCase> backendGetTokenCashbackUseCaseProvider;

    private Provider<BackendVerifyCardBindingUseCase> backendVerifyCardBindingUseCaseProvider;
  }
}
