/*
 * Builds list-adapter delegates for the payment screen, one per AdapterContract subtype, using the
 * adapterdelegates4 view-binding DSL. Each delegate inflates its binding when a view holder is
 * created and wires the caller's click or change handlers into the widget at that moment. The bind
 * block then runs on every (re)bind and only pushes the current item's data into the already-wired
 * widget. The two delegates without a bind body serve layouts that show no per-item data.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultAddMethodBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultMethodsBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultPlusCardBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultUnavailableSplitBinding
import com.yandex.pay.base.databinding.YpayItemPaymentExtraLoadingShimmerBinding
import com.yandex.pay.base.databinding.YpayItemPaymentSplitItemsBinding
import com.yandex.pay.base.databinding.YpayItemPaymentSplitSplitviewBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.ConstructorId

internal fun splitViewDelegate(
  splitPlanChangingHandler: (c: ConstructorId) -> Unit,
  enablingHandler: (Boolean) -> Unit,
  splitInfoHandler: () -> Unit,
) = adapterDelegateViewBinding<AdapterContract.SplitViewItem, AdapterContract, YpayItemPaymentSplitSplitviewBinding>(
  { inflater, parent ->
    YpayItemPaymentSplitSplitviewBinding.inflate(inflater, parent, false).apply {
      // Handlers are set in the inflation block, so they are registered once per view holder
      // rather than on every bind.
      ypaySplitView.setupPlanChangingHandler(splitPlanChangingHandler)
      ypaySplitView.setupEnablingHandler(enablingHandler)
      ypaySplitView.setupSplitInfoHandler(splitInfoHandler)
    }
  }
) {
  bind {
    // A recycled holder can receive a different SplitViewItem, so the whole state is rendered
    // again on each bind.
    binding.ypaySplitView.render(item.state)
  }
}

internal fun carouselPaymentsItemsDelegate(
  onNewCardClickAction: () -> Unit,
  onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
  onCardClickAction: (UserCardInfo.Id) -> Unit
) = adapterDelegateViewBinding<AdapterContract.VerticalRecyclerPaymentsItems, AdapterContract, YpayItemPaymentSplitItemsBinding>(
  { inflater, parent ->
    YpayItemPaymentSplitItemsBinding.inflate(inflater, parent, false).apply {
      ypayCarouselItems.setup(onNewCardClickAction, onPlusItemClickAction, onCardClickAction)
    }
  }
) {
  bind {
    binding.ypayCarouselItems.render(
      buildList {
        item.plusCardContract?.let { add(it) }
        addAll(item.userCardContracts)
        item.addNewCardContract?.let { add(it) }
      }
    )
  }
}


internal fun shimmerLoadingContent() =
  adapterDelegateViewBinding<AdapterContract.LoadingContentShimmer, AdapterContract, YpayItemPaymentExtraLoadingShimmerBinding>(
    { inflater, parent -> YpayItemPaymentExtraLoadingShimmerBinding.inflate(inflater, parent, false) }
  ) {
    // The shimmer placeholder takes nothing from the item, so binding has nothing to update.
    bind {}
  }

internal fun addPaymentMethodDelegate(addPaymentMethodClickHandler: () -> Unit) =
  adapterDelegateViewBinding<AdapterContract.AddPaymentMethodList, AdapterContract, YpayItemPaymentDefaultAddMethodBinding>(
    { inflater, parent ->
      YpayItemPaymentDefaultAddMethodBinding.inflate(inflater, parent, false).apply {
        // The whole row is clickable, and the handler takes no argument, so it cannot tell which
        // item was tapped.
        root.setOnClickListener { addPaymentMethodClickHandler() }
      }
    }
  ) {
    bind {
      with(this.binding) {
        // Both branches set an image because holders are reused. Setting only the checked case
        // would leave a stale checked radio on a recycled row.
        if (item.isSelected) {
          ypayRadioState.setImageDrawable(context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_checked))
        } else {
          ypayRadioState.setImageDrawable(context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked))
        }
      }
    }
  }

internal fun plusCardDelegate(onPlusItemClickAction: (PlusCardInfo.Id) -> Unit) =
  adapterDelegateViewBinding<AdapterContract.DefaultPlusCard, AdapterContract, YpayItemPaymentDefaultPlusCardBinding>(
    { inflater, parent ->
      YpayItemPaymentDefaultPlusCardBinding.inflate(inflater, parent, false).apply {
        this.basePlusCard.setup(onPlusItemClickAction)
      }
    }
  ) {
    bind {
      // Only the plusCardInfo inside the contract is passed to the widget.
      this.binding.basePlusCard.render(item.plusCardContract.plusCardInfo)
    }
  }

internal fun paymentMethodsDelegate(onCardClickAction: (UserCardInfo.Id) -> Unit) =
  adapterDelegateViewBinding<AdapterContract.DefaultPaymentsItems, AdapterContract, YpayItemPaymentDefaultMethodsBinding>(
    { inflater, parent ->
      YpayItemPaymentDefaultMethodsBinding.inflate(inflater, parent, false).apply {
        ypayBasePaymentMethods.setup(onCardClickAction)
      }
    }
  ) {
    bind {
      this.binding.ypayBasePaymentMethods.render(item.cardsList)
    }
  }

/**
 * Static layout for when split is unavailable, with an empty bind.
 */
internal fun unavailableSplitDelegate() =
  adapterDelegateViewBinding<AdapterContract.UnavailableSplit, AdapterContract, YpayItemPaymentDefaultUnavailableSplitBinding>(
    { inflater, parent -> YpayItemPaymentDefaultUnavailableSplitBinding.inflate(inflater, parent, false) }
  ) { bind {} }
