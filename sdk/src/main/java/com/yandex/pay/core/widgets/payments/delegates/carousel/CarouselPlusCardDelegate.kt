/*
 * Builds an adapter delegate that shows a Plus card item of the carousel through a view-binding
 * layout. The card view gets the selection callback once, when the view is created, and each bind
 * only passes the item's card data to it.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.widgets.databinding.YpayCarouselPlusCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

fun carouselPlusCardDelegate(
    cardSelectionHandler: (PlusCardInfo.Id) -> Unit,
): AdapterDelegate<List<CarouselContract>> =
    adapterDelegateViewBinding<PlusCardContract, CarouselContract, YpayCarouselPlusCardDelegateBinding>(
        viewBinding = { layoutInflater, root ->
            YpayCarouselPlusCardDelegateBinding.inflate(
                layoutInflater,
                root,
                false
            ).apply {
                // The selection handler is attached once, when the view is created
                ypaySmallPlusCard.setup(cardSelectionHandler)
            }
        }
    ) {
        bind {
            // Only render runs on rebinding, so any card view state that render does not set
            // carries over from the holder's previous item.
            binding.ypaySmallPlusCard.render(item.plusCardInfo)
        }
    }
