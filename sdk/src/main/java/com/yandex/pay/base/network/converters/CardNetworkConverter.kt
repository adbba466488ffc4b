/*
 * Maps a card network name received as a string to the CardNetwork enum. UNKNOWN is the fallback,
 * so an unrecognised value never makes the conversion throw.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.cards.CardNetwork
import javax.inject.Inject

/**
 * A new network needs both an enum constant and a branch here. Without the branch, the new name
 * still arrives as UNKNOWN.
 */
class CardNetworkConverter @Inject constructor() : OneWayConverter<String, CardNetwork> {

    /**
     * Exact, case-sensitive match. Any other string, including empty or lower-case names, yields
     * UNKNOWN instead of throwing.
     */
    override fun convert(from: String): CardNetwork = when (from) {
        "VISA" -> CardNetwork.VISA
        "MASTERCARD" -> CardNetwork.MASTERCARD
        "AMEX" -> CardNetwork.AMEX
        "MIR" -> CardNetwork.MIR
        "JCB" -> CardNetwork.JCB
        "UNIONPAY" -> CardNetwork.UNIONPAY
        "DISCOVER" -> CardNetwork.DISCOVER
        "HUMOCARD" -> CardNetwork.HUMOCARD
        "MAESTRO" -> CardNetwork.MAESTRO
        "VISAELECTRON" -> CardNetwork.VISAELECTRON
        "UZCARD" -> CardNetwork.UZCARD
        else -> CardNetwork.UNKNOWN
    }
}
