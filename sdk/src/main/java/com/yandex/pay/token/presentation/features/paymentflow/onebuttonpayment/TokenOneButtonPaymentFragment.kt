/*
 * Builds the one-button payment screen on top of the shared base fragment by supplying two view
 * models made from a payment component scoped to the navigation graph's back stack entry. The
 * screen view model belongs to the fragment and also handles bottom bar actions. The graph view
 * model belongs to the graph's back stack entry, so screens that resolve it the same way share one
 * instance. Both factories need that graph entry on the back stack, because getBackStackEntry
 * throws otherwise, and they need a host that provides an ActivityComponent.
 */
package com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.BaseOneButtonPaymentFragment
import com.yandex.pay.token.R
import com.yandex.pay.token.di.activity.ActivityComponent
import com.yandex.pay.token.presentation.features.paymentflow.di.PaymentComponent

/**
 * Adds only overrides to the base screen: the token view model, the action handler and the
 * payment-start hook, all tied to TokenOneButtonState.
 */
public class TokenOneButtonPaymentFragment : BaseOneButtonPaymentFragment<TokenOneButtonState>() {

    // Stored in the fragment itself; the factory comes from the payment component scoped to the graph's back stack entry.
    override val viewModel: TokenOneButtonPaymentViewModel by viewModels(
        factoryProducer = {
            val paymentComponent: PaymentComponent by findNavController()
                .getBackStackEntry(R.id.token_one_button_payment_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this@TokenOneButtonPaymentFragment)
                        .component as ActivityComponent)
                        .paymentComponentFactory().create()
                }
            val viewModelFactory = paymentComponent.tokenOneButtonPaymentViewModelFactory
            ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
                viewModelFactory.createWith(savedStateHandle)
            }
        },
    )

    /**
     * Returns the fragment-scoped view model, so reading this property creates that view model
     * lazily on first access.
     */
    override val bottomBarActionsHandler: IPaymentActionHandler
        get() = viewModel

    // Shared across the whole navigation graph: owned by the graph's back stack entry.
    private val viewModelGraph: TokenOneButtonPaymentViewModelGraph by viewModels(
        ownerProducer = {
            findNavController().getBackStackEntry(R.id.token_one_button_payment_graph)
        },
        factoryProducer = {
            val paymentComponent: PaymentComponent by findNavController()
                .getBackStackEntry(R.id.token_one_button_payment_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this@TokenOneButtonPaymentFragment)
                        .component as ActivityComponent)
                        .paymentComponentFactory().create()
                }
            val viewModelFactory = paymentComponent.tokenOneButtonPaymentGraphViewModelFactory
            val backStackEntry = findNavController().getBackStackEntry(R.id.token_one_button_payment_graph)
            ViewModelSavedStateFactory(backStackEntry, arguments) { savedStateHandle ->
                viewModelFactory.createWith(savedStateHandle)
            }
        },
    )

    /**
     * Starting payment goes to the graph-scoped view model, not the screen one. Its first call
     * creates that view model, whose saved state lives on the back stack entry but is seeded with
     * this fragment's arguments.
     */
    override val onStartPaymentProcess: () -> Unit = {
        viewModelGraph.startPayment()
    }
}
