/*
 * Maps any non-API throwable from a contact change to an error with reason UNKNOWN, ignoring the
 * throwable's type and message.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState

class MapLocalContactChangesErrorUseCase : UseCaseErrorMapper<ContactSubmitChangesState.Error> {

    override fun map(from: Throwable): ContactSubmitChangesState.Error {
        return ContactSubmitChangesState.Error(
            reason = ContactSubmitChangesState.Error.Reason.UNKNOWN
        )
    }
}
