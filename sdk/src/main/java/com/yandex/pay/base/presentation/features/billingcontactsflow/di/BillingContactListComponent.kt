/*
 * Fragment-scoped Dagger subcomponent that exposes the factories for the billing contact list,
 * contact editing and contact creation view models. Callers build it through the nested Factory,
 * which extends IComponentFactory, and then read the factories from it.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * Bindings marked FragmentScope are created once per instance of this component and shared between
 * the three factories it exposes.
 */
@FragmentScope
@Subcomponent
internal interface BillingContactListComponent {

    val editBillingContactViewModelFactory: EditContactViewModel.Factory
    val createBillingContactViewModelFactory: CreateBillingContactViewModel.Factory
    val billingContactListViewModelFactory: BillingContactListViewModel.Factory

    @Subcomponent.Factory
    interface Factory : IComponentFactory<BillingContactListComponent>
}
