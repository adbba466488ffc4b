/*
 * A session-scoped required-fields repository whose state starts from RequiredFields() built with
 * its default arguments, so each session shares one state.
 */
package com.yandex.pay.base.data.repositories.order

import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class RequiredFieldsRepositoryImpl @Inject constructor() : RequiredFieldsRepository(RequiredFields())
