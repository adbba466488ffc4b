/*
 * Maps user settings to and from the network DTO. It copies the selected card, address, billing
 * and shipping contact ids and the checkout onboarding flag unchanged in both directions.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.core.network.models.UserSettingsDto
import javax.inject.Inject

internal class UserSettingsConverter @Inject constructor() : Converter<UserSettings, UserSettingsDto> {

    /**
     * Every field is passed by name, so the billing and shipping ids come in a different order in
     * convert and reverse without being swapped.
     */
    override fun convert(from: UserSettings): UserSettingsDto {
        return UserSettingsDto(
            cardId = from.cardId,
            addressId = from.addressId,
            billingContactId = from.billingContactId,
            shippingContactId = from.shippingContactId,
            isCheckoutOnboarded = from.isCheckoutOnboarded
        )
    }

    override fun reverse(from: UserSettingsDto): UserSettings {
        return UserSettings(
            cardId = from.cardId,
            addressId = from.addressId,
            shippingContactId = from.shippingContactId,
            billingContactId = from.billingContactId,
            isCheckoutOnboarded = from.isCheckoutOnboarded
        )
    }
}
