/*
 * Validates the requested contact fields on the default dispatcher: each Field goes to its phone
 * or email use case, failures are kept in request order, and the result is Success only when none
 * failed.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCaseTwoParams
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.core.models.contacts.FailedValidation
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.Validated
import com.yandex.pay.base.core.models.contacts.Validation
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class ValidateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
) : UseCaseTwoParams<ContactData, List<Field>, Validated>(dispatchers.default) {

    /**
     * Non-error statuses are dropped, so an empty or all-valid field list gives an empty list; a
     * field listed twice is checked twice.
     */
    private suspend fun getFailedFields(
        data: ContactData,
        fields: List<Field>,
    ): List<FailedValidation> = fields
        .map {
            // As an expression, this when must cover every Field, so a new Field value needs a
            // branch here.
            when (it) {
                Field.PHONE -> validatePhoneUseCase.execute(data)
                Field.EMAIL -> validateEmailUseCase.execute(data)
            }
        }
        .filterIsInstance<FieldValidationStatus.Error>()
        .map { it.failedValidation }

    override suspend fun run(firstParam: ContactData, secondParam: List<Field>): Validated {
        val failedFields = getFailedFields(firstParam, secondParam)
        // Example: [PHONE, EMAIL] with only the email invalid gives Error holding just the email
        // failure.
        return Validation(
            validationStatus = if (failedFields.isEmpty()) {
                ValidationStatus.Success
            } else {
                ValidationStatus.Error(failedFields)
            }
        )
    }

}
