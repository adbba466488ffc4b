/*
 * Binds a newly entered card and turns each distinct binding state from the interactor into
 * bottom-sheet navigation. addCard cancels any earlier collection job, then collects the
 * interactor's flow in viewModelScope and passes each state to continuousBindingState. Errors and
 * success go to the backend feedback screen, a 3DS challenge goes to the 3DS screen, and other
 * states are ignored. The job field is the only state shared between calls.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.screen.CardBindingContinuousScreen
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CardInputContinuousViewModelGraph @AssistedInject constructor(
    private val cardBindingInteractor: CardBindingInteractor,
    private val router: BottomSheetRouter,
) : ViewModel() {

    /**
     * Holds the running collection job so a later addCard can cancel it; it is null before the
     * first call.
     */
    private var bindNewCardSubscription: Job? = null

    private fun continuousBindingState(bindingState: CardBindingState) {
        viewModelScope.launch {
            // Authorized, Initial, Loading and NotStarted trigger no navigation; only Error,
            // Success and ThreeDSChallenge move the sheet.
            when (bindingState) {
                is CardBindingState.Authorized,
                is CardBindingState.Initial,
                is CardBindingState.Loading,
                is CardBindingState.NotStarted, -> Unit

                is CardBindingState.Error -> {
                    router.navToLocal(CardBindingContinuousScreen.BackendFeedBack.screenKey)
                }

                is CardBindingState.Success -> router.navToLocal(CardBindingContinuousScreen.BackendFeedBack.screenKey)
                is CardBindingState.ThreeDSChallenge -> router
                    .navToLocal(CardBindingContinuousScreen.CardBinding3DSScreen.screenKey)
            }
        }
    }

    fun addCard(card: NewCard) {
        viewModelScope.launch {
            // Only one binding flow is observed at a time
            bindNewCardSubscription?.cancel()
            bindNewCardSubscription = viewModelScope.launch {
                // With distinctUntilChanged, an equal state emitted twice in a row navigates only
                // once.
                cardBindingInteractor.bindNewCard(card)
                    .distinctUntilChanged()
                    .collect {
                        continuousBindingState(it)
                    }
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardInputContinuousViewModelGraph>
}
