/*
 * Drives the one-button token payment. startPayment launches a collector in viewModelScope over
 * the checkout interactor's state flow and hands each new state to paymentInteractor. Only an
 * error state navigates, opening the local result screen through the fullscreen router. The
 * collection stops when the view model is cleared.
 */
package com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor
import com.yandex.pay.token.presentation.navigation.screen.OneButtonPaymentScreens
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class TokenOneButtonPaymentViewModelGraph @AssistedInject constructor(
    private val tokenCheckoutInteractor: TokenCheckoutInteractor,
    private val router: FullscreenRouter
) : ViewModel() {

    /**
     * Each call launches its own collector over a new process() flow.
     */
    internal fun startPayment() {
        viewModelScope.launch {
            // Consecutive equal states are dropped, so two equal Error states in a row open the
            // result screen only once.
            tokenCheckoutInteractor.process()
                .distinctUntilChanged()
                .collect { paymentInteractor(it) }
        }
    }

    /**
     * The exhaustive when over the sealed states makes a newly added state fail to compile until
     * it is handled here.
     */
    private fun paymentInteractor(status: TokenCheckoutState) = when (status) {
        TokenCheckoutState.NotStart -> { /** Nothing **/
        }
        TokenCheckoutState.InProgress -> { /** Nothing **/
        }
        TokenCheckoutState.Success -> { /** Nothing **/
        }
        is TokenCheckoutState.Error -> router.navToLocal(OneButtonPaymentScreens.ResultScreen.screenKey)
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<TokenOneButtonPaymentViewModelGraph>
}
