/*
 * Shows billing contact list rows in a RecyclerView, diffing each new list in the background with
 * BillingContactAdapterCallback and handing every row to the delegate for its type.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class BillingContactAdapter: AsyncListDifferDelegationAdapter<BillingContactAdapterContract>(BillingContactAdapterCallback()) {
    init {
        // Each item type in the list needs a delegate registered here.
        delegatesManager
            .addDelegate(headerItemAdapterDelegate())
            .addDelegate(addItemAdapterDelegate())
            .addDelegate(loadingItemAdapterDelegate())
            .addDelegate(loadingAddItemAdapterDelegate())
            .addDelegate(contactItemAdapterDelegate())
    }
}
