package com.yandex.pay.base.presentation.features.cardsflow.cardlist

/**
 * One-off events of the card list; it sends none.
 */
sealed interface CardListSideEffect
