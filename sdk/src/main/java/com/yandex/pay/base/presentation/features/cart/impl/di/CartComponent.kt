/*
 * Fragment-scoped Dagger subcomponent that exposes the cart view model factory. Parent graphs
 * create it through the nested Factory, which extends the shared component factory interface.
 */
package com.yandex.pay.base.presentation.features.cart.impl.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface CartComponent {

    val cartViewModelFactory: CartViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<CartComponent>
}
