/*
 * Fragment-scoped Dagger subcomponent that exposes the view model's assisted factory. It is
 * created through its own Subcomponent.Factory, which follows IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@Subcomponent
@FragmentScope
internal interface CashbackComponent {

    val cashbackViewModelFactory: CashbackViewModel.Factory

    @Subcomponent.Factory
    interface Factory: IComponentFactory<CashbackComponent>
}
