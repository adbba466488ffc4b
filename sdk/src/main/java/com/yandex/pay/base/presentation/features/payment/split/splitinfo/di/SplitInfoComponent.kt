/*
 * Fragment-scoped Dagger subcomponent that exposes one binding: the assisted factory the split
 * info fragment uses to build its view model.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * DI component for split info screen.
 */
@Subcomponent
@FragmentScope
internal interface SplitInfoComponent {

    val splitInfoViewModelFactory: SplitInfoViewModel.Factory

    /**
     * The fragment calls create() with no arguments to build the component.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<SplitInfoComponent>
}
