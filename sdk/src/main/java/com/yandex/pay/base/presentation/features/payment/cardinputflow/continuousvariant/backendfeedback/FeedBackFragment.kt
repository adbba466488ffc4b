/*
 * Shows the backend feedback step of the continuous card binding flow on top of BaseFragment,
 * which is typed to this feature's State and SideEffect. The view model is created lazily from a
 * Dagger component obtained through the back stack entry of the card binding graph. A
 * SavedStateHandle built from the fragment's arguments is passed in when it is created. System
 * back presses are routed to the view model instead of popping the fragment directly.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.content.Context

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentAddcardBackendFeedbackBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent
import com.yandex.pay.core.mvi.BaseFragment

internal class FeedBackFragment :
    BaseFragment<State, SideEffect>(R.layout.ypay_fragment_addcard_backend_feedback) {
    /**
     * getBackStackEntry throws IllegalArgumentException if card_binding_continuous_graph is not on
     * the back stack. This fragment must therefore be reached from inside that graph.
     */
    override val viewModel: FeedBackViewModel by viewModels(
        factoryProducer = {
            // The component is scoped to the continuous card binding navigation graph
            val component: ContinueVariantComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@FeedBackFragment).component as BaseActivityComponent)
                    .paymentCardBindingContinueVariantComponent()
                    .create()
            }
            val viewModelFactory: IViewModelFactory<FeedBackViewModel> = component.feedBackViewModel
            ViewModelSavedStateFactory(this@FeedBackFragment, this@FeedBackFragment.arguments) { savedStateHandle: SavedStateHandle ->
                viewModelFactory.createWith(savedStateHandle)
            }
        }
    )

    private val binding by viewBinding(YpayFragmentAddcardBackendFeedbackBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tying the callback to this fragment's lifecycle means it only intercepts back while the
        // fragment is at least started. It is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this
        ) {
            // While enabled, the callback consumes the press, so the default back navigation does
            // not run and the view model handles it.
            viewModel.onBackNavigate()
        }
    }
}
