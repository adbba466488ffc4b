/*
 * Turns a bank logo DTO into the domain BankLogo, keeping only the short logo and, from it, only
 * its light variant.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.BankLogoItem
import com.yandex.pay.core.network.models.BankLogoDto
import javax.inject.Inject

class BankLogosConverter @Inject constructor() : OneWayConverter<BankLogoDto, BankLogo> {

    override fun convert(from: BankLogoDto): BankLogo {
        return BankLogo(shortLogo = from.shortLogo.toDomain())
    }

    /**
     * A null item stays null, so a DTO without a short logo gives a BankLogo whose shortLogo is
     * null instead of throwing.
     */
    private fun BankLogoDto.BankLogoItemDto?.toDomain(): BankLogoItem? = this?.let { BankLogoItem(light = it.light) }
}
