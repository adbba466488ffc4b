/*
 * Turns router calls into BottomSheetCommand batches and hands them to an attached
 * BottomSheetNavigator on the main scope. Each public navigation method wraps one command in a
 * list and passes it to executeCommands, which moves the work onto coroutineScopes.mainScope.
 * applyCommandsOnMain gives the batch to the navigator, or queues it in pendingCommands when none
 * is attached. setNavigator then replays that queue in order and clears it.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.navigation.NavOptions

import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

import kotlinx.coroutines.launch

internal class BottomSheetRouterImpl(
    private val coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>
) : BottomSheetRouter, NavigatorHolder<BottomSheetNavigator> {

    /**
     * Read and written only from MainThread-annotated methods; the AnyThread entry points reach it
     * through mainScope.
     */
    private var navigator: BottomSheetNavigator? = null

    // Commands issued while no navigator is attached; replayed in setNavigator.
    private val pendingCommands = ArrayList<List<BottomSheetCommand>>()

    @AnyThread
    override fun backToScreen(id: Int) {
        executeCommands(listOf(BottomSheetCommand.BackToScreen(id)))
    }

    @AnyThread
    override fun closeBottomSheet() {
        executeCommands(listOf(BottomSheetCommand.CloseBottomSheet))
    }

    @AnyThread
    override fun goBack() {
        executeCommands(listOf(BottomSheetCommand.Back))
    }

    @AnyThread
    override fun navToFlow(
        key: Class<out FeaturesGraph>,
        arg: String?,
        navOptions: NavOptions?,
        args: Map<String, NavigationArg<*>>,
    ) {
        // An unregistered key sends nothing and raises no error.
        val graph = destination[key] ?: return
        executeCommands(
            listOf(
                BottomSheetCommand.NavToGraph(
                    rootLink = graph.startRoute,
                    arg = arg,
                    navOptions = navOptions,
                    args = args,
                )
            )
        )
    }

    @AnyThread
    override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) {
        executeCommands(
            listOf(
                BottomSheetCommand.NavLocal(
                    id = id,
                    bundle = bundle,
                    navOptions = navOptions,
                )
            )
        )
    }

    @AnyThread
    override fun navToScreenRoute(screenRoute: ScreenRoute) {
        // The route comes straight from screenRoute with no destination lookup, and arg is left to
        // its default.
        executeCommands(
            listOf(
                BottomSheetCommand.NavToGraph(
                    rootLink = screenRoute.route,
                    navOptions = screenRoute.navOptions,
                    args = screenRoute.args,
                )
            )
        )
    }

    @AnyThread
    override fun newRootChainFlow(
        key: Class<out FeaturesGraph>,
        arg: String?,
        navOptions: NavOptions?
    ) {
        // Like navToFlow, this is a silent no-op when the key is not in destination.
        val graph = destination[key] ?: return
        executeCommands(
            listOf(
                BottomSheetCommand.NewRootChain(
                    rootLink = graph.startRoute,
                    arg = arg,
                    navOptions = navOptions
                )
            )
        )
    }

    @MainThread
    override fun removeNavigator() {
        // Only detaches the navigator, leaving pendingCommands untouched. Commands issued
        // afterwards queue until the next setNavigator.
        navigator = null
    }

    @AnyThread
    override fun restartFlow(
        key: Class<out FeaturesGraph>,
        navOptions: NavOptions?
    ) {
        val graph = destination[key] ?: return

        executeCommands(
            listOf(
                BottomSheetCommand.RestartFlow(
                    rootLink = graph.startRoute,
                    navOptions = navOptions
                )
            )
        )
    }

    @MainThread
    override fun setNavigator(navigator: BottomSheetNavigator) {
        this.navigator = navigator

        // The navigator is already assigned, so each queued batch is handed to it in the order it
        // was issued before the queue is emptied.
        pendingCommands.forEach { applyCommandsOnMain(it) }
        pendingCommands.clear()
    }

    @AnyThread
    private fun executeCommands(commands: List<BottomSheetCommand>) {
        // Callers return without waiting. navigator and pendingCommands are touched only inside
        // this main-scope coroutine.
        coroutineScopes.mainScope.launch { applyCommandsOnMain(commands) }
    }

    @MainThread
    private fun applyCommandsOnMain(commands: List<BottomSheetCommand>) {
        // A batch is queued whole. For example, closeBottomSheet with no navigator queues
        // [CloseBottomSheet], and setNavigator later delivers it as a single applyCommands call.
        navigator?.applyCommands(commands) ?: run { pendingCommands.add(commands) }
    }
}
