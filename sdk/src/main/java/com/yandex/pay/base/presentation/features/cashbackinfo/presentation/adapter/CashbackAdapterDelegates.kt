/*
 * Builds three list-item delegates with the adapterDelegates4 view-binding DSL: one for the
 * cashback content row, one for the header and one for the loyalty-conditions link. Each delegate
 * inflates its own binding and claims one item type, and all share CashbackItemAdapterContract as
 * the list's element type. The bind blocks run on every bind, including when a row is recycled, so
 * each sets or clears all the view state it touches.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import android.os.Build
import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemCashbackHeaderBinding
import com.yandex.pay.base.databinding.YpayItemCashbackInfoContentBinding
import com.yandex.pay.base.databinding.YpayItemCashbackLoyaltyConditionsBinding
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapterContract.CashbackItemState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapterContract.HeaderItem
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapterContract.LoyaltyConditionsItemState
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.strings.R

internal fun listCashbackItemDelegate() =
    adapterDelegateViewBinding<CashbackItemState, CashbackItemAdapterContract, YpayItemCashbackInfoContentBinding>(
        { layoutInflater, root -> YpayItemCashbackInfoContentBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            val state = item.state

            // The plural form is picked by amount, and amount is also the substituted number, so
            // an amount of 5 becomes the plural text for 5, a space, then the title string.
            binding.ypayAccruedPointsTitle.text = "%s %s".format(
                context.resources.getQuantityString(
                    R.plurals.ypay_plus_points,
                    state.amount,
                    state.amount,
                ),
                getString(state.titleTextId),
            )

            binding.ypayCashbackSubtitleText.text = getString(state.subtitleTextId)

            // The limit state is optional, and both branches are needed because a recycled row may
            // still show the progress views from a previously bound item.
            if (state.cashbackLimitState != null) {
                binding.ypayCashbackPlusPointsProgressView.show()
                binding.ypayCashbackPlusPointsPerMonthTextView.show()

                binding.ypayCashbackPlusPointsPerMonthTextView.text = getString(
                    R.string.ypay_cashback_info_plus_points_progress_format,
                    state.cashbackLimitState.progress,
                    state.cashbackLimitState.limit,
                    state.cashbackLimitState.month,
                )

                binding.ypayCashbackPlusPointsProgressView.setMaxProgress(state.cashbackLimitState.limit)
                binding.ypayCashbackPlusPointsProgressView.setProgress(state.cashbackLimitState.progress)
                // The same formatted text is used so screen readers announce the progress, limit
                // and month that the label shows.
                binding.ypayCashbackPlusPointsProgressView.contentDescription =
                    getString(
                        R.string.ypay_cashback_info_plus_points_progress_format,
                        state.cashbackLimitState.progress,
                        state.cashbackLimitState.limit,
                        state.cashbackLimitState.month,
                    )
            } else {
                binding.ypayCashbackPlusPointsProgressView.hide()
                binding.ypayCashbackPlusPointsPerMonthTextView.hide()
            }
        }
    }

/**
 * Sets no content; it only marks the header text as an accessibility heading.
 */
internal fun listHeaderItemDelegate() =
    adapterDelegateViewBinding<HeaderItem, CashbackItemAdapterContract, YpayItemCashbackHeaderBinding>(
        { layoutInflater, root -> YpayItemCashbackHeaderBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // isAccessibilityHeading exists only from API 28, so older devices skip it and the
            // header is not announced as a heading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.ypayTextHeader.isAccessibilityHeading = true
            }
        }
    }

internal fun listLoyaltyConditionsItemDelegate() =
    adapterDelegateViewBinding<
        LoyaltyConditionsItemState,
        CashbackItemAdapterContract,
        YpayItemCashbackLoyaltyConditionsBinding
        >(
            { layoutInflater, root -> YpayItemCashbackLoyaltyConditionsBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                // The listener is replaced on each bind, so a click calls the callback of the item
                // currently bound to this row.
                binding.ypayTextLoyaltyConditions.setOnClickListener {
                    item.onItemClicked.invoke()
                }
                // Makes accessibility services report the text as a button, which tells the user
                // it can be tapped.
                binding.ypayTextLoyaltyConditions.setAccessibilityNodeClass(Button::class.java)
            }
        }
