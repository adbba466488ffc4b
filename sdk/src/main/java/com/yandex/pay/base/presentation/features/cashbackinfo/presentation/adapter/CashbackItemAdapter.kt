/*
 * Shows cashback screen rows, one delegate per row kind, and takes the whole list at once.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import android.annotation.SuppressLint
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class CashbackItemAdapter :
    ListDelegationAdapter<List<CashbackItemAdapterContract>>(
        listHeaderItemDelegate(),
        listCashbackItemDelegate(),
        listLoyaltyConditionsItemDelegate()
    ) {
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<CashbackItemAdapterContract>) {
        this.items = items
        // Redraws every row, since the old and new lists are never compared.
        notifyDataSetChanged()
    }
}
