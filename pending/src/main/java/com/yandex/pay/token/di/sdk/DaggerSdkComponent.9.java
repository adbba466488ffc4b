package com.yandex.pay.token.di.sdk;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase_Factory;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase_Factory;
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
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.properties.VariantScreensProviderImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the subcomponent implementations for the card input flows and the card list. Each one
 * reads provider fields from the enclosing sdk, session and activity components, so those parents
 * must be fully built before any subcomponent is created.
 */
@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes",
		"KotlinInternal",
		"KotlinInternalInJava",
		"cast"
})
public final class DaggerSdkComponent {
	// Exposes the continuous-variant factories. Each getter returns whatever its provider field
	// holds, so all three fields must be assigned before the first getter call.
	private static final class ContinueVariantComponentImpl implements ContinueVariantComponent {
		private final DaggerSdkComponent.SdkComponentImpl sdkComponentImpl;

		private final DaggerSdkComponent.SessionComponentImpl sessionComponentImpl;

		private final DaggerSdkComponent.ActivityComponentImpl activityComponentImpl;

		private Provider<CardInputViewModel.Factory> factoryProvider;

		private Provider<CardInputContinuousViewModelGraph.Factory> factoryProvider2;

		private Provider<FeedBackViewModel.Factory> factoryProvider4;

		private ContinueVariantComponentImpl(DaggerSdkComponent.SdkComponentImpl sdkComponentImpl,
				DaggerSdkComponent.SessionComponentImpl sessionComponentImpl,
				DaggerSdkComponent.ActivityComponentImpl activityComponentImpl) {
			this.sdkComponentImpl = sdkComponentImpl;
			this.sessionComponentImpl = sessionComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			// Runs after the three parent references are stored, because the provider wiring reads
			// their fields. Calling it earlier would dereference null parents.
			initialize();
		}

		@Override
		public CardInputViewModel.Factory getCardInputViewModelFactory() {
			return factoryProvider.get();
		}

		@Override
		public CardInputContinuousViewModelGraph.Factory getCardInputViewModelGraphFactory() {
			return factoryProvider2.get();
		}

		@Override
		public FeedBackViewModel.Factory getFeedBackViewModel() {
			return factoryProvider4.get();
		}
	}

	// Return-variant card input flow: card entry, the wiring graph, 3DS confirmation, backend
	// feedback and loading screens. Providers wrapped in DoubleCheck give one shared instance per
	// component instance. Unwrapped ones build a new object on every get().
	private static final class ReturnVariantComponentImpl implements ReturnVariantComponent {
		private final DaggerSdkComponent.SdkComponentImpl sdkComponentImpl;

		private final DaggerSdkComponent.SessionComponentImpl sessionComponentImpl;

		private final DaggerSdkComponent.ActivityComponentImpl activityComponentImpl;

		private final DaggerSdkComponent.ReturnVariantComponentImpl returnVariantComponentImpl = this;

		private Provider<AddCardUseCase> addCardUseCaseProvider;

		private Provider<CardBindingInteractor> cardBindingInteractorProvider;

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

		private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

		private Provider<GetCardsUseCase> getCardsUseCaseProvider;

		private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

		private Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider;

		private Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;

		private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

		private CardInputReturnVariantViewModel_Factory cardInputReturnVariantViewModelProvider;

		private Provider<CardInputReturnVariantViewModel.Factory> factoryProvider;

		private CardInputReturnVariantViewModelGraph_Factory cardInputReturnVariantViewModelGraphProvider;

		private Provider<CardInputReturnVariantViewModelGraph.Factory> factoryProvider2;

		private CardReturnVariant3DSViewModel_Factory cardReturnVariant3DSViewModelProvider;

		private Provider<CardReturnVariant3DSViewModel.Factory> factoryProvider3;

		private ReturnVariantFeedBackViewModel_Factory returnVariantFeedBackViewModelProvider;

		private Provider<ReturnVariantFeedBackViewModel.Factory> factoryProvider4;

		private ReturnVariantLoadingViewModel_Factory returnVariantLoadingViewModelProvider;

		private Provider<ReturnVariantLoadingViewModel.Factory> factoryProvider5;

		private ReturnVariantComponentImpl(DaggerSdkComponent.SdkComponentImpl sdkComponentImpl,
				DaggerSdkComponent.SessionComponentImpl sessionComponentImpl,
				DaggerSdkComponent.ActivityComponentImpl activityComponentImpl) {
			this.sdkComponentImpl = sdkComponentImpl;
			this.sessionComponentImpl = sessionComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			// Must stay the last step of the constructor, since initialize() reads
			// sdkComponentImpl, sessionComponentImpl and activityComponentImpl.
			initialize();
		}

		/**
		 * Assignment order matters. Each create() call receives the current value of the provider
		 * fields passed to it. A field still unassigned at that point would be passed as null. For
		 * example, addCardUseCaseProvider must be set before cardBindingInteractorProvider, and
		 * the pattern dictionary before the checker.
		 */
		@SuppressWarnings("unchecked")
		private void initialize() {
			this.addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider, sessionComponentImpl.defaultCardRepositoryProvider);
			// Scoped with DoubleCheck, so the card input view model, the graph and the 3DS view
			// model created from this component all receive the same CardBindingInteractor
			// instance. Removing the wrapper would give each of them its own interactor.
			this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider));
			// A single dictionary per component, reused by the checker below. The no-argument
			// factory takes no dependencies, so it can be created first.
			this.cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create());
			// The shared checker is injected into the validation facade, the image facade and the
			// number formatter. All three therefore see the same instance within this component.
			this.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider));
			this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
			this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
			this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
			// ValidationFacade itself is unscoped, so every get() builds a new facade. The facades
			// still share the scoped checker and the scoped length, Luhn and CVV validators. The
			// two expiry-date validators are unscoped and are rebuilt with each facade.
			this.validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider, numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);
			// Also unscoped: a new facade per get(), backed by the shared checker.
			this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
			this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
			this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
			this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
			// Unscoped, and separate from the provider of the same type in CardListComponentImpl.
			// The two components therefore never share a GetCardsStateUseCase instance.
			this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);
			this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
			this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);
			this.getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, activityComponentImpl.experimentsRepositoryImplProvider);
			// Draws on all three parents: dispatchers from the sdk component, hardware access and
			// the experiment from the activity component, and the metrica provider from the
			// session component. All of them must be initialized before this line.
			this.isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, activityComponentImpl.nfcHardWareContractProvider, getNfcExperimentUseCaseProvider, sessionComponentImpl.metricaProvider);
			// Reads the session's SharedPreferences provider. The cache is unscoped, so each get()
			// wraps the same provider in a new object.
			this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);
			// Holds providers rather than instances. Dependencies are resolved each time the view
			// model is built, not once here.
			this.cardInputReturnVariantViewModelProvider = CardInputReturnVariantViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider, sessionComponentImpl.cashbackRepositoryImplProvider, sessionComponentImpl.metricaProvider);
			// The returned Factory builds the view model on each create call and supplies the
			// injected dependencies from the provider above. Callers pass only the assisted
			// arguments.
			this.factoryProvider = CardInputReturnVariantViewModel_Factory_Impl.create(cardInputReturnVariantViewModelProvider);
			// The raw Provider cast makes the factory for VariantScreensProviderImpl fit the
			// parameter's declared generic type. This unchecked conversion is why "rawtypes" and
			// "unchecked" are suppressed. The screens provider is unscoped, so each graph gets a
			// fresh one.
			this.cardInputReturnVariantViewModelGraphProvider = CardInputReturnVariantViewModelGraph_Factory.create(cardBindingInteractorProvider, activityComponentImpl.provideFullscreenRouterProvider, (Provider) VariantScreensProviderImpl_Factory.create());
			this.factoryProvider2 = CardInputReturnVariantViewModelGraph_Factory_Impl.create(cardInputReturnVariantViewModelGraphProvider);
			// Receives the same scoped cardBindingInteractorProvider as the card input view model,
			// so the 3DS step works with that shared interactor.
			this.cardReturnVariant3DSViewModelProvider = CardReturnVariant3DSViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, cardBindingInteractorProvider, sdkComponentImpl.webViewFacadeProvider, sessionComponentImpl.metricaProvider, activityComponentImpl.provideFullscreenRouterProvider);
			this.factoryProvider3 = CardReturnVariant3DSViewModel_Factory_Impl.create(cardReturnVariant3DSViewModelProvider);
			// Takes the session id from the session component, so feedback view models are tied to
			// the session that owns this component.
			this.returnVariantFeedBackViewModelProvider = ReturnVariantFeedBackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.provideSessionIdProvider);
			this.factoryProvider4 = ReturnVariantFeedBackViewModel_Factory_Impl.create(returnVariantFeedBackViewModelProvider);
			// Reuses the unscoped getUserDetailsUseCaseProvider. The loading screen and the card
			// input screen each get their own GetUserDetailsUseCase instance.
			this.returnVariantLoadingViewModelProvider = ReturnVariantLoadingViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, getUserDetailsUseCaseProvider, activityComponentImpl.provideFullscreenRouterProvider);
			this.factoryProvider5 = ReturnVariantLoadingViewModel_Factory_Impl.create(returnVariantLoadingViewModelProvider);
		}

		@Override
		public CardReturnVariant3DSViewModel.Factory getAddCard3DSViewModelFactory() {
			return factoryProvider3.get();
		}

		@Override
		public ReturnVariantFeedBackViewModel.Factory getAddCardBackendFeedBackViewModel() {
			return factoryProvider4.get();
		}

		@Override
		public CardInputReturnVariantViewModelGraph.Factory getCardInputReturnVariantViewModelGraph(
				) {
			return factoryProvider2.get();
		}

		@Override
		public CardInputReturnVariantViewModel.Factory getCardInputViewModelFactory() {
			return factoryProvider.get();
		}

		@Override
		public ReturnVariantLoadingViewModel.Factory getLoadingViewModel() {
			return factoryProvider5.get();
		}
	}

	// Card list flow. All of its use cases are unscoped and are built per view model from session
	// repositories.
	private static final class CardListComponentImpl implements CardListComponent {
		private final DaggerSdkComponent.SdkComponentImpl sdkComponentImpl;

		private final DaggerSdkComponent.SessionComponentImpl sessionComponentImpl;

		private final DaggerSdkComponent.ActivityComponentImpl activityComponentImpl;

		private final DaggerSdkComponent.CardListComponentImpl cardListComponentImpl = this;

		private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

		private Provider<GetCardsUseCase> getCardsUseCaseProvider;

		private Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider;

		private Provider<SelectCardUseCase> selectCardUseCaseProvider;

		private Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseProvider;

		private CardListViewModel_Factory cardListViewModelProvider;

		private Provider<CardListViewModel.Factory> factoryProvider;

		private CardListComponentImpl(DaggerSdkComponent.SdkComponentImpl sdkComponentImpl,
				DaggerSdkComponent.SessionComponentImpl sessionComponentImpl,
				DaggerSdkComponent.ActivityComponentImpl activityComponentImpl) {
			this.sdkComponentImpl = sdkComponentImpl;
			this.sessionComponentImpl = sessionComponentImpl;
			this.activityComponentImpl = activityComponentImpl;
			initialize();
		}

		/**
		 * Order matters for the same reason as in ReturnVariantComponentImpl.
		 * getCardsStateUseCaseProvider must be assigned before getCardsUseCaseProvider, and
		 * updateCardIdSettingsUseCaseProvider before selectCardUseCaseProvider. Otherwise the
		 * later factories receive null.
		 */
		@SuppressWarnings("unchecked")
		private void initialize() {
			this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);
			this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
			this.updateCardIdSettingsUseCaseProvider = UpdateCardIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);
			// Selecting a card touches the default card repository, the cards repository and the
			// card id settings. All three come from the session component, so a selection made
			// here is visible to other components of the same session.
			this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider, sessionComponentImpl.userCardsRepositoryImplProvider, updateCardIdSettingsUseCaseProvider);
			// Depends only on the repository, not on the dispatchers, unlike the other use cases
			// here.
			this.getCurrentCardsSizeUseCaseProvider = GetCurrentCardsSizeUseCase_Factory.create(sessionComponentImpl.userCardsRepositoryImplProvider);
			// No DoubleCheck anywhere in this chain, so each view model built through the factory
			// gets new use case objects over the shared session repositories.
			this.cardListViewModelProvider = CardListViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, getCardsUseCaseProvider, selectCardUseCaseProvider, getCurrentCardsSizeUseCaseProvider);
			this.factoryProvider = CardListViewModel_Factory_Impl.create(cardListViewModelProvider);
		}

		@Override
		public CardListViewModel.Factory getCardListViewModelFactory() {
			return factoryProvider.get();
		}
	}
}
