package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

/**
 * The card the session pays with; Initial until the cards are loaded or one is chosen.
 */
@SessionScope
class DefaultCardRepository @Inject constructor() :
    BaseStateFlowRepository<DefaultCardRepositoryState>(DefaultCardRepositoryState.Initial)
