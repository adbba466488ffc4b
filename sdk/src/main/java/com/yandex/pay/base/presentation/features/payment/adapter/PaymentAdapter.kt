package com.yandex.pay.base.presentation.features.payment.adapter

import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter

/**
 * All adapter items must implement "equals" method to be distinct from each other.
 */
internal class PaymentAdapter(
    contentActionsHandler: IPaymentContentActionsHandler,
) : DiffUtilDelegationAdapter<AdapterContract>(
    *arrayOf(
        splitViewDelegate(
            splitPlanChangingHandler = contentActionsHandler::onSplitClick,
            enablingHandler = contentActionsHandler::onSplitEnableClick,
            splitInfoHandler = contentActionsHandler::onSplitInfoClick,
        ),
        carouselPaymentsItemsDelegate(
            onNewCardClickAction = contentActionsHandler::onAddCardClick,
            onPlusItemClickAction = contentActionsHandler::onPlusCardClick,
            onCardClickAction = contentActionsHandler::onCardClick,
        ),
        plusCardDelegate(
            onPlusItemClickAction = contentActionsHandler::onPlusCardClick
        ),
        paymentMethodsDelegate(
            onCardClickAction = contentActionsHandler::onCardClick
        ),
        addPaymentMethodDelegate(
            addPaymentMethodClickHandler = contentActionsHandler::onAddCardClick
        ),
        unavailableSplitDelegate(),
        shimmerLoadingContent(),
    ),
    diffCallback = PaymentAdapterCallback()
)
