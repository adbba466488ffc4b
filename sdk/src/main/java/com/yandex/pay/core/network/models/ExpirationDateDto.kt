/*
 * Month and year, kept as plain integers for kotlinx serialization.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class ExpirationDateDto(
    val month: Int,
    val year: Int,
)
