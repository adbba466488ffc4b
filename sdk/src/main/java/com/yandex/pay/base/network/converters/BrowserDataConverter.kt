/*
 * Copies every BrowserData field one-to-one into a BrowserDataDto for the network layer, with no
 * transformation or validation.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.core.network.models.BrowserDataDto
import javax.inject.Inject

internal class BrowserDataConverter @Inject constructor() : OneWayConverter<BrowserData, BrowserDataDto> {

    override fun convert(from: BrowserData): BrowserDataDto {
        // Arguments are named, so reordering DTO parameters is harmless, but a field added to both
        // types must be copied here explicitly.
        return BrowserDataDto(
            screenWidth = from.screenWidth,
            screenHeight = from.screenHeight,
            windowWidth = from.windowWidth,
            windowHeight = from.windowHeight,
            timezone = from.timezone,
            screenColorDepth = from.screenColorDepth,
            language = from.language,
            javaEnabled = from.javaEnabled
        )
    }
}
