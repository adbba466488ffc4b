package com.yandex.pay.token.di.sdk;
import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.presentation.features.nfc.di.NfcComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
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
import com.yandex.pay.token.di.activity.ActivityComponent;
import com.yandex.pay.token.di.activity.NavigationModule;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph;
import com.yandex.pay.token.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModel;
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModelGraph;
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorViewModel;
import com.yandex.pay.token.presentation.features.splash.SplashViewModel;
import com.yandex.pay.token.presentation.features.splash.SplashViewModel_Factory;
import com.yandex.pay.token.presentation.features.splash.SplashViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.features.splash.di.SplashComponent;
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

import dagger.internal.DaggerGenerated;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the component implementations for the SDK: activity, splash and payment, each wired to the
 * levels above it.
 */
@DaggerGenerated
public final class DaggerSdkComponent {

    /**
     * Activity-level component. It holds references to its SDK and session parents and one
     * instance of each navigation module. Every child component factory it hands out is bound to
     * the same three levels.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        /**
         * Self reference passed to child factories so that children reach this activity
         * component's providers, not a new one.
         */
        private final ActivityComponentImpl activityComponentImpl = this;

        private final SdkComponentImpl sdkComponentImpl;

        private final SessionComponentImpl sessionComponentImpl;

        private final CashbackNavigationModule cashbackNavigationModule;

        private final PaymentNavigationModule paymentNavigationModule;

        private final CartNavigationModule cartNavigationModule;

        private final CardListNavigationModule cardListNavigationModule;

        private final ChangeAuthorizedUserNavigationModule changeAuthorizedUserNavigationModule;

        private final AddCardNavigationModule addCardNavigationModule;

        private final BillingContactsNavigationModule billingContactsNavigationModule;

        private final ExternalLinkNavigationModule externalLinkNavigationModule;

        private final CardBindingReturnNavigationModule cardBindingReturnNavigationModule;

        private final CardBindingContinuousNavigationModule cardBindingContinuousNavigationModule;

        private final NFCScannerNavigationModule nFCScannerNavigationModule;

        private final TokenAuthorizedNavigationModule tokenAuthorizedNavigationModule;

        private final TokenOneButtonPaymentNavigationModule tokenOneButtonPaymentNavigationModule;

        private final BottomSheetNavNavigationModule bottomSheetNavNavigationModule;

        private final UserSettingsNavigationModule userSettingsNavigationModule;

        private final SplashNavigationModule splashNavigationModule;

        @Override
        public Map<Class<? extends FeaturesGraph>, FeaturesGraph> navigation() {
            // Builds a new map on every call. It holds 16 entries, one per feature interface, and
            // the capacity of 16 matches the number of put calls. Each key is the feature class
            // and each value is whatever the matching module returns. If a feature is added or
            // removed, change both the put chain and the capacity. Whether the graph objects
            // themselves are new on each call depends on the modules, not on this method.
            return MapBuilder.<Class<? extends FeaturesGraph>, FeaturesGraph>newMapBuilder(16).put(CashbackFeature.class, CashbackNavigationModule_ProvideFeatureFactory.provideFeature(cashbackNavigationModule)).put(PaymentFeature.class, PaymentNavigationModule_ProvidePaymentFactory.providePayment(paymentNavigationModule)).put(CartFeature.class, CartNavigationModule_ProvideFeatureFactory.provideFeature(cartNavigationModule)).put(CardListFeature.class, CardListNavigationModule_ProvideFeatureFactory.provideFeature(cardListNavigationModule)).put(ChangeAuthorizedUserFeature.class, ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory.provideFeature(changeAuthorizedUserNavigationModule)).put(AddCardFeature.class, AddCardNavigationModule_ProvideFeatureFactory.provideFeature(addCardNavigationModule)).put(BillingContactsFeature.class, BillingContactsNavigationModule_ProvideFeatureFactory.provideFeature(billingContactsNavigationModule)).put(ExternalLinkFeature.class, ExternalLinkNavigationModule_ProvideFeatureFactory.provideFeature(externalLinkNavigationModule)).put(CardBindingReturnFeature.class, CardBindingReturnNavigationModule_ProvideFeatureFactory.provideFeature(cardBindingReturnNavigationModule)).put(CardBindingContinuousFeature.class, CardBindingContinuousNavigationModule_ProvideFeatureFactory.provideFeature(cardBindingContinuousNavigationModule)).put(NFCScannerFeature.class, NFCScannerNavigationModule_ProvideFeatureFactory.provideFeature(nFCScannerNavigationModule)).put(TokenAuthorizedFeature.class, TokenAuthorizedNavigationModule_ProvidePaymentFactory.providePayment(tokenAuthorizedNavigationModule)).put(TokenOneButtonPaymentFeature.class, TokenOneButtonPaymentNavigationModule_ProvidePaymentFactory.providePayment(tokenOneButtonPaymentNavigationModule)).put(BottomSheetNavFeature.class, BottomSheetNavNavigationModule_ProvideFeatureFactory.provideFeature(bottomSheetNavNavigationModule)).put(UserSettingsFeature.class, UserSettingsNavigationModule_ProvideFeatureFactory.provideFeature(userSettingsNavigationModule)).put(SplashFeature.class, SplashNavigationModule_ProvideFeatureFactory.provideFeature(splashNavigationModule)).build();
        }

        /**
         * Returns a new factory on every call. Components created from it share this activity's
         * parents rather than getting their own. The name, with its suffix, must match the method
         * it overrides.
         */
        @Override
        public NfcComponent.Factory nfcComponentFactory$base_release() {
            return new NfcComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
        }

        /**
         * Same pattern as the NFC factory. It is bound to this activity's SDK, session and
         * activity components.
         */
        @Override
        public ContinueVariantComponent.Factory paymentCardBindingContinueVariantComponent$base_release() {
            return new ContinueVariantComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
        }

        /**
         * Same pattern as the NFC factory. It is bound to this activity's SDK, session and
         * activity components.
         */
        @Override
        public ReturnVariantComponent.Factory paymentCardBindingReturnVariantComponent$base_release() {
            return new ReturnVariantComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
        }

        /**
         * A new payment component factory that shares this activity's SDK, session and activity
         * components.
         */
        @Override
        public PaymentComponent.Factory paymentComponentFactory() {
            return new PaymentComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
        }

        /**
         * A new splash component factory. Each component it creates builds its use case providers
         * once, in its own initialize.
         */
        @Override
        public SplashComponent.Factory splashComponentFactory() {
            return new SplashComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
        }

        @Override
        public SplitInfoComponent.Factory splitInfoComponentFactory$base_release() {
            return new SplitInfoComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
        }

        @Override
        public UserSettingsComponent.Factory userSettingsComponentFactory$base_release() {
            return new UserSettingsComponentFactory(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
        }

        /**
         * All navigation modules and the token data come from outside. The fields are assigned
         * first, and initialize runs last, so it can read them. NavigationModule and TokenData are
         * not kept as fields. They are passed only to initialize, which sets up the providers
         * built from them, such as tokenDataProvider, which SplashComponentImpl reads.
         */
        private ActivityComponentImpl(SdkComponentImpl sdkComponentImpl, SessionComponentImpl sessionComponentImpl,
                                      NavigationModule module, CashbackNavigationModule cashbackNavigationModule,
                                      PaymentNavigationModule paymentNavigationModule,
                                      CartNavigationModule cartNavigationModule,
                                      CardListNavigationModule cardListNavigationModule,
                                      ChangeAuthorizedUserNavigationModule changeAuthorizedUserNavigationModule,
                                      AddCardNavigationModule addCardNavigationModule,
                                      BillingContactsNavigationModule billingContactsNavigationModule,
                                      ExternalLinkNavigationModule externalLinkNavigationModule,
                                      CardBindingReturnNavigationModule cardBindingReturnNavigationModule,
                                      CardBindingContinuousNavigationModule cardBindingContinuousNavigationModule,
                                      NFCScannerNavigationModule nFCScannerNavigationModule,
                                      TokenAuthorizedNavigationModule tokenAuthorizedNavigationModule,
                                      TokenOneButtonPaymentNavigationModule tokenOneButtonPaymentNavigationModule,
                                      BottomSheetNavNavigationModule bottomSheetNavNavigationModule,
                                      UserSettingsNavigationModule userSettingsNavigationModule,
                                      SplashNavigationModule splashNavigationModule, TokenData data) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.cashbackNavigationModule = cashbackNavigationModule;
            this.paymentNavigationModule = paymentNavigationModule;
            this.cartNavigationModule = cartNavigationModule;
            this.cardListNavigationModule = cardListNavigationModule;
            this.changeAuthorizedUserNavigationModule = changeAuthorizedUserNavigationModule;
            this.addCardNavigationModule = addCardNavigationModule;
            this.billingContactsNavigationModule = billingContactsNavigationModule;
            this.externalLinkNavigationModule = externalLinkNavigationModule;
            this.cardBindingReturnNavigationModule = cardBindingReturnNavigationModule;
            this.cardBindingContinuousNavigationModule = cardBindingContinuousNavigationModule;
            this.nFCScannerNavigationModule = nFCScannerNavigationModule;
            this.tokenAuthorizedNavigationModule = tokenAuthorizedNavigationModule;
            this.tokenOneButtonPaymentNavigationModule = tokenOneButtonPaymentNavigationModule;
            this.bottomSheetNavNavigationModule = bottomSheetNavNavigationModule;
            this.userSettingsNavigationModule = userSettingsNavigationModule;
            this.splashNavigationModule = splashNavigationModule;
            initialize(module, cashbackNavigationModule, paymentNavigationModule, cartNavigationModule,
                    cardListNavigationModule, changeAuthorizedUserNavigationModule, addCardNavigationModule,
                    billingContactsNavigationModule, externalLinkNavigationModule, cardBindingReturnNavigationModule,
                    cardBindingContinuousNavigationModule, nFCScannerNavigationModule, tokenAuthorizedNavigationModule,
                    tokenOneButtonPaymentNavigationModule, bottomSheetNavNavigationModule, userSettingsNavigationModule,
                    splashNavigationModule, data);
        }
    }

    /**
     * Splash screen component. It builds its own chain of card, user, token payment and billing
     * contact use cases on top of repositories from the session component and the dispatchers and
     * store config from the SDK component.
     */
    private static final class SplashComponentImpl implements SplashComponent {
        private final SplashComponentImpl splashComponentImpl = this;

        private final SdkComponentImpl sdkComponentImpl;

        private final SessionComponentImpl sessionComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        /**
         * These providers belong to this splash component only. PaymentComponentImpl holds
         * providers of the same types in separate fields, so the two components do not share use
         * case providers.
         */
        private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

        private Provider<GetCardsUseCase> getCardsUseCaseProvider;

        private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

        private Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider;

        private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

        private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

        private SplashViewModel_Factory splashViewModelProvider;

        private Provider<SplashViewModel.Factory> factoryProvider;

        /**
         * Order matters. A provider must be created before any provider that takes it as an
         * argument: cards state before cards, and billing contacts state flow before billing
         * contacts flow. Each create call returns a factory that none of these lines wraps in a
         * caching provider. So unless scoping elsewhere says otherwise, each get() can build a new
         * use case instance.
         */
        private void initialize() {
            getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    sessionComponentImpl.userCardsRepositoryImplProvider);
            getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    getCardsStateUseCaseProvider);
            getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    sessionComponentImpl.userDetailsRepositoryImplProvider);
            // This is the only use case here that mixes session data with the activity's
            // tokenDataProvider. Its result is therefore tied to the TokenData given when the
            // activity component was created, not just to the session.
            getTokenPaymentDetailsUseCaseProvider = GetTokenPaymentDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    sessionComponentImpl.metricaProvider, sessionComponentImpl.provideMerchantDataProvider,
                    sessionComponentImpl.provideMerchantOriginProvider, activityComponentImpl.tokenDataProvider,
                    sessionComponentImpl.cashbackRepositoryImplProvider,
                    sessionComponentImpl.requiredFieldsRepositoryImplProvider,
                    sessionComponentImpl.providesValidatePaymentSheetUseCase$base_releaseProvider,
                    sessionComponentImpl.providesGetTokenCashbackUseCase$base_releaseProvider,
                    sessionComponentImpl.cartInfoRepositoryImplProvider);
            getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    sessionComponentImpl.billingContactsRepositoryImplProvider);
            getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    getBillingContactsStateFlowUseCaseProvider);
            // The inner assignment keeps the view model factory in splashViewModelProvider and
            // also passes it to the Impl wrapper in one expression. The router comes from the
            // activity component, the store config from the SDK component, and the card and user
            // data from session-level repositories. All parent providers must already be set when
            // this runs.
            factoryProvider = SplashViewModel_Factory_Impl.create(splashViewModelProvider = SplashViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider,
                    activityComponentImpl.provideFullscreenRouterProvider, getCardsUseCaseProvider,
                    sessionComponentImpl.defaultCardRepositoryProvider, getUserDetailsUseCaseProvider,
                    getTokenPaymentDetailsUseCaseProvider, getBillingContactsFlowUseCaseProvider));
        }

        @Override
        public SplashViewModel.Factory getSplashViewModelFactory() {
            // Calls get() on the wrapper each time it is asked for the factory. The view model
            // factory underneath was captured once in initialize.
            return factoryProvider.get();
        }

        private SplashComponentImpl(SdkComponentImpl sdkComponentImpl, SessionComponentImpl sessionComponentImpl,
                                    ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            // initialize must come after the three parent fields are assigned, because every
            // provider it creates reads from them. Called earlier, those parent fields would still
            // be null.
            initialize();
        }
    }

    /**
     * Payment flow component. It keeps its own providers for card, billing contact and required
     * field use cases, apart from those of the splash component.
     */
    private static final class PaymentComponentImpl implements PaymentComponent {
        /**
         * The numeric suffixes only keep the field names distinct. The type argument says which
         * view model each factory builds, so renumbering is harmless as long as the types stay
         * paired with their uses.
         */
        private Provider<PaymentViewModelGraph.Factory> factoryProvider;

        private Provider<PaymentViewModel.Factory> factoryProvider2;

        private Provider<TokenOneButtonPaymentViewModel.Factory> factoryProvider3;

        private Provider<TokenOneButtonPaymentViewModelGraph.Factory> factoryProvider4;

        private Provider<PaymentResultErrorViewModel.Factory> factoryProvider5;

        private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

        private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

        private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

        private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

        private Provider<GetCardsUseCase> getCardsUseCaseProvider;

        private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

        private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

        private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;
    }
}
