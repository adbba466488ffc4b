/*
 * Wraps every router call into a one-item command list and applies it from the main scope, so
 * callers on any thread reach the navigator on main. Lists that arrive while no navigator is
 * attached are kept in pendingCommands and replayed in arrival order once setNavigator runs.
 * Flow-level calls look up the start route in the destination map by graph class; an unknown key
 * or a null startRoute drops the call with no effect. removeNavigator only detaches, so later
 * commands queue until the next navigator is set.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.navigation.NavOptions

import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

import kotlinx.coroutines.launch

internal class FullscreenRouterImpl(
    private val coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
) : FullscreenRouter,
    NavigatorHolder<FullscreenNavigator> {

    /**
     * Each element is one call's command list, kept whole so a replay preserves grouping and
     * order.
     */
    private val pendingCommands = mutableListOf<List<FullscreenCommand>>()
    private var navigator: FullscreenNavigator? = null

    @AnyThread
    override fun navToFlow(
        key: Class<out FeaturesGraph>,
        arg: String?,
        navOptions: NavOptions?,
        args: Map<String, NavigationArg<*>>
    ) {
        // A graph class missing from the map produces no command at all.
        destination[key]?.startRoute?.let {
            executeCommands(listOf(FullscreenCommand.NavToGraph(it, arg, navOptions, args)))
        }
    }

    @AnyThread
    override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) {
        executeCommands(listOf(FullscreenCommand.NavLocal(id, bundle, navOptions)))
    }

    @AnyThread
    override fun newRootChainFlow(key: Class<out FeaturesGraph>, arg: String?, navOptions: NavOptions?) {
        destination[key]?.startRoute?.let {
            executeCommands(listOf(FullscreenCommand.NewRootChain(it, arg, navOptions)))
        }
    }

    @AnyThread
    override fun navToScreenRoute(screenRoute: ScreenRoute) {
        // The route becomes rootLink with no arg appended.
        executeCommands(
            listOf(FullscreenCommand.NavToGraph(screenRoute.route, navOptions = screenRoute.navOptions, args = screenRoute.args))
        )
    }

    @AnyThread
    override fun backToScreen(id: Int) {
        executeCommands(listOf(FullscreenCommand.BackToScreen(id)))
    }

    @AnyThread
    override fun goBack() {
        executeCommands(listOf(FullscreenCommand.Back))
    }

    @AnyThread
    override fun restartFlow(key: Class<out FeaturesGraph>, navOptions: NavOptions?) {
        destination[key]?.startRoute?.let {
            executeCommands(listOf(FullscreenCommand.RestartFlow(it, navOptions)))
        }
    }

    @AnyThread
    override fun finish(result: Parcelable) {
        // Finishing goes through the same path, so it runs after navigation commands issued
        // earlier.
        executeCommands(listOf(FullscreenCommand.Finish(result)))
    }

    @MainThread
    override fun setNavigator(navigator: FullscreenNavigator) {
        // The navigator must be set before the replay; otherwise applyCommandsOnMain would add to
        // pendingCommands while it is being iterated.
        this.navigator = navigator
        pendingCommands.forEach { applyCommandsOnMain(it) }
        pendingCommands.clear()
    }

    @MainThread
    override fun removeNavigator() {
        navigator = null
    }

    @AnyThread
    private fun executeCommands(commands: List<FullscreenCommand>) {
        // Hands the work to the main scope, so the navigator and pendingCommands are only touched
        // there, whatever thread the caller is on.
        coroutineScopes.mainScope.launch {
            applyCommandsOnMain(commands)
        }
    }

    @MainThread
    private fun applyCommandsOnMain(commands: List<FullscreenCommand>) {
        // applyCommands returns Unit, so the fallback fires only when no navigator is attached,
        // and the list is queued for the next setNavigator.
        navigator?.applyCommands(commands) ?: pendingCommands.add(commands)
    }
}
