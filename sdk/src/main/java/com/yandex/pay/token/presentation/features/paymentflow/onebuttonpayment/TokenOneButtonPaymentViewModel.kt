/*
 * Runs a one-button payment screen paid with a token. On creation it logs that the payment screen
 * was shown, loads the default card, fetches token payment details for it and publishes amount and
 * currency through paymentStateFlow. In parallel it collects the checkout interactor's transaction
 * state and turns each value into a payment step in the screen state: Processing while in
 * progress, Normal after success or error. Success finishes the flow at once. An error shows a
 * snackbar, sends a metric, waits three seconds and then finishes.
 */
package com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment

import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.events.EventContinuesAddCardFlow
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.BaseOneButtonPaymentViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonScreenState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.PaymentStep
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.SideEffect
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The default card use case goes to the base class and is also kept here, because initViewModel
 * calls it directly to drive the details fetch.
 */
class TokenOneButtonPaymentViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    variantScreensProvider: IVariantScreensProvider,
    private val metrica: Metrica,
    internal val tokenFinishHandler: TokenFinishHandler,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getTokenPaymentDetailsUseCase: GetTokenPaymentDetailsUseCase,
    private val tokenCheckoutInteractor: TokenCheckoutInteractor
) : BaseOneButtonPaymentViewModel<TokenOneButtonState>(
    storeConfig = storeConfig,
    router = router,
    initial = TokenOneButtonState(),
    variantScreensProvider = variantScreensProvider,
    getUserDetailsUseCase = getUserDetailsUseCase,
    getDefaultCardUseCase = getDefaultCardUseCase,
) {

    /**
     * Starts as Loading and is replaced only by a successful details response, so a failed fetch
     * leaves the screen in Loading.
     */
    internal val _paymentStateFlow = MutableStateFlow<PaymentState>(PaymentState.Loading)
    override val paymentStateFlow: StateFlow<PaymentState> = _paymentStateFlow

    /**
     * Both calls only start asynchronous work, so the constructor returns before any card, details
     * or checkout state arrives.
     */
    init {
        initViewModel()
        observePaymentState()
    }

    private fun initViewModel() = intent {
        metrica.send(EventContinuesAddCardFlow.PaymentShown)

        // Each emission of the default card starts a new details fetch, so the payment info
        // follows the current default card.
        getDefaultCardUseCase.execute()
            .map { getTokenPaymentDetailsUseCase.execute(it) }
            .collect { paymentDetailsResult ->
                if (paymentDetailsResult !is TokenDetailsResponse.Error && paymentDetailsResult is TokenDetailsResponse.Success) {
                    // Only a Success response gets this far; any other result leaves the previous
                    // flow value in place.
                    val amount = paymentDetailsResult.tokenDetails.tokenData.order.amount.value
                    val currency = paymentDetailsResult.tokenDetails.tokenData.currencyCode

                    // The first step is always Normal; later steps are set in the screen state by
                    // consumeTokenInteractorState.
                    _paymentStateFlow.emit(
                        PaymentState.PaymentInfo(amount, currency, PaymentStep.Normal)
                    )
                }
            }
    }

    private fun observePaymentState() {
        viewModelScope.launch {
            // The collection lives in viewModelScope, so it stops when the view model is cleared,
            // and each state is handled in its own intent.
            tokenCheckoutInteractor.tokenTransactionState.collect { state ->
                consumeTokenInteractorState(state)
            }
        }
    }

    /**
     * NotStart changes nothing, and every other state is mapped onto the payment step or handed to
     * reduceError.
     */
    private fun consumeTokenInteractorState(tokenCheckoutState: TokenCheckoutState) = intent {
        when (tokenCheckoutState) {
            is TokenCheckoutState.NotStart -> {
                // ignore
            }
            is TokenCheckoutState.Error -> {
                reduceError(tokenCheckoutState.exception)
            }
            is TokenCheckoutState.InProgress -> reducer {
                (state.oneButtonScreenState.paymentState as? PaymentState.PaymentInfo)
                    ?.let {
                        // This only applies once the screen state holds PaymentInfo; if it is
                        // still Loading, the state is returned unchanged and Processing is not
                        // shown.
                        state.reduceState(
                            state.oneButtonScreenState.copy(
                                paymentState = it.copy(paymentStep = PaymentStep.Processing)
                            )
                        )
                    }
                    ?: state
            }
            is TokenCheckoutState.Success -> {
                // The step goes back to Normal before finishing, using the same PaymentInfo guard
                // as InProgress.
                reducer {
                    (state.oneButtonScreenState.paymentState as? PaymentState.PaymentInfo)
                        ?.let {
                            state.reduceState(
                                state.oneButtonScreenState.copy(
                                    paymentState = it.copy(paymentStep = PaymentStep.Normal)
                                )
                            )
                        }
                        ?: state
                }
                // Runs whether or not the reducer found PaymentInfo, so a successful checkout
                // always closes the flow.
                tokenFinishHandler.finish()
            }
        }
    }

    /**
     * Works in a fixed order: snackbar side effect, step reset to Normal, failure metric, a
     * three-second wait, then finish. The exception is accepted but not read.
     */
    internal fun reduceError(error: Throwable) = intent {
        // LENGTH_SHORT sets the snackbar's own display time, separate from the three-second wait
        // that follows.
        sideEffect(
            SideEffect.Error(
                errorMessage = com.yandex.pay.strings.R.string.ypay_payment_error,
                icon = com.yandex.pay.core.design.R.drawable.ypay_ic_error,
                duration = Snackbar.LENGTH_SHORT
            )
        )

        // Clears Processing so the button becomes usable again while the error is on screen.
        reducer {
            (state.oneButtonScreenState.paymentState as? PaymentState.PaymentInfo)
                ?.let {
                    state.reduceState(
                        state.oneButtonScreenState.copy(
                            paymentState = it.copy(paymentStep = PaymentStep.Normal)
                        )
                    )
                }
                ?: state
        }

        metrica.send(PayEvent.PaymentTransactionFailureScreenShown)
        // Keep the error visible for a moment before closing the flow
        delay(3.toDuration(DurationUnit.SECONDS))

        tokenFinishHandler.finish()
    }

    /**
     * Replaces only the one-button sub-state and keeps the other fields of TokenOneButtonState;
     * every reducer above uses it.
     */
    override fun TokenOneButtonState.reduceState(
        oneButtonScreenState: OneButtonScreenState
    ): TokenOneButtonState {
        return copy(oneButtonScreenState = oneButtonScreenState)
    }

    /**
     * Dagger generates this factory, and it takes no runtime arguments.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<TokenOneButtonPaymentViewModel>
}
