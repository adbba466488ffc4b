/*
 * Maps coupon lists field by field between the render-details Coupon model and the network
 * CouponDto, copying value, status and description in both directions.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.Converter
import com.yandex.pay.base.core.models.renderdetails.Coupon
import com.yandex.pay.core.network.models.CouponDto
import javax.inject.Inject

internal class CouponsConverter @Inject constructor() :
    Converter<List<Coupon>?, List<CouponDto>?> {

    /**
     * A null list stays null rather than becoming empty, and element order is kept.
     */
    override fun convert(from: List<Coupon>?): List<CouponDto>? = from?.map {
        CouponDto(it.value, it.status, it.description)
    }

    override fun reverse(from: List<CouponDto>?): List<Coupon>? = from?.map {
        Coupon(it.value, it.status, it.description)
    }
}
