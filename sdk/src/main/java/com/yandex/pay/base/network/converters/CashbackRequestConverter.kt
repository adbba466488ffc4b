/*
 * Builds a cashback request from a CashbackOwner, nesting merchant id, total and currency into a
 * CheckoutSheet beside the card id.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CheckoutSheet
import javax.inject.Inject

class CashbackRequestConverter @Inject constructor() : OneWayConverter<CashbackOwner, CashbackRequestDto> {

    override fun convert(from: CashbackOwner): CashbackRequestDto {
        // usage is fixed to true for every request, and the currency is sent as its name string.
        return CashbackRequestDto(
            checkoutSheet = CheckoutSheet(
                merchantId = from.merchantId.value,
                totalAmount = from.total,
                currencyCode = from.currencyCode.name
            ),
            cardId = from.cardId,
            usage = true
        )
    }
}
