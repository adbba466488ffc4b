/*
 * Unwraps the merchant's typed id, name and optional url into plain DTO values for the network,
 * and wraps them back again on the way in.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.MerchantUrl
import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.core.network.models.MerchantDataDto
import javax.inject.Inject

internal class MerchantDataConverter @Inject constructor() :
    Converter<MerchantData, MerchantDataDto> {

    override fun convert(from: MerchantData) = MerchantDataDto(
        id = from.id.value,
        name = from.name.value,
        url = from.url?.value
    )

    /**
     * The url is optional: it stays null when absent and is wrapped in MerchantUrl only when
     * present. The id and name are always wrapped.
     */
    override fun reverse(from: MerchantDataDto) = MerchantData(
        id = MerchantId(from.id),
        name = MerchantName(from.name),
        url = from.url?.let { MerchantUrl(it) }
    )
}
