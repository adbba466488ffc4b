/*
 * Dagger subcomponent in FragmentScope that exposes five assisted view model factories through
 * provision properties. The fragment code builds an instance by calling create() on Factory and
 * then reads the factory it needs. Scoped bindings are shared only while one component instance
 * lives.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * Scoped to cardbinding graph.
 */
@FragmentScope
@Subcomponent
interface CardBindingComponent {

    /**
     * The fragment code calls create() with no arguments, so each call produces a new component
     * with its own scoped instances.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<CardBindingComponent>

    /**
     * Dagger generates a getter for each property that returns the bound factory, so another view
     * model needs only another property here.
     */
    val addCardViewModelFactory: AddCardViewModel.Factory
    val addCardViewModelGraph: AddCardViewModelGraph.Factory
    val addCard3DSViewModelFactory: AddCardConfirm3DSViewModel.Factory
    val addCardLoadingViewModel: AddCardLoadingViewModel.Factory
    val backendFeedBackViewModel: BottomSheetBackendFeedBackViewModel.Factory
}
