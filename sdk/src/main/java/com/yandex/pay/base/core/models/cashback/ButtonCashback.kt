package com.yandex.pay.base.core.models.cashback

/**
 * The cashback the pay button shows, in whole percent.
 */
data class ButtonCashback(val value: Int)
