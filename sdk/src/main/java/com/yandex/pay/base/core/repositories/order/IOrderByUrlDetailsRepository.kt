/*
 * Internal suspending lookup of order-by-URL details; callers must handle a null result.
 */
package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.order.OrderByUrlDetails

internal interface IOrderByUrlDetailsRepository {

    suspend fun getOrderByUrlDetails(): OrderByUrlDetails?
}
