/*
 * Builds the compact carousel version of the card row, drawing a user's card as a small tile in a
 * list of CarouselContract items and reporting taps by card id. Each bind fills in the last
 * digits, network name and logo from stateView. It then picks the tile background from
 * accessoryState, so only a SELECTED card gets the highlighted container.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayCarouselCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.design.R as YpayCoreR
import com.yandex.pay.strings.R as YpayStringsR

fun carouselCardDelegate(
    cardSelectionHandler: (UserCardInfo.Id) -> Unit,
): AdapterDelegate<List<CarouselContract>> =
    adapterDelegateViewBinding<UserCardContract, CarouselContract, YpayCarouselCardDelegateBinding>(
        viewBinding = { layoutInflater, root ->
            YpayCarouselCardDelegateBinding.inflate(layoutInflater, root, false)
        },
    ) {
        bind {
            with(binding) {
                // Taps are caught on the tile rather than the binding root, and item is read at
                // tap time, so a recycled tile reports the card it currently shows.
                ypayPlusCardSmallData.setOnClickListener {
                    cardSelectionHandler(item.stateView.cardId)
                }
                ypayCarouselCardLast4.text =
                    getString(YpayStringsR.string.ypay_card_last4_small, item.stateView.last4Digits)
                ypayCarouselCardNetwork.text = item.stateView.cardNetwork
                // let is called without a safe call, so it runs even without a bank logo, and
                // loadImage then gets a null URL along with the network image resource.
                item.stateView.bankLogo?.lightLogoUrl.let {
                    ypayCarouselCardLogo.loadImage(it, item.stateView.cardNetworkImageRes)
                }

                // The background is set in every branch because the view is reused across cards.
                when (item.accessoryState) {
                    UserCardInfo.AccessoryState.SELECTED -> {
                        ypayPlusCardSmallData.background = context.getCompatDrawable(
                            YpayCoreR.drawable.ypay_box_main_container_selected,
                        )
                    }
                    UserCardInfo.AccessoryState.UNSELECTED -> {
                        ypayPlusCardSmallData.background = context.getCompatDrawable(
                            YpayCoreR.drawable.ypay_box_main_container,
                        )
                    }
                    else -> {
                        // Any state other than SELECTED or UNSELECTED, LOCKED included, gets the
                        // same plain container as UNSELECTED.
                        ypayPlusCardSmallData.background = context.getCompatDrawable(
                            YpayCoreR.drawable.ypay_box_main_container,
                        )
                    }
                }
            }
        }
    }
