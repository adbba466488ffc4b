/*
 * Shows the payment error result screen. Its view model comes from a payment DI component tied to
 * the payment navigation graph's back stack entry. When the view is created, the close and
 * back-to-shop buttons become visible and call the view model's finish. A recycler shows the view
 * model's error code as its single item, and the view model's side effects appear as snackbars.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentPaymentResultBinding
import com.yandex.pay.base.presentation.views.extentions.showSnackBar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.extensions.visible
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.token.R
import com.yandex.pay.token.di.activity.ActivityComponent
import com.yandex.pay.token.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.base.R as BaseR

internal class PaymentResultErrorFragment : BaseFragment<PaymentResultErrorUiState, PaymentResultErrorSideEffect>(BaseR.layout.ypay_fragment_payment_result) {
    // region creating viewModel
    override val viewModel: PaymentResultErrorViewModel by viewModels {
        // The payment component lives as long as the payment graph's back stack entry
        val paymentComponent: PaymentComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.token_payment_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as ActivityComponent)
                .paymentComponentFactory()
                .create()
        }
        val viewModelFactory = paymentComponent.paymentResultErrorViewModelFactory
        // The fragment's arguments go to the factory together with the fragment, and the callback
        // hands the resulting SavedStateHandle to the injected view model factory.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }
    // endregion

    private val binding by viewBinding(YpayFragmentPaymentResultBinding::bind)

    /**
     * Lives as long as the fragment rather than its view, and is created on first use in
     * bindAdapter.
     */
    private val adapter by lazyUnsafe {
        ListDelegationAdapter(
            errorCodeAdapterDelegate()
        )
    }

    private fun YpayFragmentPaymentResultBinding.bindAdapter() {
        // The list always holds exactly one item: the view model's error code.
        adapter.setItems(buildList { add(viewModel.getErrorCode()) })
        ypayPaymentResultRecycler.setAdapter(adapter)
        // Kept in a local so the destroy observer doesn't go through binding; clearing the adapter
        // on ON_DESTROY stops the longer-lived adapter from keeping the destroyed RecyclerView
        // referenced.
        val recycler = ypayPaymentResultRecycler
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recycler.setAdapter(null)
        })
    }

    private fun YpayFragmentPaymentResultBinding.bindUi() {
        ypayClose.visible = true
        ypayBackToShopButton.visible = true
        ypayBackToShopButton.setOnClickListener { viewModel.finish() }
        ypayClose.setOnClickListener { viewModel.finish() }
        binding.bindAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindUi()
    }

    /**
     * The when is exhaustive over the sealed interface, so a new side effect type needs its own
     * branch here; the message is a string resource resolved with getString.
     */
    override fun sideEffect(sideEffect: PaymentResultErrorSideEffect) {
        when (sideEffect) {
            is PaymentResultErrorSideEffect.SnackBar -> {
                showSnackBar(binding.root, getString(sideEffect.message), sideEffect.duration)
            }
        }
    }
}
