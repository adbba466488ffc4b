/*
 * Maps the session's repository interfaces to their implementations for Dagger, covering auth,
 * cards, user details, contacts, cart, settings, cashback, required order fields and billing
 * contacts. The module holds only abstract @Binds methods, so any scoping comes from the
 * annotation on each implementation class. TriggerUpdateMiddleware depends on two of these
 * bindings, IAuthFacade and UserCardsRepository.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.data.repositories.auth.AuthFacadeImpl
import com.yandex.pay.base.data.repositories.auth.AuthTokenRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.auth.repositories.IAuthTokenRepository

import dagger.Binds
import dagger.Module

@Module
internal interface SessionRepositoryModule {

    /**
     * Supplies the facade whose tokenState stream TriggerUpdateMiddleware watches to start or
     * reset card loading.
     */
    @Binds
    fun bindsIAuthFacade(impl: AuthFacadeImpl): IAuthFacade

    @Binds
    fun bindsIAuthTokenRepository(impl: AuthTokenRepository): IAuthTokenRepository

    /**
     * The cards repository bound here is the one TriggerUpdateMiddleware resets to
     * UserCardState.Initial when the token state becomes Empty.
     */
    @Binds
    fun bindsUserCardsRepository(impl: UserCardsRepositoryImpl): UserCardsRepository

    @Binds
    fun bindsUserDetailsRepository(impl: UserDetailsRepositoryImpl): UserDetailsRepository

    @Binds
    fun bindsContactsRepository(impl: ContactsRepositoryImpl): ContactsRepository

    /**
     * Both the interface and the implementation come from the presentation cart feature package,
     * yet they are bound in this data-layer module.
     */
    @Binds
    fun bindCartRepository(impl: CartInfoRepositoryImpl): CartInfoRepository

    @Binds
    fun bindsUserSettingsRepository(impl: UserSettingsRepositoryImpl): UserSettingsRepository

    @Binds
    fun bindsCashbackRepository(impl: CashbackRepositoryImpl): CashbackRepository

    @Binds
    fun bindsButtonCashbackRepository(impl: ButtonCashbackRepositoryImpl): IButtonCashbackRepository

    @Binds
    fun bindsRequiredFieldsRepository(impl: RequiredFieldsRepositoryImpl): RequiredFieldsRepository

    @Binds
    fun bindsBillingContactsRepository(impl: BillingContactsRepositoryImpl): BillingContactsRepository
}
