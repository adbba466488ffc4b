/*
 * Backend feedback view model for the card input return variant. It keeps the base class behaviour
 * but makes close() a no-op and restarts the flow by routing back to the return variant card input
 * screen. Dagger builds it through the assisted Factory, which takes no extra arguments.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.BaseBackendFeedBackViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.session.SessionId

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ReturnVariantFeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    sessionId: SessionId,
) : BaseBackendFeedBackViewModel(storeConfig, router, sessionId) {

    /**
     * Left empty because the fragment hides its close button, so this variant has no close action.
     */
    override fun close() {
        // do nothing
    }

    /**
     * Restarting returns to this variant's card input screen rather than the start of the card
     * binding flow.
     */
    override fun restartFlow() {
        router.backToScreen(R.id.ypay_cardinputreturnvariantfragment)
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ReturnVariantFeedBackViewModel>
}
