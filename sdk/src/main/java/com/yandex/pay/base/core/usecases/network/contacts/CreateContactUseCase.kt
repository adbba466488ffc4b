/*
 * Exposes contact creation as a mediator over an injected backend use case that maps ContactData
 * to a Contact.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactData

/**
 * Public; the two middle type arguments are star-projected, so any backend use case with matching
 * first and last types fits.
 */
class CreateContactUseCase(
    backendUseCase: BackendUseCase<ContactData, *, *, Contact>
) : BackendMediatorUseCase<ContactData, Contact>(backendUseCase)
