/*
 * Lists card networks for kotlinx serialization; each constant's name is its JSON string, so
 * renaming one changes the wire format.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
enum class CardNetworkDto {
    AMEX,

    DISCOVER,

    JCB,

    MASTERCARD,

    VISA,

    MIR,

    UNIONPAY,

    UZCARD,

    MAESTRO,

    VISAELECTRON,

    HUMOCARD,

    UNKNOWN,
}
