/*
 * Turns UserCard data and CardNetwork values into display text, accessibility text and brand
 * icons. getCardNetworkName maps each network to a string resource and is reused by both the
 * accessibility description and the number title, so changing a name updates both.
 */
package com.yandex.pay.base.presentation.views.payment.format

import android.content.Context
import androidx.annotation.DrawableRes
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.utils.spellOut
import com.yandex.pay.strings.R
import com.yandex.pay.core.design.R as DesignR

internal object CardDetailsFormatter {

    fun getCardAccessibilityDescription(
        context: Context,
        userCard: UserCard
    ): String {
        // Fills the description format with the network name, the issuer bank in invariant-locale
        // lowercase, and the last four digits passed through spellOut.
        return context.getString(
            R.string.ypay_card_description_format,
            getCardNetworkName(context, userCard.cardNetwork),
            userCard.issuerBank.lowercase(),
            userCard.last4Digits.takeLast(4).spellOut()
        )
    }

    /**
     * Returns a drawable resource id. Both when expressions have no else branch, so a new
     * CardNetwork constant needs a branch here and in getCardNetworkName.
     */
    @DrawableRes
    fun getCardNetworkImage(value: CardNetwork, isDarkColorScheme: Boolean): Int = when (value) {
        CardNetwork.AMEX -> DesignR.drawable.ypay_ic_american_express
        CardNetwork.DISCOVER -> DesignR.drawable.ypay_ic_discover
        CardNetwork.JCB -> DesignR.drawable.ypay_ic_jcb
        CardNetwork.MASTERCARD -> DesignR.drawable.ypay_ic_mastercard
        CardNetwork.VISA -> DesignR.drawable.ypay_ic_visa_light
        CardNetwork.MIR -> DesignR.drawable.ypay_ic_mir
        CardNetwork.UNIONPAY -> DesignR.drawable.ypay_ic_union_pay
        CardNetwork.UZCARD -> DesignR.drawable.ypay_ic_uzcard_light
        CardNetwork.MAESTRO -> DesignR.drawable.ypay_ic_maestro
        CardNetwork.VISAELECTRON -> DesignR.drawable.ypay_ic_visa_electron_light
        CardNetwork.HUMOCARD -> DesignR.drawable.ypay_ic_humocard
        CardNetwork.UNKNOWN -> DesignR.drawable.ypay_ic_card_network_unknown
    }

    /**
     * Resolves the string through the given context, so the name follows that context's current
     * locale configuration.
     */
    fun getCardNetworkName(context: Context, value: CardNetwork): String = context.getString(
        when (value) {
            CardNetwork.AMEX -> R.string.ypay_card_network_amex
            CardNetwork.DISCOVER -> R.string.ypay_card_network_discover
            CardNetwork.JCB -> R.string.ypay_card_network_jcb
            CardNetwork.MASTERCARD -> R.string.ypay_card_network_mastercard
            CardNetwork.VISA -> R.string.ypay_card_network_visa
            CardNetwork.MIR -> R.string.ypay_card_network_mir
            CardNetwork.UNIONPAY -> R.string.ypay_card_network_unionPay
            CardNetwork.UZCARD -> R.string.ypay_card_network_uzCard
            CardNetwork.MAESTRO -> R.string.ypay_card_network_maestro
            CardNetwork.VISAELECTRON -> R.string.ypay_card_network_visaElectron
            CardNetwork.HUMOCARD -> R.string.ypay_card_network_humocard
            CardNetwork.UNKNOWN -> R.string.ypay_card_network_unknown
        }
    )

    /**
     * Unlike the accessibility text, the digits are inserted as they are. takeLast(4) keeps at
     * most four characters: 12345 gives 2345, and a shorter value is used whole.
     */
    fun getCardNumberTitle(context: Context, userCard: UserCard): String =
        context.getString(
            R.string.ypay_card_number_format,
            getCardNetworkName(context, userCard.cardNetwork),
            userCard.last4Digits.takeLast(4)
        )
}
