/*
 * Binds the user-card repository for injection under the session scope; its only logic is starting
 * from UserCardState.Initial, and any other behaviour is inherited.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.core.di.scopes.SessionScope

import javax.inject.Inject

@SessionScope
internal class UserCardsRepositoryImpl @Inject constructor() : UserCardsRepository(
    initialState = UserCardState.Initial,
)
