/*
 * Plugs the continuous-variant 3DS view model into the shared BaseConfirm3DSFragment by exposing
 * that single instance as both its facade and its store host. The view model is created lazily
 * through viewModels. Its factory takes the card-binding dagger component scoped to the continuous
 * graph's back stack entry rather than to this fragment.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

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
import com.yandex.pay.core.mvi.components.StoreHost

internal class Confirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * getBackStackEntry throws if the card_binding_continuous_graph is not on the back stack. The
     * cast fails if the host's component is not a BaseActivityComponent.
     */
    private val viewModel: CardContinuousVariant3DSViewModel by viewModels {
        // The component lives as long as the continuous card binding graph's back stack entry
        val component = scopedComponent(
            findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@Confirm3DSFragment)
                .component as BaseActivityComponent)
                .paymentCardBindingContinueVariantComponent()
                .create()
        }.value
        val card3DSViewModelFactory = component.card3DSViewModelFactory
        // The factory receives the fragment and its arguments. It hands the resulting
        // SavedStateHandle to createWith on the assisted factory.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            card3DSViewModelFactory.createWith(savedStateHandle)
        }
    }

    /**
     * Both getters return the same view model, so facade calls and store observation in the base
     * fragment target one instance.
     */
    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel

    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel
}
