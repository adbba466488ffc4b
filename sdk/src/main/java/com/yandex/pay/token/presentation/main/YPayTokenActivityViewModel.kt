package com.yandex.pay.token.presentation.main

import android.content.res.Configuration
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.token.HiddenConfig
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The payment activity's own view model: opens and closes the payment form once per activity
 * (not per configuration change), attaches the activity's navigator while it is resumed, and
 * finishes the flow with the stored result when back leaves the last screen.
 */
class YPayTokenActivityViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val formIdHolder: FormIdHolder,
    private val metrica: Metrica,
    private val perfomanceMetricsLogger: IPerfomanceLogger,
    private val authFacade: IAuthFacade,
    private val navigatorHolder: NavigatorHolder<FullscreenNavigator>,
    private val tokenFinishHandler: TokenFinishHandler,
    private val updateCardsInitiator: UpdateCardsInitiator,
    @Suppress("unused") private val hiddenConfig: HiddenConfig?,
) : BaseViewModel<State, Unit>(State(), storeConfig, router) {

    /** Whether a user is signed in; without one the flow starts at sign-in. */
    val authorized: Boolean
        get() = authFacade.isAuthorized()

    init {
        // The handle survives recreation, so the form is opened only on the first creation.
        if (savedStateHandle.get<Boolean>(FORM_STARTED_KEY) != true) {
            savedStateHandle[FORM_STARTED_KEY] = true
            formIdHolder.onFormStarted()
            metrica.send(PayEvent.StartPaymentForm)
            updateCardsInitiator.triggerUpdate()
        }
        perfomanceMetricsLogger.startOrientationTracking()
    }

    fun updateConfiguration(configuration: Configuration) {
        perfomanceMetricsLogger.updateConfiguration(configuration)
    }

    fun onResume(navigator: FullscreenNavigator) {
        navigatorHolder.setNavigator(navigator)
    }

    fun onPause() {
        navigatorHolder.removeNavigator()
    }

    override fun onBackPressed() {
        tokenFinishHandler.finish()
    }

    override fun onCleared() {
        perfomanceMetricsLogger.stopOrientationTracking()
        metrica.send(PayEvent.ClosePaymentForm)
        formIdHolder.onFormClosed()
        super.onCleared()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<YPayTokenActivityViewModel>

    private companion object {
        const val FORM_STARTED_KEY = "form_started"
    }
}
