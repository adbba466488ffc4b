/*
 * Serializable flags for required shipping contact fields; each flag defaults to null, so a
 * missing key decodes as null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class RequiredShippingFieldsDto(
    val email: Boolean? = null,
    val name: Boolean? = null,
    val phone: Boolean? = null,
)
