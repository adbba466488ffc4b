/*
 * StateFlow repository holding RequiredFields, whose non-null initial state is passed in by
 * subclasses; every change goes through reduce.
 */
package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository

abstract class RequiredFieldsRepository(
    initialState: RequiredFields
) : BaseStateFlowRepository<RequiredFields>(initialState)
