/*
 * Contract every payment screen state fulfils, split into user, content and bottom bar parts.
 */
package com.yandex.pay.base.presentation.features.payment

interface BasePaymentState {

    val userState: UserState

    val contentState: PaymentContentState

    val bottomBarState: BottomBarState
}
