package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback

import com.yandex.pay.core.network.models.session.SessionId

/**
 * The card binding feedback screen shows the session id that support can look the failure up by.
 */
data class AddCardBackendFeedbackUiState(val sessionId: SessionId)
