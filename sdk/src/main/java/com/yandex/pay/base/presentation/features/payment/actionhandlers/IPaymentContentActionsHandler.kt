/*
 * Declares the payment content's click callbacks on top of the cart callbacks. PaymentAdapter
 * binds the card, plus card, add-card and split callbacks to its item delegates.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.ConstructorId

internal interface IPaymentContentActionsHandler : ICartActionsHandler {
    fun onCardClick(selectedCard: UserCardInfo.Id)
    fun onPlusCardClick(cardId: PlusCardInfo.Id)
    fun onAddCardClick()
    fun onSplitClick(constructorId: ConstructorId)
    fun onSplitEnableClick(isEnabled: Boolean)
    fun onSplitInfoClick()
    fun onBillingContactCreated()
}
