/*
 * Ties the shared backend feedback view model to bottom sheet navigation: close dismisses the
 * sheet and restartFlow starts the add card feature again, both through the same router. Dagger
 * builds it via the assisted factory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.BaseBackendFeedBackViewModel
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.models.session.SessionId
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class BottomSheetBackendFeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    sessionId: SessionId,
    override val router: BottomSheetRouter
) : BaseBackendFeedBackViewModel(storeConfig, router, sessionId) {

    /**
     * The fragment obtains this factory from the card binding component and calls createWith with
     * a saved state handle.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<BottomSheetBackendFeedBackViewModel>

    override fun close() {
        router.closeBottomSheet()
    }

    override fun restartFlow() {
        router.restartFlow(AddCardFeature::class.java)
    }
}
