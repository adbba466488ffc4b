package com.yandex.pay.token.di.sdk;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase_Factory;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel_Factory;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.nfc.di.NfcComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
import com.yandex.pay.token.presentation.properties.SharedScreensSetupImpl_Factory;
import com.yandex.pay.token.presentation.properties.VariantScreensProviderImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Container for the nested component implementations. Each child holds references to
 * SdkComponentImpl, SessionComponentImpl and ActivityComponentImpl and reads their provider fields
 * directly. Parent-scoped instances, such as the metrica or router providers, are therefore shared
 * across every child built from the same parents.
 */
@DaggerGenerated
public final class DaggerSdkComponent {

    private static final class BottomSheetNavComponentImpl implements BottomSheetNavComponent {
        private final BottomSheetNavComponentImpl bottomSheetNavComponentImpl = this;

        private final SdkComponentImpl sdkComponentImpl;

        private final SessionComponentImpl sessionComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Provider<BottomSheetNavViewModel.Factory> factoryProvider;

        private BottomSheetNavViewModel_Factory bottomSheetNavViewModelProvider;

        /**
         * The parents must be stored before initialize runs, because initialize dereferences their
         * provider fields.
         */
        private BottomSheetNavComponentImpl(SdkComponentImpl sdkComponentImpl,
                SessionComponentImpl sessionComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.activityComponentImpl = activityComponentImpl;

            // Runs last in the constructor. The provider fields are non-final because this method
            // assigns them, and they stay null until it has run.
            initialize();

        }

        private void initialize() {
            // The view model factory is stored as a field and also wrapped. The router, navigator
            // holder and features map come from the activity component, so every bottom sheet view
            // model built under one activity shares them.
            this.factoryProvider = BottomSheetNavViewModel_Factory_Impl.create(bottomSheetNavViewModelProvider = BottomSheetNavViewModel_Factory.create(activityComponentImpl.provideBottomSheetRouterProvider, sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideBottomSheetNavigatorHolderProvider, activityComponentImpl.mapOfClassOfAndFeaturesGraphProvider));
        }

        @Override
        public BottomSheetNavViewModel.Factory getBottomSheetNavViewModelFactory() {
            // Goes through the provider on every call. No view model is created until the returned
            // factory is used.
            return factoryProvider.get();
        }
    }

    private static final class CartComponentImpl implements CartComponent {
        private final CartComponentImpl cartComponentImpl = this;

        private final SdkComponentImpl sdkComponentImpl;

        private final SessionComponentImpl sessionComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Provider<CartViewModel.Factory> factoryProvider;

        private CartViewModel_Factory cartViewModelProvider;

        private Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider;

        private CartComponentImpl(SdkComponentImpl sdkComponentImpl,
                SessionComponentImpl sessionComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.activityComponentImpl = activityComponentImpl;

            initialize();

        }

        private void initialize() {
            // Built before the view model factory that captures it. It is unscoped, so each get()
            // builds a new GetCartInfoFlowUseCase over the session's cart repository.
            this.getCartInfoFlowUseCaseProvider = GetCartInfoFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.cartInfoRepositoryImplProvider);
            // Uses the fullscreen router from the activity component, while the bottom sheet
            // component uses the bottom sheet router.
            this.factoryProvider = CartViewModel_Factory_Impl.create(cartViewModelProvider = CartViewModel_Factory.create(activityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider, getCartInfoFlowUseCaseProvider, sessionComponentImpl.metricaProvider));
        }

        @Override
        public CartViewModel.Factory getCartViewModelFactory() {
            return factoryProvider.get();
        }
    }

    /**
     * Binds the card input flow. Scoped providers here live as long as this component instance,
     * and a new instance starts with fresh interactor, checker, formatter and validator
     * singletons.
     */
    private static final class ContinueVariantComponentImpl implements ContinueVariantComponent {
        private final ContinueVariantComponentImpl continueVariantComponentImpl = this;

        private final SdkComponentImpl sdkComponentImpl;

        private final SessionComponentImpl sessionComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

        private Provider<CardNetworkWithPatternChecker> cardNetworkWithPatternCheckerProvider;

        private Provider<NumberLengthValidator> numberLengthValidatorProvider;

        private Provider<LuhnValidator> luhnValidatorProvider;

        private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

        private Provider<ValidationFacade> validationFacadeProvider;

        private Provider<NetworkImageFacade> networkImageFacadeProvider;

        private Provider<CardNumberFormatter> cardNumberFormatterProvider;

        private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

        private Provider<ExpirationDateParser> expirationDateParserProvider;

        private Provider<AddCardUseCase> addCardUseCaseProvider;

        private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

        private Provider<GetCardsUseCase> getCardsUseCaseProvider;

        private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

        private Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider;

        private Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;

        private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

        private Provider<CardBindingInteractor> cardBindingInteractorProvider;

        private Provider<CardInputViewModel.Factory> factoryProvider;

        private CardInputViewModel_Factory cardInputViewModelProvider;

        private Provider<CardInputContinuousViewModelGraph.Factory> factoryProvider2;

        private CardInputContinuousViewModelGraph_Factory cardInputContinuousViewModelGraphProvider;

        private Provider<CardContinuousVariant3DSViewModel.Factory> factoryProvider3;

        private CardContinuousVariant3DSViewModel_Factory cardContinuousVariant3DSViewModelProvider;

        private Provider<FeedBackViewModel.Factory> factoryProvider4;

        private FeedBackViewModel_Factory feedBackViewModelProvider;

        private ContinueVariantComponentImpl(SdkComponentImpl sdkComponentImpl,
                SessionComponentImpl sessionComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.activityComponentImpl = activityComponentImpl;

            initialize();

        }

        /**
         * Order matters here. Each Factory.create call reads the provider fields at call time, so
         * a field used as an argument must be assigned earlier in this method. Otherwise null is
         * passed in, and the failure only shows when get() is called.
         */
        private void initialize() {
            // Assigned before cardBindingInteractorProvider because that factory takes it as an
            // argument. It is unscoped, so each get() builds a new AddCardUseCase.
            this.addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider, sessionComponentImpl.defaultCardRepositoryProvider);
            // Wrapped in DoubleCheck, so one CardBindingInteractor is built per
            // ContinueVariantComponentImpl and shared by the card input, graph, 3DS and feedback
            // view models below. Those screens therefore see one binding state. Removing the
            // DoubleCheck would give each view model its own interactor.
            this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider));
            // The dictionary provider is assigned inside the argument list, so it is set before
            // the checker factory that captures it. Both are DoubleCheck-scoped, so one dictionary
            // and one checker exist per component instance.
            this.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create())));
            // Validators that take no dependencies are still scoped. Every ValidationFacade built
            // from this component reuses the same validator instances.
            this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
            this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
            this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
            // ValidationFacade is unscoped, so a new facade is built on each get(). The two expiry
            // validators are passed as fresh unscoped factories, not as stored fields, so a new
            // instance is built per facade.
            this.validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider, numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);
            this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
            // The formatter shares the scoped network checker with the validators and
            // NetworkImageFacade, so card number formatting and network detection use one pattern
            // dictionary.
            this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
            this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
            this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
            // Must precede getCardsUseCaseProvider, which takes this provider as an argument.
            this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);
            this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
            this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);
            // The experiments repository and NFC hardware contract come from the activity
            // component, not the session, so these use cases are tied to the activity's graph.
            this.getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, activityComponentImpl.experimentsRepositoryImplProvider);
            this.isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, activityComponentImpl.nfcHardWareContractProvider, getNfcExperimentUseCaseProvider, sessionComponentImpl.metricaProvider);
            // The cache is built over the session's SharedPreferences provider. It is unscoped, so
            // each get() builds a new cache object.
            this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);
            // The CardInputViewModel_Factory is kept in its own field and also wrapped by the
            // _Factory_Impl. Callers use the wrapper to create view models, and the underlying
            // factory resolves the injected dependencies listed here.
            this.factoryProvider = CardInputViewModel_Factory_Impl.create(cardInputViewModelProvider = CardInputViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider, sessionComponentImpl.cashbackRepositoryImplProvider, sessionComponentImpl.metricaProvider));
            this.factoryProvider2 = CardInputContinuousViewModelGraph_Factory_Impl.create(cardInputContinuousViewModelGraphProvider = CardInputContinuousViewModelGraph_Factory.create(cardBindingInteractorProvider, activityComponentImpl.provideBottomSheetRouterProvider));
            // The raw Provider cast lets a factory of the implementation type fill a parameter
            // typed for another provider type. The cast is unchecked, so a mismatch is not caught
            // at compile time.
            this.factoryProvider3 = CardContinuousVariant3DSViewModel_Factory_Impl.create(cardContinuousVariant3DSViewModelProvider = CardContinuousVariant3DSViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, cardBindingInteractorProvider, sdkComponentImpl.webViewFacadeProvider, (Provider) SharedScreensSetupImpl_Factory.create(), sessionComponentImpl.metricaProvider, activityComponentImpl.provideBottomSheetRouterProvider));
            // Same raw cast as above. The feedback view model gets the same scoped interactor as
            // the 3DS and card input view models.
            this.factoryProvider4 = FeedBackViewModel_Factory_Impl.create(feedBackViewModelProvider = FeedBackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider, (Provider) VariantScreensProviderImpl_Factory.create()));
        }

        /**
         * Only the 3DS view model factory is exposed through ContinueVariantComponent. The other
         * factories built in initialize are held in fields and cannot be reached through this
         * interface.
         */
        @Override
        public CardContinuousVariant3DSViewModel.Factory getCard3DSViewModelFactory() {
            return factoryProvider3.get();
        }
    }

    private static final class NfcComponentImpl implements NfcComponent {
        private final NfcComponentImpl nfcComponentImpl = this;

        private final SdkComponentImpl sdkComponentImpl;

        private final SessionComponentImpl sessionComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Provider<NfcScannerViewModel.Factory> factoryProvider;

        private NfcScannerViewModel_Factory nfcScannerViewModelProvider;

        private NfcComponentImpl(SdkComponentImpl sdkComponentImpl,
                SessionComponentImpl sessionComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.activityComponentImpl = activityComponentImpl;

            initialize();

        }

        private void initialize() {
            // The view model factory gets only the fullscreen router and metrica, so no card or
            // session repository is reachable from the NFC scanner view model through this
            // component.
            this.factoryProvider = NfcScannerViewModel_Factory_Impl.create(nfcScannerViewModelProvider = NfcScannerViewModel_Factory.create(activityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider));
        }

        @Override
        public NfcScannerViewModel.Factory getViewModelFactory() {
            return factoryProvider.get();
        }
    }

    private static final class SplitInfoComponentImpl implements SplitInfoComponent {
        private final SplitInfoComponentImpl splitInfoComponentImpl = this;

        private final SdkComponentImpl sdkComponentImpl;

        private final SessionComponentImpl sessionComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private Provider<SplitInfoViewModel.Factory> factoryProvider;

        private SplitInfoViewModel_Factory splitInfoViewModelProvider;

        private SplitInfoComponentImpl(SdkComponentImpl sdkComponentImpl,
                SessionComponentImpl sessionComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.activityComponentImpl = activityComponentImpl;

            initialize();

        }

        private void initialize() {
            // The split info view model gets the fullscreen router and store config only.
            this.factoryProvider = SplitInfoViewModel_Factory_Impl.create(splitInfoViewModelProvider = SplitInfoViewModel_Factory.create(activityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider));
        }

        @Override
        public SplitInfoViewModel.Factory getSplitInfoViewModelFactory() {
            return factoryProvider.get();
        }
    }
}
