/*
 * Dagger subcomponent, scoped to a fragment, that exposes the bottom-sheet navigation view model
 * factory.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface BottomSheetNavComponent {

    /**
     * Callers read this from a component built by the nested Factory, which plugs into the generic
     * IComponentFactory contract.
     */
    val bottomSheetNavViewModelFactory: BottomSheetNavViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<BottomSheetNavComponent>
}
