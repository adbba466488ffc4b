/*
 * Loads the list of contacts; the input type is Unit, so callers pass no parameters.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact

/**
 * The List<Contact> result is produced entirely by the injected backend use case.
 */
internal class GetContactsUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, List<Contact>>
) : BackendMediatorUseCase<Unit, List<Contact>>(backendUseCase)
