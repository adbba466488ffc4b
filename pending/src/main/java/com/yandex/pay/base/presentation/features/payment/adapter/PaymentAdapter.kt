package com.yandex.pay.base.presentation.features.payment.adapter

import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter

/**
 * All adapter items must implement "equals" method to be distinct from each other.
 */
internal class PaymentAdapter(
    contentActionsHandler: IPaymentContentActionsHandler,
) : DiffUtilDelegationAdapter<AdapterContract>(
    arrayOf(
        splitViewDelegate(
            onSplitClick = contentActionsHandler::onSplitClick,
            onAddCardClick = contentActionsHandler::onAddCardClick,
            onEnableClick = contentActionsHandler::onSplitEnableClick,
        ),
        carouselPaymentsItemsDelegate(
            onAddCardClick = contentActionsHandler::onAddCardClick,
            onPlusCardSelectionClick = contentActionsHandler::onPlusCardClick,
            onCardSelectionClick = contentActionsHandler::onCardClick,
        ),
        plusCardDelegate(
            onPlusCardSelectionClick = contentActionsHandler::onPlusCardClick
        ),
        paymentMethodsDelegate(
            onCardSelectionClick = contentActionsHandler::onCardClick
        ),
        addPaymentMethodDelegate(
            onAddCardClick = contentActionsHandler::onAddCardClick
        ),
        unavailableSplitDelegate(),
        shimmerLoadingContent(),
    ),
    PaymentAdapterCallback()
)
