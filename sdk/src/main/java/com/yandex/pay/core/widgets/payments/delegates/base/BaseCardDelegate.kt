/*
 * Builds the adapter delegate that renders a user's payment card as a row in a list of payment
 * options and reports taps by card id. Each bind fills the row from the item's stateView, which
 * supplies the last four digits and the bank logo or network image. It then sets the network text
 * and radio icon from the item's accessoryState.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayBaseCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.design.R as YpayCoreR
import com.yandex.pay.strings.R as YpayStringsR

/**
 * Only UserCardContract items in the BasePaymentContract list are drawn by this delegate. The
 * handler receives the tapped card's id and decides what selecting it means.
 */
fun baseCardDelegate(
    cardSelectionHandler: (UserCardInfo.Id) -> Unit,
): AdapterDelegate<List<BasePaymentContract>> =
    adapterDelegateViewBinding<UserCardContract, BasePaymentContract, YpayBaseCardDelegateBinding>(
        viewBinding = { layoutInflater, root -> YpayBaseCardDelegateBinding.inflate(layoutInflater, root, false) },
    ) {
        // The bind block runs on every rebind of a recycled row, so each view it touches is
        // reassigned from the current item rather than set once when the row is created.
        bind {
            // The listener reads item when the tap happens, so a rebound row reports the card it
            // now shows.
            binding.root.setOnClickListener {
                cardSelectionHandler(item.stateView.cardId)
            }

            with(item) {
                with(stateView) {
                    // The last four digits are placed into a localized string resource rather than
                    // concatenated.
                    binding.ypayCardInfo.text = context.getString(YpayStringsR.string.ypay_card_with_last4, last4Digits)
                    val bankLogo = bankLogo
                    // A card with no bank logo passes a null URL through the safe call, together
                    // with the network image resource.
                    binding.ypayCardLogo.loadImage(bankLogo?.lightLogoUrl, cardNetworkImageRes)
                }

                // SELECTED and UNSELECTED differ only in the radio icon, and both show the plain
                // network name.
                with(accessoryState) {
                    when (this) {
                        UserCardInfo.AccessoryState.SELECTED -> {
                            binding.ypayCardNetwork.text = stateView.cardNetwork
                            binding.ypayRadioAccessoryState.setImageDrawable(
                                context.getCompatDrawable(
                                    YpayCoreR.drawable.ypay_ic_card_item_radio_checked,
                                ),
                            )
                        }
                        UserCardInfo.AccessoryState.UNSELECTED -> {
                            binding.ypayCardNetwork.text = stateView.cardNetwork
                            binding.ypayRadioAccessoryState.setImageDrawable(
                                context.getCompatDrawable(
                                    YpayCoreR.drawable.ypay_ic_card_item_radio_not_checked,
                                ),
                            )
                        }
                        UserCardInfo.AccessoryState.LOCKED -> {
                            // Locked cards show why the shop refuses them instead of the plain network name
                            binding.ypayCardNetwork.text = context.getString(
                                YpayStringsR.string.ypay_shop_not_accept_card,
                                stateView.cardNetwork,
                            )
                            binding.ypayRadioAccessoryState.setImageDrawable(
                                context.getCompatDrawable(
                                    YpayCoreR.drawable.ypay_ic_card_item_radio_locked,
                                ),
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
