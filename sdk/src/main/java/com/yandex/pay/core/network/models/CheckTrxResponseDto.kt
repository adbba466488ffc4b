/*
 * Decodes a reply holding one required transaction; it has no default, so the key must appear.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class CheckTrxResponseDto(
    val transaction: TrxDto
)
