/*
 * Deserializes a response whose JSON key "results" holds the list of contacts.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ContactsResponseDto(
    @SerialName("results")
    val contacts: MutableList<ContactDto>
)
