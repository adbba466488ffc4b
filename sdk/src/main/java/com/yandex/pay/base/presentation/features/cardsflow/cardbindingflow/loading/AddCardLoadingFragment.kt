/*
 * Shows a loading screen whose root view is sized to almost the full screen height. Its view model
 * comes from CardBindingComponent, which is built through the activity component host and tied to
 * the add_card_graph back stack entry. The view model is created lazily through a saved-state
 * factory that hands a SavedStateHandle to the injected assisted factory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement

internal class AddCardLoadingFragment : BaseLoadingFragment() {
    /**
     * This runs on first access to viewModel. getBackStackEntry throws if add_card_graph is not on
     * the back stack, so the fragment must be shown inside that graph.
     */
    override val viewModel: AddCardLoadingViewModel by viewModels {
        // The component lives as long as the add card graph back stack entry
        val cardBindingComponent: CardBindingComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.add_card_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cardBindingComponentFactory().create()
        }
        // The assisted Factory is held as IViewModelFactory so that the createWith extension can
        // be applied to it.
        val viewModelFactory: IViewModelFactory<AddCardLoadingViewModel> = cardBindingComponent.addCardLoadingViewModel
        // Receives the fragment and its arguments, and passes the resulting SavedStateHandle to
        // createWith to build the view model.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ypay_fragment_loading, container, false)
        view.updateLayoutParams {
            // The height leaves room for the bottom-sheet top handle. For example, a 2000 px
            // screen with a 48 px handle gives 1952 px.
            height = getScreenHeight() -
                resources.getDimensionPixelSize(com.yandex.pay.core.design.R.dimen.ypay_bottomsheet_top_handle)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base class has handled the view first.
        setAnimationSharedElement()
    }
}
