/*
 * Dagger subcomponent under FragmentScope that hands out factories for the view models of the
 * return variant screens. Each fragment shown calls
 * paymentCardBindingReturnVariantComponent().create() on the activity component inside
 * scopedComponent, keyed on the card_binding_return back stack entry. It then reads only the
 * factory property it needs.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel
import com.yandex.pay.core.di.scopes.FragmentScope

import dagger.Subcomponent

/**
 * Bindings marked FragmentScope are created once per instance of this component.
 */
@FragmentScope
@Subcomponent
internal interface ReturnVariantComponent {

    val cardInputViewModelFactory: CardInputReturnVariantViewModel.Factory

    /**
     * This is read by ReturnVariantLoadingFragment. Although the name has no Factory suffix, it
     * holds a factory and not a view model.
     */
    val loadingViewModel: ReturnVariantLoadingViewModel.Factory

    val addCardBackendFeedBackViewModel: ReturnVariantFeedBackViewModel.Factory

    val cardInputReturnVariantViewModelGraph: CardInputReturnVariantViewModelGraph.Factory

    /**
     * This is read by ReturnVariantConfirm3DSFragment.
     */
    val addCard3DSViewModelFactory: CardReturnVariant3DSViewModel.Factory

    /**
     * Both fragments call create() on this factory with no arguments.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<ReturnVariantComponent>
}
