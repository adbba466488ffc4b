/*
 * Wraps one cashback object as the serializable shape of a cashback response.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class CashbackResponseDto(val cashback: CashbackDto)
