/*
 * Holds the token flow's payment screen state as a data class, so copy changes one part and keeps
 * the rest.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.BasePaymentState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.widgets.view.PlusStateView

/**
 * Defaults give the opening screen: card legal text, a disabled Pay button and hasConnections
 * true; contentState alone is a var, so it changes without copy.
 */
data class State(
    override val userState: UserState = UserState("", null),
    override val bottomBarState: BottomBarState = BottomBarState(
        BottomBarState.LegalTextType.CARD,
        true,
        BottomBarState.PayButtonState.DISABLED,
        BottomBarState.PayButtonText.PAY,
        PlusStateView.DEFAULT_STATE,
        true
    ),
    override var contentState: PaymentContentState = PaymentContentState.DEFAULT_STATE,
    val hasConnections: Boolean = true
) : BasePaymentState
