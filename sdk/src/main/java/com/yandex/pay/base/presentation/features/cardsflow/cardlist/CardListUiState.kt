package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter

/**
 * Describe card list screen UI state
 *
 * [cards] - card list items to show in recycler view
 */
data class CardListUiState(
    val cards: List<CardListRecyclerAdapter.Item>,
) {
    companion object {
        /**
         * Create initial loading state for card list screen
         *
         * Loading items are added for every index from 0 to [preloadItemsCount] inclusive
         */
        fun createLoadingState(
            preloadItemsCount: Int
        ): CardListUiState {
            return CardListUiState(
                buildList {
                    // The range is inclusive, so a count of 3 gives 4 loading items and 0 gives
                    // one; a negative count gives an empty list.
                    for (i in 0..preloadItemsCount) {
                        add(CardListRecyclerAdapter.Item.Loading)
                    }
                }
            )
        }
    }
}
