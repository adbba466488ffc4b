/*
 * Declares a fragment-scoped Dagger subcomponent that exposes the error screen's ViewModel
 * factory. It is created through a factory built on the shared component-factory interface.
 */
package com.yandex.pay.base.presentation.features.error.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.error.ErrorViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@Subcomponent
@FragmentScope
internal interface ErrorComponent {

    val errorViewModelFactory: ErrorViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<ErrorComponent>
}
