package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

/**
 * One-off events of the cashback screen; it sends none.
 */
sealed interface CashbackListContentSideEffect
