/*
 * Deletes a contact by ContactId through an injected backend use case; the result type is Unit, so
 * success carries no data.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.core.network.models.contacts.ContactId

/**
 * Adds no members; all behaviour comes from BackendMediatorUseCase and the backend use case it
 * receives.
 */
internal class DeleteContactUseCase(
    backendUseCase: BackendUseCase<ContactId, *, *, Unit>
) : BackendMediatorUseCase<ContactId, Unit>(backendUseCase)
