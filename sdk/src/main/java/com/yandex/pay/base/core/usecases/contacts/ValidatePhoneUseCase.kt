/*
 * Checks the phone in ContactData on the default dispatcher and returns Success or an Error for
 * Field.PHONE with reason EMPTY or INVALID. A non-empty number must pass the platform
 * global-number check on its server-style form and a digit-count range from the companion object.
 */
package com.yandex.pay.base.core.usecases.contacts

import android.telephony.PhoneNumberUtils
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.core.models.contacts.FailedReason
import com.yandex.pay.base.core.models.contacts.FailedValidation
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.utils.toPhoneServerStyle
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class ValidatePhoneUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers
) : UseCase<ContactData, FieldValidationStatus>(dispatchers.default) {

    private fun validatePhone(phone: String?): FieldValidationStatus {

        // Null and empty both give EMPTY, and this check keeps null away from the later calls.
        return if (phone.isNullOrEmpty()) {
            FieldValidationStatus.Error(
                FailedValidation(Field.PHONE, FailedReason.EMPTY)
            )
        } else if (!PhoneNumberUtils.isGlobalPhoneNumber(phone.toPhoneServerStyle()) ||
            !PHONE_NUMBER_RANGE.contains(phone.count { it.isDigit() })
        ) {
            // INVALID if either check fails. Every non-digit is ignored in the count, so "+7 (999)
            // 123-45-67" has 11 digits and fits the range, while a 10-digit number fails it.
            FieldValidationStatus.Error(
                FailedValidation(Field.PHONE, FailedReason.INVALID)
            )
        } else {
            FieldValidationStatus.Success
        }
    }

    override suspend fun run(params: ContactData): FieldValidationStatus = validatePhone(params.phone)

    private companion object {
        // Both bounds are inclusive, so 11 and 12 digits both pass.
        private const val MIN_PHONE_NUMBER_LENGTH = 11
        private const val MAX_PHONE_NUMBER_LENGTH = 12

        /**
         * Range of digit counts accepted for a phone number.
         */
        private val PHONE_NUMBER_RANGE = MIN_PHONE_NUMBER_LENGTH..MAX_PHONE_NUMBER_LENGTH
    }
}
