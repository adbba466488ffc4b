package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import android.annotation.SuppressLint
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * An adapter for displaying items in a list within the cart.
 *
 * This adapter uses the [ListDelegationAdapter] with two delegates:
 * - [listItemDelegate] for handling regular cart items.
 * - [listShimmerDelegate] for displaying a shimmer effect during the loading state.
 *
 * The class provides a method to update the displayed items.
 */
internal class CartItemAdapter : ListDelegationAdapter<List<CartItemAdapterContract>>(
    listItemDelegate(),
    listShimmerDelegate(),
) {

    /**
     * Submits a new list of items to be displayed in the RecyclerView.
     *
     * This method updates the adapter's item list and notifies the adapter to refresh the display.
     * It is useful when the data set changes and needs to be reflected in the UI.
     *
     * @param items The new list of items to be displayed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<CartItemAdapterContract>) {
        // The whole list reference is replaced, so no diff of old and new items is made.
        this.items = items
        // Every row is rebound with no item animations, which is why the lint warning is
        // suppressed.
        notifyDataSetChanged()
    }
}
