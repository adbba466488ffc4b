/*
 * Tells the list differ which old and new rows are the same item and whether a row has changed, so
 * an update moves or rebinds rows instead of redrawing the whole list.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import androidx.recyclerview.widget.DiffUtil

internal class BillingContactAdapterCallback : DiffUtil.ItemCallback<BillingContactAdapterContract>() {
    override fun areItemsTheSame(
        oldItem: BillingContactAdapterContract,
        newItem: BillingContactAdapterContract
    ): Boolean {
        return when {
            // Rows without an id count as the same item whenever both rows have the same type.
            oldItem is BillingContactAdapterContract.AddItem && newItem is BillingContactAdapterContract.AddItem -> true
            oldItem is BillingContactAdapterContract.HeaderItem && newItem is BillingContactAdapterContract.HeaderItem -> true
            oldItem is BillingContactAdapterContract.LoaderItem && newItem is BillingContactAdapterContract.LoaderItem -> true
            // Contacts match by id, so an edited contact keeps its row and is rebound.
            oldItem is BillingContactAdapterContract.ContactItem && newItem is BillingContactAdapterContract.ContactItem -> oldItem.billingContact.id == newItem.billingContact.id
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: BillingContactAdapterContract,
        newItem: BillingContactAdapterContract
    ): Boolean {
        // Uses data class equality, so rows built with new lambda instances count as changed.
        return oldItem == newItem
    }
}
