package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback

/**
 * One-off events of the card binding feedback screen; it sends none.
 */
sealed interface AddCardBackendFeedbackSideEffect
