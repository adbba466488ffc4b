/*
 * Binds the StateFlow repository base to UserCardState, so card state is read through stateFlow
 * and changed through reduce.
 */
package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository

abstract class UserCardsRepository(
    initialState: UserCardState
) : BaseStateFlowRepository<UserCardState>(initialState)
