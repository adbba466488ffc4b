/*
 * Nullable flags marking whether billing email, name and phone are required; a key absent from the
 * serialized input leaves that flag null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RequiredBillingFieldsDto(
    @SerialName("email") val email: Boolean? = null,
    @SerialName("name") val name: Boolean? = null,
    @SerialName("phone") val phone: Boolean? = null
)
