/*
 * Turns a domain cashback entry into display state. Title and subtitle resources are chosen by
 * cashback type, and progress, limit and accrued month are copied when limits are present.
 */
@file:JvmName("CashbackContentStateKt")

package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

import com.yandex.pay.base.core.models.cashback.CashbackDomainData
import com.yandex.pay.base.core.models.cashback.CashbackType
import com.yandex.pay.strings.R

internal fun CashbackDomainData.mapToCashbackContentState(): CashbackContentState {
    // Because this when is used as an expression, it must be exhaustive, so any new CashbackType
    // needs a branch here.
    val titleTextId = when (this.type) {
        CashbackType.BANK_CARD -> R.string.ypay_cashback_plus_title_bank_card
        CashbackType.PAY -> R.string.ypay_cashback_plus_title_pay
    }

    val subtitleTextId = when (this.type) {
        CashbackType.BANK_CARD -> R.string.ypay_cashback_plus_subtitle_bank_card
        CashbackType.PAY -> R.string.ypay_cashback_plus_subtitle_pay
    }

    // Null domain limits give a null limit state.
    val limitState = this.cashbackDomainLimits?.let {
        CashbackContentState.CashbackLimitState(it.progress, it.limit, it.accruedMonth)
    }

    // The subtitle comes before the title here, matching the constructor's parameter order.
    return CashbackContentState(this.amount, subtitleTextId, titleTextId, limitState)
}
