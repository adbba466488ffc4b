/*
 * Models the payment part of the card input screen: a loading placeholder, or content with summary
 * and Plus views and an optional user avatar.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.graphics.drawable.Drawable

import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.widgets.view.PlusStateView

sealed interface PaymentPartState {
    object Loading : PaymentPartState

    class Content(
        val summaryState: SummaryItemStateView,
        val plusStateView: PlusStateView,
        val userAvatar: Drawable?,
    ) : PaymentPartState
}
