/*
 * Maps the YaBankData flags to and from YaBankDto. Outgoing flags are copied as they are, while
 * incoming ones may be null for the whole object or for a single field, and those fall back to
 * false.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.core.network.models.YaBankDto
import javax.inject.Inject

class YaBankConverter @Inject constructor(
) : Converter<YaBankData, YaBankDto?> {

    /**
     * Because this is a getter, each access builds a fresh all-false YaBankData.
     */
    private val defaultData: YaBankData
        get() = YaBankData(false, false, false, false, false)

    override fun convert(from: YaBankData): YaBankDto {
        return YaBankDto(
            isYaBank = from.isYaBank,
            isSplit = from.isSplit,
            isPlus = from.isPlus,
            isOwner = from.isOwner,
            isPro = from.isPro,
        )
    }

    /**
     * A null DTO yields defaultData. If only isPlus is null, the other flags are kept and isPlus
     * becomes false.
     */
    override fun reverse(from: YaBankDto?): YaBankData {
        return from?.let {
            YaBankData(
                isYaBank = from.isYaBank ?: false,
                isSplit = from.isSplit ?: false,
                isPlus = from.isPlus ?: false,
                isOwner = from.isOwner ?: false,
                isPro = from.isPro ?: false,
            )
        } ?: defaultData
    }
}
