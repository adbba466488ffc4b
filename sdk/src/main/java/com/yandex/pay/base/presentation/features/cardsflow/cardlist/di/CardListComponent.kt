/*
 * Fragment-scoped Dagger subcomponent whose one exposed binding is the card list view model
 * factory, built through the nested factory type.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface CardListComponent {

    val cardListViewModelFactory: CardListViewModel.Factory

    /**
     * A parent graph obtains new component instances through this factory.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<CardListComponent>
}
