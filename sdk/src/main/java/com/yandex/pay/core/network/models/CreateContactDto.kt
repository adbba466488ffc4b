package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new billing contact; the backend gives it an id.
 */
@Serializable
class CreateContactDto(
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("phone_number") val phone: String? = null,
    val email: String? = null,
)
