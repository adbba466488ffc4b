/*
 * Converts card networks between the token API type and the base core model, in both directions,
 * by matching each case to the one with the same name. The two functions are exact inverses, so a
 * token network converted to base and back returns the value it started as. Neither when has an
 * else branch, so adding a network on either side stops compilation until both functions map it.
 */
package com.yandex.pay.token.base.converters

import com.yandex.pay.token.CardNetwork

/**
 * Used when a payment method's allowed networks go to the base layer; for example, token MIR
 * becomes base MIR.
 */
internal fun CardNetwork.toBaseCardNetwork() = when (this) {
    CardNetwork.AMEX -> com.yandex.pay.base.core.models.cards.CardNetwork.AMEX
    CardNetwork.DISCOVER -> com.yandex.pay.base.core.models.cards.CardNetwork.DISCOVER
    CardNetwork.JCB -> com.yandex.pay.base.core.models.cards.CardNetwork.JCB
    CardNetwork.MASTERCARD -> com.yandex.pay.base.core.models.cards.CardNetwork.MASTERCARD
    CardNetwork.VISA -> com.yandex.pay.base.core.models.cards.CardNetwork.VISA
    CardNetwork.MIR -> com.yandex.pay.base.core.models.cards.CardNetwork.MIR
    CardNetwork.UNIONPAY -> com.yandex.pay.base.core.models.cards.CardNetwork.UNIONPAY
    CardNetwork.UZCARD -> com.yandex.pay.base.core.models.cards.CardNetwork.UZCARD
    CardNetwork.MAESTRO -> com.yandex.pay.base.core.models.cards.CardNetwork.MAESTRO
    CardNetwork.VISAELECTRON -> com.yandex.pay.base.core.models.cards.CardNetwork.VISAELECTRON
    CardNetwork.HUMOCARD -> com.yandex.pay.base.core.models.cards.CardNetwork.HUMOCARD
    // UNKNOWN is passed through like any other network rather than rejected.
    CardNetwork.UNKNOWN -> com.yandex.pay.base.core.models.cards.CardNetwork.UNKNOWN
}

/**
 * Reverse of toBaseCardNetwork: base UNKNOWN maps to token UNKNOWN too, so every base value has a
 * token result.
 */
internal fun com.yandex.pay.base.core.models.cards.CardNetwork.toTokenCardNetwork() = when (this) {
    com.yandex.pay.base.core.models.cards.CardNetwork.AMEX -> CardNetwork.AMEX
    com.yandex.pay.base.core.models.cards.CardNetwork.DISCOVER -> CardNetwork.DISCOVER
    com.yandex.pay.base.core.models.cards.CardNetwork.JCB -> CardNetwork.JCB
    com.yandex.pay.base.core.models.cards.CardNetwork.MASTERCARD -> CardNetwork.MASTERCARD
    com.yandex.pay.base.core.models.cards.CardNetwork.VISA -> CardNetwork.VISA
    com.yandex.pay.base.core.models.cards.CardNetwork.MIR -> CardNetwork.MIR
    com.yandex.pay.base.core.models.cards.CardNetwork.UNIONPAY -> CardNetwork.UNIONPAY
    com.yandex.pay.base.core.models.cards.CardNetwork.UZCARD -> CardNetwork.UZCARD
    com.yandex.pay.base.core.models.cards.CardNetwork.MAESTRO -> CardNetwork.MAESTRO
    com.yandex.pay.base.core.models.cards.CardNetwork.VISAELECTRON -> CardNetwork.VISAELECTRON
    com.yandex.pay.base.core.models.cards.CardNetwork.HUMOCARD -> CardNetwork.HUMOCARD
    com.yandex.pay.base.core.models.cards.CardNetwork.UNKNOWN -> CardNetwork.UNKNOWN
}
