/*
 * Supplies the loading screen for the card binding return flow by overriding BaseLoadingFragment's
 * view model. The view model is built exactly the way the 3DS fragment builds its own. It gets a
 * ReturnVariantComponent from scopedComponent, keyed to the card_binding_return back stack entry,
 * and built from the activity's BaseActivityComponent. It then wraps the component's
 * loadingViewModel factory in a ViewModelSavedStateFactory with the fragment's arguments. Any
 * access before the fragment is inside that navigation graph fails at getBackStackEntry.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent

internal class ReturnVariantLoadingFragment : BaseLoadingFragment() {

    /**
     * The factory block runs lazily, only on the first read of viewModel and only when this
     * fragment's ViewModelStore does not already hold one.
     */
    override val viewModel: ReturnVariantLoadingViewModel
        by viewModels {
            // The component lives as long as the card binding return graph's back stack entry
            val component: ReturnVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_return)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@ReturnVariantLoadingFragment)
                    .component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }
            // Declaring the type as IViewModelFactory makes the createWith extension available on
            // the loading factory.
            val viewModelFactory: IViewModelFactory<ReturnVariantLoadingViewModel> = component.loadingViewModel
            // The SavedStateHandle passed in is seeded from the arguments, so the view model sees
            // the navigation arguments.
            ViewModelSavedStateFactory(this@ReturnVariantLoadingFragment, arguments) { savedStateHandle ->
                viewModelFactory.createWith(savedStateHandle)
            }
        }
}
