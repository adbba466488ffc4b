package com.yandex.pay.token.di.sdk;
import android.content.SharedPreferences;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader;
import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator_Factory;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase_Factory;
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase_Factory;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger_Factory;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver_Factory;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl_Factory;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateCardsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware_Factory;
import com.yandex.pay.base.data.repositories.auth.AuthFacadeImpl;
import com.yandex.pay.base.data.repositories.auth.AuthFacadeImpl_Factory;
import com.yandex.pay.base.data.repositories.auth.AuthTokenFileCache;
import com.yandex.pay.base.data.repositories.auth.AuthTokenFileCache_Factory;
import com.yandex.pay.base.data.repositories.auth.AuthTokenMemoryCache;
import com.yandex.pay.base.data.repositories.auth.AuthTokenMemoryCache_Factory;
import com.yandex.pay.base.data.repositories.auth.AuthTokenRepository;
import com.yandex.pay.base.data.repositories.auth.AuthTokenRepository_Factory;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository_Factory;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl_Factory;
import com.yandex.pay.base.network.converters.AuthMethodConverter_Factory;
import com.yandex.pay.base.network.converters.BankLogosConverter_Factory;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CardConverter_Factory;
import com.yandex.pay.base.network.converters.CardNetworkConverter_Factory;
import com.yandex.pay.base.network.converters.UserCardConverter_Factory;
import com.yandex.pay.base.network.converters.UserContactConverter_Factory;
import com.yandex.pay.base.network.converters.UserSettingsConverter_Factory;
import com.yandex.pay.base.network.converters.YaBankConverter_Factory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase_Factory;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl_Factory;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork_Factory;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayNetwork_Factory;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl_Factory;
import com.yandex.pay.core.network.api.trust.TrustNetwork_Factory;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.common.NetworkFacade_Factory;
import com.yandex.pay.core.network.common.NetworkName;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideOkHttpClient$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_RequestsLogger$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_TrustNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_YpayNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.AuthInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.VersionInterceptor_Factory;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdGenerator_Factory;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSessionKey;
import com.yandex.pay.token.data.metrica.MetricaImpl;
import com.yandex.pay.token.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.token.di.session.SessionComponent;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideFormIdHolderFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideMerchantDataFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideSessionIdFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideSharedPreferencesFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideYPayApiEnvironmentFactory;
import com.yandex.pay.token.domain.usecases.auth.InitialAuthHandler;
import com.yandex.pay.token.domain.usecases.auth.InitialAuthHandler_Factory;
import com.yandex.pay.token.domain.usecases.session.SessionEventsHandlerImpl_Factory;
import com.yandex.pay.token.presentation.navigation.IntentFactory;
import com.yandex.pay.token.presentation.navigation.IntentFactory_Factory;
import com.yandex.pay.token.session.SessionIdGenerator_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerSdkComponent {
  /**
   * Holds the dependency graph for one payment session. Every provider wrapped in DoubleCheck
   * below is memoized per instance of this class, so a second session object gets its own auth
   * state, HTTP client, repositories and middlewares, and shares none of them with the first.
   */
  private static final class SessionComponentImpl implements SessionComponent {
    private Provider<AuthFacadeImpl> authFacadeImplProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<AuthTokenFileCache> authTokenFileCacheProvider;

    private Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider;

    private Provider<AuthTokenRepository> authTokenRepositoryProvider;

    private Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

    private Provider<BackendCreateContactUseCase> backendCreateContactUseCaseProvider;

    private Provider<BackendDeleteContactUseCase> backendDeleteContactUseCaseProvider;

    private Provider<BackendEncryptCardDataUseCase> backendEncryptCardDataUseCaseProvider;

    private Provider<BackendGetBankLogosUseCase> backendGetBankLogosUseCaseProvider;

    private Provider<BackendGetButtonCashbackUseCase> backendGetButtonCashbackUseCaseProvider;

    private Provider<BackendGetContactsUseCase> backendGetContactsUseCaseProvider;

    private Provider<BackendGetUserCardsUseCase> backendGetUserCardsUseCaseProvider;

    private Provider<BackendGetUserDetailsUseCase> backendGetUserDetailsUseCaseProvider;

    private Provider<BackendGetUserSettingsUseCase> backendGetUserSettingsUseCaseProvider;

    private Provider<BackendNewCardBindingUseCase> backendNewCardBindingUseCaseProvider;

    private Provider<BackendUpdateContactUseCase> backendUpdateContactUseCaseProvider;

    private Provider<BackendUpdateUserSettingsUseCase> backendUpdateUserSettingsUseCaseProvider;

    private Provider<BaseRequestsLogger> baseRequestsLoggerProvider;

    private Provider<BillingContactsRepositoryImpl> billingContactsRepositoryImplProvider;

    private Provider<ButtonCashbackRepositoryImpl> buttonCashbackRepositoryImplProvider;

    private Provider<CardConverter> cardConverterProvider;

    private Provider<CashbackRepositoryImpl> cashbackRepositoryImplProvider;

    private Provider<BaseConfig> configProvider;

    private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

    private Provider<DefaultCardRepository> defaultCardRepositoryProvider;

    private Provider<FormIdGenerator> formIdGeneratorProvider;

    private Provider<FormIdInterceptor> formIdInterceptorProvider;

    private Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider;

    private Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

    private Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

    private Provider<HiddenConfig> hiddenConfigProvider;

    private Provider<InitialAuthHandler> initialAuthHandlerProvider;

    private Provider<IntentFactory> intentFactoryProvider;

    private Provider<Map<NetworkName, Network>> mapOfNetworkNameAndNetworkProvider;

    private Provider<MetricaImpl> metricaImplProvider;

    private Provider<MetricaPerfomanceLogger> metricaPerfomanceLoggerProvider;

    private Provider<Metrica> metricaProvider;

    private Provider<MiddlewareBinderImpl> middlewareBinderImplProvider;

    private Provider<MobilePaymentApiImpl> mobilePaymentApiImplProvider;

    private Provider<Network> mobilePaymentNetwork$core_network_releaseProvider;

    private Provider<MobilePaymentNetwork> mobilePaymentNetworkProvider;

    private Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

    private Provider<NetworkFacade> networkFacadeProvider;

    private Provider<FormIdHolder> provideFormIdHolderProvider;

    private Provider<MerchantData> provideMerchantDataProvider;

    private Provider<MobilePaymentApiBaseUrl> provideMobilePaymentApiBaseUrl$core_network_releaseProvider;

    private Provider<OkHttpClient> provideOkHttpClient$core_network_releaseProvider;

    private Provider<PayApiBaseUrl> providePayApiBaseUrl$core_network_releaseProvider;

    private Provider<SessionId> provideSessionIdProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SSLContextCreator> provideSslContentCreator$core_network_releaseProvider;

    private Provider<TrustApi> provideTrustApi$core_network_releaseProvider;

    private Provider<TrustApiBaseUrl> provideTrustApiBaseUrl$core_network_releaseProvider;

    private Provider<TrustEnvironment> provideTrustEnvironment$core_network_releaseProvider;

    private Provider<YPayApi> provideYPayApi$core_network_releaseProvider;

    private Provider<Environment> provideYPayApiEnvironmentProvider;

    private Provider<CreateContactUseCase> providesCreateContactUseCase$base_releaseProvider;

    // Wires the session-scoped providers: auth, networking, repositories, middleware and use cases.
    @SuppressWarnings("unchecked")
    private void initialize(final SessionNetworkModule sessionNetworkModuleParam,
        final PaymentSessionKey paymentSessionKeyParam, final BaseConfig configParam,
        final HiddenConfig hiddenConfigParam) {
      // Assignment order is load-bearing. Each Factory.create call keeps the Provider reference it
      // is handed, so a provider must be assigned before any line that passes it on; moving a
      // consumer above its dependency hands it a null field. InstanceFactory.create rejects null,
      // so configParam and paymentSessionKeyParam must be non-null. The raw (Provider) casts widen
      // an implementation provider to the interface type a factory expects; that unchecked
      // conversion is why the method suppresses warnings.
      this.configProvider = InstanceFactory.create(configParam);
      // Merchant data is memoized, so the session id generator, Metrica and the cashback
      // repository all read the same MerchantData derived once from config.
      this.provideMerchantDataProvider = DoubleCheck.provider(SessionModule_Companion_ProvideMerchantDataFactory.create(configProvider));
      this.sessionIdGeneratorProvider = SessionIdGenerator_Factory.create(provideMerchantDataProvider);
      // Unlike config, hiddenConfig may be null; createNullable lets null flow through to the
      // session id, initial auth and IntentFactory providers.
      this.hiddenConfigProvider = InstanceFactory.createNullable(hiddenConfigParam);
      // The generator itself is not memoized, but this wrapper is, so the generator runs at most
      // once per session. Metrica, the session id interceptor and the form id generator therefore
      // all see one SessionId.
      this.provideSessionIdProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionIdFactory.create(sessionIdGeneratorProvider, hiddenConfigProvider));
      this.formIdGeneratorProvider = FormIdGenerator_Factory.create(provideSessionIdProvider);
      // One FormIdHolder per session, shared by Metrica and the form id interceptor so logged
      // events and outgoing requests carry the same form id.
      this.provideFormIdHolderProvider = DoubleCheck.provider(SessionModule_Companion_ProvideFormIdHolderFactory.create(formIdGeneratorProvider));
      this.metricaImplProvider = MetricaImpl_Factory.create(sdkComponentImpl.getContextProvider, provideMerchantDataProvider, sdkComponentImpl.getMetricaReporterProvider, provideSessionIdProvider, provideFormIdHolderProvider);
      // Metrica consumers get the single memoized MetricaImpl. The cast widens
      // Provider<MetricaImpl> to Provider<Metrica>. metricaImplProvider itself would build a new
      // instance on every get(), so consumers should take metricaProvider.
      this.metricaProvider = DoubleCheck.provider((Provider) metricaImplProvider);
      this.authTokenMemoryCacheProvider = DoubleCheck.provider(AuthTokenMemoryCache_Factory.create());
      this.provideYPayApiEnvironmentProvider = DoubleCheck.provider(SessionModule_Companion_ProvideYPayApiEnvironmentFactory.create(configProvider));
      // SharedPreferences is resolved with the API environment as an input, and the file token
      // cache reads through it.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSharedPreferencesFactory.create(sdkComponentImpl.getContextProvider, provideYPayApiEnvironmentProvider));
      this.authTokenFileCacheProvider = DoubleCheck.provider(AuthTokenFileCache_Factory.create(provideSharedPreferencesProvider));
      // The token repository is built from both the memory cache and the file cache. Both caches
      // are memoized, so every reader of the repository sees the same pair.
      this.authTokenRepositoryProvider = DoubleCheck.provider(AuthTokenRepository_Factory.create(authTokenMemoryCacheProvider, (Provider) authTokenFileCacheProvider));
      this.userCardsRepositoryImplProvider = DoubleCheck.provider(UserCardsRepositoryImpl_Factory.create());
      this.defaultCardRepositoryProvider = DoubleCheck.provider(DefaultCardRepository_Factory.create());
      this.billingContactsRepositoryImplProvider = DoubleCheck.provider(BillingContactsRepositoryImpl_Factory.create());
      this.userSettingsRepositoryImplProvider = DoubleCheck.provider(UserSettingsRepositoryImpl_Factory.create());
      // AuthFacadeImpl is the shared auth entry point for the auth interceptor, network facade,
      // all middlewares, the initial auth handler, cashback and card binding. Because it is
      // memoized, a token stored through one path is visible to all of them within the session.
      this.authFacadeImplProvider = DoubleCheck.provider(AuthFacadeImpl_Factory.create((Provider) authTokenRepositoryProvider, (Provider) userCardsRepositoryImplProvider, defaultCardRepositoryProvider, (Provider) billingContactsRepositoryImplProvider, (Provider) userSettingsRepositoryImplProvider));
      // One UpdateCardsInitiator per session, shared by TriggerUpdateMiddleware and
      // UpdateCardsMiddleware so both act on the same trigger.
      this.updateCardsInitiatorProvider = DoubleCheck.provider(UpdateCardsInitiator_Factory.create(sdkComponentImpl.getCoroutineScopesProvider));
      this.triggerUpdateMiddlewareProvider = DoubleCheck.provider(TriggerUpdateMiddleware_Factory.create((Provider) authFacadeImplProvider, (Provider) userCardsRepositoryImplProvider, updateCardsInitiatorProvider));
      this.userDetailsRepositoryImplProvider = DoubleCheck.provider(UserDetailsRepositoryImpl_Factory.create());
      this.providePayApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.provideSslContentCreator$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      // The interceptors themselves are not memoized, but each only reaches memoized state (auth
      // facade, session id, form id holder). That matters because the OkHttpClient built below
      // captures one instance of each.
      this.authInterceptorProvider = AuthInterceptor_Factory.create((Provider) authFacadeImplProvider);
      this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(provideSessionIdProvider);
      this.formIdInterceptorProvider = FormIdInterceptor_Factory.create(provideFormIdHolderProvider);
      this.versionInterceptorProvider = VersionInterceptor_Factory.create(sdkComponentImpl.getContextProvider);
      // One OkHttpClient per session, shared by the Pay, Trust and MobPayment networks. All three
      // therefore use the same SSL context and the same auth, session id, form id and version
      // interceptors.
      this.provideOkHttpClient$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideOkHttpClient$core_network_releaseFactory.create(sessionNetworkModuleParam, provideSslContentCreator$core_network_releaseProvider, authInterceptorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider));
      // The base URL, SSL context and client are memoized, but this network object is not, so each
      // get() builds a new network wrapper over the same client.
      this.yPayNetworkProvider = YPayNetwork_Factory.create(providePayApiBaseUrl$core_network_releaseProvider, provideOkHttpClient$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.ypayNetwork$core_network_releaseProvider = SessionNetworkModule_YpayNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, yPayNetworkProvider);
      this.provideTrustApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.trustNetworkProvider = TrustNetwork_Factory.create(provideTrustApiBaseUrl$core_network_releaseProvider, provideOkHttpClient$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.trustNetwork$core_network_releaseProvider = SessionNetworkModule_TrustNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, trustNetworkProvider);
      this.provideMobilePaymentApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.mobilePaymentNetworkProvider = MobilePaymentNetwork_Factory.create(provideMobilePaymentApiBaseUrl$core_network_releaseProvider, provideOkHttpClient$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // Of the three networks only MobPayment is memoized here; Pay and Trust produce a new
      // Network on every get().
      this.mobilePaymentNetwork$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, mobilePaymentNetworkProvider));
      // NetworkFacade looks networks up by NetworkName. The builder is presized for the three
      // entries put here. Each time the map is resolved, the Pay and Trust entries yield fresh
      // instances while the MobPayment entry yields the memoized one.
      this.mapOfNetworkNameAndNetworkProvider = MapFactory.<NetworkName, Network>builder(3).put(NetworkName.Pay, ypayNetwork$core_network_releaseProvider).put(NetworkName.Trust, trustNetwork$core_network_releaseProvider).put(NetworkName.MobPayment, mobilePaymentNetwork$core_network_releaseProvider).build();
      // NetworkFacade is not memoized. The YPay and Trust API wrappers below are memoized, so each
      // holds its own single facade for the session.
      this.networkFacadeProvider = NetworkFacade_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sdkComponentImpl.networkConnection$core_network_releaseProvider, mapOfNetworkNameAndNetworkProvider, (Provider) authFacadeImplProvider);
      this.baseRequestsLoggerProvider = BaseRequestsLogger_Factory.create(metricaProvider);
      // One requests logger per session, shared by the YPay, Trust and MobilePayment API
      // implementations, and reporting through the memoized Metrica.
      this.requestsLogger$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_RequestsLogger$core_network_releaseFactory.create(sessionNetworkModuleParam, baseRequestsLoggerProvider));
      this.yPayApiImplProvider = YPayApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, sdkComponentImpl.providePollingOptions$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // All backend use cases that call the Pay API go through this memoized YPayApi, even though
      // the use cases themselves are rebuilt on every get().
      this.provideYPayApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory.create(sessionNetworkModuleParam, yPayApiImplProvider));
      this.networkDrawableLoaderProvider = NetworkDrawableLoader_Factory.create(sdkComponentImpl.getContextProvider, sdkComponentImpl.getCoroutineDispatchersProvider);
      this.backendGetUserDetailsUseCaseProvider = BackendGetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, networkDrawableLoaderProvider);
      this.providesGetUserDetailsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory.create(backendGetUserDetailsUseCaseProvider);
      // The middleware pairs an auth facade with a repository and a fetch use case. Its repository
      // is the same memoized instance other consumers read, so results land where those readers
      // look.
      this.userDetailsMiddlewareProvider = DoubleCheck.provider(UserDetailsMiddleware_Factory.create((Provider) authFacadeImplProvider, (Provider) userDetailsRepositoryImplProvider, providesGetUserDetailsUseCase$base_releaseProvider));
      this.backendGetUserSettingsUseCaseProvider = BackendGetUserSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, UserSettingsConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetUserSettingsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory.create(backendGetUserSettingsUseCaseProvider);
      this.userSettingsMiddlewareProvider = DoubleCheck.provider(UserSettingsMiddleware_Factory.create((Provider) authFacadeImplProvider, (Provider) userSettingsRepositoryImplProvider, providesGetUserSettingsUseCase$base_releaseProvider));
      this.contactsRepositoryImplProvider = DoubleCheck.provider(ContactsRepositoryImpl_Factory.create());
      this.backendGetContactsUseCaseProvider = BackendGetContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetContactsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory.create(backendGetContactsUseCaseProvider);
      // RefreshContactsUseCase writes into the memoized contacts repository, the same one that
      // UserContactsMiddleware is given and GetContactsStateFlowUseCase reads.
      this.refreshContactsUseCaseProvider = RefreshContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) contactsRepositoryImplProvider, providesGetContactsUseCase$base_releaseProvider);
      this.userContactsMiddlewareProvider = DoubleCheck.provider(UserContactsMiddleware_Factory.create((Provider) authFacadeImplProvider, (Provider) contactsRepositoryImplProvider, refreshContactsUseCaseProvider));
      this.cardConverterProvider = CardConverter_Factory.create(AuthMethodConverter_Factory.create(), CardNetworkConverter_Factory.create(), YaBankConverter_Factory.create());
      this.backendGetUserCardsUseCaseProvider = BackendGetUserCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, cardConverterProvider, provideYPayApi$core_network_releaseProvider);
      this.providesGetUserCardsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory.create(backendGetUserCardsUseCaseProvider);
      this.backendGetBankLogosUseCaseProvider = BackendGetBankLogosUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, BankLogosConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetBankLogosUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory.create(backendGetBankLogosUseCaseProvider);
      this.getSettingsStateFlowUseCaseProvider = GetSettingsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) userSettingsRepositoryImplProvider);
      // AwaitSettingsUseCase wraps GetSettingsStateFlowUseCase. Both read the memoized settings
      // repository that UserSettingsMiddleware is given.
      this.awaitSettingsUseCaseProvider = AwaitSettingsUseCase_Factory.create(getSettingsStateFlowUseCaseProvider, sdkComponentImpl.getCoroutineDispatchersProvider);
      // Uses the same UpdateCardsInitiator, user cards repository and default card repository as
      // the auth facade and TriggerUpdateMiddleware. It also receives config directly.
      this.updateCardsMiddlewareProvider = DoubleCheck.provider(UpdateCardsMiddleware_Factory.create(updateCardsInitiatorProvider, (Provider) authFacadeImplProvider, (Provider) userCardsRepositoryImplProvider, defaultCardRepositoryProvider, providesGetUserCardsUseCase$base_releaseProvider, providesGetBankLogosUseCase$base_releaseProvider, awaitSettingsUseCaseProvider, UserCardConverter_Factory.create(), configProvider));
      this.getContactsStateFlowUseCaseProvider = GetContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) contactsRepositoryImplProvider);
      this.requiredFieldsRepositoryImplProvider = DoubleCheck.provider(RequiredFieldsRepositoryImpl_Factory.create());
      this.getRequiredFieldsFlowUseCaseProvider = GetRequiredFieldsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) requiredFieldsRepositoryImplProvider);
      this.validatePhoneUseCaseProvider = ValidatePhoneUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider);
      this.validateEmailUseCaseProvider = ValidateEmailUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider);
      this.validateContactUseCaseProvider = ValidateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, validatePhoneUseCaseProvider, validateEmailUseCaseProvider);
      // Billing contacts are driven by contacts, required fields, settings and validation, and
      // land in the same billing contacts repository the auth facade holds.
      this.updateBillingContactsMiddlewareProvider = DoubleCheck.provider(UpdateBillingContactsMiddleware_Factory.create(getContactsStateFlowUseCaseProvider, getRequiredFieldsFlowUseCaseProvider, awaitSettingsUseCaseProvider, validateContactUseCaseProvider, (Provider) billingContactsRepositoryImplProvider));
      this.backendUpdateUserSettingsUseCaseProvider = BackendUpdateUserSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, UserSettingsConverter_Factory.create());
      this.providesUpdateUserSettingsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory.create(backendUpdateUserSettingsUseCaseProvider);
      this.updateSettingsMiddlewareProvider = DoubleCheck.provider(UpdateSettingsMiddleware_Factory.create(getSettingsStateFlowUseCaseProvider, providesUpdateUserSettingsUseCase$base_releaseProvider));
      // The builder sizes (7 individual providers, 0 collection providers) match the seven
      // addProvider calls; adding a middleware means bumping the first number. The set is rebuilt
      // on each get(), but every element is memoized, so every resolved set holds the same seven
      // middleware instances.
      this.setOfMiddlewareProvider = (Provider) SetFactory.builder(7, 0).addProvider(triggerUpdateMiddlewareProvider).addProvider(userDetailsMiddlewareProvider).addProvider(userSettingsMiddlewareProvider).addProvider(userContactsMiddlewareProvider).addProvider(updateCardsMiddlewareProvider).addProvider(updateBillingContactsMiddlewareProvider).addProvider(updateSettingsMiddlewareProvider).build();
      // The binder is memoized, so it consumes the middleware set once per session.
      this.middlewareBinderImplProvider = DoubleCheck.provider(MiddlewareBinderImpl_Factory.create(sdkComponentImpl.getCoroutineScopesProvider, setOfMiddlewareProvider));
      // Receives hiddenConfig, which may be null (see above).
      this.initialAuthHandlerProvider = DoubleCheck.provider(InitialAuthHandler_Factory.create(sdkComponentImpl.getCoroutineScopesProvider, hiddenConfigProvider, (Provider) authFacadeImplProvider));
      this.sessionEventsHandlerImplProvider = DoubleCheck.provider(SessionEventsHandlerImpl_Factory.create((Provider) middlewareBinderImplProvider, (Provider) initialAuthHandlerProvider));
      // Resolving the lifecycle observer pulls in the events handler, and with it the middleware
      // binder, all seven middlewares, the network stack and the initial auth handler, on first
      // use.
      this.sessionLifecycleObserverProvider = DoubleCheck.provider(SessionLifecycleObserver_Factory.create(metricaProvider, (Provider) sessionEventsHandlerImplProvider));
      // The session key is only consumed by IntentFactory, so it just has to be assigned before
      // the next line.
      this.sessionKeyProvider = InstanceFactory.create(paymentSessionKeyParam);
      // IntentFactory combines the session key, config and the nullable hiddenConfig.
      this.intentFactoryProvider = DoubleCheck.provider(IntentFactory_Factory.create(sessionKeyProvider, configProvider, hiddenConfigProvider));
      this.backendGetButtonCashbackUseCaseProvider = BackendGetButtonCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesGetButtonCashbackUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory.create(backendGetButtonCashbackUseCaseProvider);
      // Cashback repository ties the auth facade and merchant data to the button cashback fetch.
      // It is memoized, so its coroutine work runs against one instance per session.
      this.buttonCashbackRepositoryImplProvider = DoubleCheck.provider(ButtonCashbackRepositoryImpl_Factory.create(sdkComponentImpl.getCoroutineScopesProvider, (Provider) authFacadeImplProvider, providesGetButtonCashbackUseCase$base_releaseProvider, provideMerchantDataProvider));
      this.metricaPerfomanceLoggerProvider = MetricaPerfomanceLogger_Factory.create(metricaProvider);
      this.backendCreateContactUseCaseProvider = BackendCreateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesCreateContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory.create(backendCreateContactUseCaseProvider);
      this.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory.create(BackendMapContactChangesErrorUseCase_Factory.create());
      this.backendDeleteContactUseCaseProvider = BackendDeleteContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesDeleteContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory.create(backendDeleteContactUseCaseProvider);
      this.backendUpdateContactUseCaseProvider = BackendUpdateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesUpdateContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory.create(backendUpdateContactUseCaseProvider);
      this.cashbackRepositoryImplProvider = DoubleCheck.provider(CashbackRepositoryImpl_Factory.create());
      // The Trust environment is derived from the same API environment as every base URL above. It
      // feeds both card data encryption and new card binding.
      this.provideTrustEnvironment$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.backendEncryptCardDataUseCaseProvider = BackendEncryptCardDataUseCase_Factory.create(sdkComponentImpl.getContextProvider, provideTrustEnvironment$core_network_releaseProvider, sdkComponentImpl.getCoroutineDispatchersProvider);
      this.providesEncryptCardDataUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory.create(backendEncryptCardDataUseCaseProvider);
      this.trustApiImplProvider = TrustApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, sdkComponentImpl.providePollingOptions$core_network_releaseProvider);
      // TrustApi is memoized and shares the network facade's map, the requests logger, serializer
      // and polling options with YPayApi, but holds its own facade instance.
      this.provideTrustApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory.create(sessionNetworkModuleParam, trustApiImplProvider));
      // Card binding needs the Trust API, the auth facade and the Trust environment together.
      this.backendNewCardBindingUseCaseProvider = BackendNewCardBindingUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideTrustApi$core_network_releaseProvider, (Provider) authFacadeImplProvider, provideTrustEnvironment$core_network_releaseProvider);
      this.providesNewCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory.create(backendNewCardBindingUseCaseProvider);
      // Unlike the YPay and Trust APIs, this implementation is not wrapped in DoubleCheck here, so
      // each get() builds a new one over a new network facade.
      this.mobilePaymentApiImplProvider = MobilePaymentApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
    }
  }
}
