/*
 * Models each kind of row the payment list can show as one sealed family, which PaymentAdapter
 * hands to its delegates and PaymentAdapterCallback diffs. Every member is a data class or an
 * object, so equality compares values, and the diff relies on that.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import androidx.annotation.StringRes
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.feature.splitview.model.SplitViewState

internal sealed interface AdapterContract {

    /**
     * Single object, so any two shimmer rows are equal and match through the callback's equality
     * fallback.
     */
    object LoadingContentShimmer : AdapterContract

    data class SplitViewItem(
        val state: SplitViewState
    ) : AdapterContract

    /**
     * isSelected defaults to false, so AddPaymentMethodList() equals any other unselected
     * instance.
     */
    data class AddPaymentMethodList(
        val isSelected: Boolean = false
    ) : AdapterContract

    data class DefaultPlusCard(
        val plusCardContract: PlusCardContract
    ) : AdapterContract

    data class DefaultPaymentsItems(
        val cardsList: List<UserCardContract>,
    ) : AdapterContract

    data class VerticalRecyclerPaymentsItems(
        val plusCardContract: PlusCardContract?,
        val userCardContracts: List<UserCardContract>,
        val addNewCardContract: AddNewCardContract?
    ) : AdapterContract

    data class UnavailableSplit(
        @StringRes val sublineTextRes: Int?,
    ) : AdapterContract
}
