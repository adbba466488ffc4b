@file:JvmName("CardDataKt")

package com.yandex.pay.base.core.models.cards

/**
 * An empty filter list allows any value; otherwise the card must match the network filter
 * and share at least one auth method with the auth method filter.
 */
public fun CardData.isEnabled(
    allowedCardNetworks: List<CardNetwork>,
    allowedAuthMethods: List<AuthMethod>
): Boolean = (allowedCardNetworks.isEmpty() || allowedCardNetworks.contains(cardNetwork)) &&
    (allowedAuthMethods.isEmpty() || allowedAuthMethods.intersect(this.allowedAuthMethods).isNotEmpty())
