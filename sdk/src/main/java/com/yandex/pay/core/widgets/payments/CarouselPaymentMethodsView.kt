/*
 * Shows payment methods as a horizontal, evenly spaced carousel of user cards, Plus cards and an
 * add-new-card item. Each item type has its own delegate, and its clicks pass through a private
 * handler to the matching callback stored by setup. render submits a list to the adapter, which
 * diffs it against the previous list with CarouselDiffUtil. setup and render are independent of
 * each other, and clicks that arrive before setup are ignored.
 */
package com.yandex.pay.core.widgets.payments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselNewCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselPlusCardDelegate
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation

internal class CarouselPaymentMethodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * All three callbacks are null until setup; each handler below calls its callback through a
     * safe call, so an unset one is skipped.
     */
    private var onNewCardClickAction: (() -> Unit)? = null
    private var onPlusItemClickAction: ((PlusCardInfo.Id) -> Unit)? = null
    private var onCardClickAction: ((UserCardInfo.Id) -> Unit)? = null

    private var carouselAdapter: DiffUtilDelegationAdapter<CarouselContract> = DiffUtilDelegationAdapter(
        carouselCardDelegate {
            onCardClick(id = it)
        },
        carouselPlusCardDelegate {
            onPlusItemClick(id = it)
        },
        carouselNewCardDelegate {
            onNewCardClick()
        },
        diffCallback = CarouselDiffUtil()
    )

    /**
     * Set once in init before the decoration is added, because the decoration reads it for every
     * item.
     */
    private val recyclerItemOffset: Int

    init {
        // toInt drops any fractional pixel, so a dimension of 4.5 becomes 4.
        recyclerItemOffset = context.getDimension(R.dimen.ypay_grid_4).toInt()
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = carouselAdapter
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                // Each item gets the offset on both sides, so two neighbours are separated by
                // twice the offset. With an offset of 4 px the gap between items is 8 px, while
                // the first and last items keep 4 px at the edges.
                outRect.right = recyclerItemOffset
                outRect.left = recyclerItemOffset
            }
        })
        disableUpdatesAnimation()
    }

    private fun onCardClick(id: UserCardInfo.Id) {
        onCardClickAction?.invoke(id)
    }

    private fun onNewCardClick() {
        onNewCardClickAction?.invoke()
    }

    private fun onPlusItemClick(id: PlusCardInfo.Id) {
        onPlusItemClickAction?.invoke(id)
    }

    fun render(state: List<CarouselContract>) {
        carouselAdapter.submitList(state)
    }

    fun setup(
        onNewCardClickAction: () -> Unit,
        onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
        onCardClickAction: (UserCardInfo.Id) -> Unit
    ) {
        this.onNewCardClickAction = onNewCardClickAction
        this.onPlusItemClickAction = onPlusItemClickAction
        this.onCardClickAction = onCardClickAction
    }

    private inner class CarouselDiffUtil : DiffUtil.ItemCallback<CarouselContract>() {

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: CarouselContract,
            newItem: CarouselContract
        ): Boolean {
            // Content is compared with equals, so a matched item is rebound whenever any of its
            // properties differs.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: CarouselContract,
            newItem: CarouselContract
        ): Boolean {
            // Identity is checked per type. User cards and Plus cards match on the value of their
            // card ids, any AddNewCardContract matches any other, and items of different types
            // never match, so DiffUtil replaces such items instead of updating them.
            return when {
                oldItem is UserCardContract && newItem is UserCardContract ->
                    oldItem.stateView.cardId.value == newItem.stateView.cardId.value
                oldItem is PlusCardContract && newItem is PlusCardContract ->
                    oldItem.plusCardInfo.info.cardId.value == newItem.plusCardInfo.info.cardId.value
                oldItem is AddNewCardContract && newItem is AddNewCardContract -> true
                else -> false
            }
        }
    }
}
