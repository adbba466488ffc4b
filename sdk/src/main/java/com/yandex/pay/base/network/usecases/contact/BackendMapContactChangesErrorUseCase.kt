/*
 * Turns any failure from submitting contact changes into a ContactSubmitChangesState.Error that
 * carries a reason, so callers get a typed error instead of a Throwable. Only a YPayApiException
 * whose details are a ContactValidationError can give a specific reason, which is chosen by the
 * response status it carries. Every other path ends in UNKNOWN.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.architecture.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.response.error.ContactValidationError
import javax.inject.Inject

internal class BackendMapContactChangesErrorUseCase @Inject constructor() :
    UseCaseErrorMapper<ContactSubmitChangesState.Error> {

    private fun getErrorReasonFrom(
        error: ContactValidationError
    ): ContactSubmitChangesState.Error.Reason = when (error.params.responseStatus) {
        MAIL_ERROR_STATUS -> ContactSubmitChangesState.Error.Reason.INVALID_EMAIL
        PHONE_ERROR_STATUS -> ContactSubmitChangesState.Error.Reason.INVALID_PHONE
        else -> ContactSubmitChangesState.Error.Reason.UNKNOWN
    }

    private fun mapNetworkBadCodeError(
        error: NetworkException.YPayApiException
    ): ContactSubmitChangesState.Error {
        val reason = when (val details = error.details) {
            is ContactValidationError -> getErrorReasonFrom(details)
            else -> ContactSubmitChangesState.Error.Reason.UNKNOWN
        }
        return ContactSubmitChangesState.Error(reason)
    }

    /**
     * Never throws: every Throwable maps to an Error, and exceptions other than YPayApiException
     * get UNKNOWN.
     */
    override fun map(from: Throwable): ContactSubmitChangesState.Error {
        return when (from) {
            is NetworkException.YPayApiException -> mapNetworkBadCodeError(from)
            else -> ContactSubmitChangesState.Error(ContactSubmitChangesState.Error.Reason.UNKNOWN)
        }
    }

    private companion object {
        @Deprecated("Only for validation on client")
        private const val MAIL_ERROR_STATUS = "mail_validation_error"

        @Deprecated("Only for validation on client")
        private const val PHONE_ERROR_STATUS = "phone_validation_error"
    }
}
