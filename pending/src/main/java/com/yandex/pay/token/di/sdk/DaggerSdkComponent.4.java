package com.yandex.pay.token.di.sdk;

import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.repositories.auth.AuthFacadeImpl;
import com.yandex.pay.base.network.converters.BankLogosConverter_Factory;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter_Factory;
import com.yandex.pay.base.network.converters.CountryCodeConverter_Factory;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter_Factory;
import com.yandex.pay.base.network.converters.MerchantDataConverter_Factory;
import com.yandex.pay.base.network.converters.UserCardConverter_Factory;
import com.yandex.pay.base.network.converters.UserContactConverter_Factory;
import com.yandex.pay.base.network.converters.paytoken.PaymentMethodConverter_Factory;
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter_Factory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCheckoutUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetTokenCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesValidatePaymentSheetUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetTokenCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetTokenCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase_Factory;
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl_Factory;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingContinuousNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.NFCScannerNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory;
import com.yandex.pay.core.network.models.session.MerchantOrigin;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSessionKey;
import com.yandex.pay.token.data.repositories.experiments.ExperimentsRepositoryImpl;
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl;
import com.yandex.pay.token.di.activity.ActivityComponent;
import com.yandex.pay.token.di.paybutton.PayButtonComponent;
import com.yandex.pay.token.di.session.SessionComponent;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideMerchantOriginFactory;
import com.yandex.pay.token.presentation.features.auth.AuthScreenSetupImpl;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel_Factory;
import com.yandex.pay.token.presentation.navigation.IntentFactory;
import com.yandex.pay.token.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.SplashNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.TokenAuthorizedNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.TokenOneButtonPaymentNavigationModule;
import com.yandex.pay.token.repositories.experiments.InternalConfigRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSdkComponent {

  /**
   * Object graph for one payment session, built from the session key, BaseConfig, HiddenConfig and
   * a SessionNetworkModule. Providers wrapped in DoubleCheck keep one instance for as long as this
   * object lives; the rest build a new instance on every get().
   */
  private static final class SessionComponentImpl implements SessionComponent {
    /**
     * Self-reference passed to child component factories so they can reach session bindings
     * without going through sdkComponentImpl.
     */
    private final SessionComponentImpl sessionComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private Provider<BaseConfig> configProvider;

    private Provider<MobilePaymentApiImpl> mobilePaymentApiImplProvider;

    private Provider<AuthFacadeImpl> authFacadeImplProvider;

    private Provider<TrustEnvironment> provideTrustEnvironment$core_network_releaseProvider;

    private Provider<RequestUserDetailsUseCase> providesGetUserDetailsUseCase$base_releaseProvider;

    private Provider<MobilePaymentApi> provideMobilePaymentApi$core_network_releaseProvider;

    private Provider<BackendVerifyCardBindingUseCase> backendVerifyCardBindingUseCaseProvider;

    private Provider<VerifyCardBindingUseCase> providesVerifyCardBindingUseCase$base_releaseProvider;

    private Provider<CardConverter> cardConverterProvider;

    private Provider<TrustApi> provideTrustApi$core_network_releaseProvider;

    private Provider<BackendCheckCardBindingUseCase> backendCheckCardBindingUseCaseProvider;

    private Provider<CheckCardBindingUseCase> providesCheckCardBindingUseCase$base_releaseProvider;

    private Provider<YPayApi> provideYPayApi$core_network_releaseProvider;

    private Provider<BackendSyncCardUseCase> backendSyncCardUseCaseProvider;

    private Provider<SyncCardUseCase> providesSyncCardUseCase$base_releaseProvider;

    private Provider<CartInfoRepositoryImpl> cartInfoRepositoryImplProvider;

    private Provider<HiddenConfig> hiddenConfigProvider;

    private Provider<MerchantOrigin> provideMerchantOriginProvider;

    private Provider<BackendCheckoutUseCase> backendCheckoutUseCaseProvider;

    private Provider<CheckoutUseCase> providesCheckoutUseCase$base_releaseProvider;

    private Provider<BackendValidateUseCase> backendValidateUseCaseProvider;

    private Provider<ValidatePaymentSheetUseCase> providesValidatePaymentSheetUseCase$base_releaseProvider;

    private Provider<CashbackResponseConverter> cashbackResponseConverterProvider;

    private Provider<BackendGetTokenCashbackUseCase> backendGetTokenCashbackUseCaseProvider;

    private Provider<RequestTokenCashbackUseCase> providesGetTokenCashbackUseCase$base_releaseProvider;

    private Provider<IntentFactory> intentFactoryProvider;

    private Provider<SessionLifecycleObserver> sessionLifecycleObserverProvider;

    /**
     * Every provider field is assigned here, before any accessor can be called, so the accessors
     * never see an unset field.
     */
    private SessionComponentImpl(SdkComponentImpl sdkComponentImpl, SessionNetworkModule sessionNetworkModuleParam, PaymentSessionKey sessionKeyParam, BaseConfig configParam, HiddenConfig hiddenConfigParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      // Must run before initialize2. initialize2 reads mobilePaymentApiImplProvider,
      // authFacadeImplProvider, configProvider, hiddenConfigProvider, cardConverterProvider and
      // the trust and YPay API providers without assigning them. If they are still null, the
      // factories below keep null and fail on first get().
      initialize(sessionNetworkModuleParam, sessionKeyParam, configParam, hiddenConfigParam);
      initialize2(sessionNetworkModuleParam, sessionKeyParam, configParam, hiddenConfigParam);

    }

    /**
     * Order inside this method matters. provideMobilePaymentApi must be set before the verify use
     * case captures it. cashbackResponseConverterProvider must be set before the cashback use case
     * uses it.
     */
    private void initialize2(final SessionNetworkModule sessionNetworkModuleParam,
        final PaymentSessionKey sessionKeyParam, final BaseConfig configParam,
        final HiddenConfig hiddenConfigParam) {
      // DoubleCheck memoises the first result with thread-safe lazy initialisation, so all
      // card-binding calls in this session share one MobilePaymentApi.
      this.provideMobilePaymentApi$core_network_releaseProvider = DoubleCheck.provider(SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory.create(sessionNetworkModuleParam, mobilePaymentApiImplProvider));
      // The assignment inside the argument also stores the backend provider in its field; the
      // mediation provider wraps it and exposes the interface type. The raw Provider cast is
      // needed because Provider<AuthFacadeImpl> is not a Provider of any supertype in Java
      // generics. No DoubleCheck here, so each get() builds a new use case.
      this.providesVerifyCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory.create(backendVerifyCardBindingUseCaseProvider = BackendVerifyCardBindingUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideMobilePaymentApi$core_network_releaseProvider, (Provider) authFacadeImplProvider, providesGetUserDetailsUseCase$base_releaseProvider, provideTrustEnvironment$core_network_releaseProvider));
      // Check uses TrustApi, not MobilePaymentApi, and takes no user-details use case, unlike
      // verify.
      this.providesCheckCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory.create(backendCheckCardBindingUseCaseProvider = BackendCheckCardBindingUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideTrustApi$core_network_releaseProvider, (Provider) authFacadeImplProvider, provideTrustEnvironment$core_network_releaseProvider));
      // Sync reads the session BaseConfig through configProvider. Its user-card and bank-logo
      // converters come from create() on each build.
      this.providesSyncCardUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory.create(backendSyncCardUseCaseProvider = BackendSyncCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, UserCardConverter_Factory.create(), cardConverterProvider, BankLogosConverter_Factory.create(), configProvider));
      // One cart repository per session, shared by every activity and pay button created from this
      // component.
      this.cartInfoRepositoryImplProvider = DoubleCheck.provider(CartInfoRepositoryImpl_Factory.create());
      // Merchant origin is derived from HiddenConfig once per session; later changes in what
      // hiddenConfigProvider yields are not seen after the first get().
      this.provideMerchantOriginProvider = DoubleCheck.provider(SessionModule_Companion_ProvideMerchantOriginFactory.create(hiddenConfigProvider));
      // Checkout takes a UserContactConverter; validate below takes the same converters minus that
      // one. Keep the two lists in step when changing the order data.
      this.providesCheckoutUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCheckoutUseCase$base_releaseFactory.create(backendCheckoutUseCaseProvider = BackendCheckoutUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, MerchantDataConverter_Factory.create(), PaymentSheetOrderConverter_Factory.create(), PaymentMethodConverter_Factory.create(), UserContactConverter_Factory.create(), CountryCodeConverter_Factory.create(), CurrencyCodeConverter_Factory.create()));
      this.providesValidatePaymentSheetUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesValidatePaymentSheetUseCase$base_releaseFactory.create(backendValidateUseCaseProvider = BackendValidateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, MerchantDataConverter_Factory.create(), PaymentSheetOrderConverter_Factory.create(), PaymentMethodConverter_Factory.create(), CountryCodeConverter_Factory.create(), CurrencyCodeConverter_Factory.create()));
      // Unscoped, so each cashback use case built below gets its own converter.
      this.cashbackResponseConverterProvider = CashbackResponseConverter_Factory.create(CurrencyCodeConverter_Factory.create());
      // Converter arguments are in a different order than for checkout and validate. They follow
      // this factory's create() signature, not a shared order.
      this.providesGetTokenCashbackUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetTokenCashbackUseCase$base_releaseFactory.create(backendGetTokenCashbackUseCaseProvider = BackendGetTokenCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, MerchantDataConverter_Factory.create(), PaymentSheetOrderConverter_Factory.create(), cashbackResponseConverterProvider, PaymentMethodConverter_Factory.create(), CurrencyCodeConverter_Factory.create(), CountryCodeConverter_Factory.create()));
    }

    @Override
    public ActivityComponent.Factory activityComponentFactory() {
      // Child factories get both parents so activity-level bindings can depend on SDK-wide and
      // session-wide ones.
      return new ActivityComponentFactory(sdkComponentImpl, sessionComponentImpl);
    }

    @Override
    public PayButtonComponent.Factory buttonComponentFactory() {
      // Pay buttons get their own child of this session and share its session-scoped instances
      // with activities.
      return new PayButtonComponentFactory(sdkComponentImpl, sessionComponentImpl);
    }

    @Override
    public IntentFactory getIntentFactory() {
      // Whether repeated calls return the same IntentFactory depends on how intentFactoryProvider
      // was wrapped.
      return intentFactoryProvider.get();
    }

    @Override
    public ISessionLifecycleObserver getSessionLifecycleObserver() {
      return sessionLifecycleObserverProvider.get();
    }
  }

  /**
   * Per-activity graph. It collects each feature's FeaturesGraph and the fullscreen and
   * bottom-sheet routers the screens use.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * The numbered FeaturesGraph providers differ only by suffix. Each is one entry in
     * mapOfClassOfAndFeaturesGraphProvider, so its number says nothing about which feature it
     * serves.
     */
    private Provider<FeaturesGraph> provideFeatureProvider;

    private Provider<FeaturesGraph> provideFeatureProvider2;

    private Provider<FeaturesGraph> provideFeatureProvider3;

    private Provider<TokenData> tokenDataProvider;

    private Provider<TokenFinishHandler> tokenFinishHandlerProvider;

    private Provider<FeaturesGraph> provideFeatureProvider4;

    private Provider<FeaturesGraph> provideFeatureProvider5;

    private Provider<FeaturesGraph> provideFeatureProvider6;

    private Provider<FeaturesGraph> providePaymentProvider;

    private Provider<FeaturesGraph> provideFeatureProvider7;

    private Provider<NfcHardWareContract> nfcHardWareContractProvider;

    private Provider<FeaturesGraph> provideFeatureProvider8;

    private Provider<FeaturesGraph> provideFeatureProvider9;

    private Provider<FeaturesGraph> provideFeatureProvider10;

    private Provider<FeaturesGraph> provideFeatureProvider11;

    private Provider<FeaturesGraph> provideFeatureProvider12;

    private Provider<FeaturesGraph> provideFeatureProvider13;

    /**
     * Feature graphs keyed by their class. A key may appear only once in a Dagger map binding, so
     * two features cannot contribute the same graph class.
     */
    private Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> mapOfClassOfAndFeaturesGraphProvider;

    /**
     * Router implementation from which the NavigatorHolder and FullscreenRouter views are
     * obtained. Screens navigate through the router, and the activity attaches its navigator
     * through the holder.
     */
    private Provider<FullscreenRouterImpl> provideFullscreenRouterImplProvider;

    private Provider<NavigatorHolder<FullscreenNavigator>> provideFullscreenNavigatorHolderProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    /**
     * Same three-part split as the fullscreen routing, for bottom-sheet navigation.
     */
    private Provider<BottomSheetRouterImpl> provideBottomSheetRouterImplProvider;

    private Provider<NavigatorHolder<BottomSheetNavigator>> provideBottomSheetNavigatorHolderProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<AuthScreenSetupImpl> authScreenSetupImplProvider;

    private Provider<ExperimentsRepositoryImpl> experimentsRepositoryImplProvider;

    private Provider<YPayTokenActivityViewModel.Factory> factoryProvider;

    /**
     * Held as the concrete factory, not a Provider, because it serves as the source for
     * factoryProvider.
     */
    private YPayTokenActivityViewModel_Factory yPayTokenActivityViewModelProvider;

    private Provider<NetworkSnackBarViewModel.Factory> factoryProvider2;

    private Provider<InternalConfigRepositoryImpl> internalConfigRepositoryImplProvider;

    private Provider<TokenResultRepositoryImpl> tokenResultRepositoryImplProvider;

    /**
     * Same pattern as yPayTokenActivityViewModelProvider, backing factoryProvider2.
     */
    private NetworkSnackBarViewModel_Factory networkSnackBarViewModelProvider;

    /**
     * providePaymentProvider2 and 3 are FeaturesGraph providers separate from
     * providePaymentProvider. Each one is its own binding, not an alias of it.
     */
    private Provider<FeaturesGraph> providePaymentProvider2;

    private Provider<FeaturesGraph> providePaymentProvider3;

    /**
     * Module instances are kept because their provide methods are instance methods; the feature
     * providers above call into them.
     */
    private final AddCardNavigationModule addCardNavigationModule;

    private final BillingContactsNavigationModule billingContactsNavigationModule;

    private final CartNavigationModule cartNavigationModule;

    private final CardListNavigationModule cardListNavigationModule;

    private final ChangeAuthorizedUserNavigationModule changeAuthorizedUserNavigationModule;

    private final CardBindingContinuousNavigationModule cardBindingContinuousNavigationModule;

    private final CardBindingReturnNavigationModule cardBindingReturnNavigationModule;

    private final CashbackNavigationModule cashbackNavigationModule;

    private final ExternalLinkNavigationModule externalLinkNavigationModule;

    private final NFCScannerNavigationModule nFCScannerNavigationModule;

    private final BottomSheetNavNavigationModule bottomSheetNavNavigationModule;

    private final PaymentNavigationModule paymentNavigationModule;

    private final TokenAuthorizedNavigationModule tokenAuthorizedNavigationModule;

    private final TokenOneButtonPaymentNavigationModule tokenOneButtonPaymentNavigationModule;

    private final UserSettingsNavigationModule userSettingsNavigationModule;

    private final SplashNavigationModule splashNavigationModule;
  }
}
