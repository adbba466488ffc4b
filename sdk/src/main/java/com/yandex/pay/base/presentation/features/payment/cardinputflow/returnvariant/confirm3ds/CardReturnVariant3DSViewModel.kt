/*
 * Backs the 3DS confirmation screen of the return add-card flow with an MVI store whose state
 * pairs a fixed add-card description with a Confirm3DsUiState. On creation it starts collecting
 * the interactor's shared card binding state and records a show event. A ThreeDSChallenge state is
 * reduced into Open3DS carrying the challenge URL and headers for the web view. Loading, error and
 * success states only send metric events and do not change the UI state. Back presses pop the
 * router and record a cancel event, and the web view facade is supplied by the injected provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.metrica.events.EventReturnAddCardFlow
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacade
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect

class CardReturnVariant3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    internal val metrica: Metrica,
    private val router: FullscreenRouter,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {
    /**
     * The UI state stays Initial until the first ThreeDSChallenge arrives; the description set
     * here is never changed by this class.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            description = Description(
                title = R.string.ypay_confirm_add_card_label,
                subTitle = R.string.ypay_confirm_payment_text,
                step = null,
            ),
            confirm3DsUiState = Confirm3DsUiState.Initial,
        ),
        config = storeConfig,
    )

    /**
     * Both steps run once per view model instance, so the Show3Ds event is sent once however often
     * the screen's view is recreated.
     */
    init {
        observeCardBindingInteractor()
        metrica.send(EventReturnAddCardFlow.Show3Ds)
    }

    /**
     * Collection runs inside an intent so that the reducer below can update the store's state from
     * the collected values.
     */
    private fun observeCardBindingInteractor() = intent {
        cardBindingInteractor.cardBindingState.collect { cardBindingState ->
            when (cardBindingState) {
                is CardBindingState.Authorized,
                CardBindingState.NotStarted,
                CardBindingState.Initial -> {
                    // no-op
                }
                is CardBindingState.Loading -> metrica.send(EventReturnAddCardFlow.Loading)
                is CardBindingState.Error -> metrica.send(EventReturnAddCardFlow.Error3ds)
                is CardBindingState.Success -> metrica.send(EventReturnAddCardFlow.Success3Ds)
                is CardBindingState.ThreeDSChallenge -> reducer {
                    // copy keeps the description and replaces only the UI state, so a later
                    // challenge overwrites the URL and headers of an earlier one.
                    state.copy(
                        confirm3DsUiState = Confirm3DsUiState.Open3DS(
                            challengeUrl = cardBindingState.challengeUrl,
                            additionalHttpHeaders = cardBindingState.headers,
                        )
                    )
                }
            }
        }
    }

    /**
     * Navigation happens before the Cancel3ds event is sent; nothing here touches the interactor's
     * binding state.
     */
    override fun onBackPressed() {
        router.goBack()
        metrica.send(EventReturnAddCardFlow.Cancel3ds)
    }

    /**
     * Delegates directly to the provider; the call is suspend, so the facade may be obtained
     * asynchronously.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade {
        return webViewFacadeProvider.provideWebViewFacade()
    }

    /**
     * The factory takes no runtime arguments; all dependencies come from injection.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardReturnVariant3DSViewModel>
}
