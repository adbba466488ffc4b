/*
 * Runs the sign-in screen. On first launch it reads a start option from saved state, sends a
 * metrics event and emits a side effect to either open sign-in or choose an account. authLauncher
 * and selectUserLauncher register the same result contract but send results to different handlers.
 * Those handlers authorize or log out the facade, report the outcome to metrics and notify the
 * injected IAuthScreenSetup. The initial state takes its scope from that setup.
 */
package com.yandex.pay.base.presentation.features.auth

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.auth.OAuthScope
import com.yandex.pay.base.core.usecases.auth.AuthResultContract
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.auth.OAuthToken
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.views.extentions.getAndMarkInitialLaunch

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AuthViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val metrica: Metrica,
    private val iAuthScreenSetup: IAuthScreenSetup,
    private val authFacade: IAuthFacade,
    private val authContract: AuthResultContract,
) : BaseViewModel<AuthUiState, AuthSideEffect>(
    initialState = AuthUiState(
        msg = "",
        authScope = iAuthScreenSetup.authScope,
    ),
    storeConfig = storeConfig,
    router = router,
) {

    init {
        initViewModel(savedStateHandle)
    }

    /**
     * Runs the start action only when getAndMarkInitialLaunch returns true, so the side effect is
     * not emitted again for the same saved state.
     */
    private fun initViewModel(savedStateHandle: SavedStateHandle) = intent {
        if (savedStateHandle.getAndMarkInitialLaunch()) {
            // A missing option falls back to AUTHORIZATION. Any other option value reaches the
            // empty else branch and emits nothing.
            val option = savedStateHandle.get<AuthStartOption>(START_OPTIONS_HANDLE_KEY) ?: AuthStartOption.AUTHORIZATION
            when(option) {
                AuthStartOption.SELECT_USER -> {
                    metrica.send(PayEvent.UserChangeAttempt)
                    sideEffect(AuthSideEffect.SelectUser)
                }
                AuthStartOption.AUTHORIZATION -> {
                    metrica.send(PayEvent.AuthorizationRequested)
                    sideEffect(AuthSideEffect.OpenYandexAuth)
                }
                else -> {}
            }
        }
    }


    /**
     * A success that carries either no token or a token with a null value is treated like a
     * failure: log out, report cancellation, then call onFailureLogin.
     */
    private fun onAuthResult(result: Result<OAuthToken?>) = intent {
        if (result.isSuccess) {
            val resultToken = result.getOrNull()?.value
            if (resultToken == null) {
                authFacade.logout()
                metrica.send(PayEvent.AuthorizationHappenedCancelled)
                iAuthScreenSetup.onFailureLogin()
            } else {
                authFacade.authorize(OAuthToken(resultToken))
                metrica.send(PayEvent.AuthorizationHappenedGranted)
                iAuthScreenSetup.onSuccessLogin()
            }
        }
        // isSuccess and a non-null exception never hold together, so exactly one of the two blocks
        // runs.
        if (result.exceptionOrNull() != null) {
            authFacade.logout()
            metrica.send(PayEvent.AuthorizationHappenedCancelled)
            iAuthScreenSetup.onFailureLogin()
        }
    }

    /**
     * Unlike onAuthResult, a missing token or an error here does not log out. It only calls
     * onCancelLogin, so the existing session stays as it was.
     */
    private fun onSelectUserResult(result: Result<OAuthToken?>) = intent {
        if (result.isSuccess) {
            val resultToken = result.getOrNull()?.value
            if (resultToken == null) {
                iAuthScreenSetup.onCancelLogin()
                metrica.send(PayEvent.AuthorizationHappenedCancelled)
            } else {
                authFacade.authorize(OAuthToken(resultToken))
                metrica.send(PayEvent.AuthorizationHappenedGranted)
                iAuthScreenSetup.onSuccessLogin()
            }
        }
        if (result.exceptionOrNull() != null) {
            iAuthScreenSetup.onCancelLogin()
            metrica.send(PayEvent.AuthorizationHappenedCancelled)
        }
    }

    /**
     * The AndroidX rule applies: registerForActivityResult must be called before the caller
     * reaches STARTED.
     */
    fun authLauncher(activityResultCaller: ActivityResultCaller): ActivityResultLauncher<OAuthScope> =
        activityResultCaller.registerForActivityResult(
            /* contract = */ authContract,
            /* callback = */ ::onAuthResult
        )

    /**
     * Uses the same contract as authLauncher, but results go to onSelectUserResult.
     */
    fun selectUserLauncher(activityResultCaller: ActivityResultCaller): ActivityResultLauncher<OAuthScope> =
        activityResultCaller.registerForActivityResult(
            /* contract = */ authContract,
            /* callback = */ ::onSelectUserResult
        )

    companion object {
        // Key in SavedStateHandle under which an AuthStartOption is expected.
        const val START_OPTIONS_HANDLE_KEY = "start_options"
    }

    /**
     * Supplies the SavedStateHandle as the assisted argument.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<AuthViewModel>
}
