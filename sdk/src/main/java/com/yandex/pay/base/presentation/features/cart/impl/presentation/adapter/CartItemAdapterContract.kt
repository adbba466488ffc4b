package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.yandex.pay.base.presentation.features.cart.api.models.CartItem

/**
 * Represents the contract for different types of items that can be displayed in a RecyclerView adapter.
 *
 * This sealed interface defines the two possible types of adapter items:
 * - [Item] - Represents a regular cart item containing a [CartItem] object.
 * - [ShimmerItem] - Represents a shimmer effect item used for loading states or placeholders.
 *
 * Using a sealed interface allows for exhaustive handling of different item types in adapters and view holders.
 */
internal sealed interface CartItemAdapterContract {

    /**
     * Data class representing a regular item in the cart.
     *
     * This item holds a reference to a [CartItem] instance and is used to display cart items
     * in the RecyclerView.
     *
     * @property item The cart item associated with this adapter item.
     */
    data class Item(val item: CartItem) : CartItemAdapterContract

    /**
     * Object representing a shimmer effect item.
     *
     * This item is used to display a loading state in the RecyclerView, providing visual feedback
     * to users that content is being loaded.
     */
    object ShimmerItem : CartItemAdapterContract
}
