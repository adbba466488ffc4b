/*
 * Adapts the shared backend feedback screen to the card binding return flow. Its view model is
 * built lazily on first access from a component scoped to the card_binding_return back stack
 * entry, which is created from the activity's BaseActivityComponent. That component's factory
 * receives a SavedStateHandle built for this fragment and its arguments. Snackbars are shown on
 * the binding's root view, and the close button is hidden once the base class has set up the view.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.BaseBackendFeedBackFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.base.presentation.views.extentions.showSnackBar

internal class ReturnVariantFeedBackFragment : BaseBackendFeedBackFragment() {

    override val viewModel: ReturnVariantFeedBackViewModel by viewModels {
        // The component lives as long as the card binding return graph's back stack entry
        val component: ReturnVariantComponent by findNavController()
            .getBackStackEntry(R.id.card_binding_return)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent().create()
            }
        // Typing it as IViewModelFactory makes the createWith extension available, so the
        // SavedStateHandle can be passed through.
        val viewModelFactory: IViewModelFactory<ReturnVariantFeedBackViewModel> =
            component.addCardBackendFeedBackViewModel
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle: SavedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    override fun createSnackBar(message: String, duration: Int) {
        showSnackBar(binding.root, message, duration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated so it overrides the base setup; this variant's view model
        // has an empty close(), so the button would do nothing.
        binding.ypayClose.isGone = true
    }
}
