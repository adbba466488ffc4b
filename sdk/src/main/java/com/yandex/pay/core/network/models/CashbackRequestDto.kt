/*
 * Holds a cashback request body for kotlinx.serialization, which writes two fields under
 * snake_case JSON names.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except usage defaults to null, so callers must always pass usage.
 */
@Serializable
class CashbackRequestDto(
    @SerialName("checkout_sheet")
    val checkoutSheet: CheckoutSheet? = null,
    val sheet: PaymentSheetDto? = null,
    @SerialName("card_id")
    val cardId: String? = null,
    val usage: Boolean
)
