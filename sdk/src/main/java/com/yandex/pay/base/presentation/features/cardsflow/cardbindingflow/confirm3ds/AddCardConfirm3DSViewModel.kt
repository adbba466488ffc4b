/*
 * Links the card binding interactor to the shared 3DS confirmation screen state for the add card
 * flow. The store starts with add card texts and the Initial UI state. Collection of binding
 * states begins at construction. When a ThreeDSChallenge state arrives, the UI state changes to
 * Open3DS with that challenge's URL and headers, and every other binding state is ignored. Web
 * view creation goes to the provider, and back presses go to the bottom sheet router.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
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
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.yandex.pay.strings.R as StringsR

class AddCardConfirm3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: BottomSheetRouter,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * The third Description field is null, and the UI stays Initial until a 3DS challenge arrives.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        initialState = State(
            description = Description(
                StringsR.string.ypay_confirm_add_card_label,
                StringsR.string.ypay_confirm_payment_text,
                null,
            ),
            confirm3DsUiState = Confirm3DsUiState.Initial,
        ),
        config = storeConfig,
    )

    /**
     * Collection starts here, so a challenge that arrives before the fragment's view exists is
     * still recorded in the state.
     */
    init {
        observeCardBindingInteractor()
    }

    override suspend fun provideWebViewFacade(): WebViewFacade {
        return webViewFacadeProvider.provideWebViewFacade()
    }

    private fun observeCardBindingInteractor() = intent {
        cardBindingInteractor.cardBindingState.collect { cardBindingState ->
            when (cardBindingState) {
                is CardBindingState.ThreeDSChallenge -> reducer {
                    // The copy keeps the description and replaces only the UI state, so a later
                    // challenge overwrites an earlier URL and its headers.
                    state.copy(
                        confirm3DsUiState = Confirm3DsUiState.Open3DS(
                            cardBindingState.challengeUrl,
                            cardBindingState.headers,
                        ),
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Going back is passed straight to the router, and the store state is not changed.
     */
    override fun onBackPressed() {
        router.goBack()
    }

    /**
     * Dagger generates this factory with no extra arguments, and the fragment gets it through the
     * card binding component and calls createWith.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardConfirm3DSViewModel>
}
