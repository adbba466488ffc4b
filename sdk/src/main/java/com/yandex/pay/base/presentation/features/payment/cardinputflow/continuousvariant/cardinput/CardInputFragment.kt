/*
 * Hosts the card-input screen of the continuous card-binding flow and connects it to two
 * ViewModels with different lifetimes. CardInputViewModel lives in this fragment's own store and
 * handles avatar, bottom-bar and cart actions. CardInputContinuousViewModelGraph lives in the back
 * stack entry of card_binding_continuous_graph, so any destination that asks that entry for it
 * gets the same instance. Both factories take their Dagger factories from a
 * ContinueVariantComponent reached through that entry. Nothing is built until a ViewModel is first
 * read, which must happen after the fragment is attached to a NavController that has the graph on
 * its back stack.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

internal class CardInputFragment : BasePaymentCardInputFragment() {

    // ViewModels and their factories are created lazily on first access
    private val viewModelDelegate = createViewModelLazy(
        viewModelClass = CardInputViewModel::class,
        storeProducer = { viewModelStoreOwnerLazy.value.viewModelStore },
        factoryProducer = { viewModelFactoryLazy.value },
    )

    /**
     * The fragment itself is the store owner, so this ViewModel is cleared with the fragment. The
     * producer lambdas above read this lazy only on first access, so declaring it after
     * viewModelDelegate is fine.
     */
    private val viewModelStoreOwnerLazy = lazy(LazyThreadSafetyMode.NONE) { this }

    private val viewModelFactoryLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The component is reached through the graph's back stack entry. The builder lambda
        // creates it from the activity's BaseActivityComponent, and the cast throws
        // ClassCastException if the host's component is another type.
        val cardInputContinuousVariantComponent: ContinueVariantComponent by
            findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputFragment).component as BaseActivityComponent)
                        .paymentCardBindingContinueVariantComponent().create()
                }

        // Saved state and default args both come from this fragment, so the handle passed to
        // createWith belongs to the fragment and not to the graph.
        ViewModelSavedStateFactory(
            owner = this@CardInputFragment,
            defaultArgs = arguments,
        ) { savedStateHandle ->
            cardInputContinuousVariantComponent.cardInputViewModelFactory.let { factory ->
                factory.createWith(savedStateHandle)
            }
        }
    }

    private val viewModelGraphDelegate = createViewModelLazy(
        viewModelClass = CardInputContinuousViewModelGraph::class,
        storeProducer = { viewModelGraphStoreOwnerLazy.value.viewModelStore },
        extrasProducer = { viewModelGraphStoreOwnerLazy.value.defaultViewModelCreationExtras },
        factoryProducer = { viewModelGraphFactoryLazy.value },
    )

    /**
     * getBackStackEntry throws IllegalArgumentException when the graph is not on the back stack,
     * so the graph ViewModel can only be reached while this fragment sits inside
     * card_binding_continuous_graph.
     */
    private val viewModelGraphStoreOwnerLazy: Lazy<NavBackStackEntry> = lazy(LazyThreadSafetyMode.NONE) {
        findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
    }

    private val viewModelGraphFactoryLazy = lazy(LazyThreadSafetyMode.NONE) {
        val cardInputContinuousVariantComponent: ContinueVariantComponent by
            findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
                .scopedComponent {
                    (ComponentFinder.find(IActivityComponentHost::class.java, this@CardInputFragment).component as BaseActivityComponent)
                        .paymentCardBindingContinueVariantComponent().create()
                }

        // Here the saved-state owner is the graph's back stack entry, matching the store above,
        // while defaultArgs are still this fragment's arguments.
        ViewModelSavedStateFactory(
            owner = findNavController().getBackStackEntry(R.id.card_binding_continuous_graph),
            defaultArgs = arguments,
        ) { savedStateHandle ->
            cardInputContinuousVariantComponent.cardInputViewModelGraphFactory.let { factory ->
                factory.createWith(savedStateHandle)
            }
        }
    }

    private val viewModelGraph get() = viewModelGraphDelegate.value

    override val viewModel: CardInputViewModel
        get() = viewModelDelegate.value

    override val avatarActionsHandler: IAvatarActionsHandler get() = viewModel
    override val bottomBarActionsHandler: IBottomBarActionsHandler get() = viewModel
    override val cartActionsHandler: ICartActionsHandler get() = viewModel

    /**
     * The new card goes to the graph-scoped ViewModel rather than to viewModel, so adding the card
     * is handled by the instance shared through the graph's back stack entry.
     */
    override fun startAddCard(newCard: NewCard) {
        viewModelGraph.addCard(newCard)
    }
}
