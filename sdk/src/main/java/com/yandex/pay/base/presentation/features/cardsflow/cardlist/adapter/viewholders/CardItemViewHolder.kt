/*
 * Binds one card item to a CardItemView. It sets a click listener that passes the item's UserCard
 * to the callback, then pushes a CardItemView.Card built from CardDetailsFormatter strings and the
 * card's bank logo.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter
import com.yandex.pay.base.presentation.views.card.CardItemView
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.strings.R

internal class CardItemViewHolder(
    private val cardItemView: CardItemView
) : RecyclerView.ViewHolder(cardItemView) {

    /**
     * Disabled cards show the Locked accessory; enabled cards show Unselected.
     */
    private fun getAccessoryType(item: CardListRecyclerAdapter.Item.Card): CardItemView.AccessoryType {
        return if (!item.userCard.isEnabled) {
            CardItemView.AccessoryType.Locked
        } else {
            CardItemView.AccessoryType.Unselected
        }
    }

    fun bind(
        item: CardListRecyclerAdapter.Item.Card,
        onCardClick: (UserCard) -> Unit,
    ) {
        // The listener is reset on each bind, so a recycled holder reports the card it now shows
        // rather than an earlier one.
        cardItemView.setOnClickListener {
            onCardClick(item.userCard)
        }

        // The name is the card network name inserted into the ypay_card_network_format string. The
        // masked number and the accessibility description also come from CardDetailsFormatter.
        cardItemView.update(
            card = CardItemView.Card(
                accessoryType = getAccessoryType(item),
                name = itemView.context.getString(
                    R.string.ypay_card_network_format,
                    CardDetailsFormatter
                        .getCardNetworkName(itemView.context, item.userCard.cardNetwork)
                ),
                maskedCard = CardDetailsFormatter
                    .getCardNumberTitle(itemView.context, item.userCard),
                bankLogo = item.userCard.bankLogo,
                accessibilityDescription = CardDetailsFormatter.getCardAccessibilityDescription(
                    itemView.context,
                    item.userCard
                )
            )
        )
    }
}
