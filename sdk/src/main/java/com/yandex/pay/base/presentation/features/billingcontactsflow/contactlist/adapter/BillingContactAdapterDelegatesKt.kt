/*
 * Builds the five AdapterDelegates that turn each BillingContactAdapterContract variant into a
 * list row, using the adapterdelegates4 view-binding DSL. Each factory inflates its own layout
 * and, where needed, binds item data and callbacks. Contact rows and the add row forward clicks to
 * lambdas carried by the item itself, so the delegates keep no state of their own. Header, loader
 * and add-loader rows have no binding logic and only show their inflated layouts.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import android.os.Build
import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddLoaderBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenContactBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenHeaderBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenLoaderBinding
import com.yandex.pay.base.presentation.views.contact.ContactListItemView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo

fun contactItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> {
    return adapterDelegateViewBinding<BillingContactAdapterContract.ContactItem, BillingContactAdapterContract, YpayItemContactListScreenContactBinding>(
        viewBinding = {
                layoutInflater, root ->
            YpayItemContactListScreenContactBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // bind runs on every rebind of a recycled view, so the state, listeners and accessibility
        // info are reset from the current item rather than kept from a previous contact.
        bind {
            val contactItem = binding.root
            contactItem.update(
                ContactListItemView.ContactState(
                    billingContact = item.billingContact,
                    accessoryType = if (item.billingContact.isSelected) {
                        ContactListItemView.AccessoryType.Selected
                    } else {
                        ContactListItemView.AccessoryType.Unselected
                    },
                    editState = if (item.isMutable) {
                        ContactListItemView.ContactEditState.Mutable
                    } else {
                        ContactListItemView.ContactEditState.Locked
                    }
                )
            )

            // Both lambdas read item when clicked, so they act on the contact currently bound to
            // this row.
            binding.root.setOnClickListener { item.onClick(item.billingContact) }
            binding.root.setOnEditClick { item.onEditClick(item.billingContact) }
            // Announces the row to accessibility services as a button and reports the same
            // selection the visual accessory shows.
            binding.root.setAccessibilityNodeClassInfo {
                it.className = Button::class.java.name
                it.isSelected = item.billingContact.isSelected
            }
        }
    }
}

fun addItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> {
    return adapterDelegateViewBinding<BillingContactAdapterContract.AddItem, BillingContactAdapterContract, YpayItemContactListScreenAddBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemContactListScreenAddBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // Set once when the view holder is created rather than in bind; item is read at click
        // time, so the listener still reaches the currently bound add item.
        binding.root.setOnClickListener {
            item.onClick()
        }
        binding.root.setAccessibilityNodeClass(Button::class.java)
    }
}

fun headerItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> {
    return adapterDelegateViewBinding<BillingContactAdapterContract.HeaderItem, BillingContactAdapterContract, YpayItemContactListScreenHeaderBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemContactListScreenHeaderBinding.inflate(layoutInflater, root, false).also {
                // isAccessibilityHeading exists only from API 28, so on older devices the header
                // stays a plain view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.root.isAccessibilityHeading = true
                }
            }
        }
    ) {
    }
}

/**
 * No bind block is needed: the inflated layout alone shows loading.
 */
fun loadingItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> {
    return adapterDelegateViewBinding<BillingContactAdapterContract.LoaderItem, BillingContactAdapterContract, YpayItemContactListScreenLoaderBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemContactListScreenLoaderBinding.inflate(layoutInflater, root, false)
        }
    ) {
    }
}

/**
 * Like the loader row, this row only displays its layout and takes no item data.
 */
fun loadingAddItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> {

    return adapterDelegateViewBinding<BillingContactAdapterContract.AddContactLoaderItem, BillingContactAdapterContract, YpayItemContactListScreenAddLoaderBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemContactListScreenAddLoaderBinding.inflate(layoutInflater, root, false)
        }
    ) {
    }
}
