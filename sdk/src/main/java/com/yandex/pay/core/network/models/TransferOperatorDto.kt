/*
 * Serializable operator details; every field defaults to null, so missing JSON keys still decode.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class TransferOperatorDto(
    val inn: String? = null,
    val name: String? = null,
    val address: String? = null,
    val phones: List<String>? = null
)
