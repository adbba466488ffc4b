/*
 * Tells DiffUtil how to match payment list items between updates. Five row kinds match by type
 * alone, other kinds match by equality, and contents compare by full equality.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import androidx.recyclerview.widget.DiffUtil

internal class PaymentAdapterCallback :
    DiffUtil.ItemCallback<AdapterContract>() {

    override fun areItemsTheSame(
        oldItem: AdapterContract,
        newItem: AdapterContract
    ): Boolean = when {
        // Type alone matches here, so a new SplitViewState counts as a change to the existing row,
        // not as a removal and an insert.
        oldItem is AdapterContract.SplitViewItem && newItem is AdapterContract.SplitViewItem -> true
        oldItem is AdapterContract.DefaultPaymentsItems && newItem is AdapterContract.DefaultPaymentsItems -> true
        oldItem is AdapterContract.VerticalRecyclerPaymentsItems && newItem is AdapterContract.VerticalRecyclerPaymentsItems -> true
        oldItem is AdapterContract.AddPaymentMethodList && newItem is AdapterContract.AddPaymentMethodList -> true
        oldItem is AdapterContract.DefaultPlusCard && newItem is AdapterContract.DefaultPlusCard -> true
        else -> oldItem == newItem
    }

    /**
     * Data class equality checks every field, so isSelected going from false to true marks the row
     * changed.
     */
    override fun areContentsTheSame(
        oldItem: AdapterContract,
        newItem: AdapterContract
    ): Boolean = oldItem == newItem
}
