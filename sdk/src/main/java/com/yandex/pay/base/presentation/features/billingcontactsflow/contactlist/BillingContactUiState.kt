/*
 * Models what the billing contact list screen shows: nothing yet, a shimmer placeholder with a
 * given number of rows, or the contact rows.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract

internal sealed interface BillingContactUiState {
    object Idle : BillingContactUiState
    data class ShimmerContent(val itemsCount: Int) : BillingContactUiState
    data class Content(val billingContacts: List<BillingContactAdapterContract.ContactItem>) : BillingContactUiState
}
