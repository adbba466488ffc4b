/*
 * Shows the 3DS confirmation step of adding a card, as a bottom sheet that fills the screen below
 * the sheet's handle. Its view model comes from the card binding component, which is scoped to the
 * back stack entry of the add card graph. The base fragment sees that one view model twice: once
 * as the 3DS facade and once as the store host it observes. The view is inflated and sized in
 * onCreateView. onViewCreated then runs the base setup before it applies the shared element
 * animation.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.pay.core.design.R as DesignR

internal class AddCardConfirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * Tells the base fragment that this screen is shown as a bottom sheet.
     */
    override val isBottomSheetFragment: Boolean = true

    /**
     * Both this getter and storeHost return the same view model, so facade calls and state
     * observation in the base class reach one instance.
     */
    override val confrim3DSViewModel: Confrim3DSViewModelFacade
        get() = viewModel

    override val storeHost: StoreHost<State, Confirm3DsSideEffect>
        get() = viewModel

    /**
     * The factory lambda runs only when the view model is first accessed, so findNavController and
     * the add card graph entry must be available by then.
     */
    private val viewModel: AddCardConfirm3DSViewModel by viewModels {
        // The card binding component lives as long as the add card navigation graph
        val cardBindingComponent: CardBindingComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.add_card_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cardBindingComponentFactory()
                .create()
        }
        // The factory comes from the shared card binding component, so the view model's
        // dependencies come from that graph-scoped component.
        val viewModelFactory: IViewModelFactory<AddCardConfirm3DSViewModel> =
            cardBindingComponent.addCard3DSViewModelFactory
        // The fragment and its arguments are passed here, and the resulting SavedStateHandle is
        // handed to createWith.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater
        .inflate(R.layout.ypay_fragment_confirm_3ds, container, false)
        .also { view ->
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            // The height is the screen height minus the top handle dimension, so a 2000 px screen
            // with a 48 px handle gives a 1952 px view.
            layoutParams.height = getScreenHeight() -
                resources.getDimensionPixelSize(DesignR.dimen.ypay_bottomsheet_top_handle)
            view.layoutParams = layoutParams
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so the base fragment sets up the view before the shared element
        // animation is applied.
        setAnimationSharedElement()
    }
}
