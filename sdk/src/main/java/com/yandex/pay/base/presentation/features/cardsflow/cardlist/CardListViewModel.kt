/*
 * Drives the card list screen. It starts in a loading state sized by the stored card count, or 1
 * when none is known. It then collects the cards flow and rebuilds the list items on each
 * emission, while taps go to the router or the card selection use case.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter.Item
import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.catch

class CardListViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    private val getCardsUseCase: GetCardsUseCase,
    private val selectCardUseCase: SelectCardUseCase,
    getCurrentCardsSizeUseCaseMy: GetCurrentCardsSizeUseCase
) : BaseViewModel<CardListUiState, CardListSideEffect>(
    CardListUiState.createLoadingState(
        getCurrentCardsSizeUseCaseMy.getCardSize() ?: DEFAULT_PRELOAD_ITEMS_COUNT,
    ),
    storeConfig,
    router,
) {
    init {
        initViewModel()
    }

    private fun initViewModel() {
        // An error from the cards flow is only logged; after catch the flow completes, so no later
        // updates arrive and the state keeps its last items.
        intent {
            getCardsUseCase.execute()
                .catch { e ->
                    Log.e(TAG, e.message.toString())
                }
                .collect { cards ->
                    reducer { state.copy(cards.prepareCardItems()) }
                }
        }
    }

    /**
     * Null or empty input yields no items, so there is no add-card row either; otherwise the cards
     * keep their order and one AddNewCard is appended, e.g. two cards give Card, Card, AddNewCard.
     */
    private fun List<UserCard>?.prepareCardItems(): List<Item> {
        if (isNullOrEmpty()) return emptyList()

        val list = mutableListOf<Item>()
        list.addAll(map { Item.Card(it) })
        list.add(Item.AddNewCard)

        return list
    }

    fun addCardClicked() {
        // The navigation graph resource id is passed in its decimal string form.
        router.navToFlow(BottomSheetNavFeature::class.java, R.id.add_card_graph.toString())
    }

    fun approveCardSelection() {
        intent {
            router.goBack()
        }
    }

    fun selectCard(userCard: UserCard) {
        intent {
            // Only the card id is passed; this method does not change the UI state.
            selectCardUseCase.execute(userCard.id)
        }
    }

    /**
     * Dagger generates this factory so the SavedStateHandle is supplied at creation while the
     * other dependencies are injected.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CardListViewModel>

    companion object {
        const val PRELOAD_ITEMS_COUNT_HANDLE_KEY = "preload_items_count"

        private const val DEFAULT_PRELOAD_ITEMS_COUNT = 1
        private const val TAG = "CardListViewModel"
    }
}
