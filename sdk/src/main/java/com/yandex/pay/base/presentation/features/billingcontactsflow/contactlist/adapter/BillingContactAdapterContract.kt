/*
 * Lists the kinds of rows in the billing contact list: an add button, a contact with edit and
 * click callbacks, a header and two loaders.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import com.yandex.pay.base.core.models.contacts.BillingContact

sealed interface BillingContactAdapterContract {
    data class AddItem(val onClick: () -> Unit): BillingContactAdapterContract
    /**
     * Both callbacks receive the contact, so one handler can serve every row.
     */
    data class ContactItem(
        val billingContact: BillingContact,
        val isMutable: Boolean,
        val onEditClick: (BillingContact) -> Unit,
        val onClick: (BillingContact) -> Unit
    ): BillingContactAdapterContract

    object HeaderItem: BillingContactAdapterContract
    object LoaderItem: BillingContactAdapterContract
    object AddContactLoaderItem: BillingContactAdapterContract
}
