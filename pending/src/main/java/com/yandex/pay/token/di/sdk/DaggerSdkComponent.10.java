package com.yandex.pay.token.di.sdk;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase_Factory;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory_Impl;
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
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementations for the card list and card binding features. Each nested
 * implementation keeps references to the SDK, session and activity components it was created with,
 * and draws shared providers from them.
 */
@DaggerGenerated
public final class DaggerSdkComponent {
  /**
   * Card list component. It keeps the three parent components so its bindings can reach SDK-,
   * session- and activity-level providers.
   */
  private static final class CardListComponentImpl implements CardListComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CardListComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      // initialize must stay after the three assignments above, because it reads parent providers
      // through these fields.
      initialize();
    }
  }

  /**
   * Card binding component. It wires the add-card, 3DS confirmation, backend feedback and loading
   * screens. Only providers wrapped in DoubleCheck are memoized, once per instance of this
   * component. Every other provider here builds a new object on each get().
   */
  private static final class CardBindingComponentImpl implements CardBindingComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final CardBindingComponentImpl cardBindingComponentImpl = this;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

    /**
     * The unwrapped graph factory. factoryProvider adapts it to the AddCardViewModelGraph.Factory
     * interface.
     */
    private AddCardViewModelGraph_Factory addCardViewModelGraphProvider;

    private Provider<AddCardViewModelGraph.Factory> factoryProvider;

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

    private Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider;

    private Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;

    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

    private AddCardViewModel_Factory addCardViewModelProvider;

    private Provider<AddCardViewModel.Factory> factoryProvider2;

    private AddCardConfirm3DSViewModel_Factory addCardConfirm3DSViewModelProvider;

    private Provider<AddCardConfirm3DSViewModel.Factory> factoryProvider3;

    private BottomSheetBackendFeedBackViewModel_Factory bottomSheetBackendFeedBackViewModelProvider;

    private Provider<BottomSheetBackendFeedBackViewModel.Factory> factoryProvider4;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private AddCardLoadingViewModel_Factory addCardLoadingViewModelProvider;

    private Provider<AddCardLoadingViewModel.Factory> factoryProvider5;

    private CardBindingComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      // As in the card list component, initialize must run after the parent fields are set.
      initialize();
    }

    /**
     * Assignment order is dependency order. Each create call receives the provider fields as they
     * are at that moment. Moving an assignment below its first use would pass null instead of a
     * provider, and that would surface only when the consumer is first resolved.
     */
    private void initialize() {
      // Unscoped, so every get() builds a new AddCardUseCase. It must be assigned before the
      // interactor below, which takes it.
      addCardUseCaseProvider = AddCardUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.userCardsRepositoryImplProvider,
          sessionComponentImpl.defaultCardRepositoryProvider);
      // Memoized. The graph factory, the add-card view model and the 3DS view model all receive
      // this one provider, so within a component they share a single CardBindingInteractor.
      // Without DoubleCheck, each of them would get its own instance. DoubleCheck also makes the
      // first creation thread-safe.
      cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider,
          sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider,
          addCardUseCaseProvider));
      getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      // The billing use cases form a chain: state flow, then contacts flow, then current contacts
      // and the selected-contact flow, then the current selected contact. Each link must be
      // assigned before the next one. None of them is memoized, so this component does not share
      // them between consumers.
      getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.billingContactsRepositoryImplProvider);
      getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          getBillingContactsStateFlowUseCaseProvider);
      getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          getBillingContactsFlowUseCaseProvider);
      getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          getBillingContactsFlowUseCaseProvider);
      getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          getSelectedBillingContactFlowUseCaseProvider);
      // Must precede selectBillingContactUseCaseProvider, which takes it.
      updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.userSettingsRepositoryImplProvider);
      selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.billingContactsRepositoryImplProvider,
          updateBillingIdSettingsUseCaseProvider);
      // Depends on five providers assigned above plus the session's contact validator, so it must
      // come after all of them.
      getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          getCurrentRequiredFieldsUseCaseProvider,
          sessionComponentImpl.validateContactUseCaseProvider,
          getCurrentBillingContactsUseCaseProvider,
          getCurrentSelectedBillingContactUseCaseProvider,
          selectBillingContactUseCaseProvider);
      // This expression stores the unwrapped graph factory in its field and wraps it as the
      // factory that getAddCardViewModelGraph returns.
      factoryProvider = AddCardViewModelGraph_Factory_Impl.create(
          addCardViewModelGraphProvider = AddCardViewModelGraph_Factory.create(
              activityComponentImpl.provideBottomSheetRouterProvider,
              cardBindingInteractorProvider,
              activityComponentImpl.mapOfClassOfAndFeaturesGraphProvider,
              getBillingContactCandidateUseCaseProvider));
      // The pattern dictionary is assigned inside this call, and both it and the checker are
      // memoized. The validation facade, the network image facade and the card number formatter
      // therefore consult one checker and one dictionary per component.
      cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(
          CardNetworkWithPatternChecker_Factory.create(
              cardNetworkPatternDictionaryProvider = DoubleCheck.provider(
                  CardNetworkPatternDictionary_Factory.create())));
      // Each memoized validator is shared by every ValidationFacade this component builds.
      numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
      luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
      cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
      // ValidationFacade itself is unscoped. The two expiry-date validator factories are passed
      // without DoubleCheck, so those two are not memoized here, unlike the other validators.
      validationFacadeProvider = ValidationFacade_Factory.create(
          cardNetworkWithPatternCheckerProvider,
          numberLengthValidatorProvider,
          luhnValidatorProvider,
          ExpiryDateNonEmptyValidator_Factory.create(),
          ExpiryDateValidator_Factory.create(),
          cvvLengthValidatorProvider);
      networkImageFacadeProvider = NetworkImageFacade_Factory.create(
          cardNetworkWithPatternCheckerProvider);
      // Memoized, unlike NetworkImageFacade just above, which is built anew on each get().
      cardNumberFormatterProvider = DoubleCheck.provider(
          CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
      expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
      expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
      // Must be assigned before getCardsUseCaseProvider, which takes it.
      getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.userCardsRepositoryImplProvider);
      getCardsUseCaseProvider = GetCardsUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          getCardsStateUseCaseProvider);
      getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          activityComponentImpl.experimentsRepositoryImplProvider);
      // Takes the activity's NFC hardware provider, the experiment use case assigned just above,
      // and the session's metrics provider.
      isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          activityComponentImpl.nfcHardWareContractProvider,
          getNfcExperimentUseCaseProvider,
          sessionComponentImpl.metricaProvider);
      // Backed by the session-level SharedPreferences provider.
      popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(
          sessionComponentImpl.provideSharedPreferencesProvider);
      // Same pattern as the graph factory: the field keeps the unwrapped factory and
      // factoryProvider2 wraps it. It receives the shared interactor and the memoized validator,
      // formatter and parser providers built above.
      factoryProvider2 = AddCardViewModel_Factory_Impl.create(
          addCardViewModelProvider = AddCardViewModel_Factory.create(
              sdkComponentImpl.getStoreConfigProvider,
              activityComponentImpl.provideBottomSheetRouterProvider,
              cardBindingInteractorProvider,
              validationFacadeProvider,
              networkImageFacadeProvider,
              cardNumberFormatterProvider,
              expirationDateFormatterProvider,
              expirationDateParserProvider,
              getCardsUseCaseProvider,
              isNfcSupportedAndRequiredUseCaseProvider,
              popupNfcHintCacheProvider,
              sessionComponentImpl.metricaProvider));
      // The 3DS screen receives the same memoized interactor as the add-card screen, plus the
      // SDK-level web view facade.
      factoryProvider3 = AddCardConfirm3DSViewModel_Factory_Impl.create(
          addCardConfirm3DSViewModelProvider = AddCardConfirm3DSViewModel_Factory.create(
              sdkComponentImpl.getStoreConfigProvider,
              cardBindingInteractorProvider,
              sdkComponentImpl.webViewFacadeProvider,
              activityComponentImpl.provideBottomSheetRouterProvider));
      // The session id comes from the session component this component was created with.
      factoryProvider4 = BottomSheetBackendFeedBackViewModel_Factory_Impl.create(
          bottomSheetBackendFeedBackViewModelProvider = BottomSheetBackendFeedBackViewModel_Factory.create(
              sdkComponentImpl.getStoreConfigProvider,
              sessionComponentImpl.provideSessionIdProvider,
              activityComponentImpl.provideBottomSheetRouterProvider));
      // Unscoped. It is assigned here because only the loading view model below uses it.
      getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.userDetailsRepositoryImplProvider);
      factoryProvider5 = AddCardLoadingViewModel_Factory_Impl.create(
          addCardLoadingViewModelProvider = AddCardLoadingViewModel_Factory.create(
              sdkComponentImpl.getStoreConfigProvider,
              getUserDetailsUseCaseProvider,
              activityComponentImpl.provideBottomSheetRouterProvider));
    }

    /**
     * Each getter returns whatever the wrapped factory provider yields. That is a factory, not a
     * view model, which also holds for getters whose names end in ViewModel.
     */
    @Override
    public AddCardConfirm3DSViewModel.Factory getAddCard3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    /**
     * Returns AddCardLoadingViewModel.Factory, although the method name does not say Factory.
     */
    @Override
    public AddCardLoadingViewModel.Factory getAddCardLoadingViewModel() {
      return factoryProvider5.get();
    }

    @Override
    public AddCardViewModel.Factory getAddCardViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public AddCardViewModelGraph.Factory getAddCardViewModelGraph() {
      return factoryProvider.get();
    }

    /**
     * Returns BottomSheetBackendFeedBackViewModel.Factory, although the method name does not say
     * Factory.
     */
    @Override
    public BottomSheetBackendFeedBackViewModel.Factory getBackendFeedBackViewModel() {
      return factoryProvider4.get();
    }
  }
}
