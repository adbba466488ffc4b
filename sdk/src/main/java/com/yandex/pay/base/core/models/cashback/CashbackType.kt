package com.yandex.pay.base.core.models.cashback

/**
 * Where a cashback comes from; the order is the order of the cashback list.
 */
enum class CashbackType {
    PAY,
    BANK_CARD,
}
