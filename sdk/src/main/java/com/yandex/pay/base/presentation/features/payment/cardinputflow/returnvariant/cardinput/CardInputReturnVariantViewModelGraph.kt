/*
 * Starts binding a new card and turns each distinct binding state into navigation on the
 * fullscreen router. Loading, error and 3DS challenge states open local screens, while success
 * replaces the whole chain with the payment flow. Each startAddCard call cancels the previous
 * collection job and starts a new one in viewModelScope, so only the latest card drives
 * navigation.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.base.presentation.navigation.screen.CardBindingReturnVariantScreen
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CardInputReturnVariantViewModelGraph @AssistedInject constructor(
    internal val cardBindingInteractor: CardBindingInteractor,
    private val router: FullscreenRouter,
    private val variantScreensProvider: IVariantScreensProvider,
) : ViewModel() {
    /**
     * Collection job of the latest startAddCard call, kept so the next call can cancel it; null
     * until the first call.
     */
    private var bindNewCardSubscription: Job? = null

    /**
     * NotStarted, Authorized and Initial leave the current screen untouched; Success calls
     * newRootChainFlow instead of pushing, so the user cannot go back into the binding screens.
     */
    internal fun consumeBindingState(bindingState: CardBindingState) {
        when (bindingState) {
            CardBindingState.NotStarted,
            is CardBindingState.Authorized,
            CardBindingState.Initial -> {
                // noop
            }
            is CardBindingState.Loading -> router.navToLocal(CardBindingReturnVariantScreen.Loading.screenKey)
            is CardBindingState.Error -> router.navToLocal(CardBindingReturnVariantScreen.BackendFeedBack.screenKey)
            is CardBindingState.Success -> router.newRootChainFlow(variantScreensProvider.paymentFlow)
            is CardBindingState.ThreeDSChallenge -> router.navToLocal(CardBindingReturnVariantScreen.CardBinding3DSScreen.screenKey)
        }
    }

    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            // Cancelling first means states from a card submitted earlier can no longer navigate
            // once a new card is submitted.
            bindNewCardSubscription?.cancel()
            bindNewCardSubscription = viewModelScope.launch {
                // Consecutive equal states are dropped, so the same local screen is not opened
                // twice in a row.
                cardBindingInteractor.bindNewCard(card)
                    .distinctUntilChanged()
                    .collect(::consumeBindingState)
            }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardInputReturnVariantViewModelGraph>
}
