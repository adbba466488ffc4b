package com.yandex.pay.token.di.sdk;
import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent;
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature;
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature;
import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature;
import com.yandex.pay.base.presentation.navigation.api.CardBindingContinuousFeature;
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature;
import com.yandex.pay.base.presentation.navigation.api.CardListFeature;
import com.yandex.pay.base.presentation.navigation.api.CartFeature;
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature;
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature;
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature;
import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature;
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CardBindingContinuousNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingContinuousNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.NFCScannerNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.NFCScannerNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.token.data.repositories.experiments.ExperimentsRepositoryImpl;
import com.yandex.pay.token.data.repositories.experiments.ExperimentsRepositoryImpl_Factory;
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl;
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl_Factory;
import com.yandex.pay.token.di.activity.ActivityComponent;
import com.yandex.pay.token.di.activity.NavigationModule;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideBottomSheetNavigatorHolderFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideBottomSheetRouterFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideBottomSheetRouterImplFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideFullscreenNavigatorHolderFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideFullscreenRouterFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideFullscreenRouterImplFactory;
import com.yandex.pay.token.presentation.features.auth.AuthScreenSetupImpl;
import com.yandex.pay.token.presentation.features.auth.AuthScreenSetupImpl_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler_Factory;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel_Factory;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.navigation.api.PaymentFeature;
import com.yandex.pay.token.presentation.navigation.api.SplashFeature;
import com.yandex.pay.token.presentation.navigation.api.TokenAuthorizedFeature;
import com.yandex.pay.token.presentation.navigation.api.TokenOneButtonPaymentFeature;
import com.yandex.pay.token.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.PaymentNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.token.presentation.navigation.di.SplashNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.SplashNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.token.presentation.navigation.di.TokenAuthorizedNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.TokenAuthorizedNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.token.presentation.navigation.di.TokenOneButtonPaymentNavigationModule;
import com.yandex.pay.token.presentation.navigation.di.TokenOneButtonPaymentNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.token.repositories.experiments.InternalConfigRepositoryImpl;
import com.yandex.pay.token.repositories.experiments.InternalConfigRepositoryImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is the outer holder for the generated component implementations.
 */
@DaggerGenerated
public final class DaggerSdkComponent {
  /**
   * This holds the per-activity object graph. Bindings wrapped in DoubleCheck here live exactly as
   * long as this instance, while those without it are rebuilt on every get().
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private Provider<AuthScreenSetupImpl> authScreenSetupImplProvider;

    private Provider<ExperimentsRepositoryImpl> experimentsRepositoryImplProvider;

    private Provider<YPayTokenActivityViewModel.Factory> factoryProvider;

    private Provider<NetworkSnackBarViewModel.Factory> factoryProvider2;

    private Provider<InternalConfigRepositoryImpl> internalConfigRepositoryImplProvider;

    private Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> mapOfClassOfAndFeaturesGraphProvider;

    /**
     * This field is typed as the concrete _Factory rather than Provider because it is passed
     * straight to NetworkSnackBarViewModel_Factory_Impl.create.
     */
    private NetworkSnackBarViewModel_Factory networkSnackBarViewModelProvider;

    private Provider<NfcHardWareContract> nfcHardWareContractProvider;

    private Provider<NavigatorHolder<BottomSheetNavigator>> provideBottomSheetNavigatorHolderProvider;

    private Provider<BottomSheetRouterImpl> provideBottomSheetRouterImplProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<FeaturesGraph> provideFeatureProvider;

    private Provider<FeaturesGraph> provideFeatureProvider10;

    private Provider<FeaturesGraph> provideFeatureProvider11;

    private Provider<FeaturesGraph> provideFeatureProvider12;

    private Provider<FeaturesGraph> provideFeatureProvider13;

    private Provider<FeaturesGraph> provideFeatureProvider2;

    private Provider<FeaturesGraph> provideFeatureProvider3;

    private Provider<FeaturesGraph> provideFeatureProvider4;

    private Provider<FeaturesGraph> provideFeatureProvider5;

    private Provider<FeaturesGraph> provideFeatureProvider6;

    private Provider<FeaturesGraph> provideFeatureProvider7;

    private Provider<FeaturesGraph> provideFeatureProvider8;

    private Provider<FeaturesGraph> provideFeatureProvider9;

    private Provider<NavigatorHolder<FullscreenNavigator>> provideFullscreenNavigatorHolderProvider;

    private Provider<FullscreenRouterImpl> provideFullscreenRouterImplProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    private Provider<FeaturesGraph> providePaymentProvider;

    private Provider<FeaturesGraph> providePaymentProvider2;

    private Provider<FeaturesGraph> providePaymentProvider3;

    private Provider<TokenData> tokenDataProvider;

    private Provider<TokenFinishHandler> tokenFinishHandlerProvider;

    private Provider<TokenResultRepositoryImpl> tokenResultRepositoryImplProvider;

    /**
     * This field is typed as the concrete _Factory because
     * YPayTokenActivityViewModel_Factory_Impl.create takes it directly.
     */
    private YPayTokenActivityViewModel_Factory yPayTokenActivityViewModelProvider;

    /**
     * The component keeps a reference to itself so the subcomponent factories below can be handed
     * this instance alongside the SDK and session components. That lets child components read its
     * scoped routers and handlers.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    /**
     * Both parent components are assigned before initialize() runs because initialize() reads
     * their provider fields, such as getCoroutineScopesProvider and metricaProvider. If the
     * assignments came after the call, those reads would pass null into the factories, and the
     * failure would only show when something later calls get().
     */
    private ActivityComponentImpl(SdkComponentImpl sdkComponentImpl, SessionComponentImpl sessionComponentImpl, NavigationModule navigationModuleParam, CashbackNavigationModule cashbackNavigationModuleParam, PaymentNavigationModule paymentNavigationModuleParam, CartNavigationModule cartNavigationModuleParam, CardListNavigationModule cardListNavigationModuleParam, ChangeAuthorizedUserNavigationModule changeAuthorizedUserNavigationModuleParam, AddCardNavigationModule addCardNavigationModuleParam, BillingContactsNavigationModule billingContactsNavigationModuleParam, ExternalLinkNavigationModule externalLinkNavigationModuleParam, CardBindingReturnNavigationModule cardBindingReturnNavigationModuleParam, CardBindingContinuousNavigationModule cardBindingContinuousNavigationModuleParam, NFCScannerNavigationModule nFCScannerNavigationModuleParam, TokenAuthorizedNavigationModule tokenAuthorizedNavigationModuleParam, TokenOneButtonPaymentNavigationModule tokenOneButtonPaymentNavigationModuleParam, BottomSheetNavNavigationModule bottomSheetNavNavigationModuleParam, UserSettingsNavigationModule userSettingsNavigationModuleParam, SplashNavigationModule splashNavigationModuleParam, TokenData tokenDataParam) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      initialize(navigationModuleParam, cashbackNavigationModuleParam, paymentNavigationModuleParam, cartNavigationModuleParam, cardListNavigationModuleParam, changeAuthorizedUserNavigationModuleParam, addCardNavigationModuleParam, billingContactsNavigationModuleParam, externalLinkNavigationModuleParam, cardBindingReturnNavigationModuleParam, cardBindingContinuousNavigationModuleParam, nFCScannerNavigationModuleParam, tokenAuthorizedNavigationModuleParam, tokenOneButtonPaymentNavigationModuleParam, bottomSheetNavNavigationModuleParam, userSettingsNavigationModuleParam, splashNavigationModuleParam, tokenDataParam);
    }

    /**
     * Assignment order is a dependency order. Each factory captures the provider fields as they
     * stand when it is created. So the feature map must exist before both router impls, each
     * router impl before its router and navigator holder, and the result repository before the
     * finish handler. The finish handler must exist before the activity view model and the auth
     * setup, and each _Factory before its _Factory_Impl. Moving a line above what it reads would
     * capture null.
     */
    private void initialize(final NavigationModule navigationModuleParam, final CashbackNavigationModule cashbackNavigationModuleParam, final PaymentNavigationModule paymentNavigationModuleParam, final CartNavigationModule cartNavigationModuleParam, final CardListNavigationModule cardListNavigationModuleParam, final ChangeAuthorizedUserNavigationModule changeAuthorizedUserNavigationModuleParam, final AddCardNavigationModule addCardNavigationModuleParam, final BillingContactsNavigationModule billingContactsNavigationModuleParam, final ExternalLinkNavigationModule externalLinkNavigationModuleParam, final CardBindingReturnNavigationModule cardBindingReturnNavigationModuleParam, final CardBindingContinuousNavigationModule cardBindingContinuousNavigationModuleParam, final NFCScannerNavigationModule nFCScannerNavigationModuleParam, final TokenAuthorizedNavigationModule tokenAuthorizedNavigationModuleParam, final TokenOneButtonPaymentNavigationModule tokenOneButtonPaymentNavigationModuleParam, final BottomSheetNavNavigationModule bottomSheetNavNavigationModuleParam, final UserSettingsNavigationModule userSettingsNavigationModuleParam, final SplashNavigationModule splashNavigationModuleParam, final TokenData tokenDataParam) {
      // The feature graph providers are not wrapped in DoubleCheck. Each get() goes back to the
      // module's provide method rather than returning a cached graph.
      this.provideFeatureProvider = CashbackNavigationModule_ProvideFeatureFactory.create(cashbackNavigationModuleParam);
      this.providePaymentProvider = PaymentNavigationModule_ProvidePaymentFactory.create(paymentNavigationModuleParam);
      this.provideFeatureProvider2 = CartNavigationModule_ProvideFeatureFactory.create(cartNavigationModuleParam);
      this.provideFeatureProvider3 = CardListNavigationModule_ProvideFeatureFactory.create(cardListNavigationModuleParam);
      this.provideFeatureProvider4 = ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory.create(changeAuthorizedUserNavigationModuleParam);
      this.provideFeatureProvider5 = AddCardNavigationModule_ProvideFeatureFactory.create(addCardNavigationModuleParam);
      this.provideFeatureProvider6 = BillingContactsNavigationModule_ProvideFeatureFactory.create(billingContactsNavigationModuleParam);
      this.provideFeatureProvider7 = ExternalLinkNavigationModule_ProvideFeatureFactory.create(externalLinkNavigationModuleParam);
      this.provideFeatureProvider8 = CardBindingReturnNavigationModule_ProvideFeatureFactory.create(cardBindingReturnNavigationModuleParam);
      this.provideFeatureProvider9 = CardBindingContinuousNavigationModule_ProvideFeatureFactory.create(cardBindingContinuousNavigationModuleParam);
      this.provideFeatureProvider10 = NFCScannerNavigationModule_ProvideFeatureFactory.create(nFCScannerNavigationModuleParam);
      this.providePaymentProvider2 = TokenAuthorizedNavigationModule_ProvidePaymentFactory.create(tokenAuthorizedNavigationModuleParam);
      this.providePaymentProvider3 = TokenOneButtonPaymentNavigationModule_ProvidePaymentFactory.create(tokenOneButtonPaymentNavigationModuleParam);
      this.provideFeatureProvider11 = BottomSheetNavNavigationModule_ProvideFeatureFactory.create(bottomSheetNavNavigationModuleParam);
      this.provideFeatureProvider12 = UserSettingsNavigationModule_ProvideFeatureFactory.create(userSettingsNavigationModuleParam);
      this.provideFeatureProvider13 = SplashNavigationModule_ProvideFeatureFactory.create(splashNavigationModuleParam);
      // Feature graphs keyed by feature type, shared by the fullscreen and bottom sheet routers
      this.mapOfClassOfAndFeaturesGraphProvider = MapFactory.<Class<? extends FeaturesGraph>, FeaturesGraph>builder(16).put(CashbackFeature.class, provideFeatureProvider).put(PaymentFeature.class, providePaymentProvider).put(CartFeature.class, provideFeatureProvider2).put(CardListFeature.class, provideFeatureProvider3).put(ChangeAuthorizedUserFeature.class, provideFeatureProvider4).put(AddCardFeature.class, provideFeatureProvider5).put(BillingContactsFeature.class, provideFeatureProvider6).put(ExternalLinkFeature.class, provideFeatureProvider7).put(CardBindingReturnFeature.class, provideFeatureProvider8).put(CardBindingContinuousFeature.class, provideFeatureProvider9).put(NFCScannerFeature.class, provideFeatureProvider10).put(TokenAuthorizedFeature.class, providePaymentProvider2).put(TokenOneButtonPaymentFeature.class, providePaymentProvider3).put(BottomSheetNavFeature.class, provideFeatureProvider11).put(UserSettingsFeature.class, provideFeatureProvider12).put(SplashFeature.class, provideFeatureProvider13).build();
      // DoubleCheck keeps one FullscreenRouterImpl for the life of this component. The router
      // binding and the navigator holder binding are both built from this provider. As a result,
      // the navigator attached through the holder and the router that view models push to are the
      // same object. Without the scoping, each would get its own instance and commands would go
      // nowhere.
      this.provideFullscreenRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterImplFactory.create(navigationModuleParam, sdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      this.provideFullscreenRouterProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterFactory.create(navigationModuleParam, provideFullscreenRouterImplProvider));
      this.provideFullscreenNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenNavigatorHolderFactory.create(navigationModuleParam, provideFullscreenRouterImplProvider));
      // The result repository is scoped to this component, so every consumer of
      // tokenResultRepositoryImplProvider within one activity component sees the same stored
      // result.
      this.tokenResultRepositoryImplProvider = DoubleCheck.provider(TokenResultRepositoryImpl_Factory.create());
      // This handler is scoped, so the activity view model and AuthScreenSetupImpl share one
      // instance. Finishing the token flow from either side goes through the same handler, the
      // same fullscreen router and the same result repository.
      this.tokenFinishHandlerProvider = DoubleCheck.provider(TokenFinishHandler_Factory.create(provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, (Provider) tokenResultRepositoryImplProvider));
      // The view model factory is left unscoped because it is an assisted _Factory. It is used
      // only as the delegate wrapped by YPayTokenActivityViewModel_Factory_Impl on the next line,
      // which is what getActivityViewModelFactory() hands out.
      this.yPayTokenActivityViewModelProvider = YPayTokenActivityViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, provideFullscreenRouterProvider, sessionComponentImpl.provideFormIdHolderProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.metricaPerfomanceLoggerProvider, sessionComponentImpl.authFacadeImplProvider, provideFullscreenNavigatorHolderProvider, tokenFinishHandlerProvider, sessionComponentImpl.updateCardsInitiatorProvider, sessionComponentImpl.hiddenConfigProvider);
      this.factoryProvider = YPayTokenActivityViewModel_Factory_Impl.create(yPayTokenActivityViewModelProvider);
      // The network snackbar view model goes through the same two-step wrapping. It takes
      // connectivity and network-connection providers from the SDK component and the scoped
      // fullscreen router from this one.
      this.networkSnackBarViewModelProvider = NetworkSnackBarViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, provideFullscreenRouterProvider, sdkComponentImpl.connectivityManagerHolder$core_network_releaseProvider, sdkComponentImpl.networkConnection$core_network_releaseProvider);
      this.factoryProvider2 = NetworkSnackBarViewModel_Factory_Impl.create(networkSnackBarViewModelProvider);
      this.authScreenSetupImplProvider = AuthScreenSetupImpl_Factory.create(sdkComponentImpl.getContextProvider, tokenFinishHandlerProvider, provideFullscreenRouterProvider);
      // The bottom sheet gets the same arrangement as the fullscreen router. This single scoped
      // impl backs both the BottomSheetRouter binding and the BottomSheetNavigator holder below.
      // It reads the same feature map as the fullscreen router, so the two routers resolve
      // features from one key set.
      this.provideBottomSheetRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterImplFactory.create(navigationModuleParam, sdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      this.provideBottomSheetRouterProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterFactory.create(navigationModuleParam, provideBottomSheetRouterImplProvider));
      // The NFC contract, the internal config repository and the experiments repository are
      // unscoped. Each get() builds a new instance from the context or hidden config provider.
      this.nfcHardWareContractProvider = NfcHardWareContract_Factory.create(sdkComponentImpl.getContextProvider);
      this.internalConfigRepositoryImplProvider = InternalConfigRepositoryImpl_Factory.create(sessionComponentImpl.hiddenConfigProvider);
      this.experimentsRepositoryImplProvider = ExperimentsRepositoryImpl_Factory.create(internalConfigRepositoryImplProvider);
      this.provideBottomSheetNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetNavigatorHolderFactory.create(navigationModuleParam, provideBottomSheetRouterImplProvider));
      // InstanceFactory.create rejects a null instance. The TokenData passed when this component
      // is built must therefore be non-null, and every get() returns that same object.
      this.tokenDataProvider = InstanceFactory.create(tokenDataParam);
    }

    /**
     * Each call returns a new factory object that holds the three parent components. Child
     * components built from it share this activity component's scoped bindings rather than
     * creating their own. The other factory methods below follow the same pattern.
     */
    @Override
    public AuthComponent.Factory authComponentFactory$base_release() {
      return new AuthComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    @Override
    public BillingContactListComponent.Factory billingContactListComponentFactory$base_release() {
      return new BillingContactListComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    @Override
    public BottomSheetNavComponent.Factory bottomSheetNavComponentFactory$base_release() {
      return new BottomSheetNavComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    @Override
    public CardBindingComponent.Factory cardBindingComponentFactory$base_release() {
      return new CardBindingComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    @Override
    public CardListComponent.Factory cardListComponentFactory$base_release() {
      return new CardListComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    @Override
    public CartComponent.Factory cartComponentFactory$base_release() {
      return new CartComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    @Override
    public CashbackComponent.Factory cashbackComponentFactory$base_release() {
      return new CashbackComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    /**
     * The error component factory receives the same three parents as the feature factories, so
     * error screens use the same routers as the flows that raised them.
     */
    @Override
    public ErrorComponent.Factory errorComponentFactory$base_release() {
      return new ErrorComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    @Override
    public ExternalLinkComponent.Factory externalLinkComponentFactory$base_release() {
      return new ExternalLinkComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }

    /**
     * This returns whatever factoryProvider2 yields, which wraps the
     * NetworkSnackBarViewModel_Factory created in initialize().
     */
    @Override
    public NetworkSnackBarViewModel.Factory getNetworkSnackBarViewModelFactory() {
      return factoryProvider2.get();
    }

    /**
     * This returns whatever factoryProvider yields, which wraps the
     * YPayTokenActivityViewModel_Factory created in initialize().
     */
    @Override
    public YPayTokenActivityViewModel.Factory getActivityViewModelFactory() {
      return factoryProvider.get();
    }
  }
}
