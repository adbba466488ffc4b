/*
 * Describes a kotlinx-serializable cart: a required item list plus an optional total, identifiers,
 * coupons, discounts and measurements.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.renderdetails.CartId
import com.yandex.pay.core.network.models.renderdetails.ExternalId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only items must be present when decoding, because each other field defaults to null when its key
 * is absent; the two ids are read from snake_case keys.
 */
@Serializable
class CartDto(
    val items: List<CartItemDto>,
    val total: CartTotalDto? = null,
    @SerialName("cart_id")
    val cartId: CartId? = null,
    @SerialName("external_id")
    val externalId: ExternalId? = null,
    val coupons: List<CouponDto>? = null,
    val discounts: List<DiscountDto>? = null,
    val measurements: MeasurementsDto? = null
)
