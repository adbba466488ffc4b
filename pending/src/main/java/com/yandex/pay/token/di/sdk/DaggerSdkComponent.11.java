package com.yandex.pay.token.di.sdk;

import com.yandex.authsdk.YandexAuthSdk;
import com.yandex.pay.base.core.usecases.auth.AuthResultContract;
import com.yandex.pay.base.core.usecases.auth.AuthResultContract_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel_Factory;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent;
import com.yandex.pay.base.presentation.features.auth.di.AuthModule_ProvideAuthSdkFactory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.ypaybutton.BaseButtonStoreHost;
import com.yandex.pay.base.presentation.ypaybutton.BaseButtonStoreHost_Factory;
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonStoreHost;
import com.yandex.pay.token.di.paybutton.PayButtonComponent;
import com.yandex.pay.token.presentation.features.splash.di.SplashComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the child component classes built on top of the SDK, session and activity components. Each
 * child keeps references to its parents so its providers can be wired from theirs.
 */
@DaggerGenerated
public final class DaggerSdkComponent {

  private static final class CardBindingComponentImpl implements CardBindingComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CardBindingComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      // The parent references must be assigned before initialize() runs, because initialize()
      // reads providers from them. Reordering these lines would hand the factories null parents.
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize();
    }
  }

  private static final class ExternalLinkComponentImpl implements ExternalLinkComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Each child component reads providers from three levels: the SDK component (store config,
     * dispatchers, context), the session component (repositories, metrica, validation), and the
     * activity component (routers, auth screen setup).
     */
    private final ExternalLinkComponentImpl externalLinkComponentImpl = this;

    private Provider<ExternalLinkViewModel.Factory> factoryProvider;

    private ExternalLinkComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize();
    }

    private ExternalLinkViewModel_Factory externalLinkViewModelProvider;

    private void initialize() {
      // The view model factory captures the parent providers here. Each new view model gets them
      // at creation time, not at the moment the component is built.
      this.externalLinkViewModelProvider = ExternalLinkViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider = ExternalLinkViewModel_Factory_Impl.create(externalLinkViewModelProvider);
    }

    @Override
    public ExternalLinkViewModel.Factory getViewModelFactory() {
      return factoryProvider.get();
    }
  }

  private static final class CashbackComponentImpl implements CashbackComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final CashbackComponentImpl cashbackComponentImpl = this;

    private Provider<CashbackViewModel.Factory> factoryProvider;

    private Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider;

    private CashbackComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize();
    }

    private CashbackViewModel_Factory cashbackViewModelProvider;

    private void initialize() {
      // This provider must be assigned before the next line. CashbackViewModel_Factory.create
      // captures the field's value at the call, so a later assignment would leave the view model
      // factory holding null.
      this.getCashbackLimitsUseCaseProvider = GetCashbackLimitsUseCase_Factory.create(sessionComponentImpl.cashbackRepositoryImplProvider);
      // None of these providers is wrapped in DoubleCheck, so this component caches none of them.
      this.cashbackViewModelProvider = CashbackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, getCashbackLimitsUseCaseProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = CashbackViewModel_Factory_Impl.create(cashbackViewModelProvider);
    }

    @Override
    public CashbackViewModel.Factory getCashbackViewModelFactory() {
      return factoryProvider.get();
    }
  }

  private static final class BillingContactListComponentImpl implements BillingContactListComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final BillingContactListComponentImpl billingContactListComponentImpl = this;

    private Provider<BillingContactListViewModel.Factory> factoryProvider;

    /**
     * The numbered fields do not follow the order of the getters. factoryProvider2 serves
     * EditContactViewModel and factoryProvider3 serves CreateBillingContactViewModel.
     */
    private Provider<EditContactViewModel.Factory> factoryProvider2;

    private Provider<CreateBillingContactViewModel.Factory> factoryProvider3;

    private Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider;

    private Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider;

    private Provider<com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase> createContactUseCaseProvider;

    private Provider<RemoveContactUseCase> removeContactUseCaseProvider;

    private Provider<com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase> updateContactUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private BillingContactListComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize();
    }

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private BillingContactListViewModel_Factory billingContactListViewModelProvider;

    private CreateBillingContactViewModel_Factory createBillingContactViewModelProvider;

    private EditContactViewModel_Factory editContactViewModelProvider;

    /**
     * The order of these assignments is a dependency order. Each provider must be assigned before
     * any line that passes it to a create() call, because the call captures the field's current
     * value. For example, getBillingContactsStateFlowUseCaseProvider comes before
     * getBillingContactsFlowUseCaseProvider, getOwnerServiceUseCaseProvider before
     * isBillingContactMutableUseCaseProvider, and updateBillingIdSettingsUseCaseProvider before
     * selectBillingContactUseCaseProvider.
     */
    private void initialize() {
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getOwnerServiceUseCaseProvider = GetOwnerServiceUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider);
      this.isBillingContactMutableUseCaseProvider = IsBillingContactMutableUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getOwnerServiceUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      this.billingContactListViewModelProvider = BillingContactListViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, getBillingContactsFlowUseCaseProvider, isBillingContactMutableUseCaseProvider, selectBillingContactUseCaseProvider);
      this.factoryProvider = BillingContactListViewModel_Factory_Impl.create(billingContactListViewModelProvider);
      // The create, remove and update use cases below all take this error mapper, so it has to be
      // in place before any of them.
      this.mapContactChangesErrorUseCaseProvider = MapContactChangesErrorUseCase_Factory.create(sessionComponentImpl.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider);
      this.createContactUseCaseProvider = CreateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.contactsRepositoryImplProvider, sessionComponentImpl.providesCreateContactUseCase$base_releaseProvider, mapContactChangesErrorUseCaseProvider);
      this.removeContactUseCaseProvider = RemoveContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesDeleteContactUseCase$base_releaseProvider, sessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider);
      this.updateContactUseCaseProvider = UpdateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesUpdateContactUseCase$base_releaseProvider, sessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider);
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      // The create screen is wired to the bottom sheet router, while the edit screen below uses
      // the fullscreen router. Both share the same create, remove and update use case providers.
      this.createBillingContactViewModelProvider = CreateBillingContactViewModel_Factory.create(selectBillingContactUseCaseProvider, sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideBottomSheetRouterProvider, sessionComponentImpl.metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateEmailUseCaseProvider, sessionComponentImpl.validatePhoneUseCaseProvider);
      this.factoryProvider3 = CreateBillingContactViewModel_Factory_Impl.create(createBillingContactViewModelProvider);
      // The create screen also takes selectBillingContactUseCaseProvider, but this one does not.
      this.editContactViewModelProvider = EditContactViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateEmailUseCaseProvider, sessionComponentImpl.validatePhoneUseCaseProvider);
      this.factoryProvider2 = EditContactViewModel_Factory_Impl.create(editContactViewModelProvider);
    }

    /**
     * All three getters return whatever the assisted factory providers hand back. The view models
     * themselves are built by those factories, not here.
     */
    @Override
    public BillingContactListViewModel.Factory getBillingContactListViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public CreateBillingContactViewModel.Factory getCreateBillingContactViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public EditContactViewModel.Factory getEditBillingContactViewModelFactory() {
      return factoryProvider2.get();
    }
  }

  private static final class AuthComponentImpl implements AuthComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final AuthComponentImpl authComponentImpl = this;

    private Provider<YandexAuthSdk> provideAuthSdkProvider;

    private Provider<AuthResultContract> authResultContractProvider;

    private Provider<AuthViewModel.Factory> factoryProvider;

    private AuthComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      initialize();
    }

    private AuthViewModel_Factory authViewModelProvider;

    private void initialize() {
      // DoubleCheck memoizes the YandexAuthSdk. The first get() builds it from the SDK context and
      // later calls return that same instance, so it is shared within this AuthComponentImpl. A
      // new AuthComponentImpl builds its own.
      this.provideAuthSdkProvider = DoubleCheck.provider(AuthModule_ProvideAuthSdkFactory.create(sdkComponentImpl.getContextProvider));
      // This provider is not memoized here. Every AuthResultContract it yields still goes through
      // the single memoized YandexAuthSdk above.
      this.authResultContractProvider = AuthResultContract_Factory.create(provideAuthSdkProvider);
      this.authViewModelProvider = AuthViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, activityComponentImpl.authScreenSetupImplProvider, sessionComponentImpl.authFacadeImplProvider, authResultContractProvider);
      this.factoryProvider = AuthViewModel_Factory_Impl.create(authViewModelProvider);
    }

    @Override
    public AuthViewModel.Factory getAuthViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * The button component has no activity parent. Instead of routers it takes a CoroutineScope
   * supplied when it is created, and that scope is the one the button store host runs in.
   */
  private static final class PayButtonComponentImpl implements PayButtonComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final PayButtonComponentImpl payButtonComponentImpl = this;

    private Provider<CoroutineScope> buttonCoroutineScopeProvider;

    private Provider<BaseButtonStoreHost> baseButtonStoreHostProvider;

    private PayButtonComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, CoroutineScope buttonCoroutineScope) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;

      initialize(buttonCoroutineScope);

    }

    private Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider;

    private Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<GetUserAvatarUseCase> getUserAvatarUseCaseProvider;

    private void initialize(final CoroutineScope buttonCoroutineScope) {
      // InstanceFactory hands out exactly the instance given. Dagger's InstanceFactory.create
      // throws a NullPointerException on null, so a null scope fails when the component is built,
      // not on first use.
      this.buttonCoroutineScopeProvider = InstanceFactory.create(buttonCoroutineScope);
      // The cashback use case is memoized per PayButtonComponentImpl. Every get() within one
      // component returns the same instance, and the first get() happens when the store host below
      // is built.
      this.buttonCashbackUseCaseProvider = DoubleCheck.provider(ButtonCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.buttonCashbackRepositoryImplProvider));
      this.getDefaultCardUseCaseProvider = GetDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider);
      // This provider is unscoped and is only consumed by the avatar use case on the next line, so
      // it has to be assigned first.
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);
      this.getUserAvatarUseCaseProvider = GetUserAvatarUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getUserDetailsUseCaseProvider);
      // The store host is memoized, so getButtonStoreHost() returns one host per component for its
      // whole life. Every dependency it captures (scope, cashback, default card, avatar) must
      // already be assigned above this line.
      this.baseButtonStoreHostProvider = DoubleCheck.provider(BaseButtonStoreHost_Factory.create(buttonCoroutineScopeProvider, sdkComponentImpl.getStoreConfigProvider, sessionComponentImpl.metricaProvider, buttonCashbackUseCaseProvider, getDefaultCardUseCaseProvider, getUserAvatarUseCaseProvider));
    }

    @Override
    public ButtonStoreHost getButtonStoreHost() {
      // Repeated calls return the same BaseButtonStoreHost instance. DoubleCheck guards the first
      // creation with a lock, so concurrent first calls still yield one host.
      return baseButtonStoreHostProvider.get();
    }
  }

  /**
   * Holds the three parent components so a SplashComponent can be built from them later. Unlike
   * the other children, constructing this class wires nothing itself.
   */
  private static final class SplashComponentFactory implements SplashComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private SplashComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }
}
