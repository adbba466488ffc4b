package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A billing contact of the user as the backend keeps it.
 */
@Serializable
public class ContactDto(
    public val id: ContactId,
    @SerialName("owner_service") public val ownerService: ContactOwnerService,
    @SerialName("first_name") public val firstName: String? = null,
    @SerialName("last_name") public val lastName: String? = null,
    @SerialName("phone_number") public val phoneNumber: String? = null,
    public val email: String? = null,
)
