/*
 * Serializable supplier details; every field is nullable with a null default, so JSON lacking any
 * of these keys still decodes.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class SupplierDto (
    @SerialName("inn") public val inn: String? = null,
    @SerialName("name") public val name: String? = null,
    @SerialName("phones") public val phones: List<String>? = null
)
