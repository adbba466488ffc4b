/*
 * Supplies the dependency graph with the core network use cases, each built by passing one backend
 * implementation to its constructor. Dagger fills each provider's parameter from the graph, calls
 * the method, and hands the result to whatever injects the core type. Callers therefore depend
 * only on the core use-case classes, and the backend classes stay behind this module. The
 * providers share no state and need no order of calls. None carries a scope annotation, so Dagger
 * builds a new core object each time one is injected.
 */
package com.yandex.pay.base.network.di

import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.GetContactUseCase
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase
import com.yandex.pay.base.network.usecases.cashback.BackendGetTokenCashbackUseCase
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendGetContactUseCase
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase
import dagger.Module
import dagger.Provides

/**
 * Dagger processes this annotation at compile time. The component that includes the module must
 * also be able to supply every Backend parameter type below, or code generation fails with a
 * missing-binding error.
 */
@Module
internal interface NetworkMediationModule {

    /**
     * The providers sit in the companion object so that they have concrete bodies Dagger can call
     * without an instance of the interface. The interface itself declares no members.
     */
    companion object {

        /**
         * Dagger picks a provider by its return type alone. This method's name, and the names of
         * the ones below, can differ from the types they return without affecting injection.
         */
        @Provides
        internal fun provideGetMerchantIdByUrlUseCase(
            backendUseCase: BackendGetMerchantIdByUrlUseCase
        ): GetMerchantIdByUrlUseCase {
            // The backend instance is passed straight through. Whether it is shared or rebuilt
            // depends on how the graph provides BackendGetMerchantIdByUrlUseCase, not on this
            // method.
            return GetMerchantIdByUrlUseCase(backendUseCase)
        }

        /**
         * Order lookup by URL follows the same pattern. Injection sites ask for
         * GetOrderByUrlUseCase and never see the backend class.
         */
        @Provides
        internal fun provideGetOrderByUrlUseCase(
            backendUseCase: BackendGetOrderByUrlUseCase
        ): GetOrderByUrlUseCase {
            return GetOrderByUrlUseCase(backendUseCase)
        }

        /**
         * Unlike its neighbours, this name lacks the UseCase suffix. Renaming it would not affect
         * injection sites, because binding is by type.
         */
        @Provides
        internal fun provideGetSplitPlans(backendUseCase: BackendGetSplitPlansUseCase): GetSplitPlansUseCase {
            return GetSplitPlansUseCase(backendUseCase)
        }

        /**
         * Session binding is exposed the same way. Replacing its backend means changing only this
         * parameter type, provided the core constructor accepts the new type.
         */
        @Provides
        internal fun provideSessionBindingUseCase(
            backendUseCase: BackendSessionBindingUseCase
        ): SessionBindingUseCase {
            return SessionBindingUseCase(backendUseCase)
        }

        /**
         * The card-binding providers each take a distinct backend type: check here, and encrypt,
         * new, sync and verify further down. Mixing up two of them compiles only if the core
         * constructor accepts the other type.
         */
        @Provides
        internal fun providesCheckCardBindingUseCase(
            backendUseCase: BackendCheckCardBindingUseCase
        ): CheckCardBindingUseCase {
            return CheckCardBindingUseCase(backendUseCase)
        }

        /**
         * Transaction checking is paired with its start counterpart further down. The two are
         * independent bindings with separate backend types.
         */
        @Provides
        internal fun providesCheckTrxUseCase(backendUseCase: BackendCheckTrxUseCase): CheckTrxUseCase {
            return CheckTrxUseCase(backendUseCase)
        }

        /**
         * Checkout and payment-sheet validation are provided separately, so each can be injected
         * on its own.
         */
        @Provides
        internal fun providesCheckoutUseCase(backendUseCase: BackendCheckoutUseCase): CheckoutUseCase {
            return CheckoutUseCase(backendUseCase)
        }

        /**
         * The contact providers (create, delete, get one, get all, update, and the error mapper)
         * each wrap their own backend class. None of them depends on another binding from this
         * module.
         */
        @Provides
        internal fun providesCreateContactUseCase(
            backendUseCase: BackendCreateContactUseCase
        ): CreateContactUseCase {
            return CreateContactUseCase(backendUseCase)
        }

        @Provides
        internal fun providesCreateOrderUseCase(backendUseCase: BackendCreateOrderUseCase): CreateOrderUseCase {
            return CreateOrderUseCase(backendUseCase)
        }

        @Provides
        internal fun providesDeleteContactUseCase(
            backendUseCase: BackendDeleteContactUseCase
        ): DeleteContactUseCase {
            return DeleteContactUseCase(backendUseCase)
        }

        @Provides
        internal fun providesEncryptCardDataUseCase(
            backendUseCase: BackendEncryptCardDataUseCase
        ): EncryptCardDataUseCase {
            return EncryptCardDataUseCase(backendUseCase)
        }

        /**
         * Bank logos and user cards are separate bindings, even though they share the cards
         * package in both layers.
         */
        @Provides
        internal fun providesGetBankLogosUseCase(backendUseCase: BackendGetBankLogosUseCase): GetBankLogosUseCase {
            return GetBankLogosUseCase(backendUseCase)
        }

        /**
         * The button cashback type keeps the Get prefix in both layers. The bolt and token
         * providers below use Request in their core type names.
         */
        @Provides
        internal fun providesGetButtonCashbackUseCase(
            backendUseCase: BackendGetButtonCashbackUseCase
        ): GetButtonCashbackUseCase {
            return GetButtonCashbackUseCase(backendUseCase)
        }

        /**
         * The method name says GetCashback, but the bound type is RequestBoltCashbackUseCase,
         * built from BackendGetBoltCashbackUseCase. Injection sites must ask for
         * RequestBoltCashbackUseCase.
         */
        @Provides
        internal fun providesGetCashbackUseCase(
            backendUseCase: BackendGetBoltCashbackUseCase
        ): RequestBoltCashbackUseCase {
            return RequestBoltCashbackUseCase(backendUseCase)
        }

        @Provides
        internal fun providesGetContactUseCase(backendUseCase: BackendGetContactUseCase): GetContactUseCase {
            return GetContactUseCase(backendUseCase)
        }

        @Provides
        internal fun providesGetContactsUseCase(backendUseCase: BackendGetContactsUseCase): GetContactsUseCase {
            return GetContactsUseCase(backendUseCase)
        }

        @Provides
        internal fun providesGetRenderDetailsUseCase(
            backendUseCase: BackendGetRenderDetailsUseCase
        ): GetRenderDetailsUseCase {
            return GetRenderDetailsUseCase(backendUseCase)
        }

        /**
         * This one returns RequestTokenCashbackUseCase, built from BackendGetTokenCashbackUseCase.
         * As with the bolt case, the method name does not match the returned type.
         */
        @Provides
        internal fun providesGetTokenCashbackUseCase(
            backendUseCase: BackendGetTokenCashbackUseCase
        ): RequestTokenCashbackUseCase {
            return RequestTokenCashbackUseCase(backendUseCase)
        }

        @Provides
        internal fun providesGetUserCardsUseCase(backendUseCase: BackendGetUserCardsUseCase): GetUserCardsUseCase {
            return GetUserCardsUseCase(backendUseCase)
        }

        /**
         * The method name says GetUserDetails, but the bound type is RequestUserDetailsUseCase.
         * The backend type keeps the Get prefix.
         */
        @Provides
        internal fun providesGetUserDetailsUseCase(
            backendUseCase: BackendGetUserDetailsUseCase
        ): RequestUserDetailsUseCase {
            return RequestUserDetailsUseCase(backendUseCase)
        }

        /**
         * Reading and updating user settings are separate bindings. The update provider sits
         * further down and takes its own backend type.
         */
        @Provides
        internal fun providesGetUserSettingsUseCase(
            backendUseCase: BackendGetUserSettingsUseCase
        ): GetUserSettingsUseCase {
            return GetUserSettingsUseCase(backendUseCase)
        }

        /**
         * This binds the error mapper for contact changes. The backend type name drops the word
         * Remote, so go by the parameter type when tracing which class is used.
         */
        @Provides
        internal fun providesMapRemoteContactChangesErrorUseCase(
            backendUseCase: BackendMapContactChangesErrorUseCase
        ): MapRemoteContactChangesErrorUseCase {
            return MapRemoteContactChangesErrorUseCase(backendUseCase)
        }

        /**
         * New card binding pairs with the check and verify providers. Each is resolved
         * independently, and no call order between them is enforced here.
         */
        @Provides
        internal fun providesNewCardBindingUseCase(
            backendUseCase: BackendNewCardBindingUseCase
        ): NewCardBindingUseCase {
            return NewCardBindingUseCase(backendUseCase)
        }

        /**
         * Starting a transaction is bound from BackendStartTrxUseCase. Check and start never share
         * an instance through this module.
         */
        @Provides
        internal fun providesStartTrxUseCase(backendUseCase: BackendStartTrxUseCase): StartTrxUseCase {
            return StartTrxUseCase(backendUseCase)
        }

        /**
         * Card syncing follows the same one-argument constructor pattern as the other card-binding
         * providers.
         */
        @Provides
        internal fun providesSyncCardUseCase(backendUseCase: BackendSyncCardUseCase): SyncCardUseCase {
            return SyncCardUseCase(backendUseCase)
        }

        @Provides
        internal fun providesUpdateContactUseCase(
            backendUseCase: BackendUpdateContactUseCase
        ): UpdateContactUseCase {
            return UpdateContactUseCase(backendUseCase)
        }

        @Provides
        internal fun providesUpdateUserSettingsUseCase(
            backendUseCase: BackendUpdateUserSettingsUseCase
        ): UpdateUserSettingsUseCase {
            return UpdateUserSettingsUseCase(backendUseCase)
        }

        /**
         * The core type is ValidatePaymentSheetUseCase, while the backend type is
         * BackendValidateUseCase. That pairing is fixed only here.
         */
        @Provides
        internal fun providesValidatePaymentSheetUseCase(
            backendUseCase: BackendValidateUseCase
        ): ValidatePaymentSheetUseCase {
            return ValidatePaymentSheetUseCase(backendUseCase)
        }

        /**
         * To add a core use case, add a method of this shape. A second provider returning the same
         * type anywhere in the same component would be a duplicate-binding error.
         */
        @Provides
        internal fun providesVerifyCardBindingUseCase(
            backendUseCase: BackendVerifyCardBindingUseCase
        ): VerifyCardBindingUseCase {
            return VerifyCardBindingUseCase(backendUseCase)
        }
    }
}
