/*
 * Bottom-sheet navigation commands are executed here against the navigation controller, fragment
 * and container id supplied by settings. `applyCommands` runs the commands in list order through
 * one `when`-dispatch. Forward navigations attach a shared-element transition on the sheet
 * container and pin its current height, while `BackToScreen` resets that height to wrap content.
 * Popping an empty back stack dismisses the sheet fragment, and flow-level commands build
 * pop-up-to options from the root graph or the current flow.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.yandex.pay.core.navigation.arguments.toBundle

internal class BottomSheetNavigatorImpl(
    private val settings: BottomSheetNavigatorSettings
) : BottomSheetNavigator {

    /**
     * Commands run one after another, so each one sees the stack left by the previous one.
     */
    override fun applyCommands(commands: List<BottomSheetCommand>) {
        for (command in commands) {
            applyCommand(command)
        }
    }

    private fun applyCommand(command: BottomSheetCommand) {
        when (command) {
            is BottomSheetCommand.Back -> back()
            is BottomSheetCommand.CloseBottomSheet -> closeBottomSheet()
            is BottomSheetCommand.BackToScreen -> backToScreen(command)
            is BottomSheetCommand.NavToGraph -> navigateToFlow(command)
            is BottomSheetCommand.NavLocal -> navigateToLocal(command)
            is BottomSheetCommand.NewRootChain -> newRootChain(command)
            is BottomSheetCommand.RestartFlow -> restartFlow(command)
        }
    }

    private fun back() {
        // `popBackStack` returns false when nothing could be popped; in that case the whole sheet
        // is dismissed instead.
        if (!settings.navController.popBackStack()) {
            onEmptyBackstack()
        }
    }

    private fun backToScreen(command: BottomSheetCommand.BackToScreen) {
        // Height is reset first because a transition interrupted midway leaves the container
        // pinned to its old height.
        resetAnimationArtifacts()
        // With inclusive set to false, the destination with this id stays on top. If it is not on
        // the stack, nothing is popped.
        settings.navController.popBackStack(command.id, false)
    }

    private fun closeBottomSheet() {
        settings.navFragmentResolver.invoke()
            .dismiss()
    }

    /**
     * Without an id, the options are empty. With an id, they pop up to and including it, so
     * passing the root graph id clears the whole stack before the new destination is added.
     */
    private fun createBaseNavOptions(destinationId: Int? = null): NavOptions {
        return NavOptions.Builder().apply {
            destinationId?.let { setPopUpTo(it, inclusive = true) }
        }.build()
    }

    private fun getExtras(): FragmentNavigator.Extras? {
        // Returns null when the fragment has no view or the container is missing, so navigation
        // then proceeds without a transition.
        return settings.navFragmentResolver.invoke().view?.findViewById<View>(settings.bottomSheetContainerId)?.let { container ->
            val extras = FragmentNavigatorExtras(container to TRANSITION_NAME)
            val layoutParams = container.layoutParams.also {
                // Copies the measured height into the layout params so the container keeps its
                // size while the transition runs.
                it.height = container.height
            }
            container.layoutParams = layoutParams
            extras
        }
    }

    private fun getRootGraph(): NavGraph? {
        var destination = settings.navController?.graph
        // Follows parent links up to the outermost graph.
        while (destination?.parent != null) {
            destination = destination?.parent
        }
        return destination
    }

    private fun navigateToFlow(command: BottomSheetCommand.NavToGraph) {
        val (rootLink, arg, userNavOptions, args) = command
        val destination = if (arg == null) rootLink else rootLink + arg
        val extras = getExtras()
        val navOptions = userNavOptions ?: createBaseNavOptions()
        settings.navController.navigate(destination.toUri(), navOptions, extras)
        // After `navigate`, the current entry is the new destination. Its arguments Bundle
        // receives the args, and `putAll` overwrites any keys of the same name.
        val startDestination = settings.navController.currentBackStackEntry?.arguments
        startDestination?.let { destArguments ->
            val destNavArgs = args.toBundle()
            destArguments.putAll(destNavArgs)
        }
    }

    private fun navigateToLocal(command: BottomSheetCommand.NavLocal) {
        val (id, bundle, navOptions) = command
        val extras = getExtras()
        // Navigates by destination id with the optional bundle and options, plus the transition
        // extras.
        settings.navController.navigate(id, bundle, navOptions, extras)
    }

    private fun newRootChain(command: BottomSheetCommand.NewRootChain) {
        val (rootLink, arg, navOptions) = command
        val destination = if (arg == null) rootLink else rootLink + arg
        val extras = getExtras()
        val targetFlowDestination = getRootGraph()
        val targetFlowDestinationId = targetFlowDestination?.id
        // With no graph available, the command does nothing.
        if (targetFlowDestination != null) {
            // Caller-supplied navOptions replace the pop-up-to-root behaviour entirely.
            val finalNavOptions = navOptions ?: createBaseNavOptions(targetFlowDestinationId)
            settings.navController.navigate(destination.toUri(), finalNavOptions, extras)
        }
    }

    private fun onEmptyBackstack() {
        closeBottomSheet()
    }

    /**
     * When animation can be interrupted by BackToScreen command
     * in the middle of the transition,
     * its last state will be fixed,
     * so height of container will remain to be equal to the one when app called animated transition to dest.
     */
    private fun resetAnimationArtifacts() {
        settings.navFragmentResolver.invoke()
            .view
            ?.findViewById<View>(settings.bottomSheetContainerId)?.let { container ->
                val layoutParams = container.layoutParams.also {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                container.layoutParams = layoutParams
            }
    }

    private fun restartFlow(command: BottomSheetCommand.RestartFlow) {
        val currentDestination = settings.navController.currentBackStackEntry
        // The parent of the current destination is the flow graph it belongs to.
        val currentFlow = currentDestination?.destination?.parent
        val options = if (currentDestination != null && currentFlow != null) {
            createBaseNavOptions(currentFlow.id)
        } else null
        val finalNavOptions = command.navOptions ?: options
        // Delegates with no arg or args, so the restarted flow gets only what rootLink carries.
        navigateToFlow(BottomSheetCommand.NavToGraph(command.rootLink, navOptions = finalNavOptions))
    }

    companion object {
        /**
         * Name paired with the sheet container in the transition extras.
         */
        const val TRANSITION_NAME = "paymentTransition"
    }
}
