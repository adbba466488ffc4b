package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.databinding.YpayItemCartShimmerBinding
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.utils.appendSymbolIfNeed
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import java.util.Currency
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R as StringsR

/**
 * Creates an adapter delegate for displaying cart items in a RecyclerView.
 *
 * This function uses the [adapterDelegateViewBinding] builder to create an adapter delegate that can
 * handle and display individual items of type [CartItemAdapterContract.Item] in a RecyclerView.
 * It shows information such as item label, quantity, and price depending on the type of cart item.
 *
 * @return An instance of [AdapterDelegate<List<CartItemAdapterContract>>] which is responsible for creating
 *         view holders and performing data binding for cart item view types.
 */
internal fun listItemDelegate(): AdapterDelegate<List<CartItemAdapterContract>> {
    return adapterDelegateViewBinding<CartItemAdapterContract.Item, CartItemAdapterContract, YpayItemCartItemBinding>(
        { layoutInflater, root -> YpayItemCartItemBinding.inflate(layoutInflater, root, false) },
        { item, _, _ ->
            item is CartItemAdapterContract.Item
        },
    ) {
        bind {
            val cartItem = item.item

            // Formatted once before the branch because every cart item type shows the same price
            // text. Currency.getInstance throws if currencyCode is not a valid ISO 4217 code.
            val priceText = PriceFormatter.format(
                Currency.getInstance(cartItem.currencyCode.toString()),
                context.currentLocale,
                cartItem.amount.value,
            )

            binding.ypayQuantity.isVisible = false

            // Used as an expression with no else branch, so adding a CartItem subtype fails
            // compilation until it gets a branch here.
            val label = when (cartItem) {
                is CartItem.Item -> {
                    cartItem.quantity?.let { quantity ->
                        binding.ypayQuantity.text = getString(StringsR.string.ypay_cart_quantity, quantity.value)
                    }
                    binding.ypayQuantity.isVisible = true
                    // Every branch sets the sum color because view holders are recycled, so a
                    // negative color from a coupon row would otherwise carry over to other rows.
                    binding.ypaySum.setTextColor(getColor(DesignR.color.ypay_text_primary))
                    // A blank amount leaves the sum text unchanged.
                    if (cartItem.amount.value.isNotBlank()) {
                        binding.ypaySum.text = priceText
                    }
                    cartItem.name
                }

                is CartItem.Coupon -> {
                    binding.ypaySum.setTextColor(getColor(DesignR.color.ypay_text_negative))
                    // Coupons and discounts share the negative color and pass '-' at position 0 to
                    // appendSymbolIfNeed.
                    binding.ypaySum.text = priceText.appendSymbolIfNeed('-', 0)
                    // Falls back to the generic promo label when the coupon has no name.
                    cartItem.name ?: getString(StringsR.string.ypay_cart_promo)
                }

                is CartItem.Shipping -> {
                    binding.ypaySum.setTextColor(getColor(DesignR.color.ypay_text_primary))
                    binding.ypaySum.text = priceText
                    getString(StringsR.string.ypay_cart_shipping)
                }

                is CartItem.Discount -> {
                    binding.ypaySum.setTextColor(getColor(DesignR.color.ypay_text_negative))
                    binding.ypaySum.text = priceText.appendSymbolIfNeed('-', 0)
                    cartItem.name ?: getString(StringsR.string.ypay_cart_discount)
                }
            }
            binding.ypayLabel.text = label
        }
    }
}

/**
 * Creates an adapter delegate for displaying shimmer items in a RecyclerView.
 *
 * This function uses the [adapterDelegateViewBinding] builder to create an adapter delegate that can
 * handle and display individual items of type [CartItemAdapterContract.ShimmerItem] in a RecyclerView.
 * It shows a shimmer effect while data is being loaded, indicating to the user that content is loading.
 *
 * @return An instance of [AdapterDelegate<List<CartItemAdapterContract>>] which is responsible for creating
 *         view holders and performing data binding for shimmer view types.
 */
internal fun listShimmerDelegate(): AdapterDelegate<List<CartItemAdapterContract>> {
    return adapterDelegateViewBinding<CartItemAdapterContract.ShimmerItem, CartItemAdapterContract, YpayItemCartShimmerBinding>(
        { layoutInflater, root -> YpayItemCartShimmerBinding.inflate(layoutInflater, root, false) },
        { item, _, _ ->
            item is CartItemAdapterContract.ShimmerItem
        },
    ) {
        // The shimmer layout needs no data, so binding does nothing.
        bind {
        }
    }
}
