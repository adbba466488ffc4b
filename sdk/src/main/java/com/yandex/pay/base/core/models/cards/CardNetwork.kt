/*
 * Enumerates card networks, plus UNKNOWN, where every stringCode equals its constant's name; the
 * two getters derive a lowercase name and a logo drawable from the constant.
 */
package com.yandex.pay.base.core.models.cards

import androidx.annotation.DrawableRes
import com.yandex.pay.base.api.annotation.BaseApi
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter

/**
 * A card network; stringCode is its name in the backend's answers.
 */
@BaseApi
enum class CardNetwork(val stringCode: String) {
    AMEX("AMEX"),
    DISCOVER("DISCOVER"),
    JCB("JCB"),
    MASTERCARD("MASTERCARD"),
    VISA("VISA"),
    MIR("MIR"),
    UNIONPAY("UNIONPAY"),
    UZCARD("UZCARD"),
    MAESTRO("MAESTRO"),
    VISAELECTRON("VISAELECTRON"),
    HUMOCARD("HUMOCARD"),
    UNKNOWN("UNKNOWN");

    val lowercaseName: String
        get() = name.lowercase()

    /**
     * Always the light-scheme image, because isDarkColorScheme is fixed to false.
     */
    @get:DrawableRes
    val logoImageRes: Int
        get() = CardDetailsFormatter.getCardNetworkImage(this, isDarkColorScheme = false)
}
