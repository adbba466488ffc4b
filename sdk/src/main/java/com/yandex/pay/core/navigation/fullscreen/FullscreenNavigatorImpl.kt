/*
 * Turns each FullscreenCommand into NavController calls, applying a list strictly in order so
 * every command sees the back stack the previous one left. Subclasses supply cancelResult and
 * finish, and may rewrite a command through updateCommandIfNeeded before it is dispatched. Back
 * pops one entry and, when nothing can be popped, finishes the flow with cancelResult. Graph-level
 * moves build a deep link from rootLink plus an optional arg, and default options add slide
 * animations, optionally popping up to a given destination.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.net.Uri
import com.yandex.pay.core.navigation.extensions.navigate
import android.os.Parcelable

import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

import com.yandex.pay.core.design.R
import com.yandex.pay.core.navigation.arguments.toBundle

internal abstract class FullscreenNavigatorImpl(private val settings: FullscreenNavigatorSettings) : FullscreenNavigator {

    override fun applyCommands(commands: List<FullscreenCommand>) {
        commands.forEach { applyCommand(it) }
    }

    private fun applyCommand(command: FullscreenCommand) {
        // The hook runs before dispatch, so the branch below is chosen by the type of the
        // rewritten command, not the original one.
        val updatedCommand = updateCommandIfNeeded(command)
        when (updatedCommand) {
            is FullscreenCommand.BackToScreen -> backToScreen(updatedCommand)
            is FullscreenCommand.NavLocal -> navigateToLocal(updatedCommand)
            is FullscreenCommand.Finish<*> -> finish(updatedCommand.result)
            is FullscreenCommand.NewRootChain -> newRootChain(updatedCommand)
            is FullscreenCommand.Back -> back()
            is FullscreenCommand.NavToGraph -> navigateToFlow(updatedCommand)
            is FullscreenCommand.RestartFlow -> restartFlow(updatedCommand)
        }
    }

    /**
     * A function for modifying `command` before applying it to navigation state.
     * By default, it does nothing with command and return it as-is.
     */
    protected open fun updateCommandIfNeeded(command: FullscreenCommand): FullscreenCommand = command

    /**
     * Result handed to finish when Back finds nothing left to pop.
     */
    protected abstract val cancelResult: Parcelable

    protected abstract fun finish(result: Parcelable)

    private fun back() {
        // popBackStack returns false when no entry could be popped; the flow is then finished with
        // cancelResult rather than staying on the current screen.
        if (settings.navController.popBackStack()) {
            return
        } else {
            onEmptyBackstack()
        }
    }

    private fun backToScreen(command: FullscreenCommand.BackToScreen) {
        // With inclusive false, the destination with this id stays on top; if it is not on the
        // stack, nothing is popped and the false return is ignored.
        settings.navController.popBackStack(command.id, false)
    }

    private fun onEmptyBackstack() {
        finish(cancelResult)
    }

    private fun navigateToFlow(command: FullscreenCommand.NavToGraph) {
        // arg is appended with no separator, so rootLink "a/" with arg "7" yields "a/7".
        val link = if (command.arg != null) "${command.rootLink}${command.arg}" else command.rootLink
        // Explicit navOptions replace the defaults entirely, animations included.
        val navOptions = command.navOptions ?: createBaseNavOptions()
        settings.navController.navigate(Uri.parse(link), command.args.toBundle(), navOptions)
    }

    private fun navigateToLocal(command: FullscreenCommand.NavLocal) {
        val navOptions = command.navOptions ?: createBaseNavOptions()
        settings.navController.navigate(command.id, command.bundle, navOptions)
    }

    private fun newRootChain(command: FullscreenCommand.NewRootChain) {
        val link = if (command.arg != null) {
            "${command.rootLink}${command.arg}"
        } else {
            command.rootLink
        }
        getRootGraph()?.id?.let { rootId ->
            val navOptions = command.navOptions ?: createBaseNavOptions(rootId)
            settings.navController.navigate(Uri.parse(link), navOptions)
        }
    }

    private fun restartFlow(command: FullscreenCommand.RestartFlow) {
        // Popping the current destination's parent graph inclusively removes the running flow
        // before its start route is opened again. With no current entry and no command options,
        // navigateToFlow falls back to plain animated options with no pop.
        val parent = settings.navController.currentBackStackEntry?.destination?.parent
        val options = parent?.let { parentNode -> createBaseNavOptions(parentNode.id) }
        navigateToFlow(
            FullscreenCommand.NavToGraph(
                rootLink = command.rootLink,
                navOptions = command.navOptions ?: options
            )
        )
    }

    private fun getRootGraph(): NavGraph? {
        var rootNavGraph: NavGraph? = settings.navController.graph
        // Follows parent links until it reaches the outermost graph.
        while (rootNavGraph?.parent != null) {
            rootNavGraph = rootNavGraph.parent
        }

        return rootNavGraph
    }

    private fun createBaseNavOptions(destinationId: Int? = null): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.animator.ypay_slide_in_to_left)
        .setExitAnim(R.animator.ypay_slide_out_to_left)
        .setPopEnterAnim(R.animator.ypay_slide_in_to_right)
        .setPopExitAnim(R.animator.ypay_slide_out_to_right)
        .apply {
            if (destinationId != null) {
                // Inclusive true also removes destinationId itself, not just the entries above it.
                setPopUpTo(destinationId, true)
            }
        }
        .build()
}
