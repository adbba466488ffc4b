/*
 * Wraps the single contact returned after an update, read from key "contact".
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class ContactsUpdateResponseDto(
    val contact: ContactDto
)
