/*
 * Builds the bottom sheet's navigation graph. It inflates a base graph, adds one subgraph from
 * each injected FeaturesGraph and sets the graph with the nested arguments. It then optionally
 * navigates to a start route and/or a destination id read from the SavedStateHandle. It also
 * stores the fragment's navigator in the injected NavigatorHolder.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.net.Uri
import com.yandex.pay.core.navigation.extensions.navigate
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class BottomSheetNavViewModel @AssistedInject constructor(
    router: BottomSheetRouter,
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val navigatorHolder: NavigatorHolder<BottomSheetNavigator>,
    private val destinations: @JvmSuppressWildcards Map<Class<out FeaturesGraph>, FeaturesGraph>,
) : BaseViewModel<BottomSheetNavState, BottomSheetNavSideEffect>(
    BottomSheetNavState(),
    storeConfig,
    router,
) {

    /**
     * Pops up to the graph's start destination inclusively, so the opened screen replaces the
     * start entry at the bottom of the back stack.
     */
    private fun getNavOptions(navController: NavController) =
        NavOptions.Builder()
            .setPopUpTo(navController.graph.startDestinationId, true)
            .build()

    /**
     * Returns an empty Bundle when the key is absent. Each call does a fresh lookup, so every
     * navigation gets its own reference.
     */
    private fun parseNestedArgsToBundle(): Bundle {
        return savedStateHandle.get<Bundle>(NESTED_ARGS_KEY) ?: Bundle()
    }

    /**
     * setGraph must come before either navigate call, since navigating needs a set graph.
     */
    internal fun createGraph(navController: NavController) {
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.ypay_bottom_sheet_container_graph)
        destinations.forEach { graph.addDestination(it.value.provideFeaturesGraph(navController)) }
        navController.setGraph(graph, parseNestedArgsToBundle())

        savedStateHandle.get<String>(START_ROUTE_KEY)?.let { route ->
            // The nested args go to the entry opened by route, with the arguments its Uri carries.
            navController.navigate(
                Uri.parse(route),
                parseNestedArgsToBundle(),
                getNavOptions(navController),
            )
        }

        // If both keys are present, both navigations run, route first. This one passes the
        // nested args too.
        savedStateHandle.get<Int>(START_DESTINATION_ID_KEY)?.let { id ->
            navController.navigate(
                id,
                parseNestedArgsToBundle(),
                getNavOptions(navController),
            )
        }
    }

    /**
     * Replaces whatever navigator the shared holder held before.
     */
    internal fun setNavigator(bottomSheetNavigator: BottomSheetNavigator) {
        navigatorHolder.setNavigator(bottomSheetNavigator)
    }

    /**
     * SavedStateHandle keys: START_ROUTE_KEY holds a Uri string, START_DESTINATION_ID_KEY a
     * destination id and NESTED_ARGS_KEY a Bundle.
     */
    internal companion object {
        const val START_ROUTE_KEY = "start_route"
        const val START_DESTINATION_ID_KEY = "start_destination_id"
        const val NESTED_ARGS_KEY = "nested_args_key"
    }

    /**
     * Dagger generates the implementation, supplying the injected parameters; the SavedStateHandle
     * is passed in at creation.
     */
    @AssistedFactory
    internal interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<BottomSheetNavViewModel>
}
