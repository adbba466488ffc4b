/*
 * Feeds a RecyclerView a list of Item values: saved cards, a header, an add-card row and a loading
 * row. Each Item carries a ViewType. Its integer is reported by getItemViewType, turned back into
 * a ViewType in onCreateViewHolder to build the matching holder, and relied on by the casts in
 * onBindViewHolder. Card clicks and add-card clicks go to the two constructor callbacks.
 * ListAdapter diffs each submitted list with diffCallback.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter.Item.ViewType.ADD_NEW_CARD_ITEM_VIEW_TYPE
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter.Item.ViewType.CARD_ITEM_VIEW_TYPE
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter.Item.ViewType.HEADER_ITEM_VIEW_TYPE
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter.Item.ViewType.LOADING_ITEM_VIEW_TYPE
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders.AddNewCardViewHolder
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders.CardItemViewHolder
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders.HeaderViewHolder
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders.LoaderViewHolder
import com.yandex.pay.base.presentation.views.card.AddNewCardItemView
import com.yandex.pay.base.presentation.views.card.CardItemView
import com.yandex.pay.base.presentation.views.card.CardLoaderView

class CardListRecyclerAdapter(
    private val onCardClick: (UserCard) -> Unit,
    private val onAddCardClicked: () -> Unit,
) : ListAdapter<CardListRecyclerAdapter.Item, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Returns the item's ViewType integer. For example, Item.Header gives 1, which RecyclerView
     * passes back as viewType to onCreateViewHolder and uses to pick recycled holders of the same
     * kind.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.intRepresentation
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromInt throws if the integer matches no ViewType. The when lists all four enum
        // constants, so it needs no else branch.
        return when (Item.ViewType.fromInt(viewType)) {
            CARD_ITEM_VIEW_TYPE -> {
                val cardItemView = CardItemView(parent.context).apply {
                    // Views built in code get no layout params from a parent, so each one is set
                    // to fill the list width and size its own height.
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                CardItemViewHolder(cardItemView)
            }
            ADD_NEW_CARD_ITEM_VIEW_TYPE -> {
                val addNewCardItemView = AddNewCardItemView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                AddNewCardViewHolder(addNewCardItemView)
            }
            LOADING_ITEM_VIEW_TYPE -> {
                val loaderView = CardLoaderView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                LoaderViewHolder(loaderView)
            }
            HEADER_ITEM_VIEW_TYPE -> {
                // The header is inflated from XML with attachToRoot false because RecyclerView
                // attaches the view itself; parent only supplies the layout params.
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ypay_view_card_list_item_header, parent, false)
                        .apply {
                            // isAccessibilityHeading exists only from API 28, so on older devices
                            // the header stays a plain view for accessibility services.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                isAccessibilityHeading = true
                            }
                        }
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because onCreateViewHolder built this holder from the same view
        // type that this item reports.
        val item = getItem(position)
        when {
            item == Item.AddNewCard -> (holder as AddNewCardViewHolder).bind(onAddCardClicked)
            item is Item.Card -> (holder as CardItemViewHolder).bind(item, onCardClick)
            item == Item.Header -> Unit // Do nothing
            item == Item.Loading -> Unit // Do nothing
        }
    }

    /**
     * Each subclass fixes its ViewType in the constructor, so the item alone decides which holder
     * is created. Header, AddNewCard and Loading are singletons.
     */
    sealed class Item(val viewType: ViewType) {
        data class Card(val userCard: UserCard) : Item(viewType = CARD_ITEM_VIEW_TYPE)

        object Header : Item(viewType = HEADER_ITEM_VIEW_TYPE)

        object AddNewCard : Item(viewType = ADD_NEW_CARD_ITEM_VIEW_TYPE)

        object Loading : Item(viewType = LOADING_ITEM_VIEW_TYPE)

        /**
         * intRepresentation is the integer RecyclerView stores. Values must stay distinct because
         * fromInt returns the first constant that matches.
         */
        enum class ViewType(val intRepresentation: Int) {
            CARD_ITEM_VIEW_TYPE(0),
            HEADER_ITEM_VIEW_TYPE(1),
            ADD_NEW_CARD_ITEM_VIEW_TYPE(2),
            LOADING_ITEM_VIEW_TYPE(3),
            ;

            companion object {
                fun fromInt(value: Int) = values().first { it.intRepresentation == value }
            }
        }
    }

    companion object {
        /**
         * The getter builds a new callback object on each read. It is read once per adapter, when
         * the ListAdapter superclass constructor receives it.
         */
        private val diffCallback: DiffUtil.ItemCallback<Item>
            get() = object : DiffUtil.ItemCallback<Item>() {
                override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                    // Items of different view types are never the same. For example, a Card and
                    // the AddNewCard row return false here before the when runs.
                    if (oldItem.viewType != newItem.viewType) return false

                    // Two cards are the same item when their ids match, so a changed card with the
                    // same id is diffed as an update. Any other pair, such as two Loading items,
                    // falls to else and counts as different items.
                    return when {
                        oldItem is Item.Card && newItem is Item.Card ->
                            oldItem.userCard.id == newItem.userCard.id

                        oldItem is Item.AddNewCard && newItem is Item.AddNewCard -> true

                        oldItem is Item.Header && newItem is Item.Header -> true

                        else -> false
                    }
                }

                // This is called only for pairs judged to be the same item. Card compares through
                // data-class equals on userCard, and each singleton object equals only itself.
                override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
