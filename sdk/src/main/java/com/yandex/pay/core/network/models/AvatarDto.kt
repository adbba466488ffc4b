/*
 * Carries two optional avatar image URLs, each decoded as null when its key is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AvatarDto(
    @SerialName("lodpiUrl")
    val lodpiUrl: String? = null,
    @SerialName("hidpiUrl")
    val hidpiUrl: String? = null,
)
