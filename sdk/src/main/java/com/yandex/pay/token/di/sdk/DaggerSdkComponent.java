package com.yandex.pay.token.di.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.yandex.authsdk.YandexAuthSdk;
import com.yandex.metrica.IReporter;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader;
import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.auth.AuthResultContract;
import com.yandex.pay.base.core.usecases.auth.AuthResultContract_Factory;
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
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator_Factory;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase_Factory;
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
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase_Factory;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract_Factory;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger_Factory;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver_Factory;
import com.yandex.pay.base.data.middleware.Middleware;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl_Factory;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateCardsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateCardsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware;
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
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl_Factory;
import com.yandex.pay.base.di.BaseDeps;
import com.yandex.pay.base.network.converters.AuthMethodConverter_Factory;
import com.yandex.pay.base.network.converters.BankLogosConverter_Factory;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CardConverter_Factory;
import com.yandex.pay.base.network.converters.CardNetworkConverter_Factory;
import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter_Factory;
import com.yandex.pay.base.network.converters.CountryCodeConverter_Factory;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter_Factory;
import com.yandex.pay.base.network.converters.MerchantDataConverter_Factory;
import com.yandex.pay.base.network.converters.UserCardConverter_Factory;
import com.yandex.pay.base.network.converters.UserContactConverter_Factory;
import com.yandex.pay.base.network.converters.UserSettingsConverter_Factory;
import com.yandex.pay.base.network.converters.YaBankConverter_Factory;
import com.yandex.pay.base.network.converters.paytoken.PaymentMethodConverter_Factory;
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter_Factory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCheckoutUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetTokenCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesValidatePaymentSheetUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetTokenCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetTokenCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase_Factory;
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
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
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel_Factory;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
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
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory_Impl;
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
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory_Impl;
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
import com.yandex.pay.base.presentation.ypaybutton.BaseButtonStoreHost;
import com.yandex.pay.base.presentation.ypaybutton.BaseButtonStoreHost_Factory;
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonStoreHost;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl_Factory;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork_Factory;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.pay.YPayNetwork_Factory;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl_Factory;
import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.api.trust.TrustNetwork_Factory;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.common.NetworkFacade_Factory;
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
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory;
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
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor_Factory;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.MerchantOrigin;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer_Factory;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdGenerator_Factory;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSessionKey;
import com.yandex.pay.token.data.config.ConfigConverter;
import com.yandex.pay.token.data.config.ConfigConverter_Factory;
import com.yandex.pay.token.data.config.EnvironmentConverter;
import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.token.data.metrica.MetricaImpl;
import com.yandex.pay.token.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.token.data.repositories.experiments.ExperimentsRepositoryImpl;
import com.yandex.pay.token.data.repositories.experiments.ExperimentsRepositoryImpl_Factory;
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl;
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl_Factory;
import com.yandex.pay.token.data.session.PaymentSessionFacade;
import com.yandex.pay.token.data.session.PaymentSessionFacade_Factory;
import com.yandex.pay.token.di.activity.ActivityComponent;
import com.yandex.pay.token.di.activity.NavigationModule;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideBottomSheetNavigatorHolderFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideBottomSheetRouterFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideBottomSheetRouterImplFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideFullscreenNavigatorHolderFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideFullscreenRouterFactory;
import com.yandex.pay.token.di.activity.NavigationModule_ProvideFullscreenRouterImplFactory;
import com.yandex.pay.token.di.paybutton.PayButtonComponent;
import com.yandex.pay.token.di.session.SessionComponent;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideFormIdHolderFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideMerchantDataFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideMerchantOriginFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideSessionIdFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideSharedPreferencesFactory;
import com.yandex.pay.token.di.session.SessionModule_Companion_ProvideYPayApiEnvironmentFactory;
import com.yandex.pay.token.domain.usecases.auth.InitialAuthHandler;
import com.yandex.pay.token.domain.usecases.auth.InitialAuthHandler_Factory;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor_Factory;
import com.yandex.pay.token.domain.usecases.session.SessionEventsHandlerImpl;
import com.yandex.pay.token.domain.usecases.session.SessionEventsHandlerImpl_Factory;
import com.yandex.pay.token.presentation.features.auth.AuthScreenSetupImpl;
import com.yandex.pay.token.presentation.features.auth.AuthScreenSetupImpl_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph_Factory_Impl;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel_Factory;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler_Factory;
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
import com.yandex.pay.token.presentation.features.splash.SplashViewModel;
import com.yandex.pay.token.presentation.features.splash.SplashViewModel_Factory;
import com.yandex.pay.token.presentation.features.splash.SplashViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.features.splash.di.SplashComponent;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel_Factory;
import com.yandex.pay.token.presentation.main.YPayTokenActivityViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.navigation.IntentFactory;
import com.yandex.pay.token.presentation.navigation.IntentFactory_Factory;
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
import com.yandex.pay.token.presentation.properties.SharedScreensSetupImpl_Factory;
import com.yandex.pay.token.presentation.properties.VariantScreensProviderImpl_Factory;
import com.yandex.pay.token.repositories.experiments.InternalConfigRepositoryImpl;
import com.yandex.pay.token.repositories.experiments.InternalConfigRepositoryImpl_Factory;
import com.yandex.pay.token.session.SessionIdGenerator;
import com.yandex.pay.token.session.SessionIdGenerator_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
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
    /**
     * Points at this same instance, so code that takes the session graph can receive this field
     * the same way it receives sdkComponentImpl.
     */
private final SessionComponentImpl sessionComponentImpl = this;

    /**
     * The parent SDK graph. Session bindings that need SDK-wide objects reach them through this
     * reference, so it has to be in place before any provider below is used.
     */
private final SdkComponentImpl sdkComponentImpl;

    /**
     * The provider fields are not final, so they can be filled in after the instance exists.
     * Calling get() on one before it is assigned throws a NullPointerException.
     */
private Provider<UserContactsMiddleware> userContactsMiddlewareProvider;

    private Provider<SessionIdGenerator> sessionIdGeneratorProvider;

    private Provider<PaymentSessionKey> sessionKeyProvider;

    private Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    private Provider<VersionInterceptor> versionInterceptorProvider;

    private Provider<RequestsLogger> requestsLogger$core_network_releaseProvider;

    /**
     * This and trustNetwork$core_network_releaseProvider have the same type, Provider<Network>.
     * Only the field tells them apart, so swapping them would send requests through the other
     * network.
     */
private Provider<Network> ypayNetwork$core_network_releaseProvider;

    private Provider<YPayNetwork> yPayNetworkProvider;

    private Provider<YPayApiImpl> yPayApiImplProvider;

    private Provider<TrustNetwork> trustNetworkProvider;

    private Provider<Network> trustNetwork$core_network_releaseProvider;

    private Provider<TrustApiImpl> trustApiImplProvider;

    private Provider<RequiredFieldsRepositoryImpl> requiredFieldsRepositoryImplProvider;

    private Provider<UserCardsRepositoryImpl> userCardsRepositoryImplProvider;

    private Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

    private Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

    private Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

    private Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

    private Provider<ValidateContactUseCase> validateContactUseCaseProvider;

    private Provider<SessionEventsHandlerImpl> sessionEventsHandlerImplProvider;

    private Provider<SessionLifecycleObserver> sessionLifecycleObserverProvider;

    /**
     * Collects every Middleware bound into the set.
     */
private Provider<Set<Middleware>> setOfMiddlewareProvider;

    private Provider<TriggerUpdateMiddleware> triggerUpdateMiddlewareProvider;

    private Provider<UserSettingsRepositoryImpl> userSettingsRepositoryImplProvider;

    private Provider<UserDetailsMiddleware> userDetailsMiddlewareProvider;

    private Provider<UserDetailsRepositoryImpl> userDetailsRepositoryImplProvider;

    private Provider<UserSettingsMiddleware> userSettingsMiddlewareProvider;

    private Provider<UpdateBillingContactsMiddleware> updateBillingContactsMiddlewareProvider;

    private Provider<UpdateCardsMiddleware> updateCardsMiddlewareProvider;

    private Provider<UpdateSettingsMiddleware> updateSettingsMiddlewareProvider;

    private Provider<UpdateContactUseCase> providesUpdateContactUseCase$base_releaseProvider;

    private Provider<UpdateUserSettingsUseCase> providesUpdateUserSettingsUseCase$base_releaseProvider;

    private Provider<ValidatePaymentSheetUseCase> providesValidatePaymentSheetUseCase$base_releaseProvider;

    private Provider<VerifyCardBindingUseCase> providesVerifyCardBindingUseCase$base_releaseProvider;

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
      this.yPayTokenActivityViewModelProvider = YPayTokenActivityViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, provideFullscreenRouterProvider, sessionComponentImpl.provideFormIdHolderProvider, sessionComponentImpl.metricaProvider, (Provider) sessionComponentImpl.metricaPerfomanceLoggerProvider, (Provider) sessionComponentImpl.authFacadeImplProvider, provideFullscreenNavigatorHolderProvider, tokenFinishHandlerProvider, sessionComponentImpl.updateCardsInitiatorProvider, sessionComponentImpl.hiddenConfigProvider);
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
      this.experimentsRepositoryImplProvider = ExperimentsRepositoryImpl_Factory.create((Provider) internalConfigRepositoryImplProvider);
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
                    (Provider) sessionComponentImpl.userCardsRepositoryImplProvider);
            getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    getCardsStateUseCaseProvider);
            getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    (Provider) sessionComponentImpl.userDetailsRepositoryImplProvider);
            // This is the only use case here that mixes session data with the activity's
            // tokenDataProvider. Its result is therefore tied to the TokenData given when the
            // activity component was created, not just to the session.
            getTokenPaymentDetailsUseCaseProvider = GetTokenPaymentDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    sessionComponentImpl.metricaProvider, sessionComponentImpl.provideMerchantDataProvider,
                    sessionComponentImpl.provideMerchantOriginProvider, activityComponentImpl.tokenDataProvider,
                    (Provider) sessionComponentImpl.cashbackRepositoryImplProvider,
                    (Provider) sessionComponentImpl.requiredFieldsRepositoryImplProvider,
                    sessionComponentImpl.providesValidatePaymentSheetUseCase$base_releaseProvider,
                    sessionComponentImpl.providesGetTokenCashbackUseCase$base_releaseProvider,
                    (Provider) sessionComponentImpl.cartInfoRepositoryImplProvider);
            getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
                    (Provider) sessionComponentImpl.billingContactsRepositoryImplProvider);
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

    private final PaymentComponentImpl paymentComponentImpl = this;

    private PaymentViewModelGraph_Factory paymentViewModelGraphProvider;

    private PaymentViewModel_Factory paymentViewModelProvider;

    private Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

    private Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider;

    private TokenOneButtonPaymentViewModelGraph_Factory tokenOneButtonPaymentViewModelGraphProvider;

    private TokenOneButtonPaymentViewModel_Factory tokenOneButtonPaymentViewModelProvider;

    private PaymentResultErrorViewModel_Factory paymentResultErrorViewModelProvider;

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
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
      // DoubleCheck creates the interactor on the first get, caches it and returns that same
      // instance on every later get, thread-safely. Without the wrapper, the payment view model,
      // the one-button view model and both graph view models would each get their own interactor
      // instead of one shared per component.
      this.tokenCheckoutInteractorProvider = DoubleCheck.provider(TokenCheckoutInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.provideMerchantOriginProvider, activityComponentImpl.tokenDataProvider, getCurrentDefaultCardUseCaseProvider, sessionComponentImpl.providesCheckoutUseCase$base_releaseProvider, getCurrentSelectedBillingContactUseCaseProvider, (Provider) activityComponentImpl.tokenResultRepositoryImplProvider));
      // Takes the cached interactor provider, so graph view models work against the same
      // interactor as the payment view models.
      this.paymentViewModelGraphProvider = PaymentViewModelGraph_Factory.create(tokenCheckoutInteractorProvider, activityComponentImpl.provideFullscreenRouterProvider);
      // Wraps the provider as the PaymentViewModelGraph.Factory handed out by
      // getPaymentViewModelGraphFactory.
      this.factoryProvider = PaymentViewModelGraph_Factory_Impl.create(paymentViewModelGraphProvider);
      this.updateCardIdSettingsUseCaseProvider = UpdateCardIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userSettingsRepositoryImplProvider);
      // SelectCardUseCase takes the settings use case assigned just above, so the two lines cannot
      // be swapped.
      this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider, (Provider) sessionComponentImpl.userCardsRepositoryImplProvider, updateCardIdSettingsUseCaseProvider);
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userDetailsRepositoryImplProvider);
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userSettingsRepositoryImplProvider);
      // Needs the billing id settings use case from the previous line.
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      // Reads the required fields, billing contacts, selected contact and select-contact
      // providers. All of them must already be assigned when this line runs, or nulls are
      // captured.
      this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      this.getTokenPaymentDetailsUseCaseProvider = GetTokenPaymentDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.provideMerchantOriginProvider, activityComponentImpl.tokenDataProvider, (Provider) sessionComponentImpl.cashbackRepositoryImplProvider, (Provider) sessionComponentImpl.requiredFieldsRepositoryImplProvider, sessionComponentImpl.providesValidatePaymentSheetUseCase$base_releaseProvider, sessionComponentImpl.providesGetTokenCashbackUseCase$base_releaseProvider, (Provider) sessionComponentImpl.cartInfoRepositoryImplProvider);
      // The last input of the payment view model. Every provider it reads is assigned earlier in
      // this method. The feature graph map comes from the activity component.
      this.paymentViewModelProvider = PaymentViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, (Provider) sessionComponentImpl.metricaPerfomanceLoggerProvider, selectCardUseCaseProvider, sessionComponentImpl.metricaProvider, activityComponentImpl.tokenFinishHandlerProvider, (Provider) activityComponentImpl.tokenResultRepositoryImplProvider, getUserDetailsUseCaseProvider, getDefaultCardUseCaseProvider, getBillingContactCandidateUseCaseProvider, getCardsUseCaseProvider, getTokenPaymentDetailsUseCaseProvider, tokenCheckoutInteractorProvider, activityComponentImpl.mapOfClassOfAndFeaturesGraphProvider);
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
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.billingContactsRepositoryImplProvider);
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
            this.getCartInfoFlowUseCaseProvider = GetCartInfoFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.cartInfoRepositoryImplProvider);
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

        /**
         * Order matters here. Each Factory.create call reads the provider fields at call time, so
         * a field used as an argument must be assigned earlier in this method. Otherwise null is
         * passed in, and the failure only shows when get() is called.
         */
private void initialize() {
            // Assigned before cardBindingInteractorProvider because that factory takes it as an
            // argument. It is unscoped, so each get() builds a new AddCardUseCase.
            this.addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userCardsRepositoryImplProvider, sessionComponentImpl.defaultCardRepositoryProvider);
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
            this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userCardsRepositoryImplProvider);
            this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
            this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userDetailsRepositoryImplProvider);
            // The experiments repository and NFC hardware contract come from the activity
            // component, not the session, so these use cases are tied to the activity's graph.
            this.getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) activityComponentImpl.experimentsRepositoryImplProvider);
            this.isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) activityComponentImpl.nfcHardWareContractProvider, getNfcExperimentUseCaseProvider, sessionComponentImpl.metricaProvider);
            // The cache is built over the session's SharedPreferences provider. It is unscoped, so
            // each get() builds a new cache object.
            this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);
            // The CardInputViewModel_Factory is kept in its own field and also wrapped by the
            // _Factory_Impl. Callers use the wrapper to create view models, and the underlying
            // factory resolves the injected dependencies listed here.
            this.factoryProvider = CardInputViewModel_Factory_Impl.create(cardInputViewModelProvider = CardInputViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider, (Provider) sessionComponentImpl.cashbackRepositoryImplProvider, sessionComponentImpl.metricaProvider));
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
			this.addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userCardsRepositoryImplProvider, sessionComponentImpl.defaultCardRepositoryProvider);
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
			this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userCardsRepositoryImplProvider);
			this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
			this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userDetailsRepositoryImplProvider);
			this.getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) activityComponentImpl.experimentsRepositoryImplProvider);
			// Draws on all three parents: dispatchers from the sdk component, hardware access and
			// the experiment from the activity component, and the metrica provider from the
			// session component. All of them must be initialized before this line.
			this.isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) activityComponentImpl.nfcHardWareContractProvider, getNfcExperimentUseCaseProvider, sessionComponentImpl.metricaProvider);
			// Reads the session's SharedPreferences provider. The cache is unscoped, so each get()
			// wraps the same provider in a new object.
			this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);
			// Holds providers rather than instances. Dependencies are resolved each time the view
			// model is built, not once here.
			this.cardInputReturnVariantViewModelProvider = CardInputReturnVariantViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider, (Provider) sessionComponentImpl.cashbackRepositoryImplProvider, sessionComponentImpl.metricaProvider);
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

    private CardListComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      // initialize must stay after the three assignments above, because it reads parent providers
      // through these fields.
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
			this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userCardsRepositoryImplProvider);
			this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
			this.updateCardIdSettingsUseCaseProvider = UpdateCardIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userSettingsRepositoryImplProvider);
			// Selecting a card touches the default card repository, the cards repository and the
			// card id settings. All three come from the session component, so a selection made
			// here is visible to other components of the same session.
			this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider, (Provider) sessionComponentImpl.userCardsRepositoryImplProvider, updateCardIdSettingsUseCaseProvider);
			// Depends only on the repository, not on the dispatchers, unlike the other use cases
			// here.
			this.getCurrentCardsSizeUseCaseProvider = GetCurrentCardsSizeUseCase_Factory.create((Provider) sessionComponentImpl.userCardsRepositoryImplProvider);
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
      // The parent references must be assigned before initialize() runs, because initialize()
      // reads providers from them. Reordering these lines would hand the factories null parents.
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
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
          (Provider) sessionComponentImpl.userCardsRepositoryImplProvider,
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
          (Provider) sessionComponentImpl.billingContactsRepositoryImplProvider);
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
          (Provider) sessionComponentImpl.userSettingsRepositoryImplProvider);
      selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          (Provider) sessionComponentImpl.billingContactsRepositoryImplProvider,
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
          (Provider) sessionComponentImpl.userCardsRepositoryImplProvider);
      getCardsUseCaseProvider = GetCardsUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          getCardsStateUseCaseProvider);
      getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          (Provider) activityComponentImpl.experimentsRepositoryImplProvider);
      // Takes the activity's NFC hardware provider, the experiment use case assigned just above,
      // and the session's metrics provider.
      isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(
          sdkComponentImpl.getCoroutineDispatchersProvider,
          (Provider) activityComponentImpl.nfcHardWareContractProvider,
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
          (Provider) sessionComponentImpl.userDetailsRepositoryImplProvider);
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
      this.getCashbackLimitsUseCaseProvider = GetCashbackLimitsUseCase_Factory.create((Provider) sessionComponentImpl.cashbackRepositoryImplProvider);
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
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getOwnerServiceUseCaseProvider = GetOwnerServiceUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider);
      this.isBillingContactMutableUseCaseProvider = IsBillingContactMutableUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getOwnerServiceUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userSettingsRepositoryImplProvider);
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      this.billingContactListViewModelProvider = BillingContactListViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, getBillingContactsFlowUseCaseProvider, isBillingContactMutableUseCaseProvider, selectBillingContactUseCaseProvider);
      this.factoryProvider = BillingContactListViewModel_Factory_Impl.create(billingContactListViewModelProvider);
      // The create, remove and update use cases below all take this error mapper, so it has to be
      // in place before any of them.
      this.mapContactChangesErrorUseCaseProvider = MapContactChangesErrorUseCase_Factory.create(sessionComponentImpl.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider);
      this.createContactUseCaseProvider = CreateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.contactsRepositoryImplProvider, sessionComponentImpl.providesCreateContactUseCase$base_releaseProvider, mapContactChangesErrorUseCaseProvider);
      this.removeContactUseCaseProvider = RemoveContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesDeleteContactUseCase$base_releaseProvider, (Provider) sessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider);
      this.updateContactUseCaseProvider = UpdateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesUpdateContactUseCase$base_releaseProvider, (Provider) sessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider);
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
      this.authViewModelProvider = AuthViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, activityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, (Provider) activityComponentImpl.authScreenSetupImplProvider, (Provider) sessionComponentImpl.authFacadeImplProvider, authResultContractProvider);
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
      this.buttonCashbackUseCaseProvider = DoubleCheck.provider(ButtonCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.buttonCashbackRepositoryImplProvider));
      this.getDefaultCardUseCaseProvider = GetDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider);
      // This provider is unscoped and is only consumed by the avatar use case on the next line, so
      // it has to be assigned first.
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) sessionComponentImpl.userDetailsRepositoryImplProvider);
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

    @Override
    public SplashComponent create() {
      return new SplashComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Same shape as the splash factory, for the payment flow; every create() yields a fresh
   * PaymentComponentImpl tied to the captured parents.
   */
private static final class PaymentComponentFactory implements PaymentComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private PaymentComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public PaymentComponent create() {
      return new PaymentComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Error screen factory. It follows the same shape as the splash factory and builds a new
   * ErrorComponentImpl per call.
   */
private static final class ErrorComponentFactory implements ErrorComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private ErrorComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ErrorComponent create() {
      return new ErrorComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * User settings factory; one new component per create() under the same activity, session and SDK
   * impls.
   */
private static final class UserSettingsComponentFactory implements UserSettingsComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private UserSettingsComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public UserSettingsComponent create() {
      return new UserSettingsComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Bottom sheet navigation factory. Its components share the captured activity impl, so they see
   * that activity's navigation modules.
   */
private static final class BottomSheetNavComponentFactory implements BottomSheetNavComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private BottomSheetNavComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public BottomSheetNavComponent create() {
      return new BottomSheetNavComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Split info factory; a new component per call, bound to the captured parents.
   */
private static final class SplitInfoComponentFactory implements SplitInfoComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private SplitInfoComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public SplitInfoComponent create() {
      return new SplitInfoComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Cart factory; a new component per call, bound to the captured parents.
   */
private static final class CartComponentFactory implements CartComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CartComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public CartComponent create() {
      return new CartComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * NFC factory; a new component per call, bound to the captured parents.
   */
private static final class NfcComponentFactory implements NfcComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private NfcComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public NfcComponent create() {
      return new NfcComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Continuous card-input variant factory; a new component per call, bound to the captured
   * parents.
   */
private static final class ContinueVariantComponentFactory implements ContinueVariantComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private ContinueVariantComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ContinueVariantComponent create() {
      return new ContinueVariantComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Return card-input variant factory; a new component per call, bound to the captured parents.
   */
private static final class ReturnVariantComponentFactory implements ReturnVariantComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private ReturnVariantComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ReturnVariantComponent create() {
      return new ReturnVariantComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Card list factory; a new component per call, bound to the captured parents.
   */
private static final class CardListComponentFactory implements CardListComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CardListComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public CardListComponent create() {
      return new CardListComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Card binding factory; a new component per call, bound to the captured parents.
   */
private static final class CardBindingComponentFactory implements CardBindingComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CardBindingComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public CardBindingComponent create() {
      return new CardBindingComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * External link factory; a new component per call, bound to the captured parents.
   */
private static final class ExternalLinkComponentFactory implements ExternalLinkComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private ExternalLinkComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ExternalLinkComponent create() {
      return new ExternalLinkComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Cashback factory; a new component per call, bound to the captured parents.
   */
private static final class CashbackComponentFactory implements CashbackComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private CashbackComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public CashbackComponent create() {
      return new CashbackComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Billing contact list factory; a new component per call, bound to the captured parents.
   */
private static final class BillingContactListComponentFactory implements BillingContactListComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private BillingContactListComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public BillingContactListComponent create() {
      return new BillingContactListComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Auth factory; a new component per call, bound to the captured parents.
   */
private static final class AuthComponentFactory implements AuthComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private AuthComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public AuthComponent create() {
      return new AuthComponentImpl(sdkComponentImpl, sessionComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Holds only the SDK and session impls, because the activity impl is what this factory creates.
   */
private static final class ActivityComponentFactory implements ActivityComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    /**
     * Every call builds new instances of all navigation modules, so two activity components never
     * share module objects. The modules take no arguments; only tokenData comes from the caller. A
     * null tokenData throws NullPointerException before anything is built.
     */
@Override
    public ActivityComponent create(TokenData tokenData) {
      Preconditions.checkNotNull(tokenData);
      // The module order here matches the ActivityComponentImpl constructor's parameter order. The
      // impl it returns is the one handed to every per-screen factory below.
      return new ActivityComponentImpl(sdkComponentImpl, sessionComponentImpl, new NavigationModule(), new CashbackNavigationModule(), new PaymentNavigationModule(), new CartNavigationModule(), new CardListNavigationModule(), new ChangeAuthorizedUserNavigationModule(), new AddCardNavigationModule(), new BillingContactsNavigationModule(), new ExternalLinkNavigationModule(), new CardBindingReturnNavigationModule(), new CardBindingContinuousNavigationModule(), new NFCScannerNavigationModule(), new TokenAuthorizedNavigationModule(), new TokenOneButtonPaymentNavigationModule(), new BottomSheetNavNavigationModule(), new UserSettingsNavigationModule(), new SplashNavigationModule(), tokenData);
    }

    /**
     * Private, so factories are built only inside this class and always receive impls from the
     * same graph.
     */
private ActivityComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }
  }

  /**
   * Like the activity factory, it holds only the SDK and session impls; the coroutine scope
   * arrives per call instead of at construction.
   */
private static final class PayButtonComponentFactory implements PayButtonComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    /**
     * The pay button hangs off the session rather than an activity, so it gets no TokenData and no
     * navigation modules. The caller supplies the coroutine scope, and a null scope is rejected.
     */
@Override
    public PayButtonComponent create(CoroutineScope coroutineScope) {
      Preconditions.checkNotNull(coroutineScope);
      return new PayButtonComponentImpl(sdkComponentImpl, sessionComponentImpl, coroutineScope);
    }

    private PayButtonComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }
  }

  /**
   * Holds only SdkComponentImpl; the session impl is what this factory produces.
   */
private static final class SessionComponentFactory implements SessionComponent.Factory {

    private final SdkComponentImpl sdkComponentImpl;

    /**
     * Only sessionKey and config are null-checked. hiddenConfig is passed as given, so a null
     * value reaches SessionComponentImpl unchanged.
     */
@Override
    public SessionComponent create(PaymentSessionKey sessionKey, BaseConfig config,
        HiddenConfig hiddenConfig) {
      Preconditions.checkNotNull(sessionKey);
      Preconditions.checkNotNull(config);
      // A new SessionNetworkModule is made per call, so each session gets its own network module
      // instance. All sessions share the same parent SdkComponentImpl.
      return new SessionComponentImpl(sdkComponentImpl, new SessionNetworkModule(), sessionKey, config, hiddenConfig);
    }

    private SessionComponentFactory(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }
  }

  private static final class Factory implements SdkComponent.Factory {
    /**
     * Root entry point. This factory needs no parent, so it keeps no state. Each call yields an
     * independent SdkComponentImpl with its own AppNetworkModule; nothing here caches it, so
     * keeping a single instance is up to the caller.
     */
@Override
    public SdkComponent create(BaseDeps baseDeps, WebViewFacadeProvider webViewFacadeProvider) {
      // A null baseDeps or webViewFacadeProvider throws NullPointerException here, before any
      // module is created.
      Preconditions.checkNotNull(baseDeps);
      Preconditions.checkNotNull(webViewFacadeProvider);
      return new SdkComponentImpl(new AppNetworkModule(), baseDeps, webViewFacadeProvider);
    }
  }
}
