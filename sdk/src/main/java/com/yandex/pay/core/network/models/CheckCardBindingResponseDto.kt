/*
 * Maps a card-binding check reply's snake_case JSON keys onto nullable Kotlin properties.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode as null through the defaults.
 */
@Serializable
internal data class CheckCardBindingResponseDto(
    val status: String? = null,
    @SerialName("card_id") val cardId: String? = null,
    @SerialName("status_3ds") val status3ds: String? = null,
    @SerialName("redirect_3ds_url") val redirectUrl: String? = null
)
