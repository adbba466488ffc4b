/*
 * Drives the 3-D Secure confirmation screen of the continuous card-adding flow and reports its
 * outcome to metrica. It builds an MVI store whose initial state pairs a fixed description with
 * the Initial UI state. On creation it starts collecting card-binding states inside an intent,
 * then sends the show event. A three-D challenge state is turned into an Open3DS UI state carrying
 * the challenge URL and headers. Error and success states only send metrica events. Back press and
 * web view creation are delegated to the router and the facade provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import androidx.lifecycle.ViewModel

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.metrica.events.EventContinuesAddCardFlow
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacade
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider
import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CardContinuousVariant3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val sharedScreensSetup: ISharedScreensSetup,
    internal val metrica: Metrica,
    private val router: BottomSheetRouter,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * The step label is set only when shared screens setup enables 3DS step indication; otherwise
     * it is null and the Description carries no step.
     */
    private val step = if (sharedScreensSetup.is3DSSStepsIndicationEnable) {
        R.string.ypay_confirm_payment_step_1
    } else null

    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            Description(
                title = R.string.ypay_confirm_add_card_label,
                subTitle = R.string.ypay_confirm_payment_text,
                step = step
            ),
            Confirm3DsUiState.Initial
        ),
        config = storeConfig
    )

    /**
     * Runs once per view model instance, so the show event is not resent when the fragment's view
     * is recreated while the view model is kept.
     */
    init {
        observeCardBindingInteractor()
        metrica.send(EventContinuesAddCardFlow.ShowCard3Ds)
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardContinuousVariant3DSViewModel>

    /**
     * Authorized, Initial, Loading and NotStarted leave the store untouched. Error and Success
     * send an event without changing state, so the screen keeps showing whatever UI state it last
     * had.
     */
    private fun observeCardBindingInteractor() {
        intent {
            cardBindingInteractor.cardBindingState.collect { cardBindingState ->
                when (cardBindingState) {
                    is CardBindingState.Authorized,
                    is CardBindingState.Initial,
                    is CardBindingState.Loading,
                    is CardBindingState.NotStarted,
                    -> Unit

                    is CardBindingState.Error ->
                        metrica.send(EventContinuesAddCardFlow.ErrorCard3ds)

                    is CardBindingState.Success ->
                        metrica.send(EventContinuesAddCardFlow.SuccessCard3Ds)

                    is CardBindingState.ThreeDSChallenge -> {
                        // This is the only branch that changes state. The copy keeps the
                        // Description and replaces only the UI state, so a later challenge
                        // overwrites the URL and headers of an earlier one.
                        reducer {
                            state.copy(
                                confirm3DsUiState = Confirm3DsUiState.Open3DS(
                                    challengeUrl = cardBindingState.challengeUrl,
                                    additionalHttpHeaders = cardBindingState.headers
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigation back happens first, then the cancel event is sent. Any exception from goBack
     * would keep the event from being sent.
     */
    override fun onBackPressed() {
        router.goBack()
        metrica.send(EventContinuesAddCardFlow.Cancel3ds)
    }

    /**
     * Suspends until the provider supplies a facade and returns it as is.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade = webViewFacadeProvider.provideWebViewFacade()
}
