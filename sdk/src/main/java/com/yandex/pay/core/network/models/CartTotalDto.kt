/*
 * Models a cart total: a required string amount and an optional label.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
class CartTotalDto(val amount: String, val label: String? = null)
