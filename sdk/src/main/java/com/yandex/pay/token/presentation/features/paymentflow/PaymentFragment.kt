/*
 * Hosts the token payment screen on top of a shared base payment fragment and forwards the base
 * class's callbacks to two view models. PaymentViewModel belongs to this fragment and takes every
 * user action. PaymentViewModelGraph belongs to the token_payment_graph back stack entry and only
 * starts the payment. Both are built from a PaymentComponent held by that same back stack entry.
 * That graph must therefore be on the navigation back stack when either view model is first
 * accessed, or getBackStackEntry fails.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.presentation.features.payment.BasePaymentFragment
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.token.R
import com.yandex.pay.token.di.activity.ActivityComponent
import com.yandex.pay.token.presentation.features.paymentflow.di.PaymentComponent

/**
 * The base class is typed by State and calls the handlers and hooks below.
 */
internal class PaymentFragment : BasePaymentFragment<State>() {

    // Scoped to the fragment itself; the component is shared through the payment graph back stack entry.
    override val viewModel: PaymentViewModel by viewModels(
        factoryProducer = {
            val component: PaymentComponent by scopedComponent(
                findNavController()
                    .getBackStackEntry(R.id.token_payment_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this)
                    .component as ActivityComponent)
                    .paymentComponentFactory()
                    .create()
            }
            val paymentViewModelFactory = component.paymentViewModelFactory

            ViewModelSavedStateFactory(
                this,
                arguments,
                { savedStateHandle: SavedStateHandle ->
                    paymentViewModelFactory.createWith(savedStateHandle)
                }
            )
        }
    )

    // Scoped to the payment navigation graph back stack entry.
    private val viewModelGraph: PaymentViewModelGraph by viewModels(
        ownerProducer = {
            findNavController().getBackStackEntry(R.id.token_payment_graph)
        },
        factoryProducer = {
            val component: PaymentComponent by scopedComponent(
                findNavController()
                    .getBackStackEntry(R.id.token_payment_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this)
                    .component as ActivityComponent)
                    .paymentComponentFactory()
                    .create()
            }
            val paymentViewModelGraphFactory = component.paymentViewModelGraphFactory

            val navBackStackEntry: NavBackStackEntry = findNavController()
                .getBackStackEntry(R.id.token_payment_graph)

            ViewModelSavedStateFactory(
                navBackStackEntry,
                arguments,
                { savedStateHandle: SavedStateHandle ->
                    paymentViewModelGraphFactory.createWith(savedStateHandle)
                }
            )
        }
    )

    /**
     * All four handler properties return the same PaymentViewModel instance, so every kind of
     * action the base class dispatches reaches one object. Because these are getters, the first
     * access is what creates the view model.
     */
    override val bottomBarActionsHandler: IBottomBarActionsHandler
        get() = viewModel

    override val contentActionsHandler: IPaymentContentActionsHandler
        get() = viewModel

    override val paymentActionsHandler: IPaymentActionHandler
        get() = viewModel

    override val avatarActionsHandler: IAvatarActionsHandler
        get() = viewModel

    /**
     * Payment is started on the graph-scoped model, not the fragment's own, so the payment state
     * lives as long as the token_payment_graph back stack entry rather than this fragment.
     */
    override fun onStartPaymentProcess() {
        viewModelGraph.startPayment()
    }

    override fun onOpenCartClick() {
        viewModel.onOpenCartClick()
    }

    /**
     * Split plans are ignored here, so the base class calling this has no effect.
     */
    override fun onStartSplitPaymentProcess(splitPlan: SplitPlan) {
        // No-op
    }

    /**
     * A freshly bound card re-runs checkout, the same step the main bottom-bar button triggers.
     */
    override fun onNewCardBound() {
        viewModel.onCheckoutClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The main button listener is attached before the base class's view setup runs. It goes
        // through paymentActionsHandler, which is the fragment-scoped view model.
        binding.ypayBottomBar.setOnMainButtonClick {
            paymentActionsHandler.onCheckoutClick()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Content-loaded notifications go to the fragment-scoped view model, not the graph one.
     */
    override fun onContentLoadingComplete() {
        viewModel.onContentLoadingComplete()
    }
}
