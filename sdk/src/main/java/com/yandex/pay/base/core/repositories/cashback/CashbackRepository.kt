/*
 * StateFlow repository for cashback with a nullable state, so both the initial state and any
 * reducer may yield null.
 */
package com.yandex.pay.base.core.repositories.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository

abstract class CashbackRepository(
    initialState: Cashback?
) : BaseStateFlowRepository<Cashback?>(initialState)
