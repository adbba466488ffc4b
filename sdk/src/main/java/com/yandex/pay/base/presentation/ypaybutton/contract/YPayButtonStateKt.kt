/*
 * Reads the card from button user information, returning null for OnlyAvatar and NoPersonalized,
 * under a fixed class name for Java callers.
 */
@file:JvmName("YPayButtonStateKt")

package com.yandex.pay.base.presentation.ypaybutton.contract

import com.yandex.pay.base.core.models.cards.UserCard

fun ButtonUserInformation.cardOrNull(): UserCard? = when (this) {
    is ButtonUserInformation.OnlyCard -> card
    is ButtonUserInformation.Personalized -> card
    else -> null
}
