/*
 * Shows the card input screen of the card binding return flow and connects it to two view models.
 * A per-fragment view model receives avatar, cart and bottom bar actions. A graph-level view
 * model, owned by the card_binding_return back stack entry, receives the new card when
 * startAddCard is called. Both are created lazily from a dependency component obtained through
 * that same entry, so they must first be accessed while that destination is on the navigation back
 * stack.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent

internal class CardInputReturnVariantFragment : BasePaymentCardInputFragment() {

    /**
     * The factory lambda runs only on the first access to viewModel. At that moment
     * getBackStackEntry throws IllegalArgumentException if card_binding_return is not on the back
     * stack.
     */
    override val viewModel: CardInputReturnVariantViewModel by viewModels {
        // The component lives as long as the card binding return graph's back stack entry
        val component: ReturnVariantComponent by findNavController()
            .getBackStackEntry(R.id.card_binding_return)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputReturnVariantFragment)
                    .component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }
        val viewModelFactory: IViewModelFactory<CardInputReturnVariantViewModel> =
            component.cardInputViewModelFactory
        // The fragment itself is the saved-state owner here, together with its arguments, so this
        // view model's SavedStateHandle belongs to this fragment and not to the graph.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle: SavedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    // Shared across the whole card binding return graph
    private val viewModelGraph: CardInputReturnVariantViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_return) },
    ) {
        // The component is resolved again through the same back stack entry as in viewModel, so
        // both view models draw their factories from a component tied to that entry.
        val component: ReturnVariantComponent by findNavController()
            .getBackStackEntry(R.id.card_binding_return)
            .scopedComponent {
                (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputReturnVariantFragment)
                    .component as BaseActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }
        val viewModelFactory: IViewModelFactory<CardInputReturnVariantViewModelGraph> =
            component.cardInputReturnVariantViewModelGraph
        val currentNavBackStackEntry = findNavController().getBackStackEntry(R.id.card_binding_return)
        // The back stack entry is passed as the saved-state owner, matching ownerProducer above,
        // so the handle belongs to the graph rather than to this fragment.
        ViewModelSavedStateFactory(currentNavBackStackEntry, arguments) { savedStateHandle: SavedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    /**
     * All three handlers resolve to the per-fragment viewModel, so actions from the avatar, cart
     * and bottom bar never reach viewModelGraph.
     */
    override val avatarActionsHandler: IAvatarActionsHandler
        get() = viewModel

    override val cartActionsHandler: ICartActionsHandler
        get() = viewModel

    override val bottomBarActionsHandler: IBottomBarActionsHandler
        get() = viewModel

    /**
     * Adding a card goes to the graph-scoped viewModelGraph instead of viewModel, so the request
     * is handled by the instance shared across the card binding return graph.
     */
    override fun startAddCard(newCard: NewCard) = viewModelGraph.startAddCard(newCard)
}
