package com.yandex.pay.core.widgets.payments.contracts

import com.yandex.pay.core.widgets.plus.card.PlusCardStateView

/**
 * Represents the state of Plus card item
 */
internal data class PlusCardContract(
    val plusCardInfo: PlusCardStateView
) : BasePaymentContract, CarouselContract
