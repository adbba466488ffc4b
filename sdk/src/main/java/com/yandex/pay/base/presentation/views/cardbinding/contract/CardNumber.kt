/*
 * Inline, serializable wrapper that holds the card number as a string.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class CardNumber(
    val value: String
)
