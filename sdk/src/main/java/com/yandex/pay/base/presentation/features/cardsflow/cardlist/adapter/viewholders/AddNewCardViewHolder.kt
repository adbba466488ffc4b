/*
 * Holds the add-card row. On bind, it wires the row's click to the adapter callback, replacing any
 * listener set on an earlier bind.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.presentation.views.card.AddNewCardItemView

internal class AddNewCardViewHolder(
    private val addNewCardItemView: AddNewCardItemView,
) : RecyclerView.ViewHolder(addNewCardItemView) {

    fun bind(onAddCardClick: () -> Unit) {
        addNewCardItemView.setOnClickListener {
            onAddCardClick.invoke()
        }
    }
}
