/*
 * Fetches one Contact by its ContactId by delegating to the backend use case handed to
 * BackendMediatorUseCase.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.network.models.contacts.ContactId

/**
 * Same input type as DeleteContactUseCase, but the output is a Contact instead of Unit.
 */
internal class GetContactUseCase(
    backendUseCase: BackendUseCase<ContactId, *, *, Contact>
) : BackendMediatorUseCase<ContactId, Contact>(backendUseCase)
