/*
 * Internal suspending lookup of render details; callers must handle a null result.
 */
package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.renderdetails.RenderDetails

internal interface IRenderDetailsRepository {

    suspend fun getRenderDetails(): RenderDetails?
}
