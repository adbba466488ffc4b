/*
 * Drives the payment failure screen, which starts in the Error state and sends a
 * failure-screen-shown metric as soon as it is built. getErrorCode hands the adapter the session
 * id value and a callback that emits a SnackBar side effect for a given string resource. Both
 * finish and the back press end the token flow through tokenFinishHandler.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Factory declares no assisted arguments, so every constructor parameter comes from the injection
 * graph.
 */
class PaymentResultErrorViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    metrica: Metrica,
    private val sessionId: SessionId,
    private val tokenFinishHandler: TokenFinishHandler,
) : BaseViewModel<PaymentResultErrorUiState, PaymentResultErrorSideEffect>(
    PaymentResultErrorUiState.Error,
    storeConfig,
    router,
) {

    /**
     * Runs once per ViewModel instance, so the metric is sent at construction rather than each
     * time the view is bound.
     */
    init {
        metrica.send(PayEvent.PaymentTransactionFailureScreenShown)
    }

    /**
     * The LENGTH_SHORT default is passed unchanged into the snack bar side effect.
     */
    private fun snackBarShow(@StringRes stringId: Int, duration: Int = Snackbar.LENGTH_SHORT) {
        // The snack bar is a one-off side effect, not a state change, so the UI state stays Error.
        intent {
            sideEffect(PaymentResultErrorSideEffect.SnackBar(stringId, duration))
        }
    }

    internal fun finish() {
        tokenFinishHandler.finish()
    }

    /**
     * Each call builds a new ErrorCode whose callback passes only the string id, so its snack bars
     * always use LENGTH_SHORT.
     */
    internal fun getErrorCode(): PaymentResultErrorAdapter.ErrorCode = PaymentResultErrorAdapter.ErrorCode(
        sessionId.value,
        { snackBarShow(it) }
    )

    /**
     * Back does not navigate within the flow; it ends it exactly as finish does.
     */
    override fun onBackPressed() {
        finish()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentResultErrorViewModel>
}
