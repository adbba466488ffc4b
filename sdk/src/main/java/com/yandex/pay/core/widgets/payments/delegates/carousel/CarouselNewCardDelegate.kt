/*
 * Builds an adapter delegate that shows the carousel's "add new card" item by inflating a
 * view-binding layout for each view holder. Each bind attaches a click listener that calls the
 * given handler, then picks the item's background from its selection flag.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract

fun carouselNewCardDelegate(
    newCardSelectionHandler: () -> Unit,
): AdapterDelegate<List<CarouselContract>> =
    adapterDelegateViewBinding<AddNewCardContract, CarouselContract, YpayCarouselNewCardDelegateBinding>(
        viewBinding = { layoutInflater, root ->
            YpayCarouselNewCardDelegateBinding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        bind {
            // The listener is set again on every bind, so it replaces the one from the holder's
            // previous item instead of stacking.
            binding.ypayPlusNewCardData.setOnClickListener { newCardSelectionHandler() }

            // Both branches assign a drawable because recycled holders keep their old background:
            // without the else branch, a reused view would keep the selected look.
            if (item.isSelected) {
                binding.ypayPlusNewCardData.background = context.getCompatDrawable(
                    R.drawable.ypay_box_main_container_selected
                )
            } else {
                binding.ypayPlusNewCardData.background = context.getCompatDrawable(
                    R.drawable.ypay_box_main_container
                )
            }
        }
    }
