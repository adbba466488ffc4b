/*
 * Shows a vertical list of payment cards inside a boxed background and redraws it by diffing each
 * new list against the previous one. render hands a list to the adapter, whose single card
 * delegate reports clicks through onCardClick to the callback stored by setup. CardsDiffUtil
 * decides which items are the same card and whether their content changed.
 */
package com.yandex.pay.core.widgets.payments

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.delegates.base.baseCardDelegate
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.core.widgets.view.BoxItemDividerDecoration

internal class BasePaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Stays null until setup is called; clicks that arrive before that are dropped by the safe
     * call in onCardClick.
     */
    private var onCardClickAction: ((UserCardInfo.Id) -> Unit)? = null

    private val recyclerAdapter: DiffUtilDelegationAdapter<BasePaymentContract> =
        DiffUtilDelegationAdapter(
            baseCardDelegate { onCardClick(id = it) },
            diffCallback = CardsDiffUtil()
        )

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        background = context.getCompatDrawable(R.drawable.ypay_box_main_container)

        val offset = context.resources.getDimensionPixelSize(R.dimen.ypay_grid_16)
        addItemDecoration(BoxItemDividerDecoration(context, offset, offset))
    }

    /**
     * Runs after the first init block, so the adapter is attached only once the layout manager,
     * background and divider decoration are in place.
     */
    init {
        adapter = recyclerAdapter
        disableUpdatesAnimation()
    }

    private fun onCardClick(id: UserCardInfo.Id) {
        onCardClickAction?.invoke(id)
    }

    fun render(state: List<BasePaymentContract>) {
        recyclerAdapter.submitList(state)
    }

    fun setup(onCardClickAction: (UserCardInfo.Id) -> Unit) {
        this.onCardClickAction = onCardClickAction
    }

    private inner class CardsDiffUtil : DiffUtil.ItemCallback<BasePaymentContract>() {

        /**
         * Content is compared with equals, so any differing property rebinds an item that
         * areItemsTheSame has matched.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: BasePaymentContract,
            newItem: BasePaymentContract
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: BasePaymentContract,
            newItem: BasePaymentContract
        ): Boolean {
            // Only user cards have an identity here: two UserCardContract items match when their
            // cardId values are equal, and any other pair never matches, so DiffUtil treats such
            // an item as a removal plus an insertion rather than an in-place change.
            return when {
                oldItem is UserCardContract && newItem is UserCardContract ->
                    oldItem.stateView.cardId == newItem.stateView.cardId
                else -> false
            }
        }
    }
}
