/*
 * Checks the email in ContactData on the default dispatcher and returns Success or an Error for
 * Field.EMAIL with reason EMPTY or INVALID.
 */
package com.yandex.pay.base.core.usecases.contacts

import android.util.Patterns
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.core.models.contacts.FailedReason
import com.yandex.pay.base.core.models.contacts.FailedValidation
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class ValidateEmailUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
) : UseCase<ContactData, FieldValidationStatus>(dispatchers.default) {
    private fun validateEmail(email: String?): FieldValidationStatus {
        // This runs first so the matcher never gets null. Blank but non-empty text such as " " is
        // not EMPTY and goes on to the pattern check.
        return if (email.isNullOrEmpty()) {
            FieldValidationStatus.Error(
                FailedValidation(Field.EMAIL, FailedReason.EMPTY)
            )
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Reached only for non-empty text that Android's Patterns.EMAIL_ADDRESS does not
            // match; matches() needs the whole string to fit, so trailing text after an address
            // fails.
            FieldValidationStatus.Error(
                FailedValidation(Field.EMAIL, FailedReason.INVALID)
            )
        } else {
            FieldValidationStatus.Success
        }
    }

    /**
     * Only the email property of ContactData is read, so other contact fields never change this
     * result.
     */
    override suspend fun run(params: ContactData): FieldValidationStatus = validateEmail(params.email)
}
