/*
 * Declares a fragment-scoped Dagger subcomponent that exposes the factories for the continuous
 * card-input flow's view models: card input graph, card input, 3DS confirmation and backend
 * feedback. Callers build it through its nested factory and then take whichever view-model factory
 * they need. Any FragmentScope bindings are shared within one component instance.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@Subcomponent
@FragmentScope
interface ContinueVariantComponent {

    val cardInputViewModelGraphFactory: CardInputContinuousViewModelGraph.Factory

    val cardInputViewModelFactory: CardInputViewModel.Factory

    val card3DSViewModelFactory: CardContinuousVariant3DSViewModel.Factory

    /**
     * Despite its name, this property yields a factory, not a view model instance.
     */
    val feedBackViewModel: FeedBackViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<ContinueVariantComponent>
}
