/*
 * Runs the cashback info screen. When created, it sends a show-screen metric, loads the cashback
 * entries, sorts them by type index and maps each one to display state. It then moves the screen
 * from the default loading state to content. close sends a close metric and then navigates back.
 * openCashbackLoyaltyConditions passes a locale-specific conditions link to the external link
 * flow. Instances are built through the assisted factory, which supplies the SavedStateHandle.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.api.extensions.currentPayLocale
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase
import com.yandex.pay.base.metrica.events.EventCashback
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentSideEffect
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.mapToCashbackContentState
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.utils.code
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class CashbackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    private val getCashbackLimitsUseCase: GetCashbackLimitsUseCase,
    private val metrica: Metrica
) : BaseViewModel<CashbackListContentState, CashbackListContentSideEffect>(
    initialState = CashbackListContentState.DEFAULT_STATE,
    storeConfig = storeConfig,
    router = router
) {

    init {
        // Loading starts as soon as the view model is constructed, so the show-screen metric is
        // sent once per instance.
        initCashback()
    }

    private fun initCashback() {
        intent {
            metrica.send(EventCashback.ShowScreen)
            val listCashback = getCashbackLimitsUseCase.getCashback()
                .sortedBy { it.type.index }
                .map { it.mapToCashbackContentState() }
            // If the result is empty, the screen still switches to CONTENT, with an empty list.
            reducer {
                // copy keeps any other state fields and replaces only the view mode and the list.
                state.copy(
                    stateView = CashbackListContentState.StateView.CONTENT,
                    listCashbackContentState = listCashback
                )
            }
        }
    }

    private fun prepareCashbackLoyaltyConditionsLink(): String {
        // The current locale's code fills the single %s placeholder in the conditions template.
        return String.format(YANDEX_CASHBACK_CONDITIONS_URL, currentPayLocale().code)
    }

    fun close() {
        // The close event is recorded before navigation leaves the screen.
        metrica.send(EventCashback.CloseScreen)
        router.goBack()
    }

    fun openCashbackLoyaltyConditions() {
        // The formatted link is passed as the argument of the external link flow.
        router.navToFlow(ExternalLinkFeature::class.java, prepareCashbackLoyaltyConditionsLink())
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CashbackViewModel>

    companion object {
        private const val YANDEX_CASHBACK_CONDITIONS_URL =
            "https://points.example/legal/?lang=%s"
    }
}
