/*
 * Shows feedback while a card binding runs. It collects the binding state from the interactor. On
 * success it opens the one-button payment flow as a new root chain; on error it stores the error
 * and, two seconds later, returns to the card input screen. While the state is loading, back
 * navigation does nothing; once it is an error, back navigation returns at once.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import androidx.lifecycle.viewModelScope

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    private val cardBindingIneractor: CardBindingInteractor,
    private val variantScreensProvider: IVariantScreensProvider
) : BaseViewModel<State, SideEffect>(
    initialState = State.INITIAL,
    storeConfig = storeConfig,
    router = router
) {

    init {
        initViewModel()
    }

    private fun initViewModel() {
        observeBindingProcess()
    }

    private fun observeBindingProcess() {
        // The collection runs inside an intent. Any binding state other than Success or Error maps
        // to Loading.
        intent {
            cardBindingIneractor
                .cardBindingState
                .collect { cardBindingState ->
                    when (cardBindingState) {
                        is CardBindingState.Success -> {
                            router.newRootChainFlow(variantScreensProvider.oneButtonPaymentFlow)
                        }

                        is CardBindingState.Error -> {
                            reducer {
                                val newState = FeedbackState.Error(cardBindingState.exception)
                                // The timer starts inside the reducer, before the new state is
                                // returned, and cancels any timer still pending.
                                startTimer(newState)
                                state.copy(newState)
                            }
                        }

                        else -> {
                            reducer {
                                state.copy(FeedbackState.Loading)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Only one delayed action is kept, so a second error restarts the two-second countdown.
     */
    private var finishTimerJob: Job? = null

    fun startTimer(state: FeedbackState) {
        finishTimerJob?.cancel()
        // Acts on the state passed in, not on the store's state when the delay ends.
        finishTimerJob = viewModelScope.launch(Dispatchers.Default) {
            delay(SCREEN_TIMER)
            when (state) {
                is FeedbackState.Error -> {
                    handleError()
                }

                // Nothing happens for Loading after the delay.
                FeedbackState.Loading -> Unit
            }
        }
    }

    internal fun handleError() {
        router.backToScreen(R.id.ypay_cardinputfragment)
    }

    fun onBackNavigate() {
        // Reads the store's current value directly, so the outcome depends on the latest reduced
        // state.
        when (store.stateFlow.value.feedbackState) {
            is FeedbackState.Error -> handleError()
            is FeedbackState.Loading -> Unit
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<FeedBackViewModel>

    private companion object {
        /**
         * Milliseconds, as it is passed to delay.
         */
        const val SCREEN_TIMER = 2000L
    }
}
