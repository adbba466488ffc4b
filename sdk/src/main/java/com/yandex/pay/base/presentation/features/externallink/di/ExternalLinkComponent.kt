/*
 * Declares a fragment-scoped Dagger subcomponent whose only output is the external-link view model
 * factory, built through the nested Factory.
 */
package com.yandex.pay.base.presentation.features.externallink.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@Subcomponent
@FragmentScope
internal interface ExternalLinkComponent {

    val viewModelFactory: ExternalLinkViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<ExternalLinkComponent>
}
