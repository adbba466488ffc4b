/*
 * Runs the token checkout flow and turns its stream of states into navigation. startPayment
 * collects the interactor's flow in viewModelScope, so the collection stops when the view model is
 * cleared, and each distinct state is passed to paymentInteractor.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor
import com.yandex.pay.token.presentation.navigation.screen.TokenPaymentScreens
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class PaymentViewModelGraph @AssistedInject constructor(
    private val tokenCheckoutInteractor: TokenCheckoutInteractor,
    private val router: FullscreenRouter
) : ViewModel() {

    /**
     * Assisted factory that takes no runtime arguments; the interactor and router come from
     * injection.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentViewModelGraph>

    private fun paymentInteractor(paymentState: TokenCheckoutState) {
        // Only an error leads to a screen change: the result screen
        when (paymentState) {
            is TokenCheckoutState.Error -> {
                router.navToLocal(TokenPaymentScreens.ResultScreen.screenKey)
            }
            TokenCheckoutState.Success -> {}
            TokenCheckoutState.InProgress -> {}
            is TokenCheckoutState.NotStart -> {}
        }
    }

    internal fun startPayment() {
        // Each call launches a new collection. distinctUntilChanged drops consecutive equal
        // states, so an Error emitted twice in a row navigates only once.
        viewModelScope.launch {
            tokenCheckoutInteractor.process()
                .distinctUntilChanged()
                .collect(::paymentInteractor)
        }
    }
}
