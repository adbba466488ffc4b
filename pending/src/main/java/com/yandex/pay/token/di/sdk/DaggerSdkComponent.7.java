package com.yandex.pay.token.di.sdk;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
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
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel_Factory;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph_Factory_Impl;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModel;
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModelGraph;
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModelGraph_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModelGraph_Factory_Impl;
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModel_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment.TokenOneButtonPaymentViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorViewModel;
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorViewModel_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.properties.VariantScreensProviderImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the subcomponent implementations for the SDK graph. Each one reads its dependencies from
 * the sdk, session and activity component instances passed to its constructor, so those parents
 * must be fully initialized before a subcomponent is built and must outlive it.
 */
@DaggerGenerated
public final class DaggerSdkComponent {
  /**
   * Payment flow graph. Only the checkout interactor is cached. All other use cases come from
   * plain factories, so each view model gets fresh instances of them. All five view model
   * factories of one component instance therefore share a single TokenCheckoutInteractor.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    private PaymentViewModelGraph_Factory paymentViewModelGraphProvider;

    private Provider<PaymentViewModelGraph.Factory> factoryProvider;

    private PaymentViewModel_Factory paymentViewModelProvider;

    private Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<PaymentViewModel.Factory> factoryProvider2;

    private Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider;

    private TokenOneButtonPaymentViewModelGraph_Factory tokenOneButtonPaymentViewModelGraphProvider;

    private TokenOneButtonPaymentViewModel_Factory tokenOneButtonPaymentViewModelProvider;

    private Provider<TokenOneButtonPaymentViewModel.Factory> factoryProvider3;

    private Provider<TokenOneButtonPaymentViewModelGraph.Factory> factoryProvider4;

    private PaymentResultErrorViewModel_Factory paymentResultErrorViewModelProvider;

    private Provider<PaymentResultErrorViewModel.Factory> factoryProvider5;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Order matters here. Each create call stores the provider objects it is given. A field read
     * before it is assigned would be stored as null and would only fail later, when a view model
     * is built. Dependencies are therefore always assigned first: the default card chain and the
     * selected billing contact chain come before the interactor, and nearly everything comes
     * before the payment view model.
     */
    private void initialize() {
      // Unscoped, so GetCurrentDefaultCardUseCase and each view model that takes this provider
      // receive separate GetDefaultCardUseCase instances.
      this.getDefaultCardUseCaseProvider = GetDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider);
      this.getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getDefaultCardUseCaseProvider);
      // Start of a chain in which each use case wraps the one before it, ending in
      // GetCurrentSelectedBillingContactUseCase, which the interactor needs.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
      // DoubleCheck creates the interactor on the first get, caches it and returns that same
      // instance on every later get, thread-safely. Without the wrapper, the payment view model,
      // the one-button view model and both graph view models would each get their own interactor
      // instead of one shared per component.
      this.tokenCheckoutInteractorProvider = DoubleCheck.provider(TokenCheckoutInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.provideMerchantOriginProvider, activityComponentImpl.tokenDataProvider, getCurrentDefaultCardUseCaseProvider, sessionComponentImpl.providesCheckoutUseCase$base_releaseProvider, getCurrentSelectedBillingContactUseCaseProvider, activityComponentImpl.tokenResultRepositoryImplProvider));
      // Takes the cached interactor provider, so graph view models work against the same
      // interactor as the payment view models.
      this.paymentViewModelGraphProvider = PaymentViewModelGraph_Factory.create(tokenCheckoutInteractorProvider, activityComponentImpl.provideFullscreenRouterProvider);
      // Wraps the provider as the PaymentViewModelGraph.Factory handed out by
      // getPaymentViewModelGraphFactory.
      this.factoryProvider = PaymentViewModelGraph_Factory_Impl.create(paymentViewModelGraphProvider);
      this.updateCardIdSettingsUseCaseProvider = UpdateCardIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);
      // SelectCardUseCase takes the settings use case assigned just above, so the two lines cannot
      // be swapped.
      this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider, sessionComponentImpl.userCardsRepositoryImplProvider, updateCardIdSettingsUseCaseProvider);
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);
      // Needs the billing id settings use case from the previous line.
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      // Reads the required fields, billing contacts, selected contact and select-contact
      // providers. All of them must already be assigned when this line runs, or nulls are
      // captured.
      this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      this.getTokenPaymentDetailsUseCaseProvider = GetTokenPaymentDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.provideMerchantOriginProvider, activityComponentImpl.tokenDataProvider, sessionComponentImpl.cashbackRepositoryImplProvider, sessionComponentImpl.requiredFieldsRepositoryImplProvider, sessionComponentImpl.providesValidatePaymentSheetUseCase$base_releaseProvider, sessionComponentImpl.providesGetTokenCashbackUseCase$base_releaseProvider, sessionComponentImpl.cartInfoRepositoryImplProvider);
      // The last input of the payment view model. Every provider it reads is assigned earlier in
      // this method. The feature graph map comes from the activity component.
      this.paymentViewModelProvider = PaymentViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaPerfomanceLoggerProvider, selectCardUseCaseProvider, sessionComponentImpl.metricaProvider, activityComponentImpl.tokenFinishHandlerProvider, activityComponentImpl.tokenResultRepositoryImplProvider, getUserDetailsUseCaseProvider, getDefaultCardUseCaseProvider, getBillingContactCandidateUseCaseProvider, getCardsUseCaseProvider, getTokenPaymentDetailsUseCaseProvider, tokenCheckoutInteractorProvider, activityComponentImpl.mapOfClassOfAndFeaturesGraphProvider);
      this.factoryProvider2 = PaymentViewModel_Factory_Impl.create(paymentViewModelProvider);
      // The raw Provider cast lets the implementation factory stand in where a provider of the
      // declared type is expected. VariantScreensProviderImpl's factory is neither stored nor
      // cached, so this view model receives a new instance on each build.
      this.tokenOneButtonPaymentViewModelProvider = TokenOneButtonPaymentViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, getUserDetailsUseCaseProvider, (Provider) VariantScreensProviderImpl_Factory.create(), sessionComponentImpl.metricaProvider, activityComponentImpl.tokenFinishHandlerProvider, getDefaultCardUseCaseProvider, getTokenPaymentDetailsUseCaseProvider, tokenCheckoutInteractorProvider);
      this.factoryProvider3 = TokenOneButtonPaymentViewModel_Factory_Impl.create(tokenOneButtonPaymentViewModelProvider);
      // Same interactor and router inputs as the payment graph, but kept as a separate factory for
      // the one-button flow.
      this.tokenOneButtonPaymentViewModelGraphProvider = TokenOneButtonPaymentViewModelGraph_Factory.create(tokenCheckoutInteractorProvider, activityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider4 = TokenOneButtonPaymentViewModelGraph_Factory_Impl.create(tokenOneButtonPaymentViewModelGraphProvider);
      // Needs no use cases from this component, only parent providers, so its position in the
      // method is not constrained.
      this.paymentResultErrorViewModelProvider = PaymentResultErrorViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.provideSessionIdProvider, activityComponentImpl.tokenFinishHandlerProvider);
      this.factoryProvider5 = PaymentResultErrorViewModel_Factory_Impl.create(paymentResultErrorViewModelProvider);
    }

    /**
     * Returns the factory, not a view model. View models are created only when the returned
     * factory is used.
     */
    @Override
    public PaymentViewModelGraph.Factory getPaymentViewModelGraphFactory() {
      return factoryProvider.get();
    }

    @Override
    public PaymentViewModel.Factory getPaymentViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public TokenOneButtonPaymentViewModel.Factory getTokenOneButtonPaymentViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public TokenOneButtonPaymentViewModelGraph.Factory getTokenOneButtonPaymentGraphViewModelFactory() {
      return factoryProvider4.get();
    }

    @Override
    public PaymentResultErrorViewModel.Factory getPaymentResultErrorViewModelFactory() {
      return factoryProvider5.get();
    }

    /**
     * The parent references must be set before initialize runs, because initialize reads the
     * parent providers through them.
     */
    private PaymentComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;

      initialize();
    }
  }

  /**
   * Error screen graph. Its view model needs only the store config and the fullscreen router.
   */
  private static final class ErrorComponentImpl implements ErrorComponent {
    private final ErrorComponentImpl errorComponentImpl = this;

    private ErrorViewModel_Factory errorViewModelProvider;

    private Provider<ErrorViewModel.Factory> factoryProvider;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private void initialize() {
      // Both inputs come from the parent components, so nothing local has to be assigned first.
      this.errorViewModelProvider = ErrorViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider = ErrorViewModel_Factory_Impl.create(errorViewModelProvider);
    }

    @Override
    public ErrorViewModel.Factory getErrorViewModelFactory() {
      return factoryProvider.get();
    }

    private ErrorComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;

      initialize();
    }
  }

  /**
   * Builds its own billing contact chain rather than reusing the payment component's. Both chains
   * read the same session repository provider, but the use case instances on top of it are never
   * shared between the two components.
   */
  private static final class UserSettingsComponentImpl implements UserSettingsComponent {
    private final UserSettingsComponentImpl userSettingsComponentImpl = this;

    private UserSettingsViewModel_Factory userSettingsViewModelProvider;

    private Provider<UserSettingsViewModel.Factory> factoryProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private void initialize() {
      // Must precede the next two lines, which wrap this provider in turn.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      // Required fields come straight from the session's flow use case, not through a
      // per-component wrapper as in the payment graph.
      this.userSettingsViewModelProvider = UserSettingsViewModel_Factory.create(activityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider, getSelectedBillingContactFlowUseCaseProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = UserSettingsViewModel_Factory_Impl.create(userSettingsViewModelProvider);
    }

    @Override
    public UserSettingsViewModel.Factory getUserSettingsViewModel() {
      return factoryProvider.get();
    }

    private UserSettingsComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;

      initialize();
    }
  }
}
