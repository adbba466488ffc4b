/*
 * Sends an edited Contact to the backend use case and returns the Contact it yields.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact

/**
 * Input and output share the type Contact; the returned value is whatever the backend use case
 * produces.
 */
internal class UpdateContactUseCase(
    backendUseCase: BackendUseCase<Contact, *, *, Contact>
) : BackendMediatorUseCase<Contact, Contact>(backendUseCase)
