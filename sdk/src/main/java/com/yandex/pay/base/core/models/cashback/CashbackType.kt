package com.yandex.pay.base.core.models.cashback

/**
 * Where a cashback comes from; the order is the order of the cashback list.
 */
enum class CashbackType(val index: Int) {
    PAY(0),
    BANK_CARD(1),
}
