/*
 * Three cases for the billing contact: not required, required but missing, or required and
 * present.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.core.models.contacts.BillingContact

sealed interface BillingContactState {

    object NotNeeds : BillingContactState

    object Empty : BillingContactState

    data class Contact(val contact: BillingContact) : BillingContactState
}
