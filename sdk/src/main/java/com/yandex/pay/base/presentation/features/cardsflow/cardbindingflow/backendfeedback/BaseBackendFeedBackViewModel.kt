/*
 * Base view model for the backend feedback screen, whose state starts from the given session id;
 * subclasses define close and restartFlow, which the fragment calls from its buttons and back
 * press.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback

import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.models.session.SessionId

abstract class BaseBackendFeedBackViewModel(
    storeConfig: StoreConfig,
    router: Router,
    sessionId: SessionId
) : BaseViewModel<AddCardBackendFeedbackUiState, AddCardBackendFeedbackSideEffect>(
    initialState = AddCardBackendFeedbackUiState(sessionId),
    storeConfig = storeConfig,
    router = router
) {
    abstract fun close()

    abstract fun restartFlow()
}
