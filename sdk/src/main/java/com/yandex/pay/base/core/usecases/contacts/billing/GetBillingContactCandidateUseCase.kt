/*
 * Picks the billing contact for the current order. It keeps the selected contact if it passes
 * validation against the current required billing fields. Otherwise it looks through the saved
 * contacts for the first one that passes and makes that contact the selected one. If no contact
 * passes, it returns the old selection unchanged, which may be null or invalid.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class GetBillingContactCandidateUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    private val validateContactUseCase: ValidateContactUseCase,
    private val getCurrentBillingContactsUseCase: GetCurrentBillingContactsUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentSelectedBillingContactUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : UseCase<Unit, BillingContact?>(dispatchers.mainImmediate) {
    override suspend fun run(params: Unit): BillingContact? {
        // Both values are read once, so every validation in this call checks against the same
        // selection and the same set of billing fields.
        val currentSelectedBillingContact = getCurrentSelectedBillingContactUseCase.execute(Unit)
        val currentRequiredFields = getCurrentRequiredFieldsUseCase.execute(Unit)

        if (currentSelectedBillingContact != null &&
            validateContactUseCase.execute(
                currentSelectedBillingContact,
                currentRequiredFields.billingFields
            ).validationStatus.isSuccess
        ) {
            return currentSelectedBillingContact
        }

        // Otherwise pick the first valid saved contact and make it the selected one
        return getCurrentBillingContactsUseCase.execute(Unit)?.firstNotNullOfOrNull { (_, contact) ->
            if (validateContactUseCase.execute(
                    contact,
                    currentRequiredFields.billingFields
                ).validationStatus.isSuccess
            ) {
                // Selecting happens inside the search. firstNotNullOfOrNull stops at the first
                // non-null result, so each call selects at most one contact, in the map's
                // iteration order. Nothing is selected when the stored map is null or every entry
                // fails validation.
                contact.also { selectBillingContactUseCase.execute(it) }
            } else null
        } ?: currentSelectedBillingContact
    }
}
