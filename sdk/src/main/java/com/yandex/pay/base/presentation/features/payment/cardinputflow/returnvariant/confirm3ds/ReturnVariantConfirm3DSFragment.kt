/*
 * Supplies the 3DS confirmation screen for the card binding return flow by giving
 * BaseConfirm3DSFragment the view model it needs. The view model is built lazily through
 * viewModels. On first access it gets a ReturnVariantComponent from scopedComponent, keyed to the
 * card_binding_return back stack entry, with a lambda that builds the component from the
 * activity's BaseActivityComponent. It then wraps the component's 3DS factory in a
 * ViewModelSavedStateFactory. First access must come after the fragment has a NavController with
 * card_binding_return on its back stack, because getBackStackEntry throws otherwise.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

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
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.core.mvi.components.StoreHost

internal class ReturnVariantConfirm3DSFragment : BaseConfirm3DSFragment() {

    private val viewModelDelegate = viewModels<CardReturnVariant3DSViewModel> {
        // The component lives as long as the card binding return graph's back stack entry
        val component: ReturnVariantComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_return)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@ReturnVariantConfirm3DSFragment)
                .component as BaseActivityComponent)
                .paymentCardBindingReturnVariantComponent()
                .create()
        }
        // This is the same factory the component exposes to ReturnVariantComponent's other
        // consumers, typed here as IViewModelFactory so that createWith can be applied to it.
        val viewModelFactory: IViewModelFactory<CardReturnVariant3DSViewModel> = component.addCard3DSViewModelFactory
        // The fragment's arguments become the default contents of the SavedStateHandle that the
        // lambda receives and forwards to createWith.
        ViewModelSavedStateFactory(this@ReturnVariantConfirm3DSFragment, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    /**
     * Reading this triggers the delegate's factory block only when no instance is already held for
     * this fragment.
     */
    private val viewModel: CardReturnVariant3DSViewModel
        get() = viewModelDelegate.value

    /**
     * This returns the same instance as storeHost below, so the facade calls and the store state
     * refer to one view model.
     */
    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel

    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel
}
